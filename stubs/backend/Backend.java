/*
 * Stand-in for the app's account backend, which can't be had here: a small HTTP JSON service that
 * keeps everything in memory. Verification codes are written to its log in place of the SMS.
 * Start alone: mvn -q compile exec:java -Dexec.mainClass=backend.Backend
 *   -Dexec.arguments="port,version,force,text,url" (defaults: 18080 2.0 false ...)
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public class Backend {

    private static final Logger LOG = Logger.getLogger("backend");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<Map<String, String>> prints = new CopyOnWriteArrayList<>();
    private final Map<String, Object> version = new LinkedHashMap<>();

    public Backend(int port, String newVersion, boolean force, String updateInfo, String url) throws IOException {
        version.put("newVersion", newVersion);
        version.put("forceUpdate", force ? 1 : 0);
        version.put("updateInfo", updateInfo);
        version.put("url", url);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        LOG.info("backend listening on port " + port);
    }

    public static void main(String[] args) throws IOException {
        new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 18080,
                args.length > 1 ? args[1] : "2.0",
                args.length > 2 && Boolean.parseBoolean(args[2]),
                args.length > 3 ? args[3] : "有新版本可用",
                args.length > 4 ? args[4] : "http://localhost:18080/carplay.apk");
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS channel: the last code sent to a phone. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Print requests received, each with imei and sessionId. */
    public List<Map<String, String>> getPrints() {
        return prints;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject data = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (body.isJsonObject() && body.getAsJsonObject().has("body")) {
                data = body.getAsJsonObject().getAsJsonObject("body").getAsJsonObject("data");
            }
        }
        String phone = text(data, "phone");
        Map<String, Object> answer;
        switch (path) {
            case "/user/getCode":
                answer = getCode(phone, data.has("codeType") ? data.get("codeType").getAsInt() : 0);
                break;
            case "/user/register":
                answer = passwords.containsKey(phone) ? result("0", "该手机号已注册", null)
                        : setPassword(phone, text(data, "code"), text(data, "pwdLogin"));
                break;
            case "/user/getPass":
                answer = !passwords.containsKey(phone) ? result("0", "该手机号未注册", null)
                        : setPassword(phone, text(data, "code"), text(data, "pwdLogin"));
                break;
            case "/user/login":
                answer = login(phone, text(data, "pwdLogin"));
                break;
            case "/app/version":
                answer = result("1", "成功", version);
                break;
            case "/device/print":
                prints.add(query);
                LOG.info("print " + query);
                answer = result("1", "成功", null);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> getCode(String phone, int codeType) {
        if (codeType == 1 && passwords.containsKey(phone)) {
            return result("0", "该手机号已注册", null);
        }
        if (codeType == 2 && !passwords.containsKey(phone)) {
            return result("0", "该手机号未注册", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        LOG.info("SMS to " + phone + ": code " + code);
        return result("1", "验证码已发送", null);
    }

    private Map<String, Object> setPassword(String phone, String code, String password) {
        if (!code.equals(codes.get(phone))) {
            return result("0", "验证码错误", null);
        }
        codes.remove(phone);
        passwords.put(phone, password);
        return result("1", "成功", null);
    }

    private Map<String, Object> login(String phone, String password) {
        if (!passwords.containsKey(phone) || !passwords.get(phone).equals(password)) {
            return result("0", "用户名或密码错误", null);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("token", UUID.randomUUID().toString());
        data.put("sessionId", UUID.randomUUID().toString());
        return result("1", "登录成功", data);
    }

    private static Map<String, Object> result(String code, String msg, Object data) {
        Map<String, Object> result = new HashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result;
    }

    private static String text(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : "";
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return map;
    }
}
