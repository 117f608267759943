/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * its state. Everything lives in memory and is seeded at start from stubserver/heat-seed.json
 * (heating accounts with fee seasons, refundable sums, contracts and invoices; users; news,
 * banners, reference problem texts; the app version). Work orders, refunds and contract reviews
 * move on by themselves, one step per STEP_MS, standing in for the company's staff.
 */
package stubserver;

import com.almevel.waterworks.commen.ConstansUrl;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Orders and refunds keep a step index from 0 to 3 into their step lists and count as done at 3.
 * Each call to advance moves one step and stamps it. For an order, advance also adds a log line
 * naming the handler from handler; when a stop or resume order finishes, it switches the account's
 * state and that of its first season. When a refund finishes, advance marks that account's
 * refundables of the same category as 已退. The constructor replays each seeded record's step count
 * through advance, so those steps lie STEP_MS apart from the apply time. Lookups that find nothing
 * throw HeatServer.Fail carrying the message meant for the app.
 */
final class Store {

    static final String BASE = ConstansUrl.BASE_URL;
    /** Time one step of a work order, refund or review takes; -Dstubserver.stepSeconds=N changes it. */
    static final long STEP_MS = Long.getLong("stubserver.stepSeconds", 60L) * 1000L;
    static final long CODE_MS = 5 * 60 * 1000L;
    static final List<String> ORDER_STEPS = Arrays.asList("已受理", "已派单", "处理中", "已办结");
    static final List<String> OPENING_STEPS = Arrays.asList("已受理", "待签约", "已签约", "已办结");
    static final List<String> REFUND_STEPS = Arrays.asList("退费申请已受理", "退费审核中", "银行打款中", "成功");

    // ---- seeded data -------------------------------------------------------------------

    static final class Account {
        String usercode, usercardno, username, useridcard, phoneno, useraddress, fgs, fgsdh,
                areamanager, areamanagertel, userstate;
        List<Season> seasons = new ArrayList<>();
        List<Refundable> ktjl = new ArrayList<>();
        List<Contract> contracts = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>();
    }

    static final class Season {
        String quarter, metrology, userstate;
        double area, price, paid, late;
        double ar() { return area * price; }
        double ap() { return Math.max(0, ar() - paid); }
        double over() { return Math.max(0, paid - ar()); }
    }

    static final class Refundable {
        String tflb, tfmc, tfzt;
        double tfje;
    }

    static final class Contract {
        String contractname, metrology;
        String status = "待签", mjhtzlshzt = "", mjhtshyj = "", lcbh = "", contractcode = "", signdate = "", signer = "";
        long uploadedAt;
        int photos;
    }

    static final class Invoice {
        String invoicecode, invoiceno, invoicedate;
        double invoicefee;
    }

    static final class User {
        String userid, phoneno, password, nickname, yhtx = "", gzry = "否";
        List<String> bound = new ArrayList<>();
    }

    static final class News {
        String id, newstype, title, content, color;
    }

    static final class Banner {
        String id, carouseltype, title, color;
    }

    /** A work order: repair, stop, resume, temperature check, complaint or account opening. */
    static final class Order {
        String id, type, userid, usercode = "", usercardno = "", username = "", useraddress = "",
                phoneno = "", probdesc = "", complaintOf = "", applytime;
        long applied, stepAt, finishedAt;
        int step;
        List<String> log = new ArrayList<>();
        // account opening only
        String applytype = "";
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, String> signs = new LinkedHashMap<>();

        boolean done() { return step == 3; }
    }

    static final class Refund {
        String tfbh, userid, usercode, tflb, bank, bankaccount, lxdh, applytime;
        double amount;
        long stepAt, finishedAt;
        int step;

        boolean done() { return step == 3; }
    }

    /** One signing run of an e-contract (process number), with its face check and signing order. */
    static final class Process {
        String no, userid, contracttype, faceOrder = "", transactionno = "", signer = "";
        boolean facePassed;
        Account account;
        Contract contract;
    }

    static final class Urge {
        String userid, orderId;
        long at;
    }

    static final class Seed {
        String version, hotline;
        List<String> banks;
        List<Account> accounts;
        List<User> users;
        List<Map<String, Object>> orders, refunds;
        List<Banner> banners;
        List<News> news;
        Map<String, List<String>> probdesc;
    }

    // ---- state ---------------------------------------------------------------------------

    final Seed seed;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Refund> refunds = new ArrayList<>();
    final List<Urge> urges = new ArrayList<>();
    final Map<String, Map<String, String>> evaluations = new HashMap<>();
    final Map<String, Process> processes = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq;
    private int nextUserId = 100001;

    Store() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/heat-seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: cannot read /stubserver/heat-seed.json", e);
        }
        for (Account a : seed.accounts) accounts.put(a.usercode, a);
        for (User u : seed.users) {
            users.put(u.userid, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.userid) + 1);
        }
        for (Map<String, Object> m : seed.orders) {
            long at = parse((String) m.get("applytime"));
            Account a = accounts.get(m.get("usercode"));
            Order o = newOrder((String) m.get("type"), users.get(m.get("userid")), a,
                    a == null ? (String) m.get("phoneno") : a.phoneno, (String) m.get("probdesc"), at);
            if (m.get("applytype") != null) { // an account opening, which has no account yet
                o.applytype = (String) m.get("applytype");
                o.username = (String) m.get("contact");
                o.useraddress = (String) m.get("useraddress");
            }
            for (int i = 0, n = ((Number) m.get("step")).intValue(); i < n; i++) advance(o, o.stepAt + STEP_MS);
            if (m.get("urgetime") != null) {
                Urge g = new Urge();
                g.userid = o.userid;
                g.orderId = o.id;
                g.at = parse((String) m.get("urgetime"));
                urges.add(g);
            }
        }
        for (Map<String, Object> m : seed.refunds) {
            Refund r = newRefund(users.get(m.get("userid")), accounts.get(m.get("usercode")), (String) m.get("tflb"),
                    ((Number) m.get("amount")).doubleValue(), (String) m.get("bank"), (String) m.get("bankaccount"),
                    (String) m.get("lxdh"), parse((String) m.get("applytime")));
            for (int i = 0, n = ((Number) m.get("step")).intValue(); i < n; i++) advance(r, r.stepAt + STEP_MS);
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(at));
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** Whether a comma-joined list (owners' names or ID cards) holds the value. */
    static boolean inList(String csv, String value) {
        return value != null && !value.isEmpty() && Arrays.asList(csv.split(",")).contains(value);
    }

    static HeatServer.Fail fail(String message) {
        return new HeatServer.Fail(message);
    }

    String newId(String prefix, long at) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(at)) + String.format(Locale.ROOT, "%04d", ++seq);
    }

    User user(String userid) {
        User u = users.get(userid);
        if (u == null) throw fail("用户不存在，请重新登录");
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phoneno.equals(phone)) return u;
        return null;
    }

    User newUser(String phone, String password, String nickname) {
        User u = new User();
        u.userid = String.valueOf(nextUserId++);
        u.phoneno = phone;
        u.password = password;
        u.nickname = nickname;
        users.put(u.userid, u);
        return u;
    }

    Account account(String usercode) {
        Account a = accounts.get(usercode);
        if (a == null) throw fail("用户编号不存在");
        return a;
    }

    /** The account with that code, which the user must have bound. */
    Account bound(User u, String usercode) {
        Account a = account(usercode);
        if (!u.bound.contains(usercode)) throw fail("您未绑定该用热号");
        return a;
    }

    List<Account> bound(User u) {
        List<Account> list = new ArrayList<>();
        for (String code : u.bound) list.add(accounts.get(code));
        return list;
    }

    /** The row every account list of the app reads (BdkhListBean). */
    static Map<String, Object> accountRow(Account a) {
        return obj("usercode", a.usercode, "usercardno", a.usercardno, "username", a.username,
                "useridcard", a.useridcard, "phoneno", a.phoneno, "useraddress", a.useraddress, "userstate", a.userstate,
                "fgs", a.fgs, "fgsdh", a.fgsdh, "areamanager", a.areamanager, "areamanagertel", a.areamanagertel);
    }

    static double owed(Account a) {
        double sum = 0;
        for (Season s : a.seasons) sum += s.ap();
        return sum;
    }

    static double late(Account a) {
        double sum = 0;
        for (Season s : a.seasons) sum += s.late;
        return sum;
    }

    // ---- SMS codes (stand-in for the SMS gateway) -------------------------------------------

    String issueCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("stubserver: SMS code for " + phone + ": " + code);
        return code;
    }

    void checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null) throw fail("请先获取短信验证码");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_MS) throw fail("验证码已过期，请重新获取");
        if (!sent[0].equals(code)) throw fail("验证码错误");
        smsCodes.remove(phone);
    }

    // ---- work orders -------------------------------------------------------------------------

    Order newOrder(String type, User u, Account a, String phone, String probdesc, long at) {
        Order o = new Order();
        o.id = newId("GD", at);
        o.type = type;
        o.userid = u.userid;
        o.phoneno = phone;
        o.probdesc = probdesc;
        o.applied = o.stepAt = at;
        o.applytime = time(at);
        if (a != null) {
            o.usercode = a.usercode;
            o.usercardno = a.usercardno;
            o.username = a.username;
            o.useraddress = a.useraddress;
        }
        o.log.add(o.applytime + " " + type + "申请已提交" + (probdesc.isEmpty() ? "" : "：" + probdesc));
        orders.add(o);
        return o;
    }

    Order order(User u, String id) {
        for (Order o : orders) if (o.id.equals(id) && o.userid.equals(u.userid)) return o;
        throw fail("工单不存在");
    }

    static List<String> steps(Order o) {
        return "开户".equals(o.type) ? OPENING_STEPS : ORDER_STEPS;
    }

    /** Who handles the order at its current step, and their phone. */
    String[] handler(Order o) {
        Account a = accounts.get(o.usercode);
        if (a == null) return new String[]{"营业厅", seed.hotline};
        return o.step == 0 ? new String[]{a.fgs, a.fgsdh} : new String[]{a.areamanager, a.areamanagertel};
    }

    /** An account opening waits at 待签约 until every party it needs has signed. */
    static boolean waitsForSigning(Order o) {
        return "开户".equals(o.type) && o.step == 1 && !o.signs.keySet().containsAll(signers(o));
    }

    static List<String> signers(Order o) {
        return "单户居民".equals(o.applytype) ? Arrays.asList("甲方经办人") : Arrays.asList("甲方", "甲方代表人");
    }

    void advance(Order o, long at) {
        o.step++;
        o.stepAt = at;
        String[] h = handler(o);
        o.log.add(time(at) + " " + steps(o).get(o.step) + "（" + h[0] + " " + h[1] + "）");
        if (o.done()) {
            o.finishedAt = at;
            Account a = accounts.get(o.usercode);
            if (a != null && ("报停".equals(o.type) || "恢复".equals(o.type))) {
                a.userstate = "报停".equals(o.type) ? "停供" : "正常";
                if (!a.seasons.isEmpty()) a.seasons.get(0).userstate = a.userstate;
            }
        }
    }

    /** The row of every work-order list (BaoxiuBLBean). */
    Map<String, Object> orderRow(Order o) {
        String[] h = handler(o);
        return obj("workorderid", o.id, "servicetype", o.type, "usercode", o.usercode, "usercardno", o.usercardno,
                "username", o.username, "useraddress", o.useraddress, "phoneno", o.phoneno, "probdesc", o.probdesc,
                "applytime", o.applytime, "processtime", String.valueOf(processMillis(o)),
                "curnode", steps(o).get(o.step), "curstate", o.done() ? "已办结" : "办理中",
                "curnodemanager", h[0], "curnodemanagertel", h[1], "complaintworkorderid", o.complaintOf,
                "userstate", accounts.containsKey(o.usercode) ? accounts.get(o.usercode).userstate : "");
    }

    static long processMillis(Order o) {
        return (o.done() ? o.finishedAt : System.currentTimeMillis()) - o.applied;
    }

    // ---- refunds -------------------------------------------------------------------------------

    Refund newRefund(User u, Account a, String tflb, double amount, String bank, String bankaccount, String lxdh, long at) {
        Refund r = new Refund();
        r.tfbh = newId("TF", at);
        r.userid = u.userid;
        r.usercode = a.usercode;
        r.tflb = tflb;
        r.amount = amount;
        r.bank = bank;
        r.bankaccount = bankaccount;
        r.lxdh = lxdh;
        r.stepAt = at;
        r.applytime = time(at);
        refunds.add(r);
        return r;
    }

    void advance(Refund r, long at) {
        r.step++;
        r.stepAt = at;
        if (r.done()) {
            r.finishedAt = at;
            for (Refundable k : accounts.get(r.usercode).ktjl) if (k.tflb.equals(r.tflb)) k.tfzt = "已退";
        }
    }

    // ---- time passing ----------------------------------------------------------------------------

    /** Moves every order, refund and contract review on as far as the time passed allows. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Order o : orders) {
            while (!o.done() && !waitsForSigning(o) && now - o.stepAt >= STEP_MS) advance(o, o.stepAt + STEP_MS);
        }
        for (Refund r : refunds) {
            while (!r.done() && now - r.stepAt >= STEP_MS) advance(r, r.stepAt + STEP_MS);
        }
        for (Account a : accounts.values()) {
            for (Contract c : a.contracts) {
                if ("待审核".equals(c.mjhtzlshzt) && now - c.uploadedAt >= STEP_MS) {
                    c.mjhtzlshzt = "通过";
                    c.mjhtshyj = "房产证资料审核通过";
                }
            }
        }
    }
}
