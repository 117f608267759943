/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * heating fees, refunds and e-invoices (fee/*, user/queryfeedetailbyusercode, invoice/*).
 * Fees are computed from each account's seasons (area x price, paid, late fee); the payment
 * page is a stand-in page of this server and pays nothing. Refund requests (checked against the
 * SMS code) go through their steps by themselves; the bank card can be changed until payout.
 */
package stubserver;

import stubserver.HeatServer.Api;
import stubserver.HeatServer.Req;
import stubserver.Store.Account;
import stubserver.Store.Refund;
import stubserver.Store.Refundable;
import stubserver.Store.Season;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.fail;
import static stubserver.Store.money;
import static stubserver.Store.obj;

final class FeeApi {

    private FeeApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("fee/queryheatingfeepay", FeeApi::feeList);
        m.put("fee/queryheatingfee", FeeApi::feeList);
        m.put("fee/payheating", FeeApi::payheating);
        m.put("user/queryfeedetailbyusercode", FeeApi::feedetail);
        m.put("fee/findktjl_n", FeeApi::refundable);
        m.put("fee/queryrefunduser", FeeApi::refundable);
        m.put("fee/refundnew", FeeApi::refundnew);
        m.put("fee/findtfblz", (s, r) -> refunds(s, r, false, false));
        m.put("fee/findtfwc", (s, r) -> refunds(s, r, true, false));
        m.put("fee/updatezhxx", FeeApi::updatezhxx);
        m.put("fee/queryrefundhistory", (s, r) -> refunds(s, r, false, true));
        m.put("invoice/finduserlist", AccountApi::boundList);
        m.put("invoice/queryinvoicerecordbyusercode", FeeApi::invoicerecords);
        m.put("invoice/queryinvoicebyinvoicecode", FeeApi::invoice);
    }

    private static Object feeList(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Account a : s.bound(s.user(r.s("userid")))) {
            Map<String, Object> row = Store.accountRow(a);
            Season current = a.seasons.isEmpty() ? new Season() : a.seasons.get(0);
            row.put("heatingap", money(Store.owed(a)));
            row.put("lateap", money(Store.late(a)));
            row.put("cnfyhje", money(current.ar()));
            row.put("cnfysje", money(current.paid));
            list.add(row);
        }
        return list;
    }

    /** Hands out the payment page for what the account owes; nothing is paid by it. */
    private static Object payheating(Store s, Req r) {
        Account a = s.bound(s.user(r.s("userid")), r.need("usercode", "用户编号不能为空"));
        if (!"正常".equals(a.userstate)) throw fail("如需恢复供热请在首页点击“开通”");
        double total = Store.owed(a) + Store.late(a);
        if (total <= 1) throw fail("该用户无欠费，无需缴费");
        return obj("usercode", a.usercode, "amount", money(total), "payurl", Media.page("pay", "usercode", a.usercode));
    }

    private static Object feedetail(Store s, Req r) {
        Account a = s.bound(s.user(r.s("userid")), r.need("usercode", "用户编号不能为空"));
        List<Object> seasons = new ArrayList<>();
        double ar = 0;
        for (Season e : a.seasons) {
            ar += e.ar();
            seasons.add(obj("quarter", e.quarter, "metrology", e.metrology, "userstate", e.userstate,
                    "area", money(e.area), "price", money(e.price), "heatingar", money(e.ar()),
                    "heatingpay", money(e.paid), "heatingap", money(e.ap()), "heatingrefund", money(e.over()),
                    "wqye", money(e.over()), "latear", money(e.late), "lateap", money(e.late),
                    "laterepay", "0.00", "laterefund", "0.00"));
        }
        Map<String, Object> row = Store.accountRow(a);
        row.put("aptotal", money(ar));
        row.put("heatingaptotal", money(Store.owed(a)));
        row.put("lateaptotal", money(Store.late(a)));
        row.put("feedetail", seasons);
        return row;
    }

    // ---- refunds ---------------------------------------------------------------------------------

    private static double refundable(Account a) {
        double sum = 0;
        for (Refundable k : a.ktjl) if ("可退".equals(k.tfzt)) sum += k.tfje;
        return sum;
    }

    private static Object refundable(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Account a : s.bound(s.user(r.s("userid")))) {
            List<Object> items = new ArrayList<>();
            for (Refundable k : a.ktjl) {
                items.add(obj("tflb", k.tflb, "tfmc", k.tfmc, "tfje", money(k.tfje), "tfzt", k.tfzt));
            }
            Map<String, Object> row = Store.accountRow(a);
            row.put("refundtotal", money(refundable(a)));
            row.put("refundstatus", refundable(a) > 0 ? "可退" : "不可退");
            row.put("ktjl", items);
            row.put("yhmc", s.seed.banks);
            list.add(row);
        }
        return list;
    }

    private static Object refundnew(Store s, Req r) {
        User u = s.user(r.s("userid"));
        Account a = s.bound(u, r.need("usercode", "用户编号不能为空"));
        String bank = r.need("refundbankaccountname", "请选择开户银行");
        String card = r.need("refundbankaccount", "请录入银行卡号");
        String phone = r.need("lxdh", "请录入手机号码");
        String tflb = r.need("tflb", "退费类别不能为空");
        if (!card.matches("^\\d{12,19}$")) throw fail("银行卡号格式不正确");
        Refundable item = null;
        for (Refundable k : a.ktjl) if (k.tflb.equals(tflb)) item = k;
        if (item == null) throw fail("该用户没有此类可退费用");
        if (!"可退".equals(item.tfzt)) throw fail("该费用已申请退费，请勿重复申请");
        s.checkCode(phone, r.need("yzm", "请录入验证码"));
        item.tfzt = "办理中";
        Refund f = s.newRefund(u, a, tflb, item.tfje, bank, card, phone, System.currentTimeMillis());
        return new HeatServer.WithMessage(obj("tfbh", f.tfbh, "refundtotal", money(f.amount)),
                "退费申请已提交，退费编号" + f.tfbh);
    }

    private static Map<String, Object> refundRow(Store s, Refund f) {
        Account a = s.accounts.get(f.usercode);
        Map<String, Object> row = Store.accountRow(a);
        row.put("tfbh", f.tfbh);
        row.put("workorderid", f.tfbh);
        row.put("tflb", f.tflb);
        row.put("refundtotal", money(f.amount));
        row.put("refundbankaccountname", f.bank);
        row.put("refundbankaccount", f.bankaccount);
        row.put("refundstatus", f.done() ? "成功" : "办理中");
        row.put("sbyy", Store.REFUND_STEPS.get(f.step));
        row.put("ggzh", f.step < 2 ? "是" : "否");
        row.put("wcsj", f.done() ? Store.time(f.finishedAt) : "");
        row.put("refunddate", f.applytime);
        row.put("applytime", f.applytime);
        row.put("yhmc", s.seed.banks);
        return row;
    }

    /**
     * Refunds of the user, newest first: unpaid or paid ones, or with history set all of them, of one
     * account when a usercode is given.
     */
    private static Object refunds(Store s, Req r, boolean done, boolean history) {
        User u = s.user(r.s("userid"));
        String usercode = r.s("usercode");
        List<Object> list = new ArrayList<>();
        for (int i = s.refunds.size() - 1; i >= 0; i--) {
            Refund f = s.refunds.get(i);
            if (!f.userid.equals(u.userid)) continue;
            if (history ? !usercode.isEmpty() && !usercode.equals(f.usercode) : f.done() != done) continue;
            list.add(refundRow(s, f));
        }
        return list;
    }

    /** Changes the bank account of a refund that is not paid out yet. */
    private static Object updatezhxx(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String tfbh = r.need("tfbh", "退费编号不能为空");
        String bank = r.need("zhmc", "请选择开户银行");
        String card = r.need("yhzh", "请录入银行卡号");
        for (Refund f : s.refunds) {
            if (!f.tfbh.equals(tfbh) || !f.userid.equals(u.userid)) continue;
            if (f.step >= 2) throw fail("退费已进入打款环节，不能修改账户");
            if (!card.matches("^\\d{12,19}$")) throw fail("银行卡号格式不正确");
            f.bank = bank;
            f.bankaccount = card;
            return refundRow(s, f);
        }
        throw fail("退费记录不存在");
    }

    // ---- invoices --------------------------------------------------------------------------------

    private static Object invoicerecords(Store s, Req r) {
        Account a = s.bound(s.user(r.s("userid")), r.need("usercode", "用户编号不能为空"));
        List<Object> list = new ArrayList<>();
        for (Store.Invoice i : a.invoices) {
            list.add(obj("invoicecode", i.invoicecode, "invoicefee", money(i.invoicefee), "invoicedate", i.invoicedate));
        }
        Map<String, Object> row = Store.accountRow(a);
        row.put("term", a.seasons.isEmpty() ? "" : a.seasons.get(0).quarter);
        row.put("invoicecount", String.valueOf(list.size()));
        row.put("invoicelist", list);
        return row;
    }

    private static Object invoice(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String code = r.need("invoicecode", "发票代码不能为空");
        for (Account a : s.bound(u)) {
            for (Store.Invoice i : a.invoices) {
                if (i.invoicecode.equals(code)) {
                    return obj("invoicecode", i.invoicecode, "invoiceno", i.invoiceno, "invoicefee", money(i.invoicefee),
                            "invoicedate", i.invoicedate, "invoicedlurl", Media.file("invoice/" + i.invoicecode + ".pdf"));
                }
            }
        }
        throw fail("发票不存在");
    }
}
