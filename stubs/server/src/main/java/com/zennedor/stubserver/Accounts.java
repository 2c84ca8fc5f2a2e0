// Stand-in for the app's back end (not the real server): log-in, account, permission, profile and
// member-directory endpoints (userApi/*, userInfo/*, common/getTimestamp, common/getMailMsgCode,
// area/manage/tree) on the in-memory Db.
package com.zennedor.stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zennedor.stubserver.StubServer.Handler;
import com.zennedor.stubserver.StubServer.Req;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

final class Accounts {
    private static final String SALT = "YOUR_SECRET_SALT";
    private static final long TEN_MINUTES = 600_000L;
    private static final String[] PERMISSIONS = {"permissionAccount", "permissionIntro", "permissionSee",
            "permissionLink", "permissionInformation", "permissionMail"};
    private final StubServer server;
    private final Db db;

    Accounts(StubServer server, Db db) {
        this.server = server;
        this.db = db;
    }

    void routes(Map<String, Handler> m) {
        m.put("userApi/login", this::login);
        m.put("common/getTimestamp", this::timestamp);
        m.put("common/getMailMsgCode", this::mailCode);
        m.put("userApi/updateAccount", this::updateAccount);
        m.put("userApi/updatePassword", this::updatePassword);
        m.put("userApi/cancelAccount", this::cancel);
        m.put("userApi/updateHeadImg", this::headImg);
        m.put("userApi/getUserPermission", r -> info(r.me, r.me));
        m.put("userApi/setAccount", this::setPermissions);
        m.put("userInfo/getUserPersonalData", this::personalData);
        m.put("userInfo/updateUserAddress", this::address);
        m.put("userInfo/updateUserArchives", this::archives);
        m.put("userInfo/updateUserRecommend", r -> update(r, "recommendDream", "recommendProduct",
                "recommendProblem", "recommendStory", "recommendPartner"));
        m.put("userInfo/updateUserPhone", this::phone);
        m.put("userInfo/updateMyBusiness", r -> update(r, "projectType", "projectIntro"));
        m.put("userInfo/getUserList", this::userList);
        m.put("area/manage/tree", r -> db.regions);
    }

    // ---- account ----

    private Object login(Req r) {
        Db.User u = db.userByAccount(Db.nz(r.p("account")).trim());
        if (u == null || !u.password.equals(r.p("password"))) {
            throw StubServer.fail("账号或密码错误");
        }
        if (u.cancelled) {
            throw StubServer.fail("账号已注销");
        }
        String token = StubServer.randomHex(16);
        db.tokens.put(token, u.id);
        Map<String, Object> m = card(u, true);
        m.put("token", token);
        return m;
    }

    private Object timestamp(Req r) {
        String mail = required(r, "mail", "请输入邮箱");
        long ts = Db.now();
        db.timestamps.put(mail, ts);
        return String.valueOf(ts);
    }

    /** Issues a code for a new account + mail; the secret is MD5(mail + timestamp + salt). */
    private Object mailCode(Req r) {
        String mail = required(r, "mail", "请输入新邮箱");
        String account = required(r, "account", "请输入新手机号");
        Long ts = db.timestamps.remove(mail);
        String expected = ts == null ? null : StubServer.md5Hex((mail + ts + SALT).getBytes(StandardCharsets.UTF_8));
        if (expected == null || Db.now() - ts > TEN_MINUTES || !expected.equalsIgnoreCase(r.p("secret"))) {
            throw StubServer.fail("签名校验失败，请重新获取验证码");
        }
        Db.MailCode c = new Db.MailCode();
        c.mail = mail;
        c.account = account;
        c.code = String.format("%06d", StubServer.RANDOM.nextInt(1_000_000));
        c.expiresAt = Db.now() + TEN_MINUTES;
        db.mailCodes.removeIf(x -> x.mail.equals(mail) && x.account.equals(account));
        db.mailCodes.add(c);
        sendMail(mail, "您正在更换荐桥账户，验证码：" + c.code + "，10分钟内有效。");
        return StubServer.map("code", c.code, "isExist", db.userByAccount(account) != null ? "1" : "0");
    }

    private Object updateAccount(Req r) {
        Db.User me = r.me;
        if (!me.account.equals(r.p("account")) || !Db.nz(me.mail).equalsIgnoreCase(Db.nz(r.p("mail")))) {
            throw StubServer.fail("当前账号或邮箱不正确");
        }
        String newAccount = required(r, "newAccount", "请输入新手机号");
        String newMail = required(r, "newMail", "请输入新邮箱");
        Db.MailCode hit = null;
        for (Db.MailCode c : db.mailCodes) {
            if (c.mail.equals(newMail) && c.account.equals(newAccount) && c.code.equals(r.p("msgCode"))
                    && Db.now() <= c.expiresAt) {
                hit = c;
            }
        }
        if (hit == null) {
            throw StubServer.fail("验证码错误");
        }
        Db.User other = db.userByAccount(newAccount);
        if (other != null && other != me) {
            throw StubServer.fail("该手机号已被注册");
        }
        db.mailCodes.remove(hit);
        me.account = newAccount;
        me.mail = newMail;
        db.revokeTokens(me.id);
        return ok();
    }

    /** Forgotten or changed password: a new random one is mailed to the account's address. */
    private Object updatePassword(Req r) {
        String account = required(r, "account", "请输入手机号");
        String mail = required(r, "mail", "请输入邮箱");
        Db.User u = db.userByAccount(account);
        if (u == null || !mail.equalsIgnoreCase(Db.nz(u.mail))) {
            throw StubServer.fail("账号与邮箱不匹配");
        }
        if (u.cancelled) {
            throw StubServer.fail("账号已注销");
        }
        StringBuilder pw = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            pw.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(StubServer.RANDOM.nextInt(31)));
        }
        u.password = pw.toString();
        db.revokeTokens(u.id);
        sendMail(u.mail, "您的荐桥账号 " + u.account + " 的新密码为：" + u.password + "，请登录后妥善保管。");
        return ok();
    }

    private Object cancel(Req r) {
        r.me.cancelled = true;
        db.revokeTokens(r.me.id);
        return ok();
    }

    private Object headImg(Req r) {
        r.me.headImg = required(r, "headImg", "请上传头像");
        return ok();
    }

    private Object setPermissions(Req r) {
        for (String k : PERMISSIONS) {
            int max = k.equals("permissionInformation") || k.equals("permissionMail") ? 1 : 2;
            if (r.has(k) && (r.num(k, -1) < 0 || r.num(k, -1) > max)) {
                throw StubServer.fail("权限参数错误：" + k);
            }
        }
        return update(r, PERMISSIONS);
    }

    // ---- profile ----

    private Object personalData(Req r) {
        String id = r.p("userId");
        Db.User u = id == null || id.isEmpty() ? r.me : db.userById(id);
        if (u == null || u.cancelled) {
            throw StubServer.fail("用户不存在");
        }
        boolean link = u == r.me || "1".equals(allowed(u.permissionLink, u, r.me));
        return StubServer.map("userHomePersonInfoVO", card(u, link), "userInfoAppVO", info(u, r.me));
    }

    private Object address(Req r) {
        for (String k : new String[] {"countryId", "provinceId", "cityId", "areaId"}) {
            if (!Db.nz(r.p(k)).isEmpty() && db.region(r.p(k)) == null) {
                throw StubServer.fail("地区不存在");
            }
        }
        return update(r, "countryId", "provinceId", "cityId", "areaId", "address", "roomNum", "zipCode");
    }

    /** archivesSkill holds the skill image URLs. */
    private Object archives(Req r) {
        update(r, "archivesTarget", "archivesSuccess", "archivesInterest", "archivesConnections", "archivesSkill");
        return ok();
    }

    private Object phone(Req r) {
        if (r.has("mail") && !r.p("mail").contains("@")) {
            throw StubServer.fail("邮箱格式不正确");
        }
        return update(r, "commonPhone", "remarkPhone", "mail", "companyWebsite");
    }

    private Object update(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                set(r.me, k, r.p(k));
            }
        }
        return ok();
    }

    // ---- members ----

    /** Other visible, not cancelled members, filtered, ordered and paged. */
    private Object userList(Req r) {
        List<Db.User> hits = new ArrayList<>();
        for (Db.User u : db.users) {
            if (u.cancelled || u == r.me || "0".equals(allowed(u.permissionAccount, u, r.me))
                    || ("1".equals(r.p("type")) && !Objects.equals(u.associationId, r.me.associationId))
                    || !contains(r.p("content"), u.name, u.nickname, u.companyName, u.companyIndustry)
                    || !contains(r.p("companyName"), u.companyName)
                    || !contains(r.p("name"), u.name, u.nickname)
                    || !contains(r.p("companyIndustry"), u.companyIndustry)
                    || !same(r.p("countryId"), u.countryId) || !same(r.p("provinceId"), u.provinceId)
                    || !same(r.p("cityId"), u.cityId) || !same(r.p("areaId"), u.areaId)) {
                continue;
            }
            hits.add(u);
        }
        Comparator<Db.User> order = "1".equals(r.p("orderBy"))
                ? Comparator.comparing(u -> Db.nz(u.name), Collator.getInstance(Locale.CHINA))
                : Comparator.comparing(u -> Long.parseLong(u.id));
        hits.sort(order);
        return StubServer.page(hits, r, u -> card(u, false));
    }

    private static boolean contains(String query, String... values) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        for (String v : values) {
            if (v != null && v.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(String query, String value) {
        return query == null || query.isEmpty() || query.equals(value);
    }

    // ---- views ----

    /** UserBean: the card shown in lists and headers; account and mail only when full. */
    Map<String, Object> card(Db.User u, boolean full) {
        Map<String, Object> m = StubServer.map("id", u.id, "userId", u.id, "name", u.name, "nickname", u.nickname,
                "headImg", server.img(u.headImg), "companyName", u.companyName, "companyIndustry", u.companyIndustry,
                "associationName", db.branchName(u), "associationEndTime", u.associationEndTime, "position", u.position);
        if (full) {
            m.put("account", u.account);
            m.put("mail", u.mail);
        }
        return m;
    }

    /** InformationBean of u as the viewer may see it, with the isSee/isLink/isIntro/isAssociation flags. */
    JsonObject info(Db.User u, Db.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("cancelled");
        boolean self = u == viewer;
        String link = self ? "1" : allowed(u.permissionLink, u, viewer);
        o.addProperty("userId", u.id);
        o.addProperty("headImg", server.img(u.headImg));
        o.addProperty("archivesSkill", server.imgs(u.archivesSkill));
        o.addProperty("associationName", db.branchName(u));
        o.addProperty("countryName", db.regionName(u.countryId));
        o.addProperty("provinceName", db.regionName(u.provinceId));
        o.addProperty("cityName", db.regionName(u.cityId));
        o.addProperty("areaName", db.regionName(u.areaId));
        o.addProperty("isSee", self ? "1" : allowed(u.permissionSee, u, viewer));
        o.addProperty("isLink", link);
        o.addProperty("isIntro", self ? "1" : allowed(u.permissionIntro, u, viewer));
        o.addProperty("isAssociation", self || !Db.nz(u.position).isEmpty() ? "1" : "0");
        if (!"1".equals(link)) {
            for (String k : new String[] {"account", "mail", "commonPhone", "remarkPhone"}) {
                o.add(k, JsonNull.INSTANCE);
            }
        }
        return o;
    }

    /** "1" when a 0 none / 1 all / 2 my-branch permission lets viewer see owner's part, else "0". */
    static String allowed(Integer permission, Db.User owner, Db.User viewer) {
        int p = permission == null ? 1 : permission;
        return p == 1 || owner == viewer || (p == 2 && Objects.equals(owner.associationId, viewer.associationId)) ? "1" : "0";
    }

    // ---- helpers ----

    private void sendMail(String to, String text) {
        // No mail leaves this stub: it is only appended to db.sentMails, which tests read through
        // Db.sentMails(). The real back end must deliver it, since updatePassword's reply is empty
        // and the new password reaches the user only by mail.
        Db.SentMail m = new Db.SentMail();
        m.to = to;
        m.text = text;
        db.sentMails.add(m);
    }

    private static String required(Req r, String key, String msg) {
        String v = Db.nz(r.p(key)).trim();
        if (v.isEmpty()) {
            throw StubServer.fail(msg);
        }
        return v;
    }

    private static void set(Db.User u, String key, String value) {
        try {
            Field f = Db.User.class.getField(key);
            f.set(u, f.getType() == Integer.class ? Integer.valueOf(value.trim()) : value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> ok() {
        return new LinkedHashMap<>();
    }
}
