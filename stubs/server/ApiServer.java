// Stand-in for the app's server: a small in-memory HTTP backend fed from stubs/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("verify_code", "login", "system/info"));
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "verify_code", "login", "system/info", "index", "team/detail", "live/courses", "banner/details",
            "article/list", "article/detail", "course/recommend", "course/list", "column/detail", "charge/detail",
            "public/detail", "parent/detail", "user/isbuy", "cate/course/list", "user/punchCard", "user/collect",
            "user/collect/course/list", "user/collect/course/del", "comment/list", "course/comment", "userinfo",
            "gift/list", "course/give", "user/sing", "gold/config", "user/recharge", "order/confirm",
            "order/create", "order/list", "order/detail"));

    // Every image url answers with this placeholder: a small grey square.
    private static final byte[] IMAGE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOYsGQdSYhhVMOohuGrAQAgTuIQC0gB3QAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private HttpServer http;
    private ExecutorService pool;
    private String base;
    private JsonObject seed;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();      // codes not yet used
    private final Map<String, String> lastCodes = new HashMap<>();  // last code sent, used or not
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private int orderSeq;

    static class User {
        String phone, token, nickname;
        int gold, isReserve;
        final List<Integer> collected = new ArrayList<>();
        final List<String> punches = new ArrayList<>();
        final LinkedList<Map<String, Object>> records = new LinkedList<>();
    }

    static class Order {
        String orderId, phone, type, productId, productName, payPrice, addTime;
        int paid, gold;

        Map<String, Object> view() {
            return map("order_id", orderId, "add_time", addTime, "pay_price", payPrice,
                    "product_name", productName, "paid", paid);
        }
    }

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    // ---------------------------------------------------------------- lifecycle

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.load(System.getProperty("seed", "stubs/seed.json"));
        s.pool = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized String codeFor(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized void markPaid(String orderId) {
        for (Order o : orders) {
            if (!o.orderId.equals(orderId) || o.paid == 1) continue;
            o.paid = 1;
            if ("recharge".equals(o.type)) {
                User u = users.get(o.phone);
                u.gold += o.gold;
                record(u, "充值", o.gold, 1);
            }
        }
    }

    public synchronized List<String> punchCards(String phone) {
        User u = users.get(phone);
        return u == null ? new ArrayList<String>() : new ArrayList<>(u.punches);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at " + s.base());
    }

    private void load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonObject c : list("comments")) comments.add(c);
        for (JsonObject u : list("users")) {
            User user = user(s(u, "phone"));
            user.isReserve = i(u, "is_reserve");
            user.gold = i(u, "gold");
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                Map<String, Object> reply;
                try {
                    reply = api(path.substring(5), params, ex.getRequestHeaders().getFirst("Authori-zation"));
                } catch (ApiError e) {
                    reply = map("status", e.status, "msg", e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = map("status", 400, "msg", "服务器错误");
                }
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply));
            } else if (path.startsWith("/files/") && seed.getAsJsonObject("files").has(path.substring(7))) {
                send(ex, 200, "application/octet-stream", seed.getAsJsonObject("files").get(path.substring(7)).getAsString());
            } else if (path.startsWith("/h5/") && seed.getAsJsonObject("pages").has(path.substring(4))) {
                send(ex, 200, "text/html;charset=utf-8", seed.getAsJsonObject("pages").get(path.substring(4)).getAsString());
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", IMAGE);
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "Not found");
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!k.isEmpty()) into.put(k, v);
        }
    }

    // ---------------------------------------------------------------- API

    private synchronized Map<String, Object> api(String path, Map<String, String> p, String auth) {
        boolean detail = path.startsWith("course/detail/");
        if (!detail && !PATHS.contains(path)) throw new ApiError(400, "接口不存在");
        User u = null;
        if (!OPEN.contains(path)) {
            String token = auth == null ? "" : auth.trim();
            if (token.startsWith("Bearer ")) token = token.substring(7).trim();
            u = tokens.get(token);
            if (u == null) throw new ApiError(410000, "登录已过期，请重新登录");
        }
        if (detail) return courseDetail(u, path.substring("course/detail/".length()));
        switch (path) {
            case "verify_code": {
                String phone = param(p, "phone");
                if (phone.isEmpty()) throw new ApiError(400, "请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                lastCodes.put(phone, code);
                System.out.println("[SMS] " + phone + " 验证码 " + code);
                return ok("验证码已发送", null);
            }
            case "login": {
                String phone = param(p, "phone"), code = param(p, "code");
                if (phone.isEmpty() || code.isEmpty()) throw new ApiError(400, "请输入手机号和验证码");
                if (!code.equals(codes.get(phone))) throw new ApiError(400, "验证码错误");
                codes.remove(phone);
                User user = user(phone);
                if (user.token != null) tokens.remove(user.token);
                user.token = String.format("%016x%016x", random.nextLong(), random.nextLong());
                tokens.put(user.token, user);
                return ok("登录成功", map("token", user.token));
            }
            case "system/info":
                return ok(map("home_logo", s(seed, "logo")));
            case "index": {
                List<Object> charge = new ArrayList<>();
                for (JsonObject c : columnsOf(5)) {
                    charge.add(map("column_id", c.get("id"), "cate_id", c.get("cate_id"), "sales", c.get("sales"),
                            "cate_name", c.get("column_name"), "title", c.get("column_name"),
                            "recommend_image", c.get("recommend_image")));
                }
                List<Object> articleBanner = new ArrayList<>();
                for (JsonObject b : banners("article")) articleBanner.add(pick(b, "id", "image", "title"));
                List<Object> menu = new ArrayList<>();
                for (JsonObject m : list("menus")) menu.add(pick(m, "id", "menu_name"));
                List<Object> articles = articleRows(list("articles"));
                return ok(map("banner", bannerRows("home"), "chargeCourse", charge, "hotList", rows(hotCourses()),
                        "benefitList", rows(coursesOfCate(4)), "articleList", articles.subList(0, Math.min(3, articles.size())),
                        "articleBanner", articleBanner, "menu", menu));
            }
            case "team/detail": {
                List<Object> cols = new ArrayList<>();
                for (JsonObject c : columnsOf(2)) cols.add(pick(c, "id", "column_name", "cate_id"));
                return ok(map("banner", bannerRows("team"), "recommendCourse", rows(coursesOfCate(2)),
                        "liveStreaming", list("lives"), "column", cols));
            }
            case "live/courses":
                return ok(page(p, new ArrayList<Object>(list("lives")), "liveStreaming"));
            case "banner/details": {
                JsonObject b = find("banners", param(p, "id"));
                if (b == null) throw new ApiError(400, "内容不存在");
                return ok(pick(b, "title", "content"));
            }
            case "article/list":
                return ok(page(p, articleRows(list("articles")), "data"));
            case "article/detail": {
                JsonObject a = find("articles", param(p, "id"));
                if (a == null) throw new ApiError(400, "文章不存在");
                a.addProperty("read_num", i(a, "read_num") + 1);
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject o : list("articles")) if (o != a && others.size() < 3) others.add(o);
                Map<String, Object> data = pick(a, "id", "image", "title", "create_time", "read_num", "content");
                data.put("recommend", articleRows(others));
                return ok(data);
            }
            case "course/recommend": {
                String type = param(p, "type");
                List<JsonObject> cs;
                if (type.equals("public")) cs = coursesOfCate(4);
                else if (type.equals("charge")) cs = coursesOfCate(5);
                else if (type.equals("hot")) cs = hotCourses();
                else throw new ApiError(400, "类型错误");
                return ok(page(p, rows(cs), "data"));
            }
            case "course/list": {
                String kw = param(p, "keyword");
                if (kw.isEmpty()) throw new ApiError(400, "请输入关键字");
                List<JsonObject> cs = new ArrayList<>();
                for (JsonObject c : list("courses")) if (s(c, "title").contains(kw)) cs.add(c);
                return ok(page(p, rows(cs), "data"));
            }
            case "column/detail":
            case "charge/detail":
                return ok(columnPage(p, find("columns", param(p, "id"))));
            case "public/detail": {
                List<JsonObject> pub = columnsOf(4);
                return ok(columnPage(p, pub.isEmpty() ? null : pub.get(0)));
            }
            case "parent/detail": {
                JsonObject m = find("menus", param(p, "id"));
                if (m == null) throw new ApiError(400, "栏目不存在");
                List<Object> cate = new ArrayList<>();
                for (JsonObject c : list("categories")) {
                    if (i(c, "menu_id") != i(m, "id")) continue;
                    int count = 0;
                    for (JsonObject course : list("courses")) if (i(course, "course_cate_id") == i(c, "id")) count++;
                    cate.add(map("id", c.get("id"), "cate_name", c.get("cate_name"), "count", count));
                }
                return ok(map("title", m.get("menu_name"), "cate", cate));
            }
            case "user/isbuy":
                return ok(map("is_reserve", u.isReserve,
                        "is_buy", isBuy(u, param(p, "cate_id"), param(p, "column_id")) ? 1 : 0));
            case "cate/course/list": {
                String cate = param(p, "cate_id"), col = param(p, "column_id"), cc = param(p, "course_cate_id");
                if (!isBuy(u, cate, col)) throw new ApiError(400, "您还没有购买该课程");
                List<Object> lessons = new ArrayList<>();
                Set<JsonObject> in = new HashSet<>();
                for (JsonObject c : list("courses")) {
                    if (!s(c, "cate_id").equals(cate)) continue;
                    if (!col.isEmpty() && !col.equals("0") && !s(c, "column_id").equals(col)) continue;
                    if (!cc.isEmpty() && !cc.equals("0") && !s(c, "course_cate_id").equals(cc)) continue;
                    lessons.add(pick(c, "id", "title", "type", "media_url"));
                    in.add(c);
                }
                List<JsonObject> rec = new ArrayList<>();
                for (JsonObject c : hotCourses()) if (!in.contains(c)) rec.add(c);
                return ok(map("data", lessons, "recommend", rows(rec)));
            }
            case "user/punchCard":
                u.punches.add(s(course(param(p, "course_id")), "id"));
                return ok("打卡成功", null);
            case "user/collect": {
                int id = i(course(param(p, "id")), "id");
                String method = param(p, "method");
                if (method.equals("add")) {
                    if (!u.collected.contains(id)) u.collected.add(id);
                    return ok("收藏成功", null);
                }
                if (method.equals("del")) {
                    u.collected.remove(Integer.valueOf(id));
                    return ok("已取消收藏", null);
                }
                throw new ApiError(400, "参数错误");
            }
            case "user/collect/course/list": {
                List<JsonObject> cs = new ArrayList<>();
                for (int id : u.collected) cs.add(find("courses", String.valueOf(id)));
                return ok(page(p, rows(cs), "data"));
            }
            case "user/collect/course/del": {
                List<Integer> ids = new ArrayList<>();
                for (String s : param(p, "id").split(",")) if (!s.trim().isEmpty()) ids.add(toInt(s.trim(), -1));
                if (ids.isEmpty()) throw new ApiError(400, "请选择要删除的课程");
                u.collected.removeAll(ids);
                return ok("删除成功", null);
            }
            case "comment/list": {
                List<Object> out = new ArrayList<>();
                for (JsonObject c : comments) {
                    if (s(c, "course_id").equals(param(p, "course_id"))) {
                        out.add(pick(c, "nickname", "avatar", "content", "create_time"));
                    }
                }
                return ok(map("data", out));
            }
            case "course/comment": {
                String content = param(p, "content").trim();
                if (content.isEmpty()) throw new ApiError(400, "评论内容不能为空");
                JsonObject c = new JsonObject();
                c.addProperty("course_id", i(course(param(p, "course_id")), "id"));
                c.addProperty("nickname", u.nickname);
                c.addProperty("content", content);
                c.addProperty("create_time", now("yyyy-MM-dd HH:mm:ss"));
                comments.add(c);
                return ok("评论成功", null);
            }
            case "userinfo":
                return ok(map("gold", u.gold, "nickname", u.nickname, "phone", u.phone));
            case "gift/list":
                return ok(map("data", list("gifts")));
            case "course/give": {
                JsonObject g = find("gifts", param(p, "gift_id"));
                if (g == null) throw new ApiError(400, "请选择礼物");
                int price = i(g, "price");
                if (price > u.gold) throw new ApiError(400, "易币不足，请先充值");
                u.gold -= price;
                record(u, "赠送" + s(g, "name"), price, 0);
                return ok("赠送成功", null);
            }
            case "user/sing":
                return ok(page(p, new ArrayList<Object>(u.records), "data"));
            case "gold/config": {
                List<Object> out = new ArrayList<>();
                for (JsonObject g : list("gold_config")) out.add(pick(g, "id", "name", "price"));
                return ok(map("data", out));
            }
            case "user/recharge": {
                JsonObject g = find("gold_config", param(p, "id"));
                if (g == null) throw new ApiError(400, "请选择充值金额");
                Order o = newOrder(u, "recharge", s(g, "id"), "充值" + s(g, "price") + "易币", s(g, "money"));
                o.gold = i(g, "price");
                return ok("下单成功", o.view());
            }
            case "order/confirm": {
                JsonObject prod = product(p);
                return ok(map("product_name", prod.get("name"), "pay_price", prod.get("price")));
            }
            case "order/create": {
                JsonObject prod = product(p);
                Order o = newOrder(u, param(p, "type"), s(prod, "id"), s(prod, "name"), s(prod, "price"));
                return ok("下单成功", o.view());
            }
            case "order/list": {
                String paid = param(p, "paid");
                List<Object> out = new ArrayList<>();
                for (int k = orders.size() - 1; k >= 0; k--) {
                    Order o = orders.get(k);
                    if (o.phone.equals(u.phone) && (paid.isEmpty() || paid.equals(String.valueOf(o.paid)))) {
                        out.add(o.view());
                    }
                }
                return ok(page(p, out, "data"));
            }
            case "order/detail":
                for (Order o : orders) {
                    if (o.phone.equals(u.phone) && o.orderId.equals(param(p, "order_id"))) return ok(o.view());
                }
                throw new ApiError(400, "订单不存在");
            default:
                throw new ApiError(400, "接口不存在");
        }
    }

    private Map<String, Object> courseDetail(User u, String id) {
        JsonObject c = course(id);
        List<Object> ware = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("courseware")) {
            JsonObject w = e.getAsJsonObject();
            ware.add(map("name", w.get("name"), "type", w.get("type"), "path", base + "files/" + s(w, "file")));
        }
        Map<String, Object> data = pick(c, "title", "label", "introduce", "image", "details");
        data.put("is_collect", u.collected.contains(i(c, "id")) ? 1 : 0);
        data.put("courseware", ware);
        return ok(data);
    }

    private Map<String, Object> columnPage(Map<String, String> p, JsonObject col) {
        if (col == null) throw new ApiError(400, "栏目不存在");
        List<JsonObject> cs = new ArrayList<>();
        for (JsonObject c : list("courses")) if (i(c, "column_id") == i(col, "id")) cs.add(c);
        Map<String, Object> data = page(p, rows(cs), "data");
        data.put("title", s(col, "column_name"));
        return data;
    }

    /** The menu or column to order, as {id, name, price}. */
    private JsonObject product(Map<String, String> p) {
        String type = param(p, "type");
        JsonObject found = type.equals("menu") ? find("menus", param(p, "productId"))
                : type.equals("column") ? find("columns", param(p, "productId")) : null;
        if (found == null) throw new ApiError(400, "商品不存在");
        JsonObject prod = new JsonObject();
        prod.add("id", found.get("id"));
        prod.add("name", found.get(type.equals("menu") ? "menu_name" : "column_name"));
        prod.add("price", found.get("price"));
        return prod;
    }

    private boolean isBuy(User u, String cateId, String columnId) {
        if (cateId.equals("4")) return true;
        String type = cateId.equals("3") ? "menu" : "column";
        String productId = cateId.equals("3") ? cateId : columnId;
        for (Order o : orders) {
            if (o.phone.equals(u.phone) && o.paid == 1 && o.type.equals(type) && o.productId.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    private Order newOrder(User u, String type, String productId, String name, String price) {
        Order o = new Order();
        o.orderId = now("yyyyMMdd") + String.format("%05d", ++orderSeq);
        o.phone = u.phone;
        o.type = type;
        o.productId = productId;
        o.productName = name;
        o.payPrice = price;
        o.addTime = now("yyyy-MM-dd HH:mm:ss");
        orders.add(o);
        return o;
    }

    private User user(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            users.put(phone, u);
        }
        return u;
    }

    private void record(User u, String title, int number, int pm) {
        u.records.addFirst(map("title", title, "add_time", now("yyyy-MM-dd HH:mm:ss"), "number", number, "pm", pm));
    }

    // ---------------------------------------------------------------- seed look-ups and rows

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    private JsonObject course(String id) {
        JsonObject c = find("courses", id);
        if (c == null) throw new ApiError(400, "课程不存在");
        return c;
    }

    private List<JsonObject> columnsOf(int cate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("columns")) if (i(c, "cate_id") == cate) out.add(c);
        return out;
    }

    private List<JsonObject> coursesOfCate(int cate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("courses")) if (i(c, "cate_id") == cate) out.add(c);
        return out;
    }

    private List<JsonObject> hotCourses() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("courses")) if (c.has("hot") && c.get("hot").getAsBoolean()) out.add(c);
        return out;
    }

    private List<JsonObject> banners(String place) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : list("banners")) if (s(b, "place").equals(place)) out.add(b);
        return out;
    }

    private List<Object> bannerRows(String place) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : banners(place)) {
            out.add(pick(b, "id", "image", "title", "type", "url", "cate_id", "column_id", "course_cate_id"));
        }
        return out;
    }

    private List<Object> rows(List<JsonObject> courses) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : courses) {
            int col = i(c, "column_id");
            JsonObject owner = col != 0 ? find("columns", String.valueOf(col)) : find("categories", s(c, "course_cate_id"));
            Map<String, Object> row = pick(c, "id", "cate_id", "course_cate_id", "column_id", "sales");
            row.put("cate_name", owner == null ? "" : s(owner, col != 0 ? "column_name" : "cate_name"));
            row.putAll(pick(c, "title", "introduce", "lesson_count", "recommend_image"));
            out.add(row);
        }
        return out;
    }

    private List<Object> articleRows(List<JsonObject> articles) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : articles) out.add(pick(a, "id", "image", "title", "create_time", "read_num"));
        return out;
    }

    /** One page of rows as {key: rows, page_count}. */
    private static Map<String, Object> page(Map<String, String> p, List<Object> all, String key) {
        int page = Math.max(1, toInt(param(p, "page"), 1));
        int limit = toInt(param(p, "limit"), 10);
        if (limit < 1) limit = 10;
        long from = Math.min(all.size(), (long) (page - 1) * limit);
        int to = (int) Math.min(all.size(), from + limit);
        return map(key, new ArrayList<>(all.subList((int) from, to)), "page_count", (all.size() + limit - 1) / limit);
    }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> ok(Object data) {
        return ok("success", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = map("status", 200, "msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) m.put(k, o.get(k));
        return m;
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int i(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    private static String param(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
