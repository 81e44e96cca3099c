/*
 * Stand-in for the app's backend ("Maxwell"): a small HTTP server on a free loopback port with
 * in-memory state, answering the endpoints the app calls with the answers its models read.
 * Endpoints under backOffice/ stand in for the platform's own staff; tests and tries call them.
 * Started in-process by the tests and by the start command (shared()), which points the app's
 * api.base.url setting at it.
 */
package maxwell;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves the app's endpoints from an HTTP server on a loopback port the system chooses, keeping
 * users, hotels, rooms, orders, withdrawals, SMS codes and images in memory. Each request first
 * waits 30 ms, then the query and the form body are merged into one parameter map, where the body
 * wins on a repeated key. Paths under image/ return stored pictures; any other path runs its
 * registered route under this server's lock, so routes share state without further locking. A
 * Refusal is still sent with HTTP status 200 and carries its code in the JSON body; only an
 * unknown path gets status 404.
 */
public class StubServer {
    /** One answer: an object serialised as JSON, or a String sent as plain text. */
    public interface Route {
        Object handle(Map<String, String> p) throws Exception;
    }

    /** A refusal that becomes {code, message}. */
    public static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public int user_Id;
        public String phone_Number;
        public String user_Pwd;
        public String user_Name;
        public String nick_Name;
        public String card;
        public int role_Id;
        public String token;
        public String registration_ID;
        public long reg_Date;
        public int login_Type;
        public int balance;
        /** The merchant information record and, once approved, the business it became. */
        Map<String, Object> verify;
        Map<String, Object> business;
    }

    private static StubServer shared;

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Map<String, Route> routes = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> version = new LinkedHashMap<>();
    /** The last SMS code sent to each phone (the SMS gateway's part). */
    public final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Map<String, Object>> hotels = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    final java.util.List<Map<String, Object>> withdrawals = new java.util.ArrayList<>();
    /** Uploaded pictures (Base64 in the requests), served back under image/. */
    final Map<String, byte[]> images = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    String logoUrl;
    private int nextId = 1;
    private final HttpServer http;

    public StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/Maxwell/", this::serve);
        http.start();
        images.put("logo.jpg", placeholderLogo());
        logoUrl = baseUrl() + "image/logo.jpg";
        version.put("version", "1.0.0");
        version.put("path", baseUrl() + "apk/app.apk");
        version.put("coerce", "0");
        version.put("remark", "初始版本");
        version.put("fileSize", "10");
        accountRoutes();
        Merchants.register(this);
        Hotels.register(this);
        Orders.register(this);
        Payouts.register(this);
    }

    /** The server the tests and the start command share; sets api.base.url to it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer();
            System.setProperty("api.base.url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/Maxwell/";
    }

    /** The splash logo the resource endpoint names: a plain placeholder, one solid colour. */
    private static byte[] placeholderLogo() throws IOException {
        BufferedImage logo = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 96 * 96; i++) logo.setRGB(i % 96, i / 96, 0x2E7D32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(logo, "jpg", out);
        return out.toByteArray();
    }

    synchronized int newId() {
        return nextId++;
    }

    static String encode(String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "成功");
        answer.put("responseDate", System.currentTimeMillis());
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = ok(data);
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    static int num(Map<String, String> p, String key) throws Refusal {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            throw new Refusal(400, "参数错误：" + key);
        }
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone_Number.equals(phone)) return u;
        }
        return null;
    }

    /** The user the token belongs to; a stale or missing token is refused. */
    User byToken(Map<String, String> p) throws Refusal {
        String token = p.get("token");
        for (User u : users.values()) {
            if (u.token != null && u.token.equals(token)) return u;
        }
        throw new Refusal(401, "登录已失效，请重新登录");
    }

    /** Keeps an uploaded Base64 picture and gives the address it is served at. */
    String storeImage(String base64) {
        String name = newId() + ".jpg";
        images.put(name, java.util.Base64.getMimeDecoder().decode(base64));
        return baseUrl() + "image/" + name;
    }

    /** Sends a six-digit code to the phone; the app's answer only says it was sent. */
    String sms(String phone) throws Refusal {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal(400, "手机号码有误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return "验证码已发送";
    }

    /** Refuses an entry that is not the last code sent to the phone; a right one is used up. */
    void checkCode(String phone, String entry) throws Refusal {
        if (entry == null || !entry.equals(smsCodes.get(phone))) throw new Refusal(400, "验证码有误，请重新获取");
        smsCodes.remove(phone);
    }

    User addUser(String phone, String password, int role) throws Exception {
        if (userByPhone(phone) != null) throw new Refusal(409, "该手机号已注册");
        User u = new User();
        u.user_Id = newId();
        u.phone_Number = phone;
        u.user_Name = phone;
        u.nick_Name = phone;
        u.user_Pwd = encode(password);
        u.role_Id = role;
        u.reg_Date = System.currentTimeMillis();
        users.put(u.user_Id, u);
        return u;
    }

    /** 200 once the user has a role, 428 while the merchant information is missing. */
    int loginCode(User u) {
        return u.role_Id == 0 ? 428 : 200;
    }

    private void accountRoutes() {
        routes.put("login/loginUser/shop", p -> {
            User u = userByPhone(p.get("userNum"));
            if (u == null) return answer(404, "账号不存在", null);
            if (!u.user_Pwd.equals(encode(p.get("pwd")))) return answer(401, "账号或密码错误", null);
            u.token = UUID.randomUUID().toString();
            u.registration_ID = p.get("registerId");
            int code = loginCode(u);
            return answer(code, code == 200 ? "登录成功" : "请完善商户信息", u);
        });
        routes.put("reg/regNewUser", p -> {
            JsonObject user = gson.fromJson(p.get("user"), JsonObject.class);
            checkCode(user.get("phone_Number").getAsString(), p.get("verifyCode"));
            return ok(addUser(user.get("phone_Number").getAsString(), user.get("user_Pwd").getAsString(), 0));
        });
        routes.put("verify/sms/reg", p -> {
            if (userByPhone(p.get("phoneNumber")) != null) throw new Refusal(409, "该手机号已注册");
            return ok(sms(p.get("phoneNumber")));
        });
        routes.put("verify/sms/comm", p -> {
            if ("2".equals(p.get("hasCheck")) && userByPhone(p.get("phoneNumber")) == null) {
                throw new Refusal(404, "该手机号未注册");
            }
            return ok(sms(p.get("phoneNumber")));
        });
        routes.put("userInfo/forget/pwd", p -> {
            User u = userByPhone(p.get("phoneNumber"));
            if (u == null) throw new Refusal(404, "该手机号未注册");
            checkCode(u.phone_Number, p.get("verifyCode"));
            u.user_Pwd = encode(p.get("pwd"));
            return ok("修改成功");
        });
        routes.put("userInfo/update/user", p -> {
            User u = byToken(p);
            JsonObject info = gson.fromJson(p.get("userInfo"), JsonObject.class);
            if (info.has("user_Pwd")) u.user_Pwd = encode(info.get("user_Pwd").getAsString());
            return ok(u);
        });
        routes.put("resource/getResource", p -> {
            Map<String, Object> resource = new LinkedHashMap<>();
            resource.put("resource_Role", num(p, "role"));
            resource.put("resource_Type", num(p, "type"));
            resource.put("resource_Url", logoUrl);
            return ok(resource);
        });
        routes.put("versions/versions", p -> String.join(",", version.values()));

        // back office: an account made by the platform's staff (role 0: information not yet given;
        // another role files the merchant information named by name, address and uniqueCode, and
        // approved=1 approves it at once)
        routes.put("backOffice/add/user", p -> {
            User u = addUser(p.get("phone"), p.get("pwd"), 0);
            int role = num(p, "role");
            if (role != 0) {
                Merchants.submit(this, u, role, p.getOrDefault("name", u.phone_Number), p.getOrDefault("address", ""),
                        "", p.get("uniqueCode"));
                if ("1".equals(p.get("approved"))) Merchants.approve(this, u);
            }
            return ok(u);
        });
        // back office: publish a version (version, path, coerce, remark, fileSize)
        routes.put("backOffice/set/version", p -> {
            for (String key : version.keySet()) {
                if (p.containsKey(key)) version.put(key, p.get(key));
            }
            return ok(version);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            // a remote server answers after a network round trip, never within the same moment
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String path = exchange.getRequestURI().getPath().substring("/Maxwell/".length());
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        if (path.startsWith("image/") && images.containsKey(path.substring(6))) {
            byte[] image = images.get(path.substring(6));
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        Route route = routes.get(path);
        Object result;
        int status = 200;
        if (route == null) {
            status = 404;
            result = answer(404, "接口不存在：" + path, null);
        } else {
            try {
                synchronized (this) {
                    result = route.handle(params);
                }
            } catch (Refusal r) {
                result = answer(r.code, r.getMessage(), null);
            } catch (Exception e) {
                result = answer(500, "服务器错误：" + e, null);
            }
        }
        boolean text = result instanceof String;
        byte[] body = (text ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (text ? "text/plain" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
