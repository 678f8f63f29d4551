/*
 * Loads the whole catalogue once from a classpath JSON file and keeps every later change only in
 * memory, so new accounts, reset passwords, SMS codes, log-in tokens and the cart are lost when
 * the process ends. One handler on the root context routes by the path with repeated slashes
 * collapsed, and for POST requests merges the form fields over the query fields. Most API calls
 * answer with state, msg and parma JSON; a refusal comes as state 400 inside an HTTP 200, and an
 * unknown path gets a 404. Log-in sets a random hex token as the usercookie cookie, and the order
 * call looks that token up in the sessions map, so order details come back only after a log-in to
 * this same running server and only for that user's orders.
 */
package shopserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's servers (its API host and its site), which can't be had here. It does
 * the shop's work over shop/shop-data.json: markets, categories, stores, goods, accounts with SMS
 * codes (printed on the console), log-in sessions, a cart and order details. The app reaches it
 * through the JVM proxy setting http.proxyHost=127.0.0.1 and http.proxyPort=its port, so every
 * host the app names lands here.
 */
public class ShopServer {

    private static final int PAGE = 10;

    private final Data data;
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    private final List<Goods> cart = new ArrayList<>();
    private final Gson gson = new Gson();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop/shop-data.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /**
     * Starts the server on that port (0 for any free one).
     */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The last SMS code sent to that number, as printed on the console.
     */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /**
     * The next request for that path answers 500, as a server that fails once.
     */
    public void failOnce(String path) {
        failing.add(path);
    }

    public static void main(String[] args) throws IOException {
        ShopServer shop = start(Integer.parseInt(args[0]));
        System.out.println("shop stand-in listening on 127.0.0.1:" + shop.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) body.write(buffer, 0, n);
            query.putAll(parse(body.toString("UTF-8")));
        }
        if (failing.remove(path)) {
            send(exchange, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/img/")) {
            try (InputStream in = ShopServer.class.getResourceAsStream("/shop" + path)) {
                if (in == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                    return;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) png.write(buffer, 0, n);
                send(exchange, 200, "image/png", png.toByteArray());
            }
            return;
        }
        switch (path) {
            case "/api/goods/GetCategoryList":
                List<Map<String, Object>> categories = new ArrayList<>();
                for (Category c : data.categories) categories.add(menu(c.id, c.catname, c.icon));
                ok(exchange, categories);
                return;
            case "/api/goods/GetSubcategoryList":
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Category c : data.categories) {
                    if (String.valueOf(c.id).equals(query.get("catid"))) {
                        for (Category s : c.subs) subs.add(menu(s.id, s.catname, c.icon));
                    }
                }
                ok(exchange, subs);
                return;
            case "/api/store/GetGroupList":
                groupList(exchange, query);
                return;
            case "/api/store/GetStoreList":
                List<Map<String, Object>> stores = new ArrayList<>();
                for (Store s : data.stores) {
                    if (String.valueOf(s.groupid).equals(query.get("groupid"))) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", s.id);
                        row.put("name", s.name);
                        row.put("logo", s.logo);
                        row.put("address", s.address);
                        stores.add(row);
                    }
                }
                ok(exchange, page(stores, query.get("page")));
                return;
            case "/api/goods/GetGoodsListByCategory":
                goodsList(exchange, query);
                return;
            case "/api/user_login/SendCode":
                sendCode(exchange, query.get("mobile"));
                return;
            case "/api/user_login/Register":
                register(exchange, query);
                return;
            case "/api/user_login/Login":
                login(exchange, query);
                return;
            case "/ashx/submit_ajax.ashx":
                addToCart(exchange, query);
                return;
            case "/ashx/ucenter_handler.ashx":
                order(exchange, query.get("orderno"), exchange.getRequestHeaders().getFirst("usercookie"));
                return;
            default:
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void groupList(HttpExchange exchange, Map<String, String> query) throws IOException {
        final double lng;
        final double lat;
        try {
            lng = Double.parseDouble(query.get("lng"));
            lat = Double.parseDouble(query.get("lat"));
        } catch (RuntimeException e) {
            refuse(exchange, "缺少位置信息");
            return;
        }
        List<Market> markets = new ArrayList<>(data.markets);
        markets.sort(Comparator.comparingDouble(m -> (m.lat - lat) * (m.lat - lat) + (m.lng - lng) * (m.lng - lng)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market m : markets) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("groupid", m.groupid);
            row.put("groupname", m.groupname);
            row.put("address", m.address);
            rows.add(row);
        }
        ok(exchange, rows);
    }

    private void goodsList(HttpExchange exchange, Map<String, String> query) throws IOException {
        String catid = query.getOrDefault("catid", "0");
        Set<String> tags = new HashSet<>();
        for (String tag : query.getOrDefault("tags", "").split(",")) {
            if (!tag.isEmpty()) tags.add(tag);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : data.goods) {
            Store store = store(g.storeid);
            if (!String.valueOf(store.groupid).equals(query.get("groupid"))) continue;
            if (!"0".equals(catid) && !String.valueOf(g.catid).equals(catid)) continue;
            if (!tags.isEmpty() && !tags.contains(g.subcat)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", g.id);
            row.put("storeid", g.storeid);
            row.put("goodsname", g.goodsname);
            row.put("storename", store.name);
            row.put("saleprices", g.saleprices);
            row.put("feedbackRate", g.feedbackRate);
            row.put("img_url", g.img_url);
            rows.add(row);
        }
        ok(exchange, page(rows, query.get("page")));
    }

    private void sendCode(HttpExchange exchange, String mobile) throws IOException {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            refuse(exchange, "手机号格式不正确");
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": code " + code);
        ok(exchange, null);
    }

    private void register(HttpExchange exchange, Map<String, String> form) throws IOException {
        String mobile = form.get("mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(form.get("code"))) {
            refuse(exchange, "验证码错误");
            return;
        }
        User user = user(mobile);
        if ("1".equals(form.get("forget"))) {
            if (user == null) {
                refuse(exchange, "该手机号未注册");
                return;
            }
            user.password = form.get("password");
        } else {
            if (user != null) {
                refuse(exchange, "该手机号已注册");
                return;
            }
            user = new User();
            user.id = data.users.size() + 1;
            user.mobile = mobile;
            user.password = form.get("password");
            data.users.add(user);
        }
        codes.remove(mobile);
        ok(exchange, null);
    }

    private void login(HttpExchange exchange, Map<String, String> form) throws IOException {
        User user = user(form.get("mobile"));
        if (user == null) {
            refuse(exchange, "用户不存在");
            return;
        }
        if (!user.password.equals(form.get("password"))) {
            refuse(exchange, "密码错误");
            return;
        }
        String token = Long.toHexString(random.nextLong());
        sessions.put(token, user);
        exchange.getResponseHeaders().add("Set-Cookie", "usercookie=" + token + "; Max-Age=86400; Path=/");
        ok(exchange, user.id);
    }

    private void addToCart(HttpExchange exchange, Map<String, String> query) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        Goods goods = null;
        for (Goods g : data.goods) {
            if (String.valueOf(g.id).equals(query.get("store_goodsID"))
                    && String.valueOf(g.storeid).equals(query.get("storeID"))) goods = g;
        }
        if (!"cart_goods_add".equals(query.get("action")) || goods == null) {
            reply.put("status", 0);
            reply.put("msg", "该店铺没有此商品");
        } else {
            synchronized (cart) {
                cart.add(goods);
            }
            reply.put("status", 1);
            reply.put("msg", "已加入购物车");
        }
        json(exchange, reply);
    }

    private void order(HttpExchange exchange, String orderno, String cookie) throws IOException {
        String token = cookie == null ? "" : cookie.split(";")[0].replaceFirst("^usercookie=", "");
        User user = sessions.get(token);
        Order order = null;
        for (Order o : data.orders) {
            if (o.orderno.equals(orderno) && user != null && o.userid == user.id) order = o;
        }
        if (order == null) {
            send(exchange, 403, "text/plain", "no such order for this session".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<Integer, Map<String, Object>> parts = new LinkedHashMap<>();
        double amount = 0;
        for (Line line : order.lines) {
            Goods g = goods(line.goodsid);
            Store s = store(g.storeid);
            Map<String, Object> part = parts.get(s.id);
            if (part == null) {
                part = new LinkedHashMap<>();
                Map<String, Object> storeModel = new LinkedHashMap<>();
                storeModel.put("id", s.id);
                storeModel.put("store_name", s.name);
                storeModel.put("phone", s.phone);
                part.put("storeModel", storeModel);
                part.put("amount", 0.0);
                part.put("goodslist", new ArrayList<Map<String, Object>>());
                parts.put(s.id, part);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("store_goodsID", g.id);
            row.put("title", g.goodsname);
            row.put("quantity", line.quantity);
            row.put("sell_price", g.saleprices);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> goodslist = (List<Map<String, Object>>) part.get("goodslist");
            goodslist.add(row);
            part.put("amount", (Double) part.get("amount") + g.saleprices * line.quantity);
            amount += g.saleprices * line.quantity;
        }
        Map<String, Object> addrs = new LinkedHashMap<>();
        addrs.put("id", order.userid);
        addrs.put("mobile", order.mobile);
        addrs.put("contacts", order.contacts);
        addrs.put("area_info", order.area_info);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("serialnumber", order.orderno);
        model.put("addtime", order.addtime);
        model.put("amount", amount);
        model.put("courice", order.courice);
        model.put("amountsum", amount + order.courice);
        model.put("orderIndex", order.orderIndex);
        model.put("message", order.message);
        model.put("addrs", addrs);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("model", model);
        reply.put("orderlist", new ArrayList<>(parts.values()));
        json(exchange, reply);
    }

    private static Map<String, Object> menu(int id, String catname, String icon) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("catname", catname);
        row.put("icon", icon);
        return row;
    }

    private static <T> List<T> page(List<T> rows, String page) {
        int p = page == null ? 1 : Math.max(1, Integer.parseInt(page));
        int from = Math.min(rows.size(), (p - 1) * PAGE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    private Store store(int id) {
        for (Store s : data.stores) if (s.id == id) return s;
        throw new IllegalStateException("no store " + id);
    }

    private Goods goods(int id) {
        for (Goods g : data.goods) if (g.id == id) return g;
        throw new IllegalStateException("no goods " + id);
    }

    private User user(String mobile) {
        for (User u : data.users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    private void ok(HttpExchange exchange, Object parma) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", 200);
        reply.put("msg", "成功");
        reply.put("parma", parma);
        json(exchange, reply);
    }

    private void refuse(HttpExchange exchange, String reason) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", 400);
        reply.put("msg", reason);
        json(exchange, reply);
    }

    private void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String text) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return values;
    }

    static class Data {
        List<Market> markets;
        List<Category> categories;
        List<Store> stores;
        List<Goods> goods;
        List<User> users;
        List<Order> orders;
    }

    static class Market {
        int groupid;
        String groupname;
        String address;
        double lat;
        double lng;
    }

    static class Category {
        int id;
        String catname;
        String icon;
        List<Category> subs;
    }

    static class Store {
        int id;
        int groupid;
        String name;
        String logo;
        String address;
        String phone;
    }

    static class Goods {
        int id;
        int storeid;
        int catid;
        String subcat;
        String goodsname;
        double saleprices;
        String feedbackRate;
        String img_url;
    }

    static class User {
        int id;
        String mobile;
        String password;
    }

    static class Order {
        String orderno;
        int userid;
        String addtime;
        String area_info;
        String mobile;
        String contacts;
        double courice;
        int orderIndex;
        String message;
        List<Line> lines;
    }

    static class Line {
        int goodsid;
        int quantity;
    }
}
