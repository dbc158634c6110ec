// Stands in for the app's backend: the endpoints api_XXX and their in-memory state, loaded fresh from stubdata/*.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Endpoint logic of the stub backend. Callers hold the lock (StubServer synchronizes on this). */
class Backend {
    static final String OK = "0000";
    static final String BAD_INPUT = "1001";       // 参数错误
    static final String WRONG_SECRET = "1002";    // 验证码或密码错误
    static final String NOT_LOGGED_IN = "1003";   // 登录已失效
    static final String NOT_FOUND = "1004";       // 不存在
    static final String CONFLICT = "1005";        // 已注册 / 已绑定

    /** Failure answer: HEAD.CODE and HEAD.MSG. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    record StoredFile(String contentType, byte[] bytes) {
    }

    static class Customer {
        String customerId, mobile, password, customerNo, realName, idCard, examineState, bankState, ocrState, frontPath, backPath;
        Map<String, String> bankCard;
        Map<String, String> auth;
    }

    static class Device {
        String bindSN, customerId, depositAmtFormat, rate, debitFeeRate, feeFormat, rate3, rate6, rate12, rate24, actnState;
    }

    static class Trade {
        String orderTxnId, customerId, txnType, txnState, feeMode, payCardNo, setCardNo, orderNo;
        int daysAgo, minutesAgo, periods;
        double txnAmount, txnRate, txnWithrarwFee;
        transient LocalDateTime at;
    }

    static class Msg {
        String messageId, type, customerId, title, content;
        int daysAgo, minutesAgo;
        boolean popup;
        Set<String> readBy = new HashSet<>();
        transient LocalDateTime at;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String MOBILE = "1\\d{10}";
    private static final String PASSWORD = "[a-zA-Z\\d]{6,16}";
    private static final String ACCOUNT = "\\d{12,19}";
    private static final Set<String> APIS = Set.of("api_001", "api_002", "api_003", "api_004", "api_005", "api_006", "api_007",
            "api_009", "api_010", "api_011", "api_013", "api_022", "api_070", "api_076", "api_165", "api_404", "api_407",
            "api_423", "api_441", "api_442", "api_443", "api_ls_005", "api_ls_006");
    private static final Set<String> OPEN_APIS = Set.of("api_001", "api_002", "api_003", "api_004", "api_076", "api_ls_006");

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<Customer> customers;
    private final List<Device> devices;
    private final List<Trade> trades;
    private final List<Msg> messages;
    private final List<JsonObject> banks;
    private final JsonObject regions;
    private final JsonObject version;
    private final Map<String, String> tokens = new HashMap<>();      // token -> customerId
    private final Map<String, String> smsCodes = new HashMap<>();    // mobile|type -> code still usable
    private final Map<String, String> smsLog = new HashMap<>();      // mobile|type -> last code logged
    private final Map<String, StoredFile> files = new HashMap<>();   // name under /files/

    Backend(StubServer server) {
        this.server = server;
        customers = StubServer.GSON.fromJson(StubServer.seed("customers.json"), new TypeToken<List<Customer>>() {}.getType());
        devices = StubServer.GSON.fromJson(StubServer.seed("devices.json"), new TypeToken<List<Device>>() {}.getType());
        trades = StubServer.GSON.fromJson(StubServer.seed("trades.json"), new TypeToken<List<Trade>>() {}.getType());
        messages = StubServer.GSON.fromJson(StubServer.seed("messages.json"), new TypeToken<List<Msg>>() {}.getType());
        banks = StubServer.GSON.fromJson(StubServer.seed("banks.json"), new TypeToken<List<JsonObject>>() {}.getType());
        regions = StubServer.seed("regions.json").getAsJsonObject();
        version = StubServer.seed("version.json").getAsJsonObject();
        LocalDateTime now = LocalDateTime.now();
        for (Trade t : trades) t.at = ago(now, t.daysAgo, t.minutesAgo);
        for (Msg m : messages) m.at = ago(now, m.daysAgo, m.minutesAgo);
        for (Customer c : customers) {
            seedPicture(c.frontPath);
            seedPicture(c.backPath);
        }
    }

    private static LocalDateTime ago(LocalDateTime now, int days, int minutes) {
        LocalDateTime at = now.minusDays(days).minusMinutes(minutes);
        LocalDateTime startOfToday = now.toLocalDate().atStartOfDay();
        return days == 0 && at.isBefore(startOfToday) ? startOfToday : at;
    }

    /** A seeded picture path "files/x.png" gets a small generated image so that it loads. */
    private void seedPicture(String path) {
        if (path == null || !path.startsWith("files/")) return;
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xDDE6F0));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(0x5B7DB1));
        g.fillRect(20, 40, 90, 110);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(path.substring("files/".length()), new StoredFile("image/png", out.toByteArray()));
    }

    boolean knows(String api) {
        return APIS.contains(api);
    }

    String lastSmsCode(String mobile, String type) {
        synchronized (this) {
            return smsLog.get(mobile + "|" + type);
        }
    }

    StoredFile file(String name) {
        synchronized (this) {
            return files.get(name);
        }
    }

    Object call(String api, JsonObject head, JsonObject body, Map<String, StubServer.Part> parts) {
        Customer me = OPEN_APIS.contains(api) ? null
                : loggedIn(head, body, api.equals("api_011") ? "targetId" : api.equals("api_ls_005") ? "customerId" : "id");
        switch (api) {
            case "api_001": return register(body);
            case "api_002": return sendSms(body);
            case "api_003": return resetPassword(body);
            case "api_004": return login(body);
            case "api_005": return home(me);
            case "api_006": return mine(me);
            case "api_007": return upload(me, body, parts.get("idPicture"));
            case "api_009": return deviceInfo(me);
            case "api_010": return messages(me, body);
            case "api_011": return markRead(me, body);
            case "api_013": return bankCard(me);
            case "api_022": return tradeRecords(me, body);
            case "api_070": return bindDevice(me, body);
            case "api_076": return version();
            case "api_165": return tradeInfo(me, body);
            case "api_404": return bindBankCard(me, body);
            case "api_407": return changePassword(me, body);
            case "api_423": return submitAuth(me, body);
            case "api_441": return authInfo(me);
            case "api_442": return map("ocrState", me.ocrState);
            case "api_443": return map("h5Url", server.baseUrl() + "h5/verify?id=" + me.customerId);
            case "api_ls_005": return regions;
            case "api_ls_006": return openingBanks(body);
            default: throw new Fail(NOT_FOUND, "接口不存在");
        }
    }

    // ---- accounts ----

    private Customer loggedIn(JsonObject head, JsonObject body, String idKey) {
        String customerId = tokens.get(str(head, "TOKEN"));
        String id = str(body, idKey);
        if (customerId == null || (!blank(id) && !id.equals(customerId))) throw new Fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
        return byId(customerId);
    }

    private Customer byId(String id) {
        return customers.stream().filter(c -> c.customerId.equals(id)).findFirst().orElse(null);
    }

    private Customer byMobile(String mobile) {
        return customers.stream().filter(c -> c.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private static String checkMobile(JsonObject body) {
        String mobile = str(body, "mobile");
        if (blank(mobile)) throw new Fail(BAD_INPUT, "请输入手机号");
        if (!mobile.matches(MOBILE)) throw new Fail(BAD_INPUT, "手机号格式不正确");
        return mobile;
    }

    private static void checkNewPassword(String password, String again) {
        if (blank(password)) throw new Fail(BAD_INPUT, "请输入密码");
        if (!password.equals(again)) throw new Fail(BAD_INPUT, "两次输入的密码不一致");
        if (!password.matches(PASSWORD)) throw new Fail(BAD_INPUT, "密码须为6-16位字母或数字");
    }

    /** Checks the code last sent for (mobile, type) and uses it up. */
    private void useSmsCode(String mobile, String type, String code) {
        if (blank(code)) throw new Fail(BAD_INPUT, "请输入验证码");
        if (!code.equals(smsCodes.get(mobile + "|" + type))) throw new Fail(WRONG_SECRET, "验证码错误或已失效");
        smsCodes.remove(mobile + "|" + type);
    }

    private Object sendSms(JsonObject body) {
        String mobile = checkMobile(body);
        String type = str(body, "type");
        if ("1".equals(type)) {
            if (byMobile(mobile) != null) throw new Fail(CONFLICT, "该手机号已注册");
        } else if ("5".equals(type)) {
            if (byMobile(mobile) == null) throw new Fail(NOT_FOUND, "该手机号未注册");
        } else {
            throw new Fail(BAD_INPUT, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile + "|" + type, code);
        smsLog.put(mobile + "|" + type, code);
        System.out.println("SMS code for " + mobile + " type " + type + ": " + code);
        return null;
    }

    private Object register(JsonObject body) {
        String mobile = checkMobile(body);
        if (byMobile(mobile) != null) throw new Fail(CONFLICT, "该手机号已注册");
        checkNewPassword(str(body, "firPassword"), str(body, "password"));
        useSmsCode(mobile, "1", str(body, "code"));
        Customer c = new Customer();
        int next = customers.stream().mapToInt(x -> Integer.parseInt(x.customerId)).max().orElse(10000) + 1;
        c.customerId = String.valueOf(next);
        c.customerNo = String.format("M%010d", next);
        c.mobile = mobile;
        c.password = str(body, "password");
        c.examineState = "0";
        c.bankState = "0";
        c.ocrState = "0";
        customers.add(c);
        return null;
    }

    private Object resetPassword(JsonObject body) {
        String mobile = checkMobile(body);
        Customer c = byMobile(mobile);
        if (c == null) throw new Fail(NOT_FOUND, "该手机号未注册");
        checkNewPassword(str(body, "nPassword"), str(body, "cnPassword"));
        useSmsCode(mobile, "5", str(body, "code"));
        c.password = str(body, "nPassword");
        return null;
    }

    private Object login(JsonObject body) {
        String mobile = checkMobile(body);
        String password = str(body, "password");
        if (blank(password)) throw new Fail(BAD_INPUT, "请输入密码");
        Customer c = byMobile(mobile);
        if (c == null || !c.password.equals(password)) throw new Fail(WRONG_SECRET, "手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, c.customerId);
        Map<String, Object> info = map("customerId", c.customerId, "mobile", c.mobile,
                "examineState", c.examineState, "bankState", c.bankState, "bindState", bindState(c));
        return map("token", token, "customerInfo", info);
    }

    private Object changePassword(Customer me, JsonObject body) {
        String old = str(body, "oldPassword");
        if (blank(old)) throw new Fail(BAD_INPUT, "请输入原密码");
        if (!me.password.equals(old)) throw new Fail(WRONG_SECRET, "原密码错误");
        String password = str(body, "newPassword");
        checkNewPassword(password, password);
        me.password = password;
        return null;
    }

    // ---- home, mine, messages ----

    private Device deviceOf(Customer c) {
        return devices.stream().filter(d -> c.customerId.equals(d.customerId)).findFirst().orElse(null);
    }

    private String bindState(Customer c) {
        return deviceOf(c) == null ? "0" : "1";
    }

    private Object home(Customer me) {
        List<Map<String, Object>> notices = visible(me, "1").stream().limit(5).map(m -> msgBean(m, me)).collect(Collectors.toList());
        List<Map<String, Object>> popups = visible(me, "2").stream().filter(m -> m.popup && !m.readBy.contains(me.customerId))
                .map(m -> msgBean(m, me)).collect(Collectors.toList());
        return map("noticeList", notices, "popupList", popups, "examineState", me.examineState,
                "bankState", me.bankState, "bindState", bindState(me), "ocrState", me.ocrState);
    }

    private Object mine(Customer me) {
        return map("realName", me.realName, "mobile", me.mobile, "customerNo", me.customerNo,
                "examineState", me.examineState, "bankState", me.bankState, "bindState", bindState(me));
    }

    /** Notices (type 1) or this customer's personal messages (type 2), newest first. */
    private List<Msg> visible(Customer me, String type) {
        return messages.stream().filter(m -> m.type.equals(type) && (type.equals("1") || me.customerId.equals(m.customerId)))
                .sorted(Comparator.comparing((Msg m) -> m.at).reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> msgBean(Msg m, Customer me) {
        return map("title", m.title, "content", m.content, "createTime", m.at.format(TIME),
                "state", m.readBy.contains(me.customerId) ? "1" : "0", "messageId", m.messageId);
    }

    private Object messages(Customer me, JsonObject body) {
        String type = str(body, "type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail(BAD_INPUT, "消息类型错误");
        int page = integer(body, "M", 1);
        int size = integer(body, "N", 20);
        if (page < 1 || size < 1) throw new Fail(BAD_INPUT, "分页参数错误");
        List<Msg> all = visible(me, type);
        List<Map<String, Object>> list = page(all, page, size).stream().map(m -> msgBean(m, me)).collect(Collectors.toList());
        Map<String, Object> param = param(page, size, all.size());
        Map<String, Object> none = param(0, 0, 0);
        boolean notice = type.equals("1");
        return map("noticeList", notice ? list : List.of(), "noticeParam", notice ? param : none,
                "messageList", notice ? List.of() : list, "messageParam", notice ? none : param);
    }

    private Object markRead(Customer me, JsonObject body) {
        String id = str(body, "messageId");
        if (blank(id)) throw new Fail(BAD_INPUT, "消息编号不能为空");
        Msg msg = messages.stream().filter(m -> m.messageId.equals(id)
                && (m.type.equals("1") || me.customerId.equals(m.customerId))).findFirst().orElse(null);
        if (msg == null) throw new Fail(NOT_FOUND, "消息不存在");
        msg.readBy.add(me.customerId);
        return null;
    }

    // ---- devices ----

    private Object deviceInfo(Customer me) {
        Device d = deviceOf(me);
        if (d == null) throw new Fail(NOT_FOUND, "您还未绑定设备");
        List<Trade> done = trades.stream().filter(t -> me.customerId.equals(t.customerId) && "3".equals(t.txnState))
                .collect(Collectors.toList());
        double sum = done.stream().mapToDouble(t -> t.txnAmount).sum();
        return map("bindSN", d.bindSN, "realName", me.realName, "customerNo", me.customerNo,
                "depositAmtFormat", d.depositAmtFormat, "totalTxnCount", String.valueOf(done.size()),
                "totalTxnAmtFormat", String.format("%.2f", sum), "rate", d.rate, "debitFeeRate", d.debitFeeRate,
                "feeFormat", d.feeFormat, "rate3", d.rate3, "rate6", d.rate6, "rate12", d.rate12, "rate24", d.rate24,
                "actnState", d.actnState);
    }

    private Object bindDevice(Customer me, JsonObject body) {
        String sn = str(body, "sequence");
        if (blank(sn)) throw new Fail(BAD_INPUT, "请输入设备序列号");
        Device d = devices.stream().filter(x -> x.bindSN.equalsIgnoreCase(sn.trim())).findFirst().orElse(null);
        if (d == null) throw new Fail(NOT_FOUND, "设备不存在，请核对序列号");
        if (me.customerId.equals(d.customerId)) throw new Fail(CONFLICT, "该设备已绑定，请勿重复绑定");
        if (d.customerId != null) throw new Fail(CONFLICT, "该设备已被其他商户绑定");
        if (deviceOf(me) != null) throw new Fail(CONFLICT, "您已绑定其他设备");
        d.customerId = me.customerId;
        return null;
    }

    // ---- trades ----

    private Object tradeRecords(Customer me, JsonObject body) {
        String timeType = str(body, "timeType");
        LocalDateTime now = LocalDateTime.now();
        Predicate<LocalDateTime> inRange;
        switch (timeType == null ? "" : timeType) {
            case "1": inRange = at -> !at.isBefore(now.toLocalDate().atStartOfDay()); break;
            case "2": inRange = at -> !at.isBefore(now.minusMonths(1)); break;
            case "3": inRange = at -> !at.isBefore(now.minusMonths(3)); break;
            case "4": inRange = at -> !at.isBefore(now.minusMonths(6)); break;
            case "5": inRange = at -> !at.isBefore(now.minusMonths(12)); break;
            default: throw new Fail(BAD_INPUT, "请选择查询时间范围");
        }
        int page = integer(body, "M", 1);
        int size = integer(body, "N", 20);
        if (page < 1 || size < 1) throw new Fail(BAD_INPUT, "分页参数错误");
        List<Trade> all = trades.stream().filter(t -> me.customerId.equals(t.customerId) && inRange.test(t.at))
                .sorted(Comparator.comparing((Trade t) -> t.at).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> orders = page(all, page, size).stream().map(t -> map("orderTxnId", t.orderTxnId,
                "txnType", t.txnType, "txnAmount", t.txnAmount, "createTime", t.at.format(TIME), "txnState", t.txnState))
                .collect(Collectors.toList());
        double sum = all.stream().mapToDouble(t -> t.txnAmount).sum();
        return map("PARAM", param(page, size, all.size()), "orderList", orders, "txnAmountSum", round2(sum));
    }

    private Object tradeInfo(Customer me, JsonObject body) {
        String id = str(body, "orderTxnId");
        if (blank(id)) throw new Fail(BAD_INPUT, "订单号不能为空");
        Trade t = trades.stream().filter(x -> x.orderTxnId.equals(id) && me.customerId.equals(x.customerId)).findFirst().orElse(null);
        if (t == null) throw new Fail(NOT_FOUND, "交易记录不存在");
        double fee = round2(t.txnAmount * t.txnRate / 100);
        return map("txnType", t.txnType, "payCardNo", t.payCardNo, "setCardNo", t.setCardNo, "txnAmount", t.txnAmount,
                "periods", t.periods, "txnRate", t.txnRate, "txnFee", fee, "txnWithrarwFee", t.txnWithrarwFee,
                "txnSelAmt", round2(t.txnAmount - fee - t.txnWithrarwFee), "feeMode", t.feeMode,
                "createTime", t.at.format(TIME), "txnState", t.txnState, "orderNo", t.orderNo);
    }

    // ---- bank card, authentication, pictures ----

    private Object bankCard(Customer me) {
        Map<String, String> card = me.bankCard == null ? Map.of() : me.bankCard;
        return map("bankName", card.getOrDefault("bankName", ""), "idCard", me.idCard == null ? "" : me.idCard,
                "realName", me.realName == null ? "" : me.realName, "account", card.getOrDefault("account", ""),
                "bankMobile", card.getOrDefault("bankMobile", ""));
    }

    private Object bindBankCard(Customer me, JsonObject body) {
        String account = str(body, "account");
        String bankName = str(body, "bankName");
        String bankMobile = str(body, "bankMobile");
        if (account == null || !account.matches(ACCOUNT)) throw new Fail(BAD_INPUT, "银行卡号格式不正确");
        if (blank(bankName)) throw new Fail(BAD_INPUT, "请选择开户银行");
        if (bankMobile == null || !bankMobile.matches(MOBILE)) throw new Fail(BAD_INPUT, "银行预留手机号格式不正确");
        me.bankCard = new HashMap<>(Map.of("bankName", bankName, "account", account, "bankMobile", bankMobile));
        me.bankState = "1";
        return null;
    }

    private Object upload(Customer me, JsonObject body, StubServer.Part picture) {
        if (picture == null || picture.bytes().length == 0) throw new Fail(BAD_INPUT, "请选择要上传的图片");
        String original = picture.filename() == null ? "" : picture.filename().toLowerCase();
        String ext = original.endsWith(".png") ? ".png" : original.endsWith(".webp") ? ".webp" : ".jpg";
        String name = UUID.randomUUID() + ext;
        String type = ext.equals(".png") ? "image/png" : ext.equals(".webp") ? "image/webp" : "image/jpeg";
        files.put(name, new StoredFile(type, picture.bytes()));
        String path = "files/" + name;
        String imageType = str(body, "imageType");
        if ("1".equals(imageType)) me.frontPath = path;
        if ("2".equals(imageType)) me.backPath = path;
        return map("imgPath", server.baseUrl() + path);
    }

    private Object submitAuth(Customer me, JsonObject body) {
        Map<String, String> auth = new LinkedHashMap<>();
        for (String key : List.of("realName", "idCard", "legal_date", "account", "accountName", "bankMobile",
                "mercProvId", "mercCityId", "mercAreaId", "merAddress")) {
            auth.put(key, str(body, key));
        }
        List<String> problems = new ArrayList<>();
        if (blank(auth.get("realName"))) problems.add("请填写真实姓名");
        else if (!validIdCard(auth.get("idCard"))) problems.add("身份证号码校验失败");
        boolean identity = problems.isEmpty();
        String account = auth.get("account");
        String bankMobile = auth.get("bankMobile");
        if (account == null || !account.matches(ACCOUNT)) problems.add("银行卡号格式不正确");
        if (bankMobile == null || !bankMobile.matches(MOBILE)) problems.add("银行预留手机号格式不正确");
        boolean bank = problems.size() == (identity ? 0 : 1);
        auth.put("mer_status", identity ? "1" : "0");
        auth.put("bank_status", bank ? "1" : "0");
        auth.put("mer_msg", problems.isEmpty() ? null : String.join("；", problems));
        me.auth = auth;
        me.examineState = auth.get("mer_status");
        me.bankState = auth.get("bank_status");
        if (identity) {
            me.realName = auth.get("realName");
            me.idCard = auth.get("idCard");
        }
        if (bank) {
            me.bankCard = new HashMap<>(Map.of("bankName", String.valueOf(auth.get("accountName")), "account", account,
                    "bankMobile", bankMobile));
        }
        return map("mer_status", auth.get("mer_status"), "bank_status", auth.get("bank_status"), "mer_msg", auth.get("mer_msg"));
    }

    private Object authInfo(Customer me) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (me.auth != null) {
            info.putAll(me.auth);
            JsonObject province = find(regions.getAsJsonArray("result"), "provinceId", me.auth.get("mercProvId"));
            JsonObject city = province == null ? null : find(province.getAsJsonArray("cityList"), "cityId", me.auth.get("mercCityId"));
            JsonObject area = city == null ? null : find(city.getAsJsonArray("areaList"), "areaId", me.auth.get("mercAreaId"));
            info.put("pName", province == null ? null : str(province, "name"));
            info.put("cName", city == null ? null : str(city, "name"));
            info.put("aName", area == null ? null : str(area, "name"));
        }
        info.put("frontPath", me.frontPath == null ? null : server.baseUrl() + me.frontPath);
        info.put("backPath", me.backPath == null ? null : server.baseUrl() + me.backPath);
        return info;
    }

    private static JsonObject find(Iterable<JsonElement> list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** 18-character resident ID: 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ---- living verification page, version, banks ----

    /** GET /h5/verify?id= shows the page; GET /h5/verify/result?id=&pass=1|0 records the outcome. */
    String h5Page(String path, Map<String, String> query) {
        synchronized (this) {
            Customer c = byId(query.get("id"));
            if (c == null) return null;
            if (path.equals("/h5/verify")) {
                String link = "/h5/verify/result?id=" + c.customerId + "&pass=";
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活体验证</title></head><body>"
                        + "<h3>活体验证</h3><p>请将面部置于取景框内，按提示完成动作。</p>"
                        + "<a id=\"pass\" href=\"" + link + "1\">完成验证</a> <a id=\"fail\" href=\"" + link + "0\">验证失败</a>"
                        + "</body></html>";
            }
            if (!path.equals("/h5/verify/result")) return null;
            boolean pass = "1".equals(query.get("pass"));
            c.ocrState = pass ? "1" : "2";
            String title = pass ? "验证成功" : "验证失败";
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>请返回App查看结果。</p></body></html>";
        }
    }

    private Object version() {
        JsonObject v = version.deepCopy();
        String url = str(v, "url");
        if (url != null && !url.startsWith("http")) v.addProperty("url", server.baseUrl() + url);
        return v;
    }

    private Object openingBanks(JsonObject body) {
        String filter = str(body, "bankName");
        int page = integer(body, "page", 1);
        int size = integer(body, "pageSize", 20);
        if (page < 1 || size < 1) throw new Fail(BAD_INPUT, "分页参数错误");
        List<JsonObject> all = banks.stream().filter(b -> blank(filter) || str(b, "bankName").contains(filter.trim()))
                .collect(Collectors.toList());
        return map("data", page(all, page, size));
    }

    // ---- helpers ----

    private static <T> List<T> page(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        return from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size));
    }

    private static Map<String, Object> param(int page, int size, int total) {
        return map("M", page, "N", size, "T", total, "TP", size == 0 ? 0 : (total + size - 1) / size);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int integer(JsonObject o, String key, int fallback) {
        String s = str(o, key);
        if (blank(s)) return fallback;
        try {
            return new java.math.BigDecimal(s.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail(BAD_INPUT, "参数" + key + "格式错误");
        }
    }
}
