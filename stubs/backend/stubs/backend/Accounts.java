package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Users of the stand-in backend: SMS codes, the logins, tokens, profile, Taobao and WeChat binding,
 * achievements, coin properties, reward-ad limits and orders. Users start from the data file and
 * change in memory only.
 */
final class Accounts {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String[] ACHIEVEMENTS = {"isCommentApp", "isFiftyReward", "isFirstWxBind",
            "isFollowOfficialAccount", "isGetRedPacket", "isShowFiftyReward", "isShowXSubsidy", "isShowZeroBuy",
            "isXSubsidy", "isZeroBuy"};

    private final JsonObject settings;
    private final List<JsonObject> users = new ArrayList<>();
    private final JsonArray orders;
    private final JsonArray luckyRewards;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<String, Integer> adViews = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Consumer<String> log;

    private static final class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    Accounts(JsonObject data, Consumer<String> log) {
        this.log = log;
        settings = Json.obj(data, "settings");
        for (JsonElement e : Json.arr(data, "users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.add(user);
            String token = Json.str(user, "_token");
            if (!Json.empty(token)) {
                tokens.put(token, user);
            }
        }
        orders = Json.arr(data, "orders");
        luckyRewards = Json.arr(data, "luckyRewards");
    }

    /** The caller's user, or HTTP 401 when the Auth-Token is missing or unknown. */
    JsonObject require(Request r) throws ApiException {
        JsonObject user = find(r);
        if (user == null) {
            throw ApiException.unauthorized();
        }
        return user;
    }

    JsonObject find(Request r) {
        String token = r.token();
        return Json.empty(token) ? null : tokens.get(token);
    }

    static long uid(JsonObject user) {
        return user == null ? 0 : Json.lng(user, "uid", 0);
    }

    // ---- SMS and logins

    JsonElement sendSms(Request r) throws ApiException {
        String phone = phone(r.param("phone"));
        long now = System.currentTimeMillis();
        Sms last = smsCodes.get(phone);
        if (last != null && now - last.sentAt < Json.integer(settings, "smsResendSeconds", 60) * 1000L) {
            throw new ApiException(4002, "验证码已发送，请稍后再试");
        }
        StringBuilder code = new StringBuilder();
        for (int i = Json.integer(settings, "smsCodeLength", 4); i > 0; i--) {
            code.append(random.nextInt(10));
        }
        smsCodes.put(phone, new Sms(code.toString(), now));
        log.accept("SMS code for " + phone + ": " + code);
        return null;
    }

    JsonElement loginByPhone(Request r) throws ApiException {
        String phone = phone(r.param("phone"));
        String code = r.param("code");
        Sms sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            throw new ApiException(4003, "验证码错误");
        }
        smsCodes.remove(phone);
        if (System.currentTimeMillis() - sent.sentAt > Json.integer(settings, "smsValidSeconds", 300) * 1000L) {
            throw new ApiException(4004, "验证码已过期，请重新获取");
        }
        return login(userByPhone(phone), "sms");
    }

    /**
     * The one-click sign-in stand-in hands on a token: a phone number inside it picks (or makes)
     * that user, any other non-empty token the data file's oneClickUid.
     */
    JsonElement loginByPvs(Request r) throws ApiException {
        String token = r.param("token");
        if (Json.empty(token)) {
            throw new ApiException(4005, "一键登录失败，请使用验证码登录");
        }
        Matcher m = PHONE.matcher(token);
        JsonObject user = m.find() ? userByPhone(m.group()) : userByUid(Json.lng(settings, "oneClickUid", 0));
        if (user == null) {
            throw new ApiException(4005, "一键登录失败，请使用验证码登录");
        }
        return login(user, "one-click");
    }

    /** A WeChat code picks the user bound to it (_wxOpenId), else the data file's wechatUid. */
    JsonElement loginByWx(Request r) throws ApiException {
        String code = r.param("code");
        if (Json.empty(code)) {
            throw new ApiException(4006, "微信授权失败");
        }
        JsonObject user = userByOpenId(code.trim());
        if (user == null) {
            user = userByUid(Json.lng(settings, "wechatUid", 0));
        }
        if (user == null) {
            throw new ApiException(4006, "微信授权失败");
        }
        return login(user, "wechat");
    }

    JsonElement refreshToken(Request r) throws ApiException {
        return login(require(r), "refresh");
    }

    private JsonElement login(JsonObject user, String how) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("tk");
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user);
        user.addProperty("lastLoginTime", now());
        log.accept("login (" + how + ") uid " + uid(user));
        return userInfo(user, token.toString());
    }

    private JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = (JsonObject) Json.publicCopy(user);
        info.addProperty("loginToken", token);
        return info;
    }

    private String phone(String value) throws ApiException {
        String phone = value == null ? "" : value.trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiException(4001, "请输入正确的手机号");
        }
        return phone;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject user : users) {
            if (phone.equals(Json.str(user, "phone"))) {
                return user;
            }
        }
        long uid = 1000;
        for (JsonObject user : users) {
            uid = Math.max(uid, uid(user));
        }
        JsonObject user = Json.of("uid", uid + 1, "username", "用户" + phone.substring(7), "phone", phone,
                "sex", "0", "avatar", "{base}/img/avatar/default.png",
                "groupId", Json.str(settings, "newUserGroupId", "1"), "availableBalance", 0, "frozenBalance", 0,
                "gold", 0, "registerTime", now(), "isBindAccount", false, "dataVer", 0, "action", "");
        users.add(user);
        log.accept("new user uid " + (uid + 1) + " for " + phone);
        return user;
    }

    private JsonObject userByUid(long uid) {
        for (JsonObject user : users) {
            if (uid(user) == uid) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userByOpenId(String openId) {
        for (JsonObject user : users) {
            if (openId.equals(Json.str(user, "_wxOpenId"))) {
                return user;
            }
        }
        return null;
    }

    // ---- profile and bindings

    /**
     * user/info: the caller's profile. Only the logins and refreshToken hand out a loginToken; this
     * answer carries none, since the app saves any loginToken it gets, and an answer that lands
     * after a refresh would put back the older token that its request carried.
     */
    JsonElement info(Request r) throws ApiException {
        return Json.publicCopy(require(r));
    }

    /** user/update: each of sex, avatar, username and phone that is sent replaces the stored one. */
    JsonElement update(Request r) throws ApiException {
        JsonObject user = require(r);
        for (String key : new String[]{"sex", "avatar", "username", "phone"}) {
            String value = Json.str(r.body, key);
            if (!Json.empty(value)) {
                user.addProperty(key, value.trim());
            }
        }
        return null;
    }

    JsonElement bindTaobao(Request r) throws ApiException {
        JsonObject user = require(r);
        String tbUid = r.param("tb_uid");
        if (Json.empty(tbUid)) {
            throw new ApiException(4008, "淘宝授权信息缺失");
        }
        for (JsonObject other : users) {
            if (other != user && tbUid.equals(Json.str(other, "tbUid"))) {
                throw new ApiException(20, "该淘宝账号已绑定其他用户");
            }
        }
        user.addProperty("tbUid", tbUid);
        user.addProperty("tbNick", Json.str(r.body, "tb_nick", ""));
        if (!Json.empty(r.param("openSid"))) {
            user.addProperty("tbSid", r.param("openSid"));
        }
        return null;
    }

    JsonElement unbindTaobao(Request r) throws ApiException {
        JsonObject user = require(r);
        for (String key : new String[]{"tbUid", "tbNick", "tbRid", "tbSid"}) {
            user.remove(key);
        }
        return null;
    }

    /** taobao/auth: binds the Taobao account of the app's session, then names the rebate auth page. */
    JsonElement authTaobao(Request r) throws ApiException {
        bindTaobao(r);
        return Json.of("authUrl", "{base}/page/taobao-auth?uid=" + uid(require(r)));
    }

    JsonElement bindWeChat(Request r) throws ApiException {
        JsonObject user = require(r);
        String code = r.param("code");
        if (Json.empty(code)) {
            throw new ApiException(4006, "微信授权失败");
        }
        JsonObject other = userByOpenId(code.trim());
        if (other != null && other != user) {
            throw new ApiException(4013, "该微信已绑定其他账号");
        }
        user.addProperty("_wxOpenId", code.trim());
        return Json.of("openId", code.trim(), "bound", true);
    }

    JsonElement unbindWeChat(Request r) throws ApiException {
        require(r).remove("_wxOpenId");
        return Json.of("bound", false);
    }

    JsonElement updateInstance(Request r) throws ApiException {
        require(r).addProperty("_af", Json.str(r.body, "af", ""));
        return Json.of("action", Json.str(settings, "afAction", ""));
    }

    // ---- achievements, coins, reward ads

    JsonElement achievements(Request r) throws ApiException {
        JsonObject user = require(r);
        JsonObject flags = new JsonObject();
        for (String key : ACHIEVEMENTS) {
            flags.addProperty(key, 0);
        }
        JsonObject done = Json.obj(user, "_achievement");
        if (done != null) {
            for (Map.Entry<String, JsonElement> e : done.entrySet()) {
                flags.add(e.getKey(), e.getValue());
            }
        }
        return flags;
    }

    /** Whether the user of that uid has the achievement flag set. */
    boolean achieved(String uid, String key) {
        try {
            JsonObject user = userByUid(Long.parseLong(uid == null ? "" : uid.trim()));
            return user != null && Json.integer(Json.obj(user, "_achievement"), key, 0) == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    JsonElement completeAchievement(Request r) throws ApiException {
        JsonObject user = require(r);
        String key = r.param("key");
        if (Json.empty(key)) {
            throw new ApiException(4012, "缺少成就名");
        }
        JsonObject done = Json.obj(user, "_achievement");
        if (done == null) {
            done = new JsonObject();
            user.add("_achievement", done);
        }
        done.addProperty(key.trim(), 1);
        return null;
    }

    /**
     * Adds the coins and money the app earned; dataVer must be the stored one, else the answer is
     * code 4010 with the stored dataVer, which the app takes before sending again.
     */
    JsonElement updateProperty(Request r) throws ApiException {
        JsonObject user = require(r);
        long stored = Json.lng(user, "dataVer", 0);
        JsonObject answer = Json.of("dataVer", stored, "userId", uid(user));
        if (Json.lng(r.body, "dataVer", -1) != stored) {
            throw new ApiException(4010, "数据版本不一致", answer);
        }
        long gold = Json.lng(r.body, "gold", 0);
        long money = Json.lng(r.body, "money", 0);
        add(user, "gold", gold);
        add(user, "todayGold", gold);
        add(user, "totalGold", gold);
        add(user, "availableBalance", money);
        if (money > 0) {
            add(user, "totalIncomeBalance", money);
        }
        user.addProperty("dataVer", stored + 1);
        log.accept("property " + Json.str(r.body, "event", "") + " uid " + uid(user) + " gold " + gold + " money " + money);
        answer.addProperty("dataVer", stored + 1);
        return answer;
    }

    private static void add(JsonObject user, String key, long amount) {
        user.addProperty(key, Json.lng(user, key, 0) + amount);
    }

    /** status 1: the reward ad may play; once the day's limit is used up, status 0 with the popup. */
    JsonElement adShowStatus(Request r) throws ApiException {
        JsonObject user = require(r);
        String entrance = Json.str(r.body, "adEntrance", "");
        JsonObject limits = Json.obj(settings, "adStatus");
        JsonObject rule = Json.obj(limits, entrance);
        if (rule == null) {
            rule = Json.obj(limits, "default");
        }
        String key = uid(user) + "|" + entrance + "|" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        int views = adViews.getOrDefault(key, 0);
        if (rule != null && views >= Json.integer(rule, "dailyLimit", Integer.MAX_VALUE)) {
            return Json.of("status", 0, "popup", Json.obj(rule, "popup"));
        }
        adViews.put(key, views + 1);
        return Json.of("status", 1);
    }

    JsonElement luckyRewards(Request r) throws ApiException {
        require(r);
        return Json.publicCopy(luckyRewards);
    }

    // ---- orders

    /** cpsOrder/list: the caller's orders of one platform (orderType) and state (bcbuyStatus), by page. */
    JsonElement orders(Request r) throws ApiException {
        JsonObject user = require(r);
        String platform = Json.str(r.body, "orderType", "");
        String status = Json.str(r.body, "bcbuyStatus", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            if (Json.lng(order, "_uid", -1) == uid(user)
                    && (platform.isEmpty() || platform.equals(Json.str(order, "orderType")))
                    && (status.isEmpty() || status.equals(Json.str(order, "bcbuyStatus")))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "payTime", "")).reversed());
        int pageNo = Math.max(1, Json.integer(r.body, "pageNo", 1));
        int pageSize = Json.integer(r.body, "pageSize", 0);
        if (pageSize <= 0) {
            pageSize = Json.integer(settings, "pageSize", 10);
        }
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < found.size() && i < pageNo * pageSize; i++) {
            records.add(Json.publicCopy(found.get(i)));
        }
        return Json.of("records", records, "total", found.size(), "size", pageSize, "current", pageNo,
                "pages", (found.size() + pageSize - 1) / pageSize);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
