/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * the contract/* endpoints. E-contracts wait per account and are found by owner ID card and
 * reserved phone; a signing run gets a process number, checks the signer against the owners,
 * takes the deed photos (reviewed after one step), and then goes through the face check and the
 * e-signing service, which are plain stand-ins: faceauth hands out a page of this server and an
 * order that queryfaceauthres reports as passed, signrhmc/signracc hand out a signing page and a
 * transaction that querysignres reports as signed, after which the contract lists as signed.
 * Account-opening applications are work orders that wait for the agreement to be signed.
 */
package stubserver;

import stubserver.HeatServer.Api;
import stubserver.HeatServer.Req;
import stubserver.Store.Account;
import stubserver.Store.Contract;
import stubserver.Store.Order;
import stubserver.Store.Process;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.fail;
import static stubserver.Store.obj;

final class ContractApi {

    private static final String METERED = "居民热计量合同";

    private ContractApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("contract/dqht_n", (s, r) -> contracts(s, r, false));
        m.put("contract/yqht", (s, r) -> contracts(s, r, true));
        m.put("contract/getcontractprocessno", ContractApi::getcontractprocessno);
        m.put("contract/checkidcard", ContractApi::checkidcard);
        m.put("contract/uploadcontractdata", ContractApi::uploadcontractdata);
        m.put("contract/faceauth", ContractApi::faceauth);
        m.put("contract/queryfaceauthres", ContractApi::queryfaceauthres);
        m.put("contract/signrhmc", (s, r) -> sign(s, r, true));
        m.put("contract/signracc", (s, r) -> sign(s, r, false));
        m.put("contract/querysignres", ContractApi::querysignres);
        m.put("contract/saveresidentaccount", ContractApi::saveresidentaccount);
        m.put("contract/savecommunityaccount", ContractApi::savecommunityaccount);
        m.put("contract/accountagreementrecords", ContractApi::records);
        m.put("contract/signjfaccountcontract", (s, r) -> signAgreement(s, r, "甲方"));
        m.put("contract/signjdjbraccountcontract", (s, r) -> signAgreement(s, r, "甲方经办人"));
        m.put("contract/signjfdbraccountcontract", (s, r) -> signAgreement(s, r, "甲方代表人"));
    }

    // ---- e-contracts -------------------------------------------------------------------------------

    private static Object contracts(Store s, Req r, boolean signed) {
        s.user(r.s("userid"));
        String idcard = r.need("useridcard", "请输入身份证号");
        String phone = r.need("phoneno", "请输入手机号码");
        List<Object> list = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (!Store.inList(a.useridcard, idcard) || !phone.equals(a.phoneno)) continue;
            for (Contract c : a.contracts) {
                if (("已签".equals(c.status)) != signed) continue;
                Map<String, Object> row = Store.accountRow(a);
                row.put("contractname", c.contractname);
                row.put("metrology", c.metrology);
                row.put("area", a.seasons.isEmpty() ? "" : Store.money(a.seasons.get(0).area));
                row.put("mjhtzlshzt", c.mjhtzlshzt);
                row.put("mjhtshyj", c.mjhtshyj);
                row.put("lcbh", c.lcbh);
                if (signed) {
                    row.put("contractcode", c.contractcode);
                    row.put("signdate", c.signdate);
                    row.put("term", "自签订之日起三年");
                    row.put("viewurl", Media.page("contract", "contractcode", c.contractcode));
                    row.put("downloadurl", Media.file("contract/" + c.contractcode + ".pdf"));
                } else {
                    row.put("sfkq", Store.owed(a) > 1 ? "该用户存在欠费，请缴清后再签订合同" : "可签");
                }
                list.add(row);
            }
        }
        return list;
    }

    private static Object getcontractprocessno(Store s, Req r) {
        User u = s.user(r.s("userid"));
        Process p = new Process();
        p.no = s.newId("LC", System.currentTimeMillis());
        p.userid = u.userid;
        p.contracttype = r.need("contracttype", "合同类型不能为空");
        s.processes.put(p.no, p);
        return obj("contractprocessno", p.no, "shzt", "");
    }

    private static Process process(Store s, Req r) {
        Process p = s.processes.get(r.need("contractprocessno", "合同流程号不能为空"));
        if (p == null || !p.userid.equals(r.s("userid"))) throw fail("合同流程号不存在");
        return p;
    }

    private static Process bound(Store s, Req r) {
        Process p = process(s, r);
        if (p.contract == null) throw fail("请先确认签约信息");
        return p;
    }

    /** The signer must be one of the owners (name and ID card at the same place) of an unsigned contract of that type. */
    private static Object checkidcard(Store s, Req r) {
        Process p = process(s, r);
        String idcard = r.need("useridcard", "请选择身份证号");
        String name = r.need("username", "请选择签约人");
        boolean metered = "jmrjlht".equals(p.contracttype);
        for (Account a : s.accounts.values()) {
            String[] names = a.username.split(",");
            String[] ids = a.useridcard.split(",");
            int at = java.util.Arrays.asList(ids).indexOf(idcard);
            if (at < 0) continue;
            for (Contract c : a.contracts) {
                if ("已签".equals(c.status) || METERED.equals(c.contractname) != metered) continue;
                if (at >= names.length || !names[at].equals(name)) throw fail("签约人姓名与身份证号不匹配");
                p.account = a;
                p.contract = c;
                p.signer = name;
                c.lcbh = p.no;
                return obj("contractprocessno", p.no, "usercode", a.usercode);
            }
        }
        throw fail("未找到该身份证号待签订的合同");
    }

    /** The deed photos of an area contract; the company's review passes them after one step. */
    private static Object uploadcontractdata(Store s, Req r) {
        Process p = bound(s, r);
        if (!p.account.usercardno.equals(r.s("yhkh"))) throw fail("用热号与合同不符");
        List<HeatServer.Part> photos = r.files("contractdata");
        if (photos.isEmpty()) throw fail("请拍摄你的房产证照片");
        p.contract.photos = photos.size();
        p.contract.mjhtzlshzt = "待审核";
        p.contract.mjhtshyj = "";
        p.contract.uploadedAt = System.currentTimeMillis();
        return obj("contractprocessno", p.no, "filecount", String.valueOf(photos.size()));
    }

    /** Stand-in for the face-recognition service: a page of this server and an order number. */
    private static Object faceauth(Store s, Req r) {
        Process p = bound(s, r);
        r.need("useridcard", "身份证号不能为空");
        p.faceOrder = s.newId("RL", System.currentTimeMillis());
        p.facePassed = false;
        return obj("orderno", p.faceOrder, "authurl", Media.page("faceauth", "orderno", p.faceOrder));
    }

    /** The stand-in reports every face-check order it handed out as passed. */
    private static Object queryfaceauthres(Store s, Req r) {
        String orderno = r.need("orderno", "认证订单号不能为空");
        for (Process p : s.processes.values()) {
            if (p.faceOrder.equals(orderno) && p.userid.equals(r.s("userid"))) {
                p.facePassed = true;
                return obj("orderno", orderno, "result", "通过");
            }
        }
        throw fail("认证订单不存在");
    }

    /** Stand-in for the e-signing service: a signing page and a transaction number. */
    private static Object sign(Store s, Req r, boolean metered) {
        Process p = bound(s, r);
        if (!p.account.usercode.equals(r.s("usercode"))) throw fail("用户编号与合同不符");
        if (metered != METERED.equals(p.contract.contractname)) throw fail("合同类型不符");
        if (metered) r.need("refundmode", "请选择退费方式");
        if (!metered && !"通过".equals(p.contract.mjhtzlshzt)) throw fail("房产证资料尚未审核通过");
        if (!p.facePassed) throw fail("请您进行人脸识别");
        if ("已签".equals(p.contract.status)) throw fail("该合同已签订");
        p.transactionno = s.newId("JY", System.currentTimeMillis());
        if (p.contract.contractcode.isEmpty()) p.contract.contractcode = s.newId("HT", System.currentTimeMillis());
        return obj("transactionno", p.transactionno, "contractcode", p.contract.contractcode,
                "signurl", Media.page("sign", "transactionno", p.transactionno));
    }

    /** The stand-in reports the transaction signed; the contract then lists as signed. */
    private static Object querysignres(Store s, Req r) {
        Process p = Media.transaction(s, r.need("transactionno", "交易号不能为空"));
        if (p == null || !p.userid.equals(r.s("userid"))) throw fail("签约交易不存在");
        Contract c = p.contract;
        if (!"已签".equals(c.status)) {
            c.status = "已签";
            c.signer = p.signer;
            c.signdate = Store.time(System.currentTimeMillis()).substring(0, 10);
        }
        return obj("contractcode", c.contractcode, "signdate", c.signdate,
                "viewurl", Media.page("contract", "contractcode", c.contractcode),
                "htsm", "《" + c.contractname + "》已签订，可在已签合同中查看。");
    }

    // ---- account opening ---------------------------------------------------------------------------

    private static Order opening(Store s, User u, String applytype, String contact, String phone, String address) {
        Order o = s.newOrder("开户", u, null, phone, applytype + "开户申请", System.currentTimeMillis());
        o.applytype = applytype;
        o.username = contact;
        o.useraddress = address;
        return o;
    }

    private static Object saveresidentaccount(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String name = r.need("username", "用户名称不能为空");
        String address = r.need("useraddress", "用热地址不能为空");
        String phone = r.need("phoneno", "联系电话不能为空");
        s.checkCode(phone, r.need("yzm", "短信验证码不能为空"));
        Order o = opening(s, u, "单户居民", name, phone, address);
        o.form.put("useridcard", r.s("useridcard"));
        return obj("workorderid", o.id, "applytime", o.applytime);
    }

    private static Object savecommunityaccount(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String address = r.need("useraddress", "用热地址不能为空");
        String contact = r.need("contacts", "联系人不能为空");
        String phone = r.need("phoneno", "联系电话不能为空");
        s.checkCode(phone, r.need("yzm", "验证码不能为空"));
        String type = r.s("accounttype").isEmpty() ? "新建小区" : r.s("accounttype");
        Order o = opening(s, u, type, contact, phone, address);
        for (String key : r.params.keySet()) o.form.put(key, r.s(key));
        return obj("workorderid", o.id, "applytime", o.applytime);
    }

    private static Object records(Store s, Req r) {
        User u = s.user(r.s("userid"));
        List<Object> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            Order o = s.orders.get(i);
            if (!o.userid.equals(u.userid) || !"开户".equals(o.type)) continue;
            String state = Store.steps(o).get(o.step);
            if (Store.waitsForSigning(o) && !o.signs.isEmpty()) state += "（" + String.join("、", o.signs.keySet()) + "已签）";
            list.add(obj("workorderid", o.id, "applytype", o.applytype, "applytime", o.applytime, "curstatue", state,
                    "contact", o.username, "contactphone", o.phoneno, "useraddress", o.useraddress));
        }
        return list;
    }

    /** One party signs the opening agreement (SMS code checked); all parties signed moves it to 已签约. */
    private static Object signAgreement(Store s, Req r, String role) {
        User u = s.user(r.need("userid", "用户ID不能为空"));
        Order o = s.order(u, r.need("workorderid", "工单号不能为空"));
        if (!"开户".equals(o.type)) throw fail("该工单不是开户申请");
        if (!Store.signers(o).contains(role)) throw fail(o.applytype + "开户申请无需" + role + "签约");
        if (o.step >= 2) throw fail("开户协议已签订");
        if (o.signs.containsKey(role)) throw fail(role + "已签约，请勿重复签约");
        String name = r.need("yhmc", "名称不能为空");
        r.need("zjhm", "证件号码不能为空");
        String phone = r.need("sjhm", "手机号码不能为空");
        s.checkCode(phone, r.need("yzm", "验证码不能为空"));
        long now = System.currentTimeMillis();
        o.signs.put(role, name);
        o.log.add(Store.time(now) + " " + role + "签约：" + name);
        while (o.step < 2 && o.signs.keySet().containsAll(Store.signers(o))) s.advance(o, now);
        return obj("workorderid", o.id, "curstatue", Store.steps(o).get(o.step));
    }
}
