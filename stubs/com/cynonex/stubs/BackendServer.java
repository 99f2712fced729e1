// Stand-in for the app's HTTP backend (the server behind CynonexHttpManager): accounts, captchas,
// tokens, feedback, user info, achievements, daily/grow tasks, liked music/story and the robot's net
// mode, held in memory. Every reply is the envelope {"code","desc","data"} computed from the request
// and state; icon URLs (icon/<name>.png) get a small PNG drawn from the name, and files set with
// setDownloadFile are served raw at /download/<name> (the app's update download).
package com.cynonex.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntConsumer;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;
    public static final int WRONG_CAPTCHA = 2001;
    public static final int ACCOUNT_EXISTS = 2005;
    public static final int NO_ACCOUNT = 2006;
    public static final int NOTHING_TO_PLAY = 3001;
    /** user-info fields the app reads and may update */
    private static final List<String> INFO_KEYS =
            Arrays.asList("nickName", "email", "sex", "birthday", "address", "hobby");

    private final int mPort;
    private final IntConsumer mNetModeChanged;
    private final SecureRandom mRandom = new SecureRandom();
    private HttpServer mServer;

    /** phone -> account fields (password and the INFO_KEYS) */
    private final Map<String, Map<String, Object>> mAccounts = new HashMap<>();
    /** "TYPE:phone" -> captcha issued and not used yet */
    private final Map<String, String> mCaptchas = new HashMap<>();
    /** token -> phone */
    private final Map<String, String> mTokens = new HashMap<>();
    private final List<String> mFeedbacks = new ArrayList<>();
    private final List<JSONObject> mAchievements = new ArrayList<>();
    private final List<JSONObject> mDailyTasks = new ArrayList<>();
    private final List<JSONObject> mGrowTasks = new ArrayList<>();
    private final List<JSONObject> mLikedMusic = new ArrayList<>();
    private final List<JSONObject> mLikedStories = new ArrayList<>();
    private JSONObject mPlaying;
    /** file name -> bytes served raw at /download/<name> (app updates) */
    private final Map<String, byte[]> mDownloads = new HashMap<>();

    public BackendServer(int port, IntConsumer netModeChanged) {
        mPort = port;
        mNetModeChanged = netModeChanged;
    }

    public void start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
    }

    // ---- seeding and inspection ----

    public synchronized void addAccount(String phone, String password) {
        Map<String, Object> account = new HashMap<>();
        account.put("password", password);
        mAccounts.put(phone, account);
    }

    /** sets one user-info field (nickName, email, sex, birthday, address, hobby) */
    public synchronized void setUserField(String phone, String key, Object value) {
        mAccounts.get(phone).put(key, value);
    }

    public synchronized Object userField(String phone, String key) {
        Map<String, Object> account = mAccounts.get(phone);
        return account == null ? null : account.get(key);
    }

    /** a fresh token for an existing account, as a sign-in would give */
    public synchronized String issueToken(String phone) {
        if (!mAccounts.containsKey(phone)) {
            throw new IllegalArgumentException("no account " + phone);
        }
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        mTokens.put(token, phone);
        return token;
    }

    /** the captcha last issued for this phone and not used yet, or null */
    public synchronized String lastCaptcha(String phone) {
        for (Map.Entry<String, String> e : mCaptchas.entrySet()) {
            if (e.getKey().endsWith(":" + phone)) {
                return e.getValue();
            }
        }
        return null;
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(mFeedbacks);
    }

    public synchronized void addAchievement(String id, String medal, int number, int accountNumber) {
        JSONObject a = new JSONObject(new LinkedHashMap<String, Object>());
        a.put("id", id);
        a.put("typeName", "成长");
        a.put("achieveMedal", medal);
        a.put("achieveContent", medal);
        a.put("coinCnt", 10 * number);
        a.put("experience", 5 * number);
        a.put("number", number);
        a.put("accountNumbe", accountNumber);
        mAchievements.add(a);
    }

    /** a daily task done accountCount of count times */
    public synchronized void addDailyTask(String name, int count, int accountCount) {
        JSONObject t = new JSONObject(new LinkedHashMap<String, Object>());
        t.put("id", mDailyTasks.size() + 1);
        t.put("name", name);
        t.put("experience", 2 * count + "经验");
        t.put("count", count);
        t.put("type", 1);
        t.put("coinCnt", 5 * count);
        t.put("accountCount", accountCount);
        mDailyTasks.add(t);
    }

    /** a grow task reached accountNumber of number times */
    public synchronized void addGrowTask(String typeName, String content, int number, int accountNumber) {
        JSONObject t = new JSONObject(new LinkedHashMap<String, Object>());
        t.put("id", mGrowTasks.size() + 1);
        t.put("type", "grow");
        t.put("typeName", typeName);
        t.put("achieveContent", content);
        t.put("number", number);
        t.put("accountNumber", accountNumber);
        t.put("experience", 5 * number);
        t.put("coinCnt", 10 * number);
        mGrowTasks.add(t);
    }

    public synchronized void likeMusic(int musicId, String title) {
        JSONObject m = new JSONObject();
        m.put("musicId", musicId);
        m.put("title", title);
        m.put("collect", true);
        mLikedMusic.add(m);
    }

    public synchronized void likeStory(int albumId, String albumName) {
        JSONObject s = new JSONObject();
        s.put("albumId", albumId);
        s.put("albumName", albumName);
        s.put("collect", true);
        mLikedStories.add(s);
    }

    /** a file the app may fetch from /download/<name>, e.g. a newer app package */
    public synchronized void setDownloadFile(String name, byte[] bytes) {
        mDownloads.put(name, bytes.clone());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getPath();
        if (rawPath.startsWith("/download/")) {
            download(exchange, rawPath.substring("/download/".length()));
            return;
        }
        JSONObject reply;
        try {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/icon/") && path.endsWith(".png")) {
                send(exchange, "image/png", icon(path));
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            synchronized (this) {
                reply = answer(path, params, phoneOf(exchange.getRequestHeaders().getFirst("Authorization")), base);
            }
        } catch (RuntimeException e) {
            reply = envelope(BAD_REQUEST, String.valueOf(e), null);
        }
        send(exchange, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** the raw bytes with their length, or HTTP 404 for a name never set */
    private void download(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = mDownloads.get(name);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "application/vnd.android.package-archive", bytes);
    }

    /** a 16x16 PNG in a colour taken from the path */
    private static byte[] icon(String path) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private JSONObject answer(String path, Map<String, String> p, String phone, String base) {
        switch (path) {
            case "/captcha":
                return captcha(p.get("username"), p.get("type"));
            case "/account/register":
                return checkCaptcha(p.get("username"), "REGISTER", p.get("captcha"));
            case "/account/forgot":
                return checkCaptcha(p.get("username"), "FORGOT_PASSWORD", p.get("captcha"));
            case "/feedback":
                if (isEmpty(p.get("content"))) {
                    return envelope(BAD_REQUEST, "反馈内容为空", null);
                }
                mFeedbacks.add(p.get("content"));
                return envelope(OK, "提交成功", null);
            default:
                break;
        }
        if (phone == null) {
            return envelope(NOT_LOGGED_IN, "未登录", null);
        }
        switch (path) {
            case "/user/info":
                return envelope(OK, "成功", userInfo(phone));
            case "/user/info/update": {
                Map<String, Object> account = mAccounts.get(phone);
                for (String key : INFO_KEYS) {
                    if (p.containsKey(key)) {
                        account.put(key, "sex".equals(key) ? (Object) Integer.parseInt(p.get(key)) : p.get(key));
                    }
                }
                return envelope(OK, "修改成功", userInfo(phone));
            }
            case "/robot/net": {
                int mode = Integer.parseInt(p.get("netMode"));
                if (mode != 1 && mode != 2) {
                    return envelope(BAD_REQUEST, "netMode 应为 1 或 2", null);
                }
                mNetModeChanged.accept(mode);
                return envelope(OK, "切换中", null);
            }
            case "/achievement": {
                JSONArray list = new JSONArray();
                for (Object o : page(mAchievements, p).getJSONArray("list")) {
                    JSONObject a = (JSONObject) ((JSONObject) o).clone();
                    a.put("pictureUrl", base + "icon/" + a.getString("id") + ".png");
                    list.add(a);
                }
                JSONObject page = new JSONObject();
                page.put("achievementList", list);
                return envelope(OK, "成功", page);
            }
            case "/task/daily":
                return envelope(OK, "成功", new JSONArray(new ArrayList<Object>(mDailyTasks)));
            case "/task/grow": {
                JSONArray list = new JSONArray();
                for (JSONObject t : mGrowTasks) {
                    JSONObject g = (JSONObject) t.clone();
                    g.put("surplus", t.getIntValue("accountNumber") >= t.getIntValue("number") ? "已完成" : "进行中");
                    list.add(g);
                }
                return envelope(OK, "成功", list);
            }
            case "/music/collect":
                return envelope(OK, "成功", page(mLikedMusic, p));
            case "/story/collect":
                return envelope(OK, "成功", page(mLikedStories, p));
            case "/music/change":
                return play(mLikedMusic, "musicId", p);
            case "/story/change":
                return play(mLikedStories, "albumId", p);
            default:
                return envelope(NOT_FOUND, "没有这个接口 " + path, null);
        }
    }

    private JSONObject captcha(String phone, String type) {
        if (isEmpty(phone)) {
            return envelope(BAD_REQUEST, "手机号为空", null);
        }
        if ("REGISTER".equals(type)) {
            if (mAccounts.containsKey(phone)) {
                return envelope(ACCOUNT_EXISTS, "该手机号已注册", null);
            }
        } else if ("FORGOT_PASSWORD".equals(type)) {
            if (!mAccounts.containsKey(phone)) {
                return envelope(NO_ACCOUNT, "该手机号未注册", null);
            }
        } else {
            return envelope(BAD_REQUEST, "未知类型 " + type, null);
        }
        mCaptchas.keySet().removeIf(k -> k.endsWith(":" + phone));
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCaptchas.put(type + ":" + phone, code);
        return envelope(OK, "验证码已发送", null);
    }

    /** a token only for the captcha issued for this phone and purpose; the captcha is used up */
    private JSONObject checkCaptcha(String phone, String type, String captcha) {
        String issued = mCaptchas.get(type + ":" + phone);
        if (issued == null || !issued.equals(captcha)) {
            return envelope(WRONG_CAPTCHA, "验证码错误", null);
        }
        mCaptchas.remove(type + ":" + phone);
        if ("REGISTER".equals(type)) {
            if (mAccounts.containsKey(phone)) {
                return envelope(ACCOUNT_EXISTS, "该手机号已注册", null);
            }
            addAccount(phone, null);
        } else if (!mAccounts.containsKey(phone)) {
            return envelope(NO_ACCOUNT, "该手机号未注册", null);
        }
        JSONObject data = new JSONObject();
        data.put("token", issueToken(phone));
        return envelope(OK, "成功", data);
    }

    private JSONObject userInfo(String phone) {
        JSONObject info = new JSONObject();
        Map<String, Object> account = mAccounts.get(phone);
        for (String key : INFO_KEYS) {
            if (account.containsKey(key)) {
                info.put(key, account.get(key));
            }
        }
        return info;
    }

    /** {list, pageNum, hasNextPage, hasPreviousPage, nextPage, prePage} of one page (pageNum from 1) */
    private JSONObject page(List<JSONObject> all, Map<String, String> p) {
        int pageNum = Math.max(1, Integer.parseInt(p.getOrDefault("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "20")));
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        JSONObject page = new JSONObject();
        page.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        page.put("pageNum", pageNum);
        page.put("hasNextPage", to < all.size());
        page.put("nextPage", to < all.size());
        page.put("hasPreviousPage", pageNum > 1);
        page.put("prePage", pageNum > 1);
        return page;
    }

    /** id -1 plays the first liked item; another id must be a liked one */
    private JSONObject play(List<JSONObject> liked, String idKey, Map<String, String> p) {
        String id = p.containsKey("musicId") ? p.get("musicId") : p.get("storyId");
        JSONObject item = null;
        for (JSONObject o : liked) {
            if ("-1".equals(id) || String.valueOf(o.get(idKey)).equals(id)) {
                item = o;
                break;
            }
        }
        if (item == null) {
            return envelope(NOTHING_TO_PLAY, "没有可播放的内容", null);
        }
        mPlaying = new JSONObject();
        mPlaying.put(idKey, item.get(idKey));
        mPlaying.put("playStatus", Integer.parseInt(p.getOrDefault("playStatus", "1")));
        mPlaying.put("playType", Integer.parseInt(p.getOrDefault("playType", "1")));
        return envelope(OK, "成功", mPlaying);
    }

    private String phoneOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return mTokens.get(authorization.substring("Bearer ".length()));
    }

    private static JSONObject envelope(int code, String desc, Object data) {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("desc", desc);
        o.put("data", data);
        return o;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
