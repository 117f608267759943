/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * the service/* endpoints. Repair, stop, resume, temperature and complaint requests become work
 * orders with numbers, times and a current step; the lists show them per user, type and state;
 * urging moves an order on one step, a complaint on an order becomes a complaint order, and a
 * finished order can be rated once. A finished stop or resume order changes the account's state.
 */
package stubserver;

import stubserver.HeatServer.Api;
import stubserver.HeatServer.Req;
import stubserver.Store.Account;
import stubserver.Store.Order;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Store.fail;
import static stubserver.Store.obj;

final class ServiceApi {

    private ServiceApi() {
    }

    static void register(Map<String, Api> m) {
        // accounts a request can be made for
        m.put("service/getcanrepairuserlist", AccountApi::boundList);
        m.put("service/querycancomplaint", AccountApi::boundList);
        m.put("service/findcantemperaturelist", (s, r) -> accounts(s, r, a -> "正常".equals(a.userstate)));
        m.put("service/getcanstopuserlist", (s, r) -> accounts(s, r,
                a -> "正常".equals(a.userstate) && open(s, a, "报停") == null && open(s, a, "恢复") == null));
        m.put("service/getcanopenuserlist", ServiceApi::canopen);
        // new requests
        m.put("service/saverepair", (s, r) -> save(s, r, "报修"));
        m.put("service/savestop", (s, r) -> save(s, r, "报停"));
        m.put("service/saveopen", (s, r) -> save(s, r, "恢复"));
        m.put("service/savetemperature", (s, r) -> save(s, r, "测温"));
        m.put("service/saveusercomplaint", (s, r) -> save(s, r, "投诉"));
        m.put("service/savecomplaint", ServiceApi::savecomplaint);
        // orders in progress and done
        m.put("service/getrepairinglist", (s, r) -> orders(s, r, "报修", false, false));
        m.put("service/getstopinguserlist", (s, r) -> orders(s, r, "报停", false, false));
        m.put("service/getstopeduserlist", (s, r) -> orders(s, r, "报停", true, false));
        m.put("service/getopeninguserlist", (s, r) -> orders(s, r, "恢复", false, false));
        m.put("service/getopeneduserlist", (s, r) -> orders(s, r, "恢复", true, false));
        m.put("service/querytemperature", (s, r) -> orders(s, r, "测温", false, false));
        m.put("service/querycomplaint", (s, r) -> orders(s, r, "投诉", false, false));
        m.put("service/getrepairhistory", (s, r) -> orders(s, r, "报修", false, true));
        m.put("service/querytemperaturehistory", (s, r) -> orders(s, r, "测温", false, true));
        m.put("service/querycomplainthistory", (s, r) -> orders(s, r, "投诉", false, true));
        // one order
        m.put("service/getworkordercontent", ServiceApi::getworkordercontent);
        m.put("service/urge", ServiceApi::urge);
        m.put("service/queryargehistory", ServiceApi::queryargehistory);
        m.put("service/queryevaluation", ServiceApi::queryevaluation);
        m.put("service/saveevaluation", ServiceApi::saveevaluation);
    }

    private static Object accounts(Store s, Req r, Predicate<Account> which) {
        List<Object> list = new ArrayList<>();
        for (Account a : s.bound(s.user(r.s("userid")))) if (which.test(a)) list.add(Store.accountRow(a));
        return list;
    }

    /** The unfinished order of that type for the account, if any. */
    private static Order open(Store s, Account a, String type) {
        for (Order o : s.orders) if (o.type.equals(type) && o.usercode.equals(a.usercode) && !o.done()) return o;
        return null;
    }

    private static Object canopen(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Account a : s.bound(s.user(r.s("userid")))) {
            if (!"停供".equals(a.userstate) || open(s, a, "恢复") != null) continue;
            String applytime = "";
            for (Order o : s.orders) {
                if (o.type.equals("报停") && o.usercode.equals(a.usercode) && o.done()) applytime = o.applytime;
            }
            Map<String, Object> row = Store.accountRow(a);
            row.put("applytime", applytime);
            list.add(row);
        }
        return list;
    }

    private static Object save(Store s, Req r, String type) {
        User u = s.user(r.s("userid"));
        Account a = s.bound(u, r.need("usercode", "用户编号不能为空"));
        String phone = r.need("phoneno", "请输入正确的手机号");
        String desc = r.s("probdesc");
        if ("测温".equals(type) && desc.isEmpty()) throw fail("请输入问题描述");
        if ("报停".equals(type) && !"正常".equals(a.userstate)) throw fail("该用户已停供，无需报停");
        if ("恢复".equals(type) && !"停供".equals(a.userstate)) throw fail("该用户正常供热，无需恢复");
        if ("测温".equals(type) && !"正常".equals(a.userstate)) throw fail("停供用户不能申请测温");
        if (!Arrays.asList("报修", "投诉").contains(type) && open(s, a, type) != null) {
            throw fail("该用户已有办理中的" + type + "申请");
        }
        if ("报停".equals(type) && open(s, a, "恢复") != null) throw fail("该用户已有办理中的恢复供热申请");
        Order o = s.newOrder(type, u, a, phone, desc, System.currentTimeMillis());
        return obj("workorderid", o.id, "applytime", o.applytime);
    }

    /** A complaint about an existing order (also an account-opening application). */
    private static Object savecomplaint(Store s, Req r) {
        User u = s.user(r.s("userid"));
        Order of = s.order(u, r.need("workorderid", "工单号不能为空"));
        String desc = r.need("probdesc", "请输入投诉内容");
        Order o = s.newOrder("投诉", u, s.accounts.get(of.usercode), r.need("phoneno", "请输入正确的手机号"), desc,
                System.currentTimeMillis());
        o.complaintOf = of.id;
        if (o.usercode.isEmpty()) {
            o.username = of.username;
            o.useraddress = of.useraddress;
        }
        of.log.add(o.applytime + " 用户投诉：" + desc + "（投诉工单" + o.id + "）");
        return obj("workorderid", o.id, "complaintworkorderid", of.id, "applytime", o.applytime);
    }

    /**
     * Orders of the user of that type: unfinished or finished ones, or with history set all of them,
     * of one account when a usercode is given.
     */
    private static Object orders(Store s, Req r, String type, boolean done, boolean history) {
        User u = s.user(r.s("userid"));
        String usercode = r.s("usercode");
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Order o = s.orders.get(i);
            if (!o.userid.equals(u.userid) || !o.type.equals(type)) continue;
            if (history ? !usercode.isEmpty() && !usercode.equals(o.usercode) : o.done() != done) continue;
            list.add(s.orderRow(o));
        }
        return list;
    }

    private static Object getworkordercontent(Store s, Req r) {
        Order o = s.order(s.user(r.s("userid")), r.need("workorderid", "工单号不能为空"));
        return obj("workorderid", o.id, "gdlx", o.type, "probdesc", o.probdesc, "applytime", o.applytime,
                "processtime", String.valueOf(Store.processMillis(o)), "curstate", o.done() ? "已办结" : "办理中",
                "processcontent", o.log);
    }

    /** Urging makes the handler act: the order moves on to its next step. */
    private static Object urge(Store s, Req r) {
        User u = s.user(r.s("userid"));
        Order o = s.order(u, r.need("workorderid", "工单号不能为空"));
        if (o.done()) throw fail("该工单已办结，无需催办");
        long now = System.currentTimeMillis();
        Store.Urge g = new Store.Urge();
        g.userid = u.userid;
        g.orderId = o.id;
        g.at = now;
        s.urges.add(g);
        o.log.add(Store.time(now) + " 用户催办");
        if (!Store.waitsForSigning(o)) s.advance(o, now);
        return obj("workorderid", o.id, "curnode", Store.steps(o).get(o.step), "argetime", Store.time(now));
    }

    private static Object queryargehistory(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String usercode = r.s("usercode");
        List<Object> list = new ArrayList<>();
        for (int i = s.urges.size() - 1; i >= 0; i--) {
            Store.Urge g = s.urges.get(i);
            if (!g.userid.equals(u.userid)) continue;
            Order o = s.order(u, g.orderId);
            if (!usercode.isEmpty() && !usercode.equals(o.usercode)) continue;
            Map<String, Object> row = s.orderRow(o);
            row.put("argetime", Store.time(g.at));
            list.add(row);
        }
        return list;
    }

    /** The order or refund of this user with that number, and whether it is finished. */
    private static boolean finished(Store s, User u, String id) {
        for (Order o : s.orders) if (o.id.equals(id) && o.userid.equals(u.userid)) return o.done();
        for (Store.Refund f : s.refunds) if (f.tfbh.equals(id) && f.userid.equals(u.userid)) return f.done();
        throw fail("工单不存在");
    }

    private static Object queryevaluation(Store s, Req r) {
        finished(s, s.user(r.s("userid")), r.need("workorderid", "工单号不能为空"));
        Map<String, String> e = s.evaluations.get(r.s("workorderid"));
        return e == null ? obj() : e;
    }

    private static Object saveevaluation(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String id = r.need("workorderid", "工单号不能为空");
        if (!finished(s, u, id)) throw fail("该工单尚未办结，暂不能评价");
        if (s.evaluations.containsKey(id)) throw fail("您已进行了评价，不能重复评价");
        List<String> scale = Arrays.asList("1", "2", "3");
        if (!scale.contains(r.s("evalprocess")) || !scale.contains(r.s("evalresult"))) throw fail("请选择满意程度");
        Map<String, String> e = new java.util.LinkedHashMap<>();
        e.put("workorderid", id);
        e.put("evalprocess", r.s("evalprocess"));
        e.put("evalresult", r.s("evalresult"));
        e.put("evaldesc", r.s("evaldesc"));
        e.put("evaltime", Store.time(System.currentTimeMillis()));
        s.evaluations.put(id, e);
        return e;
    }
}
