package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server answering every endpoint
 * the app's Retrofit interfaces (GoodsApi, UserApi, ResourceUpdateApi) call, in the app's envelope
 * {code, msg, data}, computed from the request and from the data file backend-data.json
 * (stubs/backend/resources, on the class path). Calls that need a user carry Auth-Token; a missing
 * or unknown one is answered with HTTP 401. SMS codes are written to the log (stdout), one line
 * "SMS code for PHONE: CODE". Placeholder images, web pages and the update packages are served too.
 *
 * In-process: {@code BackendServer server = BackendServer.start(0); server.baseUrl(); server.stop();}
 * Alone: {@code build/backend.sh --port 8989} (or -Dbackend.port), optionally {@code --data FILE}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8989;
    private static final String DATA_RESOURCE = "backend-data.json";

    private interface Handler {
        JsonElement handle(Request r) throws ApiException;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject data;
    private final Accounts accounts;
    private final Catalog catalog;
    private final Resources resources;
    private HttpServer http;
    private ExecutorService executor;
    private int boundPort;

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        accounts = new Accounts(data, this::log);
        catalog = new Catalog(data, this::log);
        resources = new Resources(data, this::log);
        routes();
    }

    /** Starts on 127.0.0.1 at the port (0 for any free one), with the data file from the class path. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    /** As {@link #start(int)}, with the data read from the file at dataFile when it is not null. */
    public static BackendServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = dataFile != null
                ? Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)
                : new InputStreamReader(openResource(), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        BackendServer server = new BackendServer(data);
        server.listen(port);
        return server;
    }

    private static InputStream openResource() throws IOException {
        InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IOException(DATA_RESOURCE + " is not on the class path (stubs/backend/resources)");
        }
        return in;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(8, task -> {
            Thread thread = new Thread(task, "backend");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        boundPort = port();
        log("listening on " + baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8989, the value for HOST_DEFUALT_API and HOST_CLIENT_API. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Listens again on the port it had before {@link #stop()}, with the state it kept: a server back up. */
    public void restart() throws IOException {
        listen(boundPort);
    }

    /** The lines written to the log so far, oldest first. */
    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The code of the last "SMS code for PHONE: CODE" line of the log, or null. */
    public String smsCodeFromLog(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        List<String> lines = logLines();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(prefix)) {
                return lines.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
        System.out.flush();
    }

    private void routes() {
        // UserApi
        post("bc/v1/sms/send", accounts::sendSms);
        post("bc/v2/user/login", accounts::loginByPhone);
        post("bc/v3/user/login", accounts::loginByPhone);
        post("bc/v2/user/loginByPVS", accounts::loginByPvs);
        post("bc/v3/user/loginByPVS", accounts::loginByPvs);
        post("bc/v2/user/loginByWx", accounts::loginByWx);
        post("bc/v3/user/loginByWx", accounts::loginByWx);
        post("bc/v2/user/refreshToken", accounts::refreshToken);
        get("bc/v1/user/info", accounts::info);
        post("bc/v1/user/update", accounts::update);
        post("bc/v1/User/bindingTaobao", accounts::bindTaobao);
        post("bc/v1/User/unbindTaobao", accounts::unbindTaobao);
        post("bc/sale/bcss/v1/taobao/auth", accounts::authTaobao);
        get("bc/v1/user/getAchievementInfo", accounts::achievements);
        post("bc/v1/userAchievement/complete", accounts::completeAchievement);
        post("bc/v1/user/updateProperty", accounts::updateProperty);
        post("bc/page/bcsp/v1/ad/getAdShowStatus", accounts::adShowStatus);
        post("bc/v2/user/updateUserInstance", accounts::updateInstance);
        post("bc/v1/user/wx/bind", accounts::bindWeChat);
        post("bc/v1/user/wx/unbind", accounts::unbindWeChat);
        // GoodsApi
        post("bc/page/bcsp/v1/goods/getGoodsList", r -> catalog.goodsList(r, accounts.find(r), false));
        post("bc/page/bcsp/v2/goods/getGoodsList", r -> catalog.goodsList(r, accounts.find(r), true));
        post("bc/page/bcsp/v1/goods/search", r -> catalog.search(r, accounts.find(r)));
        post("bc/v1/jd/search", r -> catalog.platformSearch(r, accounts.find(r), 2));
        post("bc/v1/pdd/search", r -> catalog.platformSearch(r, accounts.find(r), 3));
        post("bc/page/bcsp/v1/goods/getGoodsDetail", r -> catalog.detail(r, accounts.find(r)));
        post("bc/v2/taobao/getGoodsDetail", r -> catalog.taobaoDetail(r, accounts.find(r)));
        post("bc/v1/jd/getGoodsDetail", r -> catalog.jdDetail(r, accounts.find(r)));
        post("bc/v1/pdd/getGoodsDetail", r -> catalog.pddDetail(r, accounts.find(r)));
        post("bc/page/bcsp/v1/goods/getTbRecommendGoods", r -> catalog.recommended(r, accounts.find(r)));
        post("bc/page/bcsp/v1/goods/searchTkl", r -> catalog.searchTkl(r, accounts.find(r)));
        post("bc/page/bcsp/v1/goods/generateUrl", r -> catalog.generateUrl(r, accounts.find(r)));
        post("bc/v1/activity/seckill", r -> catalog.seckill(r, accounts.require(r)));
        get("bc/v1/activity/querySeckillResult", r -> catalog.seckillResult(r, accounts.require(r)));
        post("bc/v1/cpsOrder/list", accounts::orders);
        post("bc/webEarn/api/lucky/reward", accounts::luckyRewards);
        get("bc/v1/pageService/bcsp/v1/layout/index", r -> layout("home"));
        get("bc/v1/pageService/bcsp/v1/layout/zeroBuy", this::zeroBuy);
        get("bc/page/bcsp/v1/layout/fiftyReward", r -> layout("fiftyReward"));
        get("bc/page/bcsp/v1/layout/goodsSearch", r -> layout("searchLayout"));
        get("bc/page/bcsp/v1/layout/oneYuanGo", r -> layout("oneYuanGo"));
        get("bc/v1/layout/privilege/shopping", r -> layout("shoppingRight"));
        // ResourceUpdateApi (clientApiHost)
        post("onlineParams", resources::onlineParams);
        get("ad/priority", r -> resources.adPriority());
        get("pkgUpdate", r -> resources.pkgUpdate());
        post("getRnResourceV2", r -> resources.reactNative());
        post("getWebResourceV2", r -> resources.webCache());
        // The analytics SDK (clientApiHost): server time, and event batches, which are logged.
        get("time", r -> new JsonPrimitive(System.currentTimeMillis() / 1000));
        post("clientlog/happybuy_client_log", this::clientLog);
    }

    private JsonElement clientLog(Request r) {
        JsonElement items = r.body.get("items");
        int count = items != null && items.isJsonArray() ? items.getAsJsonArray().size() : 0;
        log("analytics batch of " + count + " events");
        return null;
    }

    private void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    private void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    private JsonElement layout(String name) {
        return Json.publicCopy(data.get(name));
    }

    /** layout/zeroBuy: the red-packet entry shows until the user (userId) has taken the red packet. */
    private JsonElement zeroBuy(Request r) {
        JsonObject page = (JsonObject) layout("zeroBuy");
        if (accounts.achieved(r.param("userId"), "isGetRedPacket")) {
            page.addProperty("redPacketEntry", false);
        }
        return page;
    }

    /** layout/{page}: the data file's netEarning entry of that page, else its default. */
    private JsonElement netEarning(String page) {
        JsonObject pages = Json.obj(data, "netEarning");
        JsonObject found = Json.obj(pages, page);
        return Json.publicCopy(found != null ? found : Json.obj(pages, "default"));
    }

    private Handler find(String method, String path) {
        // A host setting with a path of its own (e.g. http://127.0.0.1:8989/client) puts a prefix
        // before the endpoint's path: try the path, then it less its leading segments.
        for (String p = path; ; p = p.substring(p.indexOf('/') + 1)) {
            Handler h = routes.get(method + " " + p);
            if (h != null) {
                return h;
            }
            String layoutPrefix = "bc/v1/pageService/bcsp/v1/layout/";
            if ("GET".equals(method) && p.startsWith(layoutPrefix) && p.length() > layoutPrefix.length()) {
                String page = p.substring(layoutPrefix.length());
                return r -> netEarning(page);
            }
            if (p.indexOf('/') < 0) {
                return null;
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String method = ex.getRequestMethod().toUpperCase();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            if ("GET".equals(method) && serveFile(ex, path)) {
                return;
            }
            Request r = new Request(method, path, query(ex.getRequestURI().getRawQuery()), body(ex),
                    ex.getRequestHeaders(), base);
            int status = 200;
            JsonObject envelope;
            try {
                Handler handler = find(method, path);
                if (handler == null) {
                    throw ApiException.notFound(path);
                }
                JsonElement answer;
                synchronized (this) {
                    answer = handler.handle(r);
                }
                envelope = Json.of("code", 0, "msg", "", "data", answer);
            } catch (ApiException e) {
                status = e.httpStatus;
                envelope = Json.of("code", e.code, "msg", e.getMessage(), "data", e.data);
            }
            log(method + " /" + path + " -> " + status + " code " + Json.str(envelope, "code"));
            String json = gson.toJson(envelope).replace("{base}", base);
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Json.of("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) {
                // A batch (the analytics upload) is handed to its handler as {"items": [...]}.
                JsonObject batch = new JsonObject();
                batch.add("items", e);
                return batch;
            }
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Placeholder images (any .../img/...png), plain pages (page/...) and the packages (download/...). */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("download/")) {
            byte[] bytes = resources.download(path.substring("download/".length()));
            if (bytes == null) {
                return false;
            }
            log("GET /" + path + " -> 200 (" + bytes.length + " bytes)");
            send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/zip", bytes);
            return true;
        }
        if (path.contains("img/") && path.endsWith(".png")) {
            send(ex, 200, "image/png", image(path));
            return true;
        }
        if (path.startsWith("page/")) {
            String title = path.substring("page/".length());
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + ex.getRequestURI() + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    /** A small solid square whose colour follows the path, so that different pictures look different. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** build/backend.sh [--port N] [--data FILE]; the port also from -Dbackend.port, default 8989. */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", DEFAULT_PORT);
        String dataFile = System.getProperty("backend.data");
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[++i]);
            } else if ("--data".equals(args[i])) {
                dataFile = args[++i];
            }
        }
        System.setProperty("java.awt.headless", "true");
        start(port, dataFile);
    }
}
