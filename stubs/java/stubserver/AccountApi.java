/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * the pub/* endpoints (SMS codes, banners, news, app version, reference problem texts, page
 * addresses, invoice pictures) and the user/* endpoints (log in, register, password, nickname,
 * avatar, phone number, promotion picture, bound heating accounts and their owner data).
 */
package stubserver;

import stubserver.HeatServer.Api;
import stubserver.HeatServer.Part;
import stubserver.HeatServer.Req;
import stubserver.Store.Account;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.Store.fail;
import static stubserver.Store.obj;

final class AccountApi {

    private static final String PHONE = "^1\\d{10}$";
    private static final String IDCARD = "^(\\d{17}[\\dXx]|\\d{15})$";

    private AccountApi() {
    }

    static void register(Map<String, Api> m) {
        m.put("pub/getverifiedcode", AccountApi::getverifiedcode);
        m.put("pub/senddxyzm", AccountApi::senddxyzm);
        m.put("pub/getcarousel", AccountApi::getcarousel);
        m.put("pub/getnews", AccountApi::getnews);
        m.put("pub/getversion", (s, r) -> obj("device", r.s("device"), "version", s.seed.version,
                "apkurl", Media.file("app/heating-" + s.seed.version + ".apk")));
        m.put("pub/getxzkfurl", (s, r) -> obj("zxkfurl", Media.page("chat")));
        m.put("pub/queryshowpageurl", (s, r) -> obj("pagetype", r.s("pagetype"),
                "pageurl", Media.page("show", "pagetype", r.need("pagetype", "页面类型不能为空"))));
        m.put("pub/getprobdesc", AccountApi::getprobdesc);
        m.put("pub/pdftopic", AccountApi::pdftopic);
        m.put("user/login", AccountApi::login);
        m.put("user/register", AccountApi::register);
        m.put("user/findpassword", AccountApi::findpassword);
        m.put("user/updatenickname", AccountApi::updatenickname);
        m.put("user/updateheadphoto", AccountApi::updateheadphoto);
        m.put("user/xgsjhm", AccountApi::xgsjhm);
        m.put("user/getyqmewm", AccountApi::getyqmewm);
        m.put("user/getcantransferlist", AccountApi::boundList);
        m.put("user/querybindinguser", AccountApi::boundList);
        m.put("user/updateuserinfo", AccountApi::updateuserinfo);
        m.put("user/removebanding", AccountApi::removebanding);
        m.put("user/bindinguser", AccountApi::bindinguser);
        m.put("user/queryusers", AccountApi::queryusers);
    }

    private static String phone(Req r, String key) {
        String phone = r.need(key, "手机号不能为空");
        if (!phone.matches(PHONE)) throw fail("请输入正确的手机号码");
        return phone;
    }

    // ---- pub ---------------------------------------------------------------------------------

    /** The app compares the code itself, so it gets the code that was "sent". */
    private static Object getverifiedcode(Store s, Req r) {
        String phone = phone(r, "phoneno");
        return obj("phoneno", phone, "verificationcode", s.issueCode(phone));
    }

    /** Sends a code by "SMS" for a later check by the server (one screen also compares it itself). */
    private static Object senddxyzm(Store s, Req r) {
        String phone = phone(r, "sjhm");
        return obj("sjhm", phone, "yzlb", r.s("yzlb"), "verificationcode", s.issueCode(phone));
    }

    private static Object getcarousel(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Banner b : s.seed.banners) {
            if (r.s("carouseltype").isEmpty() || b.carouseltype.equals(r.s("carouseltype"))) {
                list.add(obj("id", b.id, "title", b.title, "carouseltype", b.carouseltype,
                        "picurl", Media.file("pic/" + b.id + ".png")));
            }
        }
        return list;
    }

    private static Object getnews(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.News n : s.seed.news) {
            if (r.s("newstype").isEmpty() || n.newstype.equals(r.s("newstype"))) {
                list.add(obj("newsid", n.id, "newstype", n.newstype, "title", n.title,
                        "picurl", Media.file("pic/" + n.id + ".png"), "pageurl", Media.page("news", "id", n.id)));
            }
        }
        return list;
    }

    private static Object getprobdesc(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        List<String> texts = s.seed.probdesc.get(r.need("probdesctype", "问题类型不能为空"));
        if (texts != null) for (String t : texts) list.add(obj("probdesc", t));
        return list;
    }

    /** Stand-in for the invoice renderer: a plain picture for one of this server's invoice files. */
    private static Object pdftopic(Store s, Req r) {
        String url = r.need("pdfurl", "发票地址不能为空");
        for (Account a : s.accounts.values()) {
            for (Store.Invoice i : a.invoices) {
                if (url.equals(Media.file("invoice/" + i.invoicecode + ".pdf"))) {
                    return new HeatServer.Raw("image/png", HeatServer.png(600, 400, 0xFFF8E7));
                }
            }
        }
        throw fail("发票文件不存在");
    }

    // ---- user ---------------------------------------------------------------------------------

    static Map<String, Object> userRow(User u) {
        return obj("userid", u.userid, "phoneno", u.phoneno, "nickname", u.nickname, "yhtx", u.yhtx, "gzry", u.gzry);
    }

    private static Object login(Store s, Req r) {
        User u = s.userByPhone(r.need("phoneno", "手机号不能为空"));
        if (u == null || !u.password.equals(r.need("password", "密码不能为空"))) throw fail("手机号或密码错误");
        return userRow(u);
    }

    /** The app checks the SMS code itself; the server asks that one was sent to the phone. */
    private static Object register(Store s, Req r) {
        String phone = phone(r, "phoneno");
        String password = r.need("password", "密码不能为空");
        String nickname = r.need("nickname", "昵称不能为空");
        if (s.userByPhone(phone) != null) throw fail("该手机号已注册");
        if (s.smsCodes.remove(phone) == null) throw fail("请先获取短信验证码");
        return userRow(s.newUser(phone, password, nickname));
    }

    private static Object findpassword(Store s, Req r) {
        User u = s.userByPhone(r.need("phoneno", "手机号不能为空"));
        if (u == null) throw fail("该手机号未注册");
        u.password = r.need("password", "密码不能为空");
        return obj("phoneno", u.phoneno);
    }

    private static Object updatenickname(Store s, Req r) {
        User u = s.user(r.s("yhid"));
        u.nickname = r.need("nickname", "请输入昵称");
        return userRow(u);
    }

    private static Object updateheadphoto(Store s, Req r) {
        User u = s.user(r.s("yhid"));
        List<Part> files = r.files("tx");
        if (files.isEmpty() || files.get(0).body.length == 0) throw fail("请选择头像图片");
        String name = u.userid + "-" + System.currentTimeMillis() + ".jpg";
        s.uploads.put(name, files.get(0).body);
        u.yhtx = Media.file("head/" + name);
        return userRow(u);
    }

    private static Object xgsjhm(Store s, Req r) {
        User u = s.user(r.s("yhid"));
        String phone = phone(r, "sjhm");
        String code = r.need("yzm", "请输入验证码");
        User other = s.userByPhone(phone);
        if (other != null) throw fail(other == u ? "新手机号与原手机号相同" : "该手机号已注册");
        s.checkCode(phone, code);
        u.phoneno = phone;
        return userRow(u);
    }

    /** Staff only; the QR picture itself is a plain stand-in. */
    private static Object getyqmewm(Store s, Req r) {
        User u = s.user(r.s("yhid"));
        if (!"是".equals(u.gzry)) throw fail("您不是工作人员，没有推广二维码");
        return obj("yhid", u.userid, "imgbase64", Base64.getEncoder().encodeToString(HeatServer.png(240, 240, 0x2290CA)));
    }

    /** The user's bound accounts (also the e-invoice account list). */
    static Object boundList(Store s, Req r) {
        List<Object> list = new ArrayList<>();
        for (Account a : s.bound(s.user(r.s("userid")))) list.add(Store.accountRow(a));
        return list;
    }

    /** Changes the owner's ID card and/or the reserved phone of a bound account. */
    private static Object updateuserinfo(Store s, Req r) {
        Account a = s.bound(s.user(r.s("userid")), r.need("usercode", "用户编号不能为空"));
        String idcard = r.s("useridcard");
        String phone = r.s("phoneno");
        if (!idcard.isEmpty() && !idcard.equals(a.useridcard)) {
            if (!idcard.matches(IDCARD)) throw fail("身份证号格式不正确");
            a.useridcard = idcard;
        }
        if (!phone.isEmpty()) {
            if (!phone.matches(PHONE)) throw fail("请输入正确的手机号码");
            a.phoneno = phone;
        }
        return Store.accountRow(a);
    }

    private static Object removebanding(Store s, Req r) {
        User u = s.user(r.s("userid"));
        if (!u.bound.remove(r.need("usercode", "用户编号不能为空"))) throw fail("您未绑定该用热号");
        return obj("usercode", r.s("usercode"));
    }

    /** Binding needs the card number and one owner's ID card to match. */
    private static Object bindinguser(Store s, Req r) {
        User u = s.user(r.s("userid"));
        String cardno = r.need("usercardno", "用热号不能为空");
        String idcard = r.need("useridcard", "房主身份证号不能为空");
        Account found = null;
        for (Account a : s.accounts.values()) if (a.usercardno.equals(cardno)) found = a;
        if (found == null) throw fail("用热号不存在");
        if (!Store.inList(found.useridcard, idcard)) throw fail("用热号与房主身份证号不匹配");
        if (u.bound.contains(found.usercode)) throw fail("您已绑定该用热号");
        u.bound.add(found.usercode);
        return Store.accountRow(found);
    }

    /** Accounts of the owner's name with the ID card or the reserved phone given. */
    private static Object queryusers(Store s, Req r) {
        s.user(r.s("userid"));
        String name = r.need("username", "请输入房主姓名");
        String idcard = r.s("useridcard");
        String phone = r.s("phoneno");
        if (idcard.isEmpty() && phone.isEmpty()) throw fail("请输入身份证号或者手机号至少一项");
        List<Object> list = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (Store.inList(a.username, name)
                    && (Store.inList(a.useridcard, idcard) || (!phone.isEmpty() && phone.equals(a.phoneno)))) {
                list.add(Store.accountRow(a));
            }
        }
        return list;
    }
}
