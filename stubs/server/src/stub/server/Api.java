// Part of the stand-in for the app's REST server (see StubServer): the endpoints, computed from the data and the request.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The REST endpoints: each answer is computed from the records and the request; state lives in memory. */
final class Api {
    static final int PAGE_SIZE = 15;
    private static final Pattern USER_CIRCLES = Pattern.compile("api/v2/users/(\\d+)/(circles|followed-circles)");
    private static final Pattern CIRCLE = Pattern.compile("api/v2/circles/(\\d+)(/follow)?");

    /** One request: method, path without leading '/', query and form fields, bearer token, and the base URL files are served under. */
    static final class Req {
        String method, path, token, base;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
    }

    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Data data;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(Data data) {
        this.data = data;
    }

    synchronized Reply handle(Req r) {
        Long me = r.token == null ? null : tokens.get(r.token);
        String p = r.path;
        Matcher m;
        switch (p) {
            case "api/v2/service/category":
                return r.method.equals("GET") ? ok(categories()) : notAllowed();
            case "api/v2/service":
                return r.method.equals("GET") ? ok(services(r)) : notAllowed();
            case "api/v2/search":
                return r.method.equals("POST") ? ok(search(r, me)) : notAllowed();
            case "api/v2/adverts":
                return r.method.equals("GET") ? ok(adverts(r)) : notAllowed();
            case "api/v2/system/config":
                return r.method.equals("GET") ? ok(data.config) : notAllowed();
            case "api/v2/experts":
                return r.method.equals("GET") ? ok(experts(r, me)) : notAllowed();
            case "api/v2/experts/interested":
                if (!r.method.equals("GET")) return notAllowed();
                return me == null ? unauthenticated() : ok(interested(r, me));
            case "api/v2/auth/login":
                return r.method.equals("POST") ? login(r) : notAllowed();
            case "api/v2/verifycodes":
                return r.method.equals("POST") ? sendCode(r) : notAllowed();
            case "api/v2/auth/login-by-code":
                return r.method.equals("POST") ? loginByCode(r) : notAllowed();
            case "api/v2/orders/sold":
                if (!r.method.equals("GET")) return notAllowed();
                return me == null ? unauthenticated() : soldOrders(r, me);
            default:
        }
        if ((m = USER_CIRCLES.matcher(p)).matches()) {
            if (!r.method.equals("GET")) return notAllowed();
            return userCircles(r, me, Long.parseLong(m.group(1)), m.group(2).equals("followed-circles"));
        }
        if ((m = CIRCLE.matcher(p)).matches()) {
            long id = Long.parseLong(m.group(1));
            Data.Circle c = find(data.circles, x -> x.id == id);
            if (m.group(2) == null) {
                if (!r.method.equals("GET")) return notAllowed();
                return c == null ? error(404, "Circle not found.") : ok(circle(r, c, me));
            }
            if (!r.method.equals("PUT") && !r.method.equals("DELETE")) return notAllowed();
            if (me == null) return unauthenticated();
            if (c == null) return error(404, "Circle not found.");
            return follow(c, me, r.method.equals("PUT"));
        }
        return error(404, "Not found.");
    }

    private JsonArray categories() {
        JsonArray out = new JsonArray();
        data.categories.stream().sorted(Comparator.comparingInt(c -> c.id)).forEach(c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("category_name", c.category_name);
            out.add(o);
        });
        return out;
    }

    // Page numbers start at 1, newest service first
    private JsonObject services(Req r) {
        Integer type = intParam(r.query, "service_type_id", null);
        Integer userId = intParam(r.query, "user_id", null);
        String keyword = r.query.get("keyword");
        List<Data.Service> list = data.services.stream()
                .filter(s -> type == null || s.service_type_id == type)
                .filter(s -> userId == null || s.user_id == userId)
                .filter(s -> isEmpty(keyword) || s.name.contains(keyword))
                .sorted(Comparator.comparingInt((Data.Service s) -> s.id).reversed())
                .collect(Collectors.toList());
        return servicePage(r, list, intParam(r.query, "size", PAGE_SIZE), intParam(r.query, "page", 1), null);
    }

    private JsonObject servicePage(Req r, List<Data.Service> list, int size, int page, Long me) {
        page = Math.max(page, 1);
        JsonArray out = new JsonArray();
        for (Data.Service s : slice(list, (page - 1) * Math.max(size, 1), size)) out.add(service(r, s, me));
        JsonObject o = new JsonObject();
        o.add("data", out);
        return o;
    }

    // Services by name, experts by name or company; topics go out unfiltered in user_info.conversation
    private JsonObject search(Req r, Long me) {
        String keyword = r.form.get("name");
        int size = intParam(r.form, "lime", PAGE_SIZE), page = Math.max(intParam(r.form, "page", 1), 1);
        List<Data.Service> services = data.services.stream()
                .filter(s -> isEmpty(keyword) || s.name.contains(keyword))
                .sorted(Comparator.comparingInt((Data.Service s) -> s.id).reversed())
                .collect(Collectors.toList());
        JsonArray experts = new JsonArray();
        List<Data.Expert> found = data.experts.stream()
                .filter(e -> isEmpty(keyword) || e.name.contains(keyword) || e.company.contains(keyword))
                .sorted(expertOrder())
                .collect(Collectors.toList());
        for (Data.Expert e : slice(found, (page - 1) * Math.max(size, 1), size)) {
            JsonObject o = expert(r, e, me, true, false);
            JsonArray topics = new JsonArray();
            for (Data.Topic t : e.topics) topics.add(topic(t));
            o.getAsJsonObject("user_info").add("conversation", topics);
            experts.add(o);
        }
        JsonObject conversation = new JsonObject();
        conversation.add("data", experts);
        JsonObject o = new JsonObject();
        o.add("service", servicePage(r, services, size, page, me));
        o.add("conversation", conversation);
        return o;
    }

    private JsonArray adverts(Req r) {
        JsonArray out = new JsonArray();
        for (Data.Advert a : data.adverts) {
            JsonObject image = new JsonObject();
            image.addProperty("image", url(r, a.image));
            image.addProperty("link", url(r, a.link));
            JsonObject format = new JsonObject();
            format.add("image", image);
            JsonObject o = new JsonObject();
            o.addProperty("title", a.title);
            o.add("data", format);
            out.add(o);
        }
        return out;
    }

    private JsonArray experts(Req r, Long me) {
        Set<Integer> tags = intSet(r.query.get("tags"));
        Set<Integer> appointment = intSet(r.query.get("appointment_type"));
        String city = r.query.get("city");
        String keyword = r.query.get("keyword");
        boolean sameCity = flag(r.query, "same_city") && !isEmpty(city);
        String cityPart = sameCity ? lastPart(city) : null;
        Comparator<Data.Expert> order = expertOrder();
        boolean byHelp = flag(r.query, "help_num"), byScore = flag(r.query, "evaluate");
        if (byHelp || byScore) {
            Comparator<Data.Expert> helpOrder = byHelp ? Comparator.comparingInt((Data.Expert e) -> e.help_num).reversed() : null;
            Comparator<Data.Expert> scoreOrder = Comparator.comparingDouble((Data.Expert e) -> Double.parseDouble(e.is_fictitious == 1 ? e.fictitious_score : e.evaluate_fraction)).reversed();
            order = (helpOrder == null ? scoreOrder : byScore ? helpOrder.thenComparing(scoreOrder) : helpOrder).thenComparing(order);
        }
        List<Data.Expert> list = data.experts.stream()
                .filter(e -> tags.isEmpty() || e.tags.stream().anyMatch(tags::contains))
                .filter(e -> appointment.isEmpty() || e.appointment_types.stream().anyMatch(appointment::contains))
                .filter(e -> !sameCity || user(e.user_id).location.contains(cityPart))
                .filter(e -> isEmpty(keyword) || e.name.contains(keyword) || e.company.contains(keyword))
                .sorted(order)
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Data.Expert e : slice(list, intParam(r.query, "offset", 0), intParam(r.query, "limit", PAGE_SIZE))) {
            out.add(expert(r, e, me, true, true));
        }
        return out;
    }

    // Type 1 = interested, 2 = contacted; newest first
    private JsonArray interested(Req r, long me) {
        int type = intParam(r.query, "type", 1);
        List<Data.Interest> list = data.interested.stream()
                .filter(i -> i.user_id == me && i.type == type)
                .sorted(Comparator.comparingInt((Data.Interest i) -> i.id).reversed())
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Data.Interest i : slice(list, intParam(r.query, "offset", 0), intParam(r.query, "limit", PAGE_SIZE))) {
            Data.Expert e = find(data.experts, x -> x.user_id == i.expert_user_id);
            Data.Service s = i.service_id == null ? null : find(data.services, x -> x.id == i.service_id);
            JsonObject o = new JsonObject();
            o.add("user_expert", e == null ? JsonNull.INSTANCE : expert(r, e, me, true, true));
            o.add("chemistry_services", s == null ? JsonNull.INSTANCE : service(r, s, me));
            out.add(o);
        }
        return out;
    }

    // Login is a phone number or a user name
    private Reply login(Req r) {
        String login = r.form.get("login"), password = r.form.get("password");
        if (isEmpty(login) || isEmpty(password)) return error(422, "请输入账号和密码");
        Data.User u = find(data.users, x -> login.equals(x.phone) || login.equals(x.name));
        if (u == null || !password.equals(u.password)) return error(422, "账号或密码错误");
        return ok(auth(r, u));
    }

    // The printed line stands in for the SMS
    private Reply sendCode(Req r) {
        String phone = r.form.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) return error(422, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return new Reply(201, message("ok"));
    }

    // A code is good for one login
    private Reply loginByCode(Req r) {
        String phone = r.form.get("phone"), code = r.form.get("verifiable_code");
        if (phone == null || code == null || !code.equals(codes.get(phone))) return error(422, "验证码错误");
        codes.remove(phone);
        Data.User u = find(data.users, x -> phone.equals(x.phone));
        if (u == null) return error(422, "该手机号未注册");
        return ok(auth(r, u));
    }

    private Reply userCircles(Req r, Long me, long userId, boolean followed) {
        if (user(userId) == null) return error(404, "User not found.");
        List<Data.Circle> list = data.circles.stream()
                .filter(c -> followed ? c.followers.contains(userId) : c.user_id == userId)
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Data.Circle c : slice(list, intParam(r.query, "offset", 0), intParam(r.query, "limit", PAGE_SIZE))) {
            out.add(circle(r, c, me));
        }
        return ok(out);
    }

    private Reply follow(Data.Circle c, long me, boolean join) {
        if (join == c.followers.contains(me)) return error(422, join ? "已加入该圈子" : "未加入该圈子");
        if (join) {
            c.followers.add(me);
            return new Reply(201, message("ok"));
        }
        c.followers.remove(Long.valueOf(me));
        return new Reply(204, null);
    }

    // Newest first
    private Reply soldOrders(Req r, long me) {
        String type = r.query.get("type");
        if (!"goods".equals(type) && !"knowledge".equals(type)) return error(422, "type must be goods or knowledge");
        List<Data.Order> list = data.orders.stream()
                .filter(o -> o.seller_id == me && type.equals(o.type))
                .sorted(Comparator.comparing((Data.Order o) -> o.created_at).reversed())
                .collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (Data.Order o : slice(list, intParam(r.query, "offset", 0), intParam(r.query, "limit", PAGE_SIZE))) {
            JsonObject j = new JsonObject();
            j.addProperty("title", o.title);
            j.addProperty("price", o.price);
            j.addProperty("buyer_name", o.buyer_name);
            out.add(j);
        }
        return ok(out);
    }

    private JsonObject auth(Req r, Data.User u) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), u.id);
        JsonObject o = new JsonObject();
        o.addProperty("token", token.toString());
        o.add("user", user(r, u, u.id));
        return o;
    }

    // ---- JSON shapes the app reads

    /** Wallet and permissions go only to the user themself. */
    private JsonObject user(Req r, Data.User u, Long me) {
        boolean self = me != null && me == u.id;
        Data.Expert e = find(data.experts, x -> x.user_id == u.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("location", u.location);
        JsonObject avatar = null;
        if (u.avatar != null) {
            avatar = new JsonObject();
            avatar.addProperty("url", url(r, u.avatar));
        }
        o.add("avatar", avatar == null ? JsonNull.INSTANCE : avatar);
        o.add("expert", e == null ? JsonNull.INSTANCE : expert(r, e, me, false, false));
        JsonArray expertise = new JsonArray();
        if (e != null) {
            for (int tagId : e.tags) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tagName", tagName(tagId));
                JsonObject x = new JsonObject();
                x.add("tag", tag);
                expertise.add(x);
            }
        }
        o.add("user_expertise", expertise);
        if (self) {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("balance", u.balance);
            o.add("wallet", wallet);
            JsonArray permissions = new JsonArray();
            u.permissions.forEach(permissions::add);
            o.add("permissions", permissions);
        }
        return o;
    }

    /** withTopics: "topic" holds the expert's published topics (status 1, off_type 1). */
    private JsonObject expert(Req r, Data.Expert e, Long me, boolean withUser, boolean withTopics) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("company", e.company);
        o.addProperty("position", e.position);
        o.addProperty("help_num", e.help_num);
        o.addProperty("evaluate_fraction", e.evaluate_fraction);
        o.addProperty("is_fictitious", e.is_fictitious);
        o.addProperty("fictitious_score", e.fictitious_score);
        JsonArray expertise = new JsonArray();
        for (int tagId : e.tags) {
            JsonObject tag = new JsonObject();
            tag.addProperty("name", tagName(tagId));
            JsonObject x = new JsonObject();
            x.add("tag", tag);
            expertise.add(x);
        }
        o.add("expertise", expertise);
        if (withUser) o.add("user_info", user(r, user(e.user_id), me));
        if (withTopics) {
            JsonArray topics = new JsonArray();
            for (Data.Topic t : e.topics) if (t.status == 1 && t.off_type == 1) topics.add(topic(t));
            o.add("topic", topics);
        }
        return o;
    }

    private JsonObject service(Req r, Data.Service s, Long me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("service_type_id", s.service_type_id);
        o.addProperty("name", s.name);
        o.addProperty("views", s.views);
        o.addProperty("contact_count", s.contact_count);
        o.add("user", user(r, user(s.user_id), me));
        return o;
    }

    private JsonObject circle(Req r, Data.Circle c, Long me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.addProperty("logo", url(r, c.logo));
        o.addProperty("followers_count", c.followers.size());
        o.addProperty("has_followed", me != null && c.followers.contains(me));
        return o;
    }

    private JsonObject topic(Data.Topic t) {
        JsonObject o = new JsonObject();
        o.addProperty("title", t.title);
        o.addProperty("status", t.status);
        o.addProperty("off_type", t.off_type);
        return o;
    }

    private String tagName(int id) {
        Data.Tag t = find(data.tags, x -> x.id == id);
        return t == null ? "" : t.name;
    }

    // ---- helpers

    private Data.User user(long id) {
        return find(data.users, u -> u.id == id);
    }

    /** Pinned experts first, then by id. */
    private static Comparator<Data.Expert> expertOrder() {
        return Comparator.comparingInt((Data.Expert e) -> -e.is_top).thenComparingInt(e -> e.id);
    }

    /** Stored file paths are relative; they are served under the address the request came to. */
    private static String url(Req r, String path) {
        return path == null ? "" : r.base + path;
    }

    private static <T> T find(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    private static <T> List<T> slice(List<T> list, int offset, int limit) {
        offset = Math.max(offset, 0);
        if (limit <= 0 || offset >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(offset, Math.min(list.size(), offset + limit)));
    }

    private static Integer intParam(Map<String, String> params, String name, Integer fallback) {
        String v = params.get(name);
        try {
            return isEmpty(v) ? fallback : Integer.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** "1" or "true" switch a filter on. */
    private static boolean flag(Map<String, String> params, String name) {
        String v = params.get(name);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    /** "3,7," -> {3, 7} */
    private static Set<Integer> intSet(String csv) {
        Set<Integer> out = new HashSet<>();
        if (csv == null) return out;
        Arrays.stream(csv.split(",")).map(String::trim).filter(s -> s.matches("\\d+")).forEach(s -> out.add(Integer.valueOf(s)));
        return out;
    }

    /** "中国 浙江省 杭州市" -> "杭州市" */
    private static String lastPart(String location) {
        String[] parts = location.trim().split("\\s+");
        return parts[parts.length - 1];
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    static Reply error(int status, String text) {
        return new Reply(status, message(text));
    }

    private static Reply unauthenticated() {
        return error(401, "Unauthenticated.");
    }

    private static Reply notAllowed() {
        return error(405, "Method not allowed.");
    }
}
