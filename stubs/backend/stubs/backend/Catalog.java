package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Goods of the stand-in backend: tab lists paged by pageNo and context cursor, search by keyword,
 * platform, sort and coupon-only, the multi-platform detail and the Taobao, JD and PDD detail
 * shapes, recommendations, clipboard codes, promotion links and seckill. Activity states come
 * from the goods' times and stock, which seckill wins use up.
 */
final class Catalog {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private final JsonObject settings;
    private final JsonObject tabRules;
    private final List<JsonObject> goods = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();
    private final Map<String, Integer> stock = new HashMap<>();
    /** uid|activityId -> inventory id of a seckill or activity the user won. */
    private final Map<String, String> inventories = new HashMap<>();
    private final Map<String, Seckill> seckills = new HashMap<>();
    private final Consumer<String> log;
    private int serial;

    private static final class Seckill {
        final long uid;
        final JsonObject goods;

        Seckill(long uid, JsonObject goods) {
            this.uid = uid;
            this.goods = goods;
        }
    }

    Catalog(JsonObject data, Consumer<String> log) {
        this.log = log;
        settings = Json.obj(data, "settings");
        tabRules = Json.obj(data, "tabRules");
        for (JsonElement e : Json.arr(data, "goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.add(g);
            stock.put(id(g), Json.integer(g, "_stock", 0));
        }
    }

    private static String id(JsonObject g) {
        return Json.str(g, "goodsId", "");
    }

    private static int platform(JsonObject g) {
        return Json.integer(g, "platform", 1);
    }

    private static double coupon(JsonObject g) {
        return Json.num(g, "couponAmount", 0);
    }

    private static double price(JsonObject g) {
        return g.has("discountPrice") ? Json.num(g, "discountPrice", 0)
                : Math.max(0, Json.num(g, "normalPrice", 0) - coupon(g));
    }

    private static long sales(JsonObject g) {
        String digits = Json.str(g, "salesCount", "").replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private long activityStart(JsonObject g) {
        return startedAt + Json.lng(g, "_startsInMinutes", 0) * MINUTE;
    }

    private long activityEnd(JsonObject g) {
        return activityStart(g) + Json.lng(g, "_lastsMinutes", 24 * 60) * MINUTE;
    }

    /** 0 not started, 1 open, 2 sold out or over. */
    private int status(JsonObject g) {
        long now = System.currentTimeMillis();
        if (now < activityStart(g)) {
            return 0;
        }
        return now < activityEnd(g) && stock.getOrDefault(id(g), 0) > 0 ? 1 : 2;
    }

    /** The goods as MultiPlatformGoods, with computed prices, images, times and state. */
    JsonObject view(JsonObject g, JsonObject user, String context) {
        JsonObject v = (JsonObject) Json.publicCopy(g);
        String id = id(g);
        double price = price(g);
        if (!v.has("discountPrice")) {
            v.add("discountPrice", Json.value(Json.money(price)));
        }
        if (!v.has("commission")) {
            v.add("commission", Json.value(Json.money(price * Json.num(g, "commissionRate", 0) / 100)));
        }
        if (!v.has("thumbnail")) {
            v.addProperty("thumbnail", "{base}/img/goods/" + id + ".png");
        }
        if (!v.has("bannerImages")) {
            v.add("bannerImages", Json.value(List.of(Json.str(v, "thumbnail"), "{base}/img/goods/" + id + "-2.png")));
        }
        if (!v.has("couponShareUrl")) {
            v.addProperty("couponShareUrl", "{base}/page/coupon/" + id);
        }
        if (coupon(g) > 0 && !v.has("couponStartTime")) {
            long dayStart = dayStart(startedAt);
            v.addProperty("couponStartTime", dayStart);
            v.addProperty("couponEndTime", dayStart + 30 * DAY - 1000);
        }
        if (g.has("activityId")) {
            v.addProperty("activityStartTime", activityStart(g));
            v.addProperty("activityEndTime", activityEnd(g));
            v.addProperty("activityStatus", status(g));
            String inventory = inventories.get(Accounts.uid(user) + "|" + Json.str(g, "activityId"));
            if (inventory != null) {
                v.addProperty("activityInventoryId", inventory);
            }
        }
        v.addProperty("context", context);
        return v;
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private JsonObject byId(String goodsId) {
        for (JsonObject g : goods) {
            if (id(g).equals(goodsId)) {
                return g;
            }
        }
        return null;
    }

    private List<JsonObject> select(Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (test.test(g)) {
                found.add(g);
            }
        }
        return found;
    }

    // ---- lists

    /** A tab holds the goods that name it in _tabs, and those its rule in tabRules matches. */
    private boolean inTab(JsonObject g, String tabId) {
        if (tabId.isEmpty()) {
            return true;
        }
        for (JsonElement t : Json.arr(g, "_tabs")) {
            if (tabId.equals(t.getAsString())) {
                return true;
            }
        }
        JsonObject rule = Json.obj(tabRules, tabId);
        return rule != null && within(rule, "layouts", Json.integer(g, "layout", 0))
                && within(rule, "platform", platform(g))
                && (!rule.has("status") || g.has("activityId") && within(rule, "status", status(g)));
    }

    private static boolean within(JsonObject rule, String key, int value) {
        if (!rule.has(key)) {
            return true;
        }
        for (JsonElement e : Json.arr(rule, key)) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** getGoodsList (v1 and v2): a tab's goods, sorted, coupon-only if asked, one page. */
    JsonElement goodsList(Request r, JsonObject user, boolean v2) {
        String tabId = Json.str(r.body, "tabId", "");
        boolean couponOnly = Json.bool(r.body, "hasCoupon", false);
        String sort = Json.str(r.body, "sort", "");
        List<JsonObject> found = select(g -> inTab(g, tabId) && (!couponOnly || coupon(g) > 0));
        sort(found, sort);
        JsonObject page = page(found, Json.integer(r.body, "pageNo", 1), Json.integer(r.body, "pageSize", 0),
                Json.str(r.body, "context"), "list|" + tabId + "|" + sort + "|" + couponOnly, user, "tab:" + tabId);
        if (v2) {
            JsonArray wrapped = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject();
                wrapped.add(Json.of("type", Json.integer(item, "type", 1), "data", item, "context", Json.str(item, "context")));
            }
            page.add("list", wrapped);
        }
        return page;
    }

    /**
     * One page: from the context cursor when it belongs to this list, else from pageNo. The answer's
     * context is the cursor of the next page, empty after the last.
     */
    private JsonObject page(List<JsonObject> found, int pageNo, int pageSize, String cursor, String key,
                            JsonObject user, String context) {
        if (pageSize <= 0) {
            pageSize = Json.integer(settings, "pageSize", 10);
        }
        int offset = (Math.max(1, pageNo) - 1) * pageSize;
        Integer fromCursor = cursorOffset(cursor, key);
        if (fromCursor != null) {
            offset = fromCursor;
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + pageSize; i++) {
            list.add(view(found.get(i), user, context + "#" + i));
        }
        int next = offset + list.size();
        String nextCursor = next < found.size() ? Base64.getUrlEncoder().withoutPadding()
                .encodeToString((key + "@" + next).getBytes(StandardCharsets.UTF_8)) : "";
        return Json.of("list", list, "context", nextCursor);
    }

    private static Integer cursorOffset(String cursor, String key) {
        if (Json.empty(cursor)) {
            return null;
        }
        try {
            String text = new String(Base64.getUrlDecoder().decode(cursor.trim()), StandardCharsets.UTF_8);
            if (text.startsWith(key + "@")) {
                return Integer.parseInt(text.substring(key.length() + 1));
            }
        } catch (IllegalArgumentException e) {
            // not a cursor of this server: page by pageNo
        }
        return null;
    }

    /** Sort keys as the app sends them: total_sales, price or tk_rate, then _asc or _des. */
    private static void sort(List<JsonObject> found, String sort) {
        Comparator<JsonObject> order;
        if (sort.startsWith("total_sales")) {
            order = Comparator.comparingLong(Catalog::sales);
        } else if (sort.startsWith("price")) {
            order = Comparator.comparingDouble(Catalog::price);
        } else if (sort.startsWith("tk_rate")) {
            order = Comparator.comparingDouble(g -> Json.num(g, "commissionRate", 0));
        } else {
            return;
        }
        found.sort(sort.endsWith("_asc") ? order : order.reversed());
    }

    // ---- search

    /** goods/search: the platform field of the body (1 Taobao, 2 JD, 3 PDD) says which bean it is. */
    JsonElement search(Request r, JsonObject user) {
        return search(r, user, Json.integer(r.body, "platform", 1), null);
    }

    /** bc/v1/jd/search and bc/v1/pdd/search: the goods also carry that platform's own fields. */
    JsonElement platformSearch(Request r, JsonObject user, int platform) {
        return search(r, user, platform, platform == 2 ? this::jdShape : this::pddShape);
    }

    private JsonElement search(Request r, JsonObject user, int platform, Function<JsonObject, JsonObject> shape) {
        JsonObject b = r.body;
        String keyword;
        int pageNo;
        int pageSize;
        boolean couponOnly;
        String sort;
        if (platform == 2) {
            keyword = Json.str(b, "keyword", "");
            pageNo = Json.integer(b, "pageIndex", 1);
            pageSize = Json.integer(b, "pageSize", 0);
            couponOnly = "1".equals(Json.str(b, "isCoupon"));
            sort = jdSort(Json.str(b, "sort", ""), Json.str(b, "sortName", ""));
        } else if (platform == 3) {
            keyword = Json.str(b, "keyword", "");
            pageNo = Json.integer(b, "page", 1);
            pageSize = Json.integer(b, "page_size", 0);
            couponOnly = Json.bool(b, "with_coupon", false);
            sort = pddSort(Json.integer(b, "sort_type", 0));
        } else {
            keyword = Json.str(b, "search", "");
            pageNo = Json.integer(b, "page_no", 1);
            pageSize = Json.integer(b, "page_size", 0);
            couponOnly = Json.bool(b, "has_coupon", false);
            sort = Json.str(b, "sort", "");
        }
        String[] words = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = select(g -> samePlatform(platform(g), platform) && matches(g, words)
                && (!couponOnly || coupon(g) > 0));
        sort(found, sort);
        JsonObject page = page(found, pageNo, pageSize, null, "search", user, "search:" + keyword.trim());
        if (shape != null) {
            JsonArray shaped = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonObject item = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : shape.apply(item).entrySet()) {
                    item.add(field.getKey(), field.getValue());
                }
                shaped.add(item);
            }
            page.add("list", shaped);
        }
        return page;
    }

    private static boolean samePlatform(int goods, int asked) {
        return goods == asked || asked == 1 && goods == 4;
    }

    private static boolean matches(JsonObject g, String[] words) {
        String text = (Json.str(g, "goodsName", "") + " " + Json.str(g, "shopTitle", "")).toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** JD sends the field and the direction (asc/desc) in sort and sortName, in either order. */
    private static String jdSort(String sort, String sortName) {
        boolean sortIsOrder = "asc".equalsIgnoreCase(sort) || "desc".equalsIgnoreCase(sort);
        String direction = sortIsOrder ? sort : sortName;
        String field = sortIsOrder ? sortName : sort;
        String key;
        if ("price".equalsIgnoreCase(field)) {
            key = "price";
        } else if (field.toLowerCase(Locale.ROOT).startsWith("commission")) {
            key = "tk_rate";
        } else if (field.toLowerCase(Locale.ROOT).startsWith("inordercount")) {
            key = "total_sales";
        } else {
            return "";
        }
        return key + ("asc".equalsIgnoreCase(direction) ? "_asc" : "_des");
    }

    /** PDD sort_type as the app sends it: 5/6 sales, 9/10 price, 13/14 commission; odd ascending. */
    private static String pddSort(int sortType) {
        String key;
        if (sortType == 5 || sortType == 6) {
            key = "total_sales";
        } else if (sortType == 9 || sortType == 10) {
            key = "price";
        } else if (sortType == 13 || sortType == 14) {
            key = "tk_rate";
        } else {
            return "";
        }
        return key + (sortType % 2 == 1 ? "_asc" : "_des");
    }

    // ---- details

    JsonElement detail(Request r, JsonObject user) throws ApiException {
        String goodsId = Json.str(r.body, "goodsId", "");
        JsonObject g = byId(goodsId);
        if (g == null) {
            throw invalid();
        }
        return view(g, user, Json.str(r.body, "context", "detail:" + goodsId));
    }

    private static ApiException invalid() {
        return new ApiException(50001, "商品已失效");
    }

    private JsonObject byPlatformId(String platformGoodsId, int platform, String activityId) throws ApiException {
        JsonObject any = null;
        for (JsonObject g : goods) {
            if (samePlatform(platform(g), platform) && Json.str(g, "platformGoodsId", "").equals(platformGoodsId)) {
                if (Json.empty(activityId) || activityId.equals(Json.str(g, "activityId"))) {
                    return g;
                }
                any = any == null ? g : any;
            }
        }
        if (any == null) {
            throw invalid();
        }
        return any;
    }

    JsonElement taobaoDetail(Request r, JsonObject user) throws ApiException {
        JsonObject g = byPlatformId(Json.str(r.body, "item_id", ""), 1, Json.str(r.body, "activityId"));
        return taobaoShape(view(g, user, "detail:" + id(g)));
    }

    JsonElement jdDetail(Request r, JsonObject user) throws ApiException {
        JsonObject g = byPlatformId(Json.str(r.body, "skuId", Json.str(r.body, "skuIds", "")), 2, null);
        return jdShape(view(g, user, "detail:" + id(g)));
    }

    JsonElement pddDetail(Request r, JsonObject user) throws ApiException {
        JsonObject g = byPlatformId(Json.str(r.body, "goods_id", ""), 3, null);
        JsonObject v = view(g, user, "detail:" + id(g));
        JsonObject link = Json.of("we_app_info", wxAppInfo("PDD"), "short_url", Json.str(v, "couponShareUrl"),
                "schema_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + Json.str(v, "platformGoodsId"));
        return Json.of("goods_details", pddShape(v), "url_list", List.of(link));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** TaobaoDetailsBean: prices as text, coupon dates as yyyy-MM-dd, layout and state as text. */
    private JsonObject taobaoShape(JsonObject v) {
        double normal = Json.num(v, "normalPrice", 0);
        double coupon = Json.num(v, "couponAmount", 0);
        return Json.of("item_id", Json.str(v, "platformGoodsId"), "num_iid", Json.str(v, "platformGoodsId"),
                "title", Json.str(v, "goodsName"), "pict_url", Json.str(v, "thumbnail"),
                "small_images", Json.of("string", v.get("bannerImages")),
                "reserve_price", Json.moneyText(normal), "zk_final_price", Json.moneyText(normal),
                "user_type", platform(v) == 4 ? "1" : "0", "provcity", "", "item_url", Json.str(v, "couponShareUrl"),
                "seller_id", "", "nick", Json.str(v, "shopTitle"), "volume", String.valueOf(sales(v)),
                "cat_name", "", "cat_leaf_name", "", "content_url", "{base}/page/item/" + id(v),
                "coupon_total_count", coupon > 0 ? "1000" : "0", "coupon_remain_count", coupon > 0 ? "500" : "0",
                "coupon_start_time", coupon > 0 ? date(Json.lng(v, "couponStartTime", startedAt)) : "",
                "coupon_end_time", coupon > 0 ? date(Json.lng(v, "couponEndTime", startedAt)) : "",
                "coupon_info", coupon > 0 ? "满" + Json.moneyText(normal) + "元减" + Json.moneyText(coupon) + "元" : "",
                "coupon_amount", coupon > 0 ? Json.moneyText(coupon) : "",
                "coupon_click_url", Json.str(v, "couponShareUrl"), "coupon_share_url", Json.str(v, "couponShareUrl"),
                "commission_rate", Json.str(v, "commissionRate"), "commission", Json.moneyText(Json.num(v, "commission", 0)),
                "commission_vip", Json.moneyText(Json.num(v, "vipCommission", Json.num(v, "commission", 0))),
                "item_description", Json.str(v, "goodsName"),
                "bcbuy_price", Json.moneyText(Json.num(v, "bcbuyPrice", 0)), "normal_price", Json.moneyText(normal),
                "discount_price", Json.moneyText(Json.num(v, "discountPrice", 0)), "layout", Json.str(v, "layout"),
                "activity_status", Json.str(v, "activityStatus"), "activity_start_time", Json.str(v, "activityStartTime"),
                "activity_inventory_id", Json.str(v, "activityInventoryId"));
    }

    /** jd GoodsResp: the nested info objects (one coupon at least) and the flat text prices. */
    private JsonObject jdShape(JsonObject v) {
        double normal = Json.num(v, "normalPrice", 0);
        double coupon = Json.num(v, "couponAmount", 0);
        long start = Json.lng(v, "couponStartTime", dayStart(startedAt));
        long end = Json.lng(v, "couponEndTime", start + 30 * DAY - 1000);
        JsonArray images = new JsonArray();
        for (JsonElement url : Json.arr(v, "bannerImages")) {
            images.add(Json.of("url", url));
        }
        long sku = Json.lng(v, "platformGoodsId", 0);
        return Json.of("skuId", sku, "spuid", sku, "skuName", Json.str(v, "goodsName"),
                "materialUrl", Json.str(v, "couponShareUrl"), "shortUrl", Json.str(v, "couponShareUrl"),
                "imageUrl", Json.str(v, "thumbnail"), "imageInfo", Json.of("imageList", images),
                "priceInfo", Json.of("price", Json.money(normal)),
                "shopInfo", Json.of("shopName", Json.str(v, "shopTitle"), "shopId", 0),
                "commissionInfo", Json.of("commission", v.get("commission"), "commissionShare", v.get("commissionRate")),
                "couponInfo", Json.of("couponList", List.of(Json.of("bindType", 1, "discount", Json.money(coupon),
                        "quota", Json.money(Math.ceil(normal)), "link", Json.str(v, "couponShareUrl"), "platformType", 0,
                        "getStartTime", start, "getEndTime", end, "useStartTime", start, "useEndTime", end))),
                "categoryInfo", Json.of("cid1", 1, "cid1Name", "", "cid2", 0, "cid2Name", "", "cid3", 0, "cid3Name", ""),
                "inOrderCount30Days", sales(v), "comments", sales(v) / 10, "goodCommentsShare", 98.5,
                "isJdSale", 1, "isHot", 0, "owner", "g", "brandCode", "", "brandName", "",
                "pingGouInfo", Json.of("pingouPrice", v.get("discountPrice"), "pingouTmCount", 2,
                        "pingouUrl", Json.str(v, "couponShareUrl")),
                "bcbuyPrice", Json.moneyText(Json.num(v, "bcbuyPrice", 0)),
                "price", Json.moneyText(Json.num(v, "discountPrice", 0)), "normalPrice", Json.moneyText(normal),
                "commission", Json.moneyText(Json.num(v, "commission", 0)), "couponPrice", Json.moneyText(coupon),
                "wxAppInfo", wxAppInfo("JD"));
    }

    /** PddGoodsDetailBean: prices in cents where PDD counts cents, times in seconds. */
    private JsonObject pddShape(JsonObject v) {
        double normal = Json.num(v, "normalPrice", 0);
        double coupon = Json.num(v, "couponAmount", 0);
        long start = Json.lng(v, "couponStartTime", dayStart(startedAt)) / 1000;
        long end = Json.lng(v, "couponEndTime", startedAt + 30 * DAY) / 1000;
        return Json.of("goods_id", Json.lng(v, "platformGoodsId", 0), "goods_name", Json.str(v, "goodsName"),
                "goods_desc", Json.str(v, "goodsName"), "goods_thumbnail_url", Json.str(v, "thumbnail"),
                "goods_image_url", Json.str(v, "thumbnail"), "goods_gallery_urls", v.get("bannerImages"),
                "mall_name", Json.str(v, "shopTitle"), "mall_id", 0, "sales_tip", Json.str(v, "salesCount"),
                "has_coupon", coupon > 0, "coupon_discount", Math.round(coupon * 100), "coupon_price", Json.money(coupon),
                "coupon_min_order_amount", Math.round(Math.ceil(normal) * 100), "coupon_remain_quantity", coupon > 0 ? 500 : 0,
                "coupon_total_quantity", coupon > 0 ? 1000 : 0, "coupon_start_time", start, "coupon_end_time", end,
                "min_group_price", Math.round(normal * 100), "min_normal_price", Math.round(normal * 100),
                "price", Json.money(normal), "normal_price", Json.moneyText(normal),
                "bcbuy_price", Json.moneyText(Json.num(v, "bcbuyPrice", 0)),
                "commission", Json.moneyText(Json.num(v, "commission", 0)),
                "promotion_rate", Math.round(Json.num(v, "commissionRate", 0) * 10),
                "category_id", 0, "category_name", "", "opt_id", 0, "opt_name", "", "opt_ids", List.of(), "cat_ids", List.of(),
                "service_tags", List.of(), "video_urls", List.of(), "merchant_type", 1, "plan_type", 1,
                "serv_txt", "高", "lgst_txt", "高", "desc_txt", "高", "only_scene_auth", true);
    }

    private JsonObject wxAppInfo(String platform) {
        return Json.obj(Json.obj(Json.obj(settings, "generateUrl"), platform), "wxAppInfo");
    }

    /** getTbRecommendGoods: other goods of the same platform as the one named, one page. */
    JsonElement recommended(Request r, JsonObject user) {
        String goodsId = Json.str(r.body, "goodsId", "");
        String platformGoodsId = Json.str(r.body, "platformGoodsId", "");
        JsonObject ref = null;
        for (JsonObject g : goods) {
            if (id(g).equals(goodsId) || Json.str(g, "platformGoodsId", "").equals(platformGoodsId)) {
                ref = g;
                break;
            }
        }
        int platform = ref == null ? 1 : platform(ref) == 4 ? 1 : platform(ref);
        JsonObject self = ref;
        List<JsonObject> found = select(g -> g != self && samePlatform(platform(g), platform));
        return page(found, Json.integer(r.body, "pageNo", 1), Json.integer(r.body, "pageSize", 0), null,
                "recommend|" + goodsId + "|" + platformGoodsId, user, "recommend:" + (ref == null ? "" : id(ref)));
    }

    /** searchTkl: the goods whose id, platform id or name the clipboard text holds; none gives no data. */
    JsonElement searchTkl(Request r, JsonObject user) {
        String text = Json.str(r.body, "tkl", "").trim();
        if (text.isEmpty()) {
            return null;
        }
        for (JsonObject g : goods) {
            String name = Json.str(g, "goodsName", "");
            if (text.contains(Json.str(g, "platformGoodsId", "\u0000")) || text.contains(id(g))
                    || !name.isEmpty() && text.contains(name) || text.length() >= 2 && name.contains(text)) {
                return view(g, user, "tkl");
            }
        }
        return null;
    }

    /** generateUrl: the link with the user's promotion mark, and how the platform opens it. */
    JsonElement generateUrl(Request r, JsonObject user) throws ApiException {
        String url = Json.str(r.body, "url", "").trim();
        if (url.isEmpty()) {
            throw new ApiException(4014, "链接为空");
        }
        String platform = Json.str(r.body, "platform", "TB").toUpperCase(Locale.ROOT);
        platform = "2".equals(platform) ? "JD" : "3".equals(platform) ? "PDD" : platform;
        JsonObject rule = Json.obj(Json.obj(settings, "generateUrl"), platform);
        if (rule == null) {
            platform = "TB";
            rule = Json.obj(Json.obj(settings, "generateUrl"), platform);
        }
        String uid = user != null ? String.valueOf(Accounts.uid(user)) : Json.str(r.body, "userId", "");
        String position = Json.str(r.body, "promoPosition");
        String link = url + (url.contains("?") ? "&" : "?") + "bc_uid=" + uid
                + (Json.empty(position) ? "" : "&pos=" + URLEncoder.encode(position, StandardCharsets.UTF_8));
        return Json.of("url", link, "webViewUrl", link.startsWith("http") ? link : "",
                "priority", Json.integer(rule, "priority", 0), "wxAppInfo", Json.obj(rule, "wxAppInfo"));
    }

    // ---- seckill

    /** seckill: a queue number for an open activity; querySeckillResult then answers. */
    JsonElement seckill(Request r, JsonObject user) throws ApiException {
        String activityId = Json.str(r.body, "activityId", "");
        JsonObject g = null;
        for (JsonObject candidate : goods) {
            if (activityId.equals(Json.str(candidate, "activityId"))) {
                g = candidate;
            }
        }
        if (g == null) {
            throw new ApiException(14001, "活动不存在");
        }
        int status = status(g);
        if (status == 0) {
            throw new ApiException(14002, "活动还没开始");
        }
        if (status == 2 && !inventories.containsKey(Accounts.uid(user) + "|" + activityId)) {
            throw new ApiException(14003, "已抢光");
        }
        String number = "SK" + startedAt % 100000 + "-" + (++serial);
        seckills.put(number, new Seckill(Accounts.uid(user), g));
        log.accept("seckill " + number + " uid " + Accounts.uid(user) + " activity " + activityId);
        return Json.of("secKillNo", number);
    }

    /**
     * 14007 (still queuing) until queryCount passes the data's seckillPendingQueries, then the
     * coupon, taking one of the stock; the same coupon again for a user who holds one.
     */
    JsonElement seckillResult(Request r, JsonObject user) throws ApiException {
        Seckill s = seckills.get(r.param("secKillNo"));
        if (s == null || s.uid != Accounts.uid(user)) {
            throw new ApiException(14004, "没有这次抢购");
        }
        String queryCount = r.param("queryCount");
        int count;
        try {
            count = queryCount == null ? 0 : Integer.parseInt(queryCount.trim());
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count <= Json.integer(settings, "seckillPendingQueries", 2)) {
            throw new ApiException(14007, "排队中，请稍候");
        }
        String key = s.uid + "|" + Json.str(s.goods, "activityId");
        String inventory = inventories.get(key);
        if (inventory == null) {
            int left = stock.getOrDefault(id(s.goods), 0);
            if (left <= 0) {
                throw new ApiException(14003, "已抢光");
            }
            stock.put(id(s.goods), left - 1);
            inventory = "INV-" + id(s.goods) + "-" + s.uid;
            inventories.put(key, inventory);
            log.accept("seckill won " + inventory + ", " + (left - 1) + " left");
        }
        String coupon = "{base}/page/coupon/" + id(s.goods) + "?inventory=" + inventory;
        return Json.of("inventoryId", inventory,
                "inventoryInfo", Json.of("couponClickUrl", coupon, "couponShareUrl", coupon));
    }
}
