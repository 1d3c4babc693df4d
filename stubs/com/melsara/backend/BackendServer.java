// Stand-in for the SDK's backend (https://api.gamesdk.example/Sdkapi2/...), which cannot be had here.
package com.melsara.backend;

import com.melsara.sdk.util.Encrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In-process stand-in for the SDK's backend on 127.0.0.1. It answers the paths GetDataImpl calls with the
 * same transport (body = gzip of Encrypt.encode(json), both ways) and keeps accounts, sub-accounts, times,
 * roles, balances, gift codes and orders in memory; game, notice, activity, service, channel and discount
 * data come from seed.json; GET pay/page and Sdkuser/agreement give small HTML pages. start() points
 * http.proxyHost/http.proxyPort at it and https.proxyHost/https.proxyPort at the pay gateway's stand-in
 * (PayGateway), which ends the TLS of the SDK's https requests and passes them on here; stop() clears them.
 * Billing answers unpaid unless a test calls setPaid(true).
 */
public class BackendServer {

    /** Order states, sent as the pay records' status tag ("c"). */
    public static final String PAID = "1", WAITING = "2", FAILED = "3";

    static class Account {
        String name, pwd, phone, nick = "", realName, idNo;
        double ttb, djq;
        long loginTime;
        JSONArray subs = new JSONArray(), times = new JSONArray();
        JSONObject role;
    }

    private final JSONObject seed;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), giftCodes = new HashMap<>();
    private final Map<String, Integer> given = new HashMap<>();
    private final Set<String> readNotices = new HashSet<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final Random random = new Random();
    private volatile boolean paid;
    private HttpServer server;
    private final PayGateway gateway = new PayGateway(this);
    private int seq;

    public BackendServer() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Binds a free port, routes the JVM's HTTP proxy settings to it and returns the port. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(gateway.start(port)));
        return port;
    }

    public void stop() {
        server.stop(0);
        gateway.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Only a test's own call sets this: with it, pay paths take the money and record the order as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The last SMS code sent to this phone (what the player reads on the phone). */
    public String smsCode(String phone) {
        return sms.get(phone);
    }

    /** The last role user/setRole stored for this account. */
    public synchronized JSONObject role(String user) {
        return accounts.get(user).role;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        String route = path.contains("/sdkapi2/") ? path.substring(path.indexOf("/sdkapi2/") + 9) : path;
        try {
            byte[] out;
            if (route.equals("pay/page")) {
                String id = ex.getRequestURI().getQuery().replace("orderid=", "");
                JSONObject order = orders.stream().filter(o -> id.equals(o.optString("z"))).findFirst().orElse(null);
                out = ("<html><body>订单 " + id + "：" + (order == null ? "不存在" : PAID.equals(order.getString("status")) ? "已支付" : "未支付")
                        + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (route.equals("sdkuser/agreement")) {
                out = ("<html><body>" + seed.getString("agreement") + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (!"POST".equals(ex.getRequestMethod())) {
                System.out.println("[backend] GET " + path + " -> 404");
                ex.sendResponseHeaders(404, -1);
                return;
            } else {
                String body = Encrypt.decode(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
                JSONObject res = answer(route, new JSONObject(body));
                System.out.println("[backend] " + route + " " + body + " -> " + res);
                if (res == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
                    gz.write(Encrypt.encode(res.toString()).getBytes(StandardCharsets.UTF_8));
                }
                out = bos.toByteArray();
            }
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            System.out.println("[backend] " + route + " failed: " + e);
            ex.sendResponseHeaders(404, -1);
        } finally {
            ex.close();
        }
    }

    private JSONObject answer(String route, JSONObject q) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        Account a;
        switch (route) {
            case "login/register":
            case "login/phoneregister": {
                String name = q.optString("z"), pwd = q.optString("b");
                if (name.isEmpty() || pwd.isEmpty()) return o("z", 0, "d", "用户名和密码不能为空");
                if (find(name) != null) return o("z", 0, "d", "该账号已注册");
                if (route.equals("login/phoneregister") && !q.optString("i").equals(sms.get(name))) return o("z", 0, "d", "验证码错误");
                a = new Account();
                a.name = name;
                a.pwd = pwd;
                a.phone = route.equals("login/phoneregister") ? name : null;
                a.ttb = seed.getJSONObject("balance").getDouble("ttb");
                a.djq = seed.getJSONObject("balance").getDouble("djq");
                addSub(a, "小号1");
                accounts.put(name, a);
                return o("z", 1, "b", name, "c", pwd, "d", "注册成功");
            }
            case "login/yzm": {
                String phone = q.optString("b");
                boolean forRegister = "4".equals(q.optString("c"));
                if ((find(phone) != null) == forRegister) return o("z", 0, "c", forRegister ? "该手机号已注册" : "该手机号未注册");
                return o("z", 1, "d", sendSms(phone));
            }
            case "login/oneregister": {
                String name;
                do name = "u" + (100000 + random.nextInt(900000)); while (find(name) != null);
                return o("z", 1, "b", name, "c", "ok");
            }
            case "logintwo/dologin":
                a = find(q.optString("z"));
                if (a == null || !a.pwd.equals(q.optString("b"))) return o("z", 0, "x", "用户名或密码错误");
                a.loginTime = now;
                return o("z", 1, "b", a.name, "c", a.pwd, "d", md5("username=" + a.name + "&logintime=" + now), "e", now,
                        "rz", a.realName == null ? "1" : "0", "age", age(a.idNo), "x", "登录成功");
            case "login/xiaohao":
            case "login/addxiaohao":
                a = accounts.get(q.optString("z"));
                if (a == null) return o("code", 0, "msg", "账号不存在", "data", new JSONArray());
                if (route.equals("login/addxiaohao")) addSub(a, q.optString("x"));
                for (int i = 0; i < a.subs.length(); i++) {
                    JSONObject s = a.subs.getJSONObject(i);
                    s.put("login_time", String.valueOf(a.loginTime)).put("sign", md5("username=" + s.getString("username") + "&logintime=" + a.loginTime));
                }
                return o("code", 1, "msg", "ok", "data", a.subs, "time_array", a.times);
            case "login/idcheck":
                a = accounts.get(q.optString("i"));
                if (a == null || q.optString("r").isEmpty() || age(q.optString("id")).isEmpty()) return o("z", 0, "b", "姓名或身份证号有误", "c", "fail");
                a.realName = q.getString("r");
                a.idNo = q.getString("id");
                return o("z", 1, "b", "实名认证成功", "c", "ok");
            case "sdkuser/checkreal":
                a = accounts.get(q.optString("user_login"));
                return a == null ? o("z", 0, "d", "账号不存在") : o("z", 1, "c", a.realName == null ? "0" : "1", "d", "ok");
            case "login/forgetpassword":
                a = find(q.optString("phone"));
                if (a == null || !q.optString("yzm").equals(sms.get(q.optString("phone")))) return o("z", 0, "c", "验证码错误");
                a.pwd = q.optString("password");
                return o("z", 1, "b", a.name, "c", "修改成功");
            case "sdkuser/userpwd":
                a = accounts.get(q.optString("username"));
                if (a == null || !a.pwd.equals(q.optString("oldpwd"))) return o("z", 0, "d", "原密码错误");
                a.pwd = q.optString("newpwd");
                return o("z", 1, "d", "修改成功");
            case "sdkuser/getyzm":
                return o("z", 1, "d", sendSms(q.optString("val")));
            case "sdkuser/checkbinding":
                a = accounts.get(q.optString("username"));
                return a == null ? o("z", 0, "b", "账号不存在") : o("z", 1, "c", o("state", a.phone == null ? 0 : 1), "b", "ok");
            case "sdkuser/binding":
                a = accounts.get(q.optString("username"));
                if (a == null || !a.pwd.equals(q.optString("password"))) return o("z", 0, "c", "密码错误");
                if (!q.optString("yzm").equals(sms.get(q.optString("phone")))) return o("z", 0, "c", "验证码错误");
                a.phone = q.getString("phone");
                return o("z", 1, "b", "绑定成功", "c", "绑定成功");
            case "sdkuser/setnikename":
                a = accounts.get(q.optString("username"));
                if (a == null) return o("z", 0, "c", "账号不存在");
                a.nick = q.optString("name");
                return o("z", 1, "c", "修改成功");
            case "sdkuser/sdkusers":
            case "sdkuser/message":
                a = accounts.get(q.optString("username"));
                if (a == null) return o("z", 0, "c", new JSONObject(), "d", "账号不存在");
                return o("z", 1, "c", o("user_nicename", a.nick, "username", a.name, "ttb", money(a.ttb), "djq", money(a.djq)), "d", "ok");
            case "ttbpay/getttb":
            case "newdjq/getdjq":
                a = accounts.get(q.optString("b"));
                if (a == null) return o("z", 0, "c", "账号不存在");
                return o("z", 1, "b", money(route.equals("ttbpay/getttb") ? a.ttb : a.djq), "c", "ok");
            case "computatetime/saveuserloginorouttime":
            case "login/logout":
                a = accounts.get(q.has("username") ? q.optString("username") : q.optString("z"));
                if (a == null) return o("code", 0, "msg", "账号不存在", "z", 0, "b", "账号不存在");
                a.times.put(o("type", q.optString("login_type", "0"), "timestamp", q.optLong("timestamp", now),
                        "is_out_time", q.optString("today_is_out_time", "0")));
                return o("code", 1, "msg", "ok", "data", "", "z", 1, "b", "ok");
            case "user/setrole":
                a = accounts.get(q.optString("z"));
                if (a == null) return o("z", 0, "b", "账号不存在");
                a.role = q;
                return o("z", 1, "b", "ok");
            case "sdkmsg/getmsg":
            case "sdkmsg/msgchange": {
                JSONObject n = new JSONObject(seed.getJSONObject("notice").toString());
                String key = q.optString("z") + "/" + n.getString("id");
                if (route.equals("sdkmsg/msgchange") && q.optString("tt").equals(n.getString("id"))) readNotices.add(key);
                return o("code", 1, "msg", "ok", "data", n.put("status", readNotices.contains(key) ? 0 : 1));
            }
            case "sdkuser/sdkgift": {
                String user = q.optString("username");
                JSONArray list = new JSONArray(), log = new JSONArray(), gifts = seed.getJSONArray("gifts");
                for (int i = 0; i < gifts.length(); i++) {
                    JSONObject g = gifts.getJSONObject(i);
                    String id = g.getString("id"), code = giftCodes.get(user + "/" + id);
                    list.put(o("id", id, "name", g.getString("name"), "card_num", g.getString("card_num"),
                            "remain_num", String.valueOf(g.getInt("card_num") - given.getOrDefault(id, 0)),
                            "excerpt", g.getString("excerpt"), "is_lq", code == null ? "0" : "1"));
                    if (code != null) log.put(o("name", g.getString("name"), "card_info", code, "card_id", id));
                }
                return o("z", 1, "c", o("game", seed.getJSONObject("game"), "giftlist", list, "loglist", log), "d", "ok");
            }
            case "sdkuser/getcode": {
                String id = q.optString("cid"), key = q.optString("username") + "/" + id;
                JSONObject g = null;
                JSONArray gifts = seed.getJSONArray("gifts");
                for (int i = 0; i < gifts.length(); i++) if (gifts.getJSONObject(i).getString("id").equals(id)) g = gifts.getJSONObject(i);
                int n = given.getOrDefault(id, 0);
                if (g == null || giftCodes.containsKey(key) || n >= g.getInt("card_num")) return o("z", 0, "d", "礼包不存在、已领取或已领完");
                given.put(id, n + 1);
                giftCodes.put(key, String.format(Locale.ROOT, "LB%s%05d", id, n + 1));
                return o("z", 1, "c", o("code", giftCodes.get(key), "card_context", g.getString("card_context")), "d", "领取成功");
            }
            case "pay/payrecords": {
                JSONArray page = new JSONArray();
                int skip = (q.optInt("d", 1) - 1) * 8;
                for (JSONObject order : orders) {
                    if (order.getString("user").equals(q.optString("z")) && order.getString("status").equals(q.optString("c"))
                            && skip-- <= 0 && page.length() < 8) page.put(order);
                }
                return o("code", 1, "msg", "ok", "data", page);
            }
            case "jzpayzk/ttbnew":
            case "newdjq/djqpay": {
                boolean coin = route.equals("jzpayzk/ttbnew");
                a = accounts.get(q.optString("f"));
                double amount = q.optDouble("b");
                boolean ok = paid && a != null && (coin ? a.ttb : a.djq) >= amount;
                if (ok && coin) a.ttb -= amount;
                if (ok && !coin) a.djq -= amount;
                JSONObject order = addOrder(q.optString("f"), "", q, ok ? PAID : FAILED);
                return o("z", ok ? 1 : 0, "b", order.getString("z"), "c", ok ? "支付成功" : paid ? "余额不足" : "订单未支付");
            }
            case "wxh5/h5pay":
            case "wxxcx/wxpay": {
                JSONObject order = addOrder(q.optString("c"), q.optString("x"), q, paid ? PAID : WAITING);
                return o("code", 1, "msg", "下单成功", "data", payPage(order));
            }
            case "jzpayzk/pay":
            case "alipayapp/apppay":
            case "alipayh5test/h5pay":
            case "aijinfu/pay": {
                JSONObject order = addOrder(q.optString("c"), q.optString("x"), q, paid ? PAID : WAITING);
                return o("z", 1, "b", "下单成功", "c", payPage(order));
            }
            case "login/sdkimg":
                return o("z", 1, "c", seed.getString("logo"), "d", "ok");
            case "phone/gamedetails":
                return o("z", 1, "b", seed.getJSONObject("game"), "d", "ok");
            case "sdkuser/about":
                return o("z", 1, "c", seed.getJSONObject("service"), "d", "ok");
            case "sdkuser/activity":
                return o("z", 1, "c", o("lists", seed.getJSONArray("activities")), "d", "ok");
            case "pay2/getnewpayway":
                return o("code", 1, "msg", "ok", "data", seed.getJSONArray("channels"));
            case "service/getkefu":
                return o("code", 1, "msg", "ok", "data", seed.getJSONObject("kefu"));
            case "pay/getdiscount":
                return o("code", 1, "msg", "ok", "data", seed.getDouble("discount"));
            default:
                return null;
        }
    }

    private Account find(String nameOrPhone) {
        for (Account a : accounts.values()) {
            if (a.name.equals(nameOrPhone) || nameOrPhone.equals(a.phone)) return a;
        }
        return null;
    }

    private void addSub(Account a, String nickname) throws JSONException {
        a.subs.put(o("username", a.name + "_" + (a.subs.length() + 1), "nickname", nickname));
    }

    private String sendSms(String phone) {
        sms.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        System.out.println("[backend] SMS to " + phone + ": " + sms.get(phone));
        return "验证码已发送";
    }

    private JSONObject addOrder(String user, String id, JSONObject q, String status) throws JSONException {
        JSONObject order = o("z", id.isEmpty() ? "SD" + System.currentTimeMillis() + (++seq) : id, "b", q.optString("b"),
                "c", q.optString("z"), "d", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()),
                "user", user, "status", status);
        orders.add(0, order);
        return order;
    }

    /** The pay page of the user's newest order of that price, or null. */
    synchronized String payPage(String user, double price) {
        for (JSONObject order : orders) {
            if (order.optString("user").equals(user) && order.optDouble("b") == price) return payPage(order);
        }
        return null;
    }

    private String payPage(JSONObject order) {
        return "http://api.gamesdk.example/Sdkapi2/pay/page?orderid=" + order.optString("z");
    }

    /** Age in years from an 18-digit ID number, or "" when there is none. */
    private static String age(String idNo) {
        try {
            LocalDate birth = LocalDate.parse(idNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return idNo.length() == 18 ? String.valueOf(Period.between(birth, LocalDate.now()).getYears()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject o(Object... keyValues) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) json.put((String) keyValues[i], keyValues[i + 1]);
        return json;
    }
}
