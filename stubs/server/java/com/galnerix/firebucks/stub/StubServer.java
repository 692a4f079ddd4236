/*
 * Stand-in for the FireBucks HTTP API, whose server can't be had here. It serves, on this machine,
 * only the endpoints that the app's jobs call, over the users, products, items, earnings and
 * purchases that it loads from seed.json and keeps in memory. Times in the seed are seconds before
 * now ("ago"); answers give times as "yyyy-MM-dd HH:mm:ss" with the server's time as "tarih".
 */
package com.galnerix.firebucks.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StubServer {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The stand-in's ID tokens are this prefix and the account's e-mail address. */
    static final String TOKEN_PREFIX = "idtoken:";

    private final HttpServer http;
    private final Gson gson = new Gson();
    /** The server's clock; reset() dates the seed from it. */
    public Clock clock = Clock.systemDefaultZone();
    private JsonObject data;

    /** Starts listening on 127.0.0.1 at port (0 picks a free one), with the seed data loaded. */
    public StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Loads the seed data anew, dated from the clock. */
    public synchronized void reset() throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(r).getAsJsonObject();
        }
        for (String table : new String[]{"users", "earnings", "purchases"}) {
            for (JsonObject row : rows(table)) {
                row.addProperty("time", FMT.format(now().minusSeconds(row.remove("ago").getAsLong())));
            }
        }
    }

    /** Sets a field of the seed: the approval value, or a field of the row of table whose key field is id. */
    public synchronized void set(String table, String key, String id, String field, String value) {
        JsonObject row = table == null ? data : find(table, key, id);
        row.addProperty(field, value);
    }

    /** A field of a row of table whose key field is id. */
    public synchronized String get(String table, String key, String id, String field) {
        return str(find(table, key, id), field);
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json";
        if (path.startsWith("img/")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/" + path)) {
                body = in == null ? null : in.readAllBytes();
            }
            type = "image/png";
        } else {
            Object answer;
            synchronized (this) {
                answer = answer(path, query(exchange.getRequestURI().getRawQuery()));
            }
            body = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    /** The JSON answer of an endpoint, or null for 404. */
    private Object answer(String path, Map<String, String> q) {
        LocalDateTime now = now();
        JsonObject user = userByToken(q.get("token"));
        switch (path) {
            case "getguncel.php":
                return Map.of("approved", str(data, "approved"));
            case "login.php":
                return Map.of("status", String.valueOf(login(q.get("token"))));
            case "qprofil.php":
                return user == null ? null : Map.of("golds", str(user, "golds"));
            case "getshop.php":
                // Product images are served here too: their paths become addresses on this server.
                JsonArray products = data.getAsJsonArray("products").deepCopy();
                for (JsonElement p : products) {
                    p.getAsJsonObject().addProperty("prod_img", url() + str(p.getAsJsonObject(), "prod_img"));
                }
                return products;
            case "getshoplist.php":
                return filter("items", item -> str(item, "prod_id").equals(q.get("id")));
            case "qshop.php":
                String error = buy(user, q.get("prod_id"), q.get("id"), q.get("oid"));
                return error == null ? Map.of("status", "true") : Map.of("status", "false", "error", error);
            case "topm.php":
                return ranking(now.toLocalDate().withDayOfMonth(1).atStartOfDay());
            case "topw.php":
                return ranking(now.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay());
            case "givs.php":
                // The monthly ranking ends at the start of next month.
                LocalDateTime end = now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay();
                return Map.of("z", String.valueOf(Duration.between(now, end).getSeconds()));
            case "qlastbuys.php":
                return lastBuys(now);
            case "qgetlastearns.php":
                return user == null ? null : earnings(str(user, "email"), now, "uniqid");
            case "qgetusertasks.php":
                JsonObject owner = find("users", "id", q.get("user_id"));
                return owner == null ? null : earnings(str(owner, "email"), now, "from");
            default:
                return null;
        }
    }

    /** Signs a token's account in, creating its user the first time; false when it names no e-mail address. */
    private boolean login(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || !token.contains("@")) {
            return false;
        }
        String email = token.substring(TOKEN_PREFIX.length());
        if (find("users", "email", email) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(rows("users").size() + 1));
            user.addProperty("email", email);
            user.addProperty("username", email.substring(0, email.indexOf('@')));
            user.addProperty("url", "null");
            user.addProperty("refs", "0");
            user.addProperty("golds", "0");
            user.addProperty("time", FMT.format(now()));
            data.getAsJsonArray("users").add(user);
        }
        return true;
    }

    /**
     * Buys an item for a user: the balance and the stock drop and the purchase is recorded as
     * pending (status "1"). Returns null, or the error code: 5010 too little gold, 5011 out of
     * stock, 5012 no such user (not signed in), 5013 no such item or no option text for a type "1"
     * item.
     */
    private String buy(JsonObject user, String prodId, String id, String option) {
        JsonObject item = find("items", "id", id);
        if (user == null) {
            return "5012";
        }
        if (item == null || !str(item, "prod_id").equals(prodId)
                || (str(item, "typo").equals("1") && (option == null || option.isEmpty()))) {
            return "5013";
        }
        int stock = Integer.parseInt(str(item, "li_stock"));
        int price = Integer.parseInt(str(item, "price"));
        int golds = Integer.parseInt(str(user, "golds"));
        if (stock <= 0) {
            return "5011";
        }
        if (golds < price) {
            return "5010";
        }
        user.addProperty("golds", String.valueOf(golds - price));
        item.addProperty("li_stock", String.valueOf(stock - 1));
        JsonObject purchase = new JsonObject();
        purchase.addProperty("email", str(user, "email"));
        purchase.addProperty("item", id);
        purchase.addProperty("status", "1");
        purchase.addProperty("option", option);
        purchase.addProperty("time", FMT.format(now()));
        data.getAsJsonArray("purchases").add(purchase);
        return null;
    }

    /** Users by the gold they earned since from, highest first; users with none are left out. */
    private List<Map<String, String>> ranking(LocalDateTime from) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject e : filter("earnings", e -> !LocalDateTime.parse(str(e, "time"), FMT).isBefore(from))) {
            sums.merge(str(e, "email"), Integer.parseInt(str(e, "golds")), Integer::sum);
        }
        List<Map<String, String>> list = new ArrayList<>();
        sums.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(s -> {
            JsonObject user = find("users", "email", s.getKey());
            list.add(Map.of("username", str(user, "username"), "url", str(user, "url"), "golds", String.valueOf(s.getValue())));
        });
        return list;
    }

    /** The latest 20 purchases of all users, newest first, with each buyer's profile. */
    private List<Map<String, String>> lastBuys(LocalDateTime now) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject p : newestFirst(rows("purchases"))) {
            if (list.size() == 20) {
                break;
            }
            JsonObject user = find("users", "email", str(p, "email"));
            String email = str(user, "email");
            int earned = filter("earnings", e -> str(e, "email").equals(email)).stream()
                    .mapToInt(e -> Integer.parseInt(str(e, "golds"))).sum();
            Map<String, String> row = new HashMap<>();
            row.put("username", str(user, "username"));
            row.put("name", str(find("items", "id", str(p, "item")), "li_name"));
            row.put("status", str(p, "status"));
            row.put("url", str(user, "url"));
            row.put("refs", str(user, "refs"));
            row.put("golds", str(user, "golds"));
            row.put("user_id", str(user, "id"));
            row.put("total_f", String.valueOf(filter("purchases", x -> str(x, "email").equals(email)).size()));
            row.put("total_g", String.valueOf(earned));
            row.put("user_time", str(user, "time"));
            row.put("time", str(p, "time"));
            row.put("tarih", FMT.format(now));
            list.add(row);
        }
        return list;
    }

    /** A user's earnings, newest first, labelled by the given field (uniqid or from). */
    private List<Map<String, String>> earnings(String email, LocalDateTime now, String label) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject e : newestFirst(filter("earnings", e -> str(e, "email").equals(email)))) {
            list.add(Map.of(label, str(e, label), "golds", str(e, "golds"), "time", str(e, "time"), "tarih", FMT.format(now)));
        }
        return list;
    }

    private JsonObject userByToken(String token) {
        return token == null || !token.startsWith(TOKEN_PREFIX) ? null
                : find("users", "email", token.substring(TOKEN_PREFIX.length()));
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> list = rows(table);
        list.removeIf(test.negate());
        return list;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> list = filter(table, row -> value != null && value.equals(str(row, key)));
        return list.isEmpty() ? null : list.get(0);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "time")).reversed());
        return list;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
