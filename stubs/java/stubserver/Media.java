/*
 * Replacement of the heating company's server (.../ThermalSysApp/), which cannot be had here:
 * the pages and files it hands out addresses of, served by itself so that nothing leaves the
 * machine. Pages (GET /ThermalSysApp/page/...) stand in for the news pages, the payment page,
 * the face-check and e-signing pages, the signed contract, the online chat and the pages of
 * pub/queryshowpageurl; files (GET /ThermalSysApp/file/...) are plain pictures (one solid
 * colour), uploaded avatars, small invoice and contract PDFs and the update file (stand-in bytes,
 * not an app).
 */
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

final class Media {

    private Media() {
    }

    static String page(String name, String... query) {
        StringBuilder url = new StringBuilder(Store.BASE).append("page/").append(name);
        for (int i = 0; i < query.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(query[i]).append('=').append(encode(query[i + 1]));
        }
        return url.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String file(String name) {
        return Store.BASE + "file/" + name;
    }

    /** Answers a page or file path, or null when there is none. */
    static HeatServer.Raw serve(Store s, String path, Map<String, String> q) {
        switch (path) {
            case "page/news":
                for (Store.News n : s.seed.news) if (n.id.equals(q.get("id"))) return html(n.title, n.content);
                return null;
            case "page/pay": {
                Store.Account a = s.accounts.get(q.get("usercode"));
                if (a == null) return null;
                return html("热费缴纳", "用热号：" + a.usercardno, "地址：" + a.useraddress,
                        "应缴金额：￥" + Store.money(Store.owed(a) + Store.late(a)),
                        "（缴费平台的替代页面，不会发生实际支付）");
            }
            case "page/faceauth":
                return html("人脸识别", "认证订单：" + q.get("orderno"),
                        "<a href=\"" + page("faceauth/done", "orderno", q.get("orderno")) + "\">完成认证</a>");
            case "page/faceauth/done":
                return html("人脸识别", "认证已完成，请返回继续签约。");
            case "page/sign": {
                Store.Process p = transaction(s, q.get("transactionno"));
                if (p == null) return null;
                return html("电子合同签署", "《" + p.contract.contractname + "》", "用热号：" + p.account.usercardno,
                        "地址：" + p.account.useraddress, "签约人：" + p.signer,
                        // the signing service returns to the app's own result address, which the app watches for
                        "<a href=\"http://sign.heating.example/?transactionno=" + p.transactionno + "\">确认签署</a>");
            }
            case "page/contract":
                return contract(s, q.get("contractcode"), (a, c) -> html(c.contractname, "合同编号：" + c.contractcode,
                        "用热号：" + a.usercardno, "地址：" + a.useraddress, "签约人：" + c.signer, "签订日期：" + c.signdate));
            case "page/show":
                return html(String.valueOf(q.get("pagetype")), "热力公司客户服务");
            case "page/chat":
                return html("在线客服", "客服热线：" + s.seed.hotline);
            default:
                return file(s, path);
        }
    }

    private static HeatServer.Raw file(Store s, String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("file/pic/") && name.endsWith(".png")) {
            String id = name.substring(0, name.length() - 4);
            for (Store.Banner b : s.seed.banners) if (b.id.equals(id)) return picture(b.color);
            for (Store.News n : s.seed.news) if (n.id.equals(id)) return picture(n.color);
        } else if (path.equals("file/app/heating-" + s.seed.version + ".apk")) {
            // stand-in bytes for the update file: not an installable app, so the app's signature check refuses it
            return new HeatServer.Raw("application/vnd.android.package-archive",
                    ("heating " + s.seed.version + " update (stand-in)").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("file/head/") && s.uploads.containsKey(name)) {
            return new HeatServer.Raw("image/jpeg", s.uploads.get(name));
        } else if (path.startsWith("file/invoice/") && name.endsWith(".pdf")) {
            String code = name.substring(0, name.length() - 4);
            for (Store.Account a : s.accounts.values()) {
                for (Store.Invoice i : a.invoices) {
                    if (i.invoicecode.equals(code)) return invoicePdf(a, i);
                }
            }
        } else if (path.startsWith("file/contract/") && name.endsWith(".pdf")) {
            return contract(s, name.substring(0, name.length() - 4), (a, c) -> new HeatServer.Raw("application/pdf",
                    HeatServer.pdf("Heating supply contract " + c.contractcode, "Card no. " + a.usercardno, "Signed " + c.signdate)));
        }
        return null;
    }

    /** What show makes of the signed contract of that code and its account, or null when there is none. */
    private static HeatServer.Raw contract(Store s, String code,
            BiFunction<Store.Account, Store.Contract, HeatServer.Raw> show) {
        for (Store.Account a : s.accounts.values()) {
            for (Store.Contract c : a.contracts) {
                if (!c.contractcode.isEmpty() && c.contractcode.equals(code)) return show.apply(a, c);
            }
        }
        return null;
    }

    static HeatServer.Raw invoicePdf(Store.Account a, Store.Invoice i) {
        return new HeatServer.Raw("application/pdf", HeatServer.pdf("Heating fee e-invoice",
                "Invoice code " + i.invoicecode, "Invoice no. " + i.invoiceno, "Card no. " + a.usercardno,
                "Amount CNY " + Store.money(i.invoicefee), "Date " + i.invoicedate));
    }

    static HeatServer.Raw picture(String color) {
        return new HeatServer.Raw("image/png", HeatServer.png(320, 160, Integer.parseInt(color.substring(1), 16)));
    }

    static Store.Process transaction(Store s, String transactionno) {
        for (Store.Process p : s.processes.values()) {
            if (!p.transactionno.isEmpty() && p.transactionno.equals(transactionno)) return p;
        }
        return null;
    }

    private static HeatServer.Raw html(String title, String... lines) {
        List<String> body = new ArrayList<>();
        for (String line : lines) body.add("<p>" + (line.startsWith("<a ") ? line : escape(line)) + "</p>");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title) + "</title></head>"
                + "<body><h3>" + escape(title) + "</h3>" + String.join("", body) + "</body></html>";
        return new HeatServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
