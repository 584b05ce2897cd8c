// Stand-in for the app's API server (the /v1/*.php endpoints of model/remote/VideoApi.java at
// AppConstants.BASE_URL). It keeps users, pets, likes, posts, sign-ins, codes, feedback and files in
// memory, seeded at start from stubs/data/pets.json (or the file named by System property
// "stub.data"), and answers every request from that state. Files (seed pictures drawn as plain solid
// shapes, seed videos as small placeholder files, uploads) are served under /files/ with Range support.
package com.jz.good.chongwu.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** A refused request: answered as {"error_code": code, "msg": msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String uid, name, gender, headurl, phone, password;
        int score;
        final TreeSet<String> days = new TreeSet<>();
        final LinkedHashSet<Integer> likes = new LinkedHashSet<>(); // oldest like first
    }

    static class Pet {
        int id;
        String owner, title, desc, desccolor, level, videos;
        List<String> images = new ArrayList<>();
    }

    private static final int[] PALETTE = {0xF4A460, 0x59B8E6, 0x8BC34A, 0xD71EA5, 0xF9C74F, 0x824290};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final Random random = new Random();
    private final List<Map<String, Object>> categories = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> logins = new HashMap<>(); // regtype:openid -> uid
    private final TreeMap<Integer, Pet> pets = new TreeMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> last code sent
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final int everyincrenum;
    private int nextUid = 1, nextPet = 1, nextFile = 1;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject seed;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/data/pets.json")))) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        everyincrenum = seed.get("everyincrenum").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.add(map("id", c.get("id").getAsString(), "category", c.get("category").getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.uid = o.get("uid").getAsString();
            u.name = o.get("name").getAsString();
            u.gender = o.get("gender").getAsString();
            u.phone = o.get("phone").getAsString();
            u.score = o.get("totalscore").getAsInt();
            u.headurl = picture("head" + u.uid + ".png", o.getAsJsonObject("avatar"));
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, Integer.parseInt(u.uid) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("pets")) {
            JsonObject o = e.getAsJsonObject();
            Pet p = new Pet();
            p.id = nextPet++;
            p.owner = o.get("owner").getAsString();
            p.title = o.get("title").getAsString();
            p.desc = o.get("desc").getAsString();
            p.desccolor = o.get("desccolor").getAsString();
            p.level = o.get("level").getAsString();
            p.videos = o.get("videos").getAsString();
            if (!p.videos.isEmpty()) { // a named video is served as a small placeholder file (nothing decodes it)
                files.put(p.videos, ("placeholder video " + p.videos).getBytes(StandardCharsets.UTF_8));
                p.videos = base + "/files/" + p.videos;
            }
            int i = 0;
            for (JsonElement img : o.getAsJsonArray("images")) {
                p.images.add(picture("pet" + p.id + "_" + (i++) + ".png", img.getAsJsonObject()));
            }
            for (JsonElement uid : o.getAsJsonArray("likes")) {
                users.get(uid.getAsString()).likes.add(p.id);
            }
            pets.put(p.id, p);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    // ---- lifecycle ----

    /** Starts a server on the port (0 = any free port), bound to 127.0.0.1. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (System.getProperties()) {
            if (base.equals(System.getProperty("api.base.url"))) {
                System.clearProperty("api.base.url");
            }
        }
    }

    /**
     * Starts one server on a free port unless System property "api.base.url" is already set, and
     * sets that property to its base url. Keyed on the property, so it holds across class loaders.
     * The server's threads are daemons, so it never keeps the JVM alive.
     */
    public static String ensureStarted() {
        synchronized (System.getProperties()) {
            String url = System.getProperty("api.base.url");
            if (url != null) {
                return url;
            }
            StubServer[] started = new StubServer[1];
            Thread t = new Thread(() -> started[0] = start(0)); // threads it makes inherit daemon
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (started[0] == null) {
                throw new IllegalStateException("stub server did not start");
            }
            System.setProperty("api.base.url", started[0].base);
            return started[0].base;
        }
    }

    /** The last code getmsgcode.php made for this phone (published as System property "stub.msgcode.PHONE"). */
    public static String lastCode(String phone) {
        return System.getProperty("stub.msgcode." + phone);
    }

    /** Every feedback stored so far, oldest first, each as "uid: text" (published as "stub.feedback.N"). */
    public static List<String> feedbacks() {
        List<String> list = new ArrayList<>();
        for (String s; (s = System.getProperty("stub.feedback." + list.size())) != null; ) {
            list.add(s);
        }
        return list;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.base);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Object answer;
            try {
                byte[] body = ex.getRequestBody().readAllBytes();
                Map<String, String> p = params(ex.getRequestURI().getRawQuery());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    p.putAll(params(new String(body, StandardCharsets.UTF_8)));
                }
                synchronized (this) {
                    answer = api(path, p, ex, body);
                }
            } catch (Fail f) {
                answer = map("error_code", f.code, "msg", f.getMessage());
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (!m.matches()) {
            send(ex, 200, type, data);
            return;
        }
        long from = Long.parseLong(m.group(1));
        long to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
        if (from >= data.length || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        send(ex, 206, type, Arrays.copyOfRange(data, (int) from, (int) to + 1));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- API ----

    private Object api(String path, Map<String, String> p, HttpExchange ex, byte[] body) {
        switch (path) {
            case "/v1/category.php":
                return ok("datas", categories);
            case "/v1/recommend.php": {
                String category = p.getOrDefault("category", "1");
                if (!category.equals("1") && !category.equals("2")) {
                    throw new Fail(1, "wrong category: " + category);
                }
                List<Pet> list = new ArrayList<>(pets.descendingMap().values());
                if (category.equals("2")) { // hot: most liked first
                    list.sort(Comparator.comparingInt(this::likeCount).reversed());
                }
                p.putIfAbsent("pageno", "1"); // no paging asked: the first page, as for a missing category
                p.putIfAbsent("pagesize", "10");
                return page(list, p);
            }
            case "/v1/recomdetail.php": {
                Pet pet = pet(p.get("videoid"), "videoid");
                List<Pet> list = new ArrayList<>(pets.descendingMap().values());
                list.remove(pet);
                Map<String, Object> answer = page(list, p);
                answer.put("ifliked", liked(p.get("uid"), pet) ? 1 : 0);
                return answer;
            }
            case "/v1/detail.php": {
                Pet pet = pet(p.get("articleid"), "articleid");
                User owner = users.get(pet.owner);
                return ok("datas", map("icon", owner.headurl, "name", owner.name, "title", pet.title, "desc", pet.desc,
                        "desccolor", pet.desccolor, "level", pet.level, "images", String.join(",", pet.images),
                        "videos", pet.videos, "status", liked(p.get("uid"), pet)));
            }
            case "/v1/collection.php": {
                User u = user(p);
                Pet pet = pet(p.get("detailid"), "detailid");
                String type = need(p, "type");
                if (type.equals("1")) {
                    u.likes.remove(pet.id);
                    u.likes.add(pet.id);
                    return ok("msg", "收藏成功");
                } else if (type.equals("2")) {
                    u.likes.remove(pet.id);
                    return ok("msg", "取消收藏");
                }
                throw new Fail(1, "wrong type: " + type);
            }
            case "/v1/query.php": {
                User u = user(p);
                String category = need(p, "category");
                List<Pet> list = new ArrayList<>();
                if (category.equals("1")) { // likes, newest like first
                    for (int id : u.likes) {
                        list.add(0, pets.get(id));
                    }
                } else if (category.equals("2")) { // own posts, newest first
                    for (Pet pet : pets.descendingMap().values()) {
                        if (pet.owner.equals(u.uid)) {
                            list.add(pet);
                        }
                    }
                } else {
                    throw new Fail(1, "wrong category: " + category);
                }
                return page(list, p);
            }
            case "/v1/playhistory.php": { // the listed pets in list order; type is not used
                List<Pet> list = new ArrayList<>();
                for (String id : p.getOrDefault("historyids", "").split(",")) {
                    Pet pet = id.trim().matches("\\d{1,9}") ? pets.get(Integer.parseInt(id.trim())) : null;
                    if (pet != null) {
                        list.add(pet);
                    }
                }
                if (blank(p.get("pageno")) && blank(p.get("pagesize"))) { // no paging asked: all of them
                    return ok("totalpage", list.isEmpty() ? 0 : 1, "datas", items(list));
                }
                return page(list, p);
            }
            case "/v1/getmsgcode.php": {
                String phone = phone(p.get("phone"));
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.setProperty("stub.msgcode." + phone, code);
                System.out.println("[StubServer] verify code for " + phone + ": " + code);
                return ok("msg", "验证码已发送");
            }
            case "/v1/login.php":
                return ok("datas", userItem(login(p)));
            case "/v1/register.php": {
                String phone = checkCode(p.get("uphone"), p.get("verifycode"));
                String password = need(p, "password");
                User u = byPhone(phone);
                if (u != null && u.password != null) {
                    throw new Fail(3, "该手机号已注册");
                }
                if (u == null) {
                    u = newUser(phone, "用户" + phone.substring(7), "");
                }
                u.password = password;
                return ok("msg", "注册成功");
            }
            case "/v1/findpwd.php": {
                String phone = checkCode(p.get("uphone"), p.get("verifycode"));
                String password = need(p, "password");
                User u = byPhone(phone);
                if (u == null) {
                    throw new Fail(2, "该手机号未注册");
                }
                u.password = password;
                return ok("msg", "密码已重置");
            }
            case "/v1/feedback.php": {
                User u = user(p);
                String desc = need(p, "desc");
                if (desc.length() > 500) {
                    throw new Fail(1, "desc longer than 500");
                }
                feedback.add(u.uid + ": " + desc);
                synchronized (System.getProperties()) {
                    System.setProperty("stub.feedback." + feedbacks().size(), u.uid + ": " + desc);
                }
                return ok("msg", "提交成功");
            }
            case "/v1/uploadfile.php":
                return upload(p, ex, body);
            case "/v1/release.php": {
                User u = user(p);
                Pet pet = new Pet();
                pet.owner = u.uid;
                pet.title = need(p, "title");
                pet.desc = need(p, "desc");
                pet.desccolor = p.getOrDefault("desccolor", "");
                if (!pet.desccolor.isEmpty() && !pet.desccolor.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
                    throw new Fail(1, "wrong desccolor: " + pet.desccolor);
                }
                for (String url : need(p, "images").split(",")) {
                    if (!url.trim().isEmpty()) {
                        pet.images.add(url.trim());
                    }
                }
                if (pet.images.isEmpty()) {
                    throw new Fail(1, "missing images");
                }
                pet.videos = p.getOrDefault("videos", "");
                pet.level = level(u);
                pet.id = nextPet++;
                pets.put(pet.id, pet);
                return ok("msg", "发布成功");
            }
            case "/v1/signin.php": {
                User u = user(p);
                String type = need(p, "type");
                String today = LocalDate.now().toString();
                if (type.equals("1")) {
                    if (u.days.contains(today)) {
                        throw new Fail(3, "今天已经签到过了");
                    }
                    u.days.add(today);
                    u.score += everyincrenum;
                } else if (!type.equals("2")) {
                    throw new Fail(1, "wrong type: " + type);
                }
                return ok("msg", type.equals("1") ? "签到成功" : "", "datas", map("uid", u.uid, "status", u.days.contains(today),
                        "totalscore", u.score, "totalcount", u.days.size(), "signin_date", u.days, "everyincrenum", everyincrenum));
            }
            default:
                return null;
        }
    }

    private User login(Map<String, String> p) {
        String regtype = need(p, "regtype");
        if (regtype.equals("1")) {
            String phone = checkCode(p.get("phone"), p.get("verifycode"));
            User u = byPhone(phone);
            return u != null ? u : newUser(phone, "用户" + phone.substring(7), "");
        }
        if (!regtype.matches("[234]")) {
            throw new Fail(1, "wrong regtype: " + regtype);
        }
        String key = regtype + ":" + need(p, "openid");
        User u = users.get(logins.get(key));
        if (u == null) {
            String phone = p.getOrDefault("phone", "");
            u = newUser(phone.matches("\\d{11}") ? phone : "", p.getOrDefault("username", ""), p.getOrDefault("gender", ""));
            if (u.name.isEmpty()) {
                u.name = "用户" + u.uid;
            }
            logins.put(key, u.uid);
        } else if (!blank(p.get("username"))) {
            u.name = p.get("username");
        }
        if (!blank(p.get("gender"))) {
            u.gender = p.get("gender");
        }
        if (!blank(p.get("headurl"))) {
            u.headurl = p.get("headurl");
        }
        return u;
    }

    private Object upload(Map<String, String> p, HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) {
            throw new Fail(1, "not a multipart body");
        }
        String fileName = null;
        byte[] content = null;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delim, 0), next; at >= 0; at = next) {
            int start = at + delim.length + 2; // past the delimiter and its CRLF
            next = indexOf(body, delim, start);
            int headEnd = next < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (name.group(1).equals("file") && file.find()) {
                fileName = file.group(1);
                content = value;
            } else {
                p.putIfAbsent(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        if (blank(p.get("uid"))) {
            p.put("uid", ex.getRequestHeaders().getFirst("uid"));
        }
        user(p);
        if (content == null) {
            throw new Fail(1, "missing file");
        }
        String stored = (nextFile++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(stored, content);
        return ok("url", base + "/files/" + stored);
    }

    // ---- state helpers ----

    private User user(Map<String, String> p) {
        User u = users.get(need(p, "uid"));
        if (u == null) {
            throw new Fail(2, "no such user: " + p.get("uid"));
        }
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone, String name, String gender) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.phone = phone;
        u.name = name;
        u.gender = gender;
        u.headurl = addPicture("head" + u.uid + ".png", 160, 160, "circle", PALETTE[Integer.parseInt(u.uid) % PALETTE.length]);
        users.put(u.uid, u);
        return u;
    }

    private Pet pet(String id, String key) {
        if (blank(id)) {
            throw new Fail(1, "missing " + key);
        }
        Pet pet = id.matches("\\d{1,9}") ? pets.get(Integer.parseInt(id)) : null;
        if (pet == null) {
            throw new Fail(2, "no such pet: " + id);
        }
        return pet;
    }

    private boolean liked(String uid, Pet pet) {
        User u = uid == null ? null : users.get(uid);
        return u != null && u.likes.contains(pet.id);
    }

    private int likeCount(Pet pet) {
        int n = 0;
        for (User u : users.values()) {
            n += u.likes.contains(pet.id) ? 1 : 0;
        }
        return n;
    }

    private String phone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        return phone;
    }

    /** Checks the code last sent to the phone and uses it up. */
    private String checkCode(String phone, String code) {
        phone(phone);
        if (blank(code) || !code.equals(codes.get(phone))) {
            throw new Fail(3, "验证码错误");
        }
        codes.remove(phone);
        return phone;
    }

    private String level(User u) {
        return String.valueOf(Math.min(5, 1 + u.score / 100));
    }

    private Map<String, Object> userItem(User u) {
        return map("uid", u.uid, "name", u.name, "gender", u.gender, "headurl", u.headurl, "phone", u.phone,
                "level", level(u), "totalscore", String.valueOf(u.score), "status", u.days.contains(LocalDate.now().toString()));
    }

    private Map<String, Object> page(List<Pet> list, Map<String, String> p) {
        int no = number(p, "pageno"), size = number(p, "pagesize");
        int from = (int) Math.min((long) (no - 1) * size, list.size());
        int to = (int) Math.min((long) no * size, list.size());
        return ok("totalpage", (list.size() + size - 1) / size, "datas", items(list.subList(from, to)));
    }

    private List<Object> items(List<Pet> list) {
        List<Object> datas = new ArrayList<>();
        for (Pet pet : list) {
            User owner = users.get(pet.owner);
            datas.add(map("articleid", String.valueOf(pet.id), "title", pet.title, "name", owner.name, "desc", pet.desc,
                    "imageurl", pet.images.get(0), "headurl", owner.headurl, "level", pet.level));
        }
        return datas;
    }

    private String picture(String name, JsonObject o) {
        return addPicture(name, o.has("w") ? o.get("w").getAsInt() : 160, o.has("h") ? o.get("h").getAsInt() : 160,
                o.get("shape").getAsString(), Integer.parseInt(o.get("color").getAsString().substring(1), 16));
    }

    private String addPicture(String name, int w, int h, String shape, int rgb) {
        files.put(name, png(w, h, shape, rgb));
        return base + "/files/" + name;
    }

    // ---- small utilities ----

    /** A w x h RGB PNG: one solid circle, square or triangle of the colour on a light background. */
    static byte[] png(int w, int h, String shape, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        int m = Math.min(w, h) / 8;
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                double dx = (x + 0.5 - w / 2.0) / (w / 2.0 - m), dy = (y + 0.5 - h / 2.0) / (h / 2.0 - m);
                boolean in = shape.equals("circle") ? dx * dx + dy * dy <= 1
                        : shape.equals("triangle") ? dy >= -1 && dy <= 1 && Math.abs(dx) <= (dy + 1) / 2
                        : Math.abs(dx) <= 1 && Math.abs(dy) <= 1;
                int c = in ? rgb : 0xF2F2F2;
                raw.write(c >> 16);
                raw.write(c >> 8 & 0xFF);
                raw.write(c & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }

    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = map("error_code", 0, "msg", "ok");
        m.putAll(map(keyValues));
        return m;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static String need(Map<String, String> p, String key) {
        if (blank(p.get(key))) {
            throw new Fail(1, "missing " + key);
        }
        return p.get(key);
    }

    private static int number(Map<String, String> p, String key) {
        String v = need(p, key);
        if (!v.matches("\\d{1,9}") || Integer.parseInt(v) < 1) {
            throw new Fail(1, "wrong " + key + ": " + v);
        }
        return Integer.parseInt(v);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> p = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
