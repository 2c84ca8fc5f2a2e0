// Stand-in for the app's back end (not the real server): home data, statistics, letters
// (recommendations, thank-you letters, visits), messages, notices, meeting records and the fixed
// lists (guide images, support contacts, system texts) on the in-memory Db.
package com.zennedor.stubserver;

import com.zennedor.stubserver.StubServer.Handler;
import com.zennedor.stubserver.StubServer.Req;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Records {
    private static final String[] TYPE_NAMES = {"引荐单", "感谢函", "一对一业务探访记录单"};
    private final StubServer server;
    private final Db db;
    private final Accounts accounts;

    Records(StubServer server, Db db, Accounts accounts) {
        this.server = server;
        this.db = db;
        this.accounts = accounts;
    }

    void routes(Map<String, Handler> m) {
        m.put("userApi/userHome", this::home);
        m.put("userApi/getStatisticsNum", this::statistics);
        m.put("recommendLog/saveRecommendLog", this::saveRecommendation);
        m.put("thanksLog/saveThanksLog", this::saveThanks);
        m.put("visitLog/saveVisitLog", this::saveVisit);
        m.put("thanksLog/getUserLetterList", this::letterList);
        m.put("recommendLog/getRecommendLogDetail", r -> detail(r, "0"));
        m.put("thanksLog/getThanksLogDetail", r -> detail(r, "1"));
        m.put("visitLog/getVisitLogDetail", r -> detail(r, "2"));
        m.put("message/getUserMessageCount", r -> StubServer.map("sysUnReadMessageNum", unreadMessages(r.me),
                "noticeUnReadNum", unreadNotices(r.me)));
        m.put("message/getUserMessageList", this::messageList);
        m.put("message/readUserMessage", this::readMessage);
        m.put("message/readUserTypeMessage", this::readAllMessages);
        m.put("notice/getNoticeList", this::noticeList);
        m.put("notice/getNoticeDetail", this::noticeDetail);
        m.put("notice/readUserAllNotice", this::readAllNotices);
        m.put("meetingLogJoinUser/getMeetingLogJoinUserList", this::meetings);
        m.put("constant/getConstantList", this::constants);
        m.put("customerService/getCustomerServiceList", this::contacts);
        m.put("common/getCode", this::code);
    }

    // ---- home and statistics ----

    private Object home(Req r) {
        List<Object> notices = new ArrayList<>();
        for (Db.Notice n : sortedNotices()) {
            if (notices.size() < 5) {
                notices.add(notice(n, r.me));
            }
        }
        Db.Branch b = db.branch(r.me.associationId);
        Object branch = b == null ? null : StubServer.map("id", b.id, "name", b.name,
                "nextMeetingDate", Db.nextMeeting(b.meetingDay).toString(), "meetingTime", b.meetingDay,
                "countryName", db.regionName(b.countryId), "provinceName", db.regionName(b.provinceId),
                "cityName", db.regionName(b.cityId), "areaName", db.regionName(b.areaId));
        int[] created = new int[3];
        for (Db.Letter l : db.letters) {
            if (l.creatorId.equals(r.me.id)) {
                created[Integer.parseInt(l.objType)]++;
            }
        }
        return StubServer.map("userHomePersonInfoVO", accounts.card(r.me, true), "noticeAppVO", notices,
                "unReadNum", unreadNotices(r.me), "userAssociationAppVO", branch,
                "userTotalCreateCountAppVO", StubServer.map("recommendLogNum", created[0],
                        "thanksLogNum", created[1], "visitLogNum", created[2]));
    }

    /** timeStatus absent = all time, "2" = last 12 months, "1" = last 6 months; userId absent = me. */
    private Object statistics(Req r) {
        Db.User u = Db.nz(r.p("userId")).isEmpty() ? r.me : db.userById(r.p("userId"));
        if (u == null || u.cancelled) {
            throw StubServer.fail("用户不存在");
        }
        if ("0".equals(Accounts.allowed(u.permissionSee, u, r.me))) {
            throw StubServer.fail("对方未公开我的见证");
        }
        String period = Db.nz(r.p("timeStatus"));
        long since = period.equals("2") ? ZonedDateTime.now().minusMonths(12).toInstant().toEpochMilli()
                : period.equals("1") ? ZonedDateTime.now().minusMonths(6).toInstant().toEpochMilli() : Long.MIN_VALUE;
        int visits = 0;
        int given = 0;
        int received = 0;
        int meetings = 0;
        int guests = 0;
        BigDecimal givenMoney = BigDecimal.ZERO;
        BigDecimal receivedMoney = BigDecimal.ZERO;
        for (Db.Letter l : db.letters) {
            boolean sent = l.senderId.equals(u.id);
            boolean got = l.receiverId.equals(u.id);
            if (l.createTimeUtc < since || !(sent || got)) {
                continue;
            }
            if (l.objType.equals("0")) {
                given += sent ? 1 : 0;
                received += got ? 1 : 0;
            } else if (l.objType.equals("1")) {
                givenMoney = sent ? givenMoney.add(l.money) : givenMoney;
                receivedMoney = got ? receivedMoney.add(l.money) : receivedMoney;
            } else {
                visits++;
            }
        }
        for (Db.Meeting m : db.meetings) {
            if (m.userId.equals(u.id) && m.meetingTimeUtc >= since) {
                meetings++;
                guests += Integer.parseInt(Db.nz(m.inviteNum).isEmpty() ? "0" : m.inviteNum);
            }
        }
        return StubServer.map("visitLogNum", visits, "giveRecommendNum", given, "receiveRecommendNum", received,
                "giveThanksLogMoney", givenMoney, "receiveThanksLogMoney", receivedMoney,
                "meetingLogNum", meetings, "inviteNum", guests);
    }

    // ---- letters ----

    private Db.Letter newLetter(Req r, String objType) {
        Db.User receiver = db.userById(r.p("userIdReceive"));
        if (receiver == null || receiver.cancelled) {
            throw StubServer.fail("请选择有效的接收人");
        }
        if (receiver == r.me) {
            throw StubServer.fail("不能选择自己");
        }
        Db.Letter l = new Db.Letter();
        l.objType = objType;
        l.creatorId = r.me.id;
        l.senderId = r.me.id;
        l.receiverId = receiver.id;
        l.createTimeUtc = Db.now();
        return l;
    }

    /** The userId parameter names the recommender / visit initiator; default me. */
    private String party(Req r, Db.Letter l) {
        Db.User u = db.userById(r.p("userId"));
        String id = u == null || u.cancelled ? r.me.id : u.id;
        if (id.equals(l.receiverId)) {
            throw StubServer.fail("发起人与接收人不能相同");
        }
        return id;
    }

    private Object saveRecommendation(Req r) {
        Db.Letter l = newLetter(r, "0");
        l.senderId = party(r, l);
        l.recommendType = r.has("recommendType") ? r.p("recommendType") : "0";
        l.state = r.num("state", 1);
        l.phone = r.p("phone");
        l.beRecommendedInfo = r.p("beRecommendedInfo");
        l.level = String.valueOf(Math.max(1, Math.min(5, r.num("level", 1))));
        return saved(l);
    }

    private Object saveThanks(Req r) {
        Db.Letter l = newLetter(r, "1");
        try {
            l.money = new BigDecimal(Db.nz(r.p("money")).trim());
        } catch (NumberFormatException e) {
            l.money = BigDecimal.ZERO;
        }
        if (l.money.signum() <= 0) {
            throw StubServer.fail("请输入正确的金额");
        }
        l.type = r.has("type") ? r.p("type") : "0";
        l.recommendType = r.has("recommendType") ? r.p("recommendType") : "0";
        l.content = r.p("content");
        return saved(l);
    }

    private Object saveVisit(Req r) {
        Db.Letter l = newLetter(r, "2");
        l.senderId = party(r, l);
        try {
            l.visitTime = LocalDate.parse(Db.nz(r.p("visitTime")).trim()).toString();
        } catch (DateTimeParseException e) {
            throw StubServer.fail("请选择探访日期");
        }
        l.address = r.p("address");
        l.theme = r.p("theme");
        l.img = r.p("img");
        return saved(l);
    }

    private Object saved(Db.Letter l) {
        db.addLetter(l);
        return StubServer.map("id", l.id);
    }

    /** objType "0"/"1"/"2" or absent = all; operType "1" = sent, "2" = received, otherwise both. */
    private Object letterList(Req r) {
        String objType = Db.nz(r.p("objType"));
        String operType = Db.nz(r.p("operType"));
        String me = r.me.id;
        List<Db.Letter> hits = new ArrayList<>();
        for (Db.Letter l : db.letters) {
            boolean sent = l.creatorId.equals(me) || l.senderId.equals(me);
            boolean got = l.receiverId.equals(me);
            if ((objType.isEmpty() || objType.equals(l.objType))
                    && (operType.equals("1") ? sent : operType.equals("2") ? got : sent || got)) {
                hits.add(l);
            }
        }
        hits.sort(Comparator.comparingLong((Db.Letter l) -> l.createTimeUtc)
                .thenComparingLong(l -> Long.parseLong(l.id)).reversed());
        return StubServer.page(hits, r, l -> item(l, r.me));
    }

    private Object detail(Req r, String objType) {
        Db.Letter l = null;
        for (Db.Letter x : db.letters) {
            if (x.id.equals(r.p("id")) && x.objType.equals(objType)) {
                l = x;
            }
        }
        if (l == null) {
            throw StubServer.fail(TYPE_NAMES[Integer.parseInt(objType)] + "不存在");
        }
        String me = r.me.id;
        if (!me.equals(l.creatorId) && !me.equals(l.senderId) && !me.equals(l.receiverId)) {
            throw StubServer.fail("无权查看该记录");
        }
        Map<String, Object> m = item(l, r.me);
        Db.User s = db.userById(l.senderId);
        Db.User to = db.userById(l.receiverId);
        m.put("createUserName", db.userById(l.creatorId).name);
        m.put("userIdRecommend", l.objType.equals("0") ? s.id : null);
        m.put("receiveHeadImg", server.img(to.headImg));
        m.put("receiveUserHeadImg", server.img(to.headImg));
        m.put("receiveUserName", to.name);
        m.put("receiveUserCompanyIndustry", to.companyIndustry);
        m.put("receiveUserAssociationName", db.branchName(to));
        for (String p : new String[] {"sendUser", "realSendUser", "recommendUser"}) {
            m.put(p + "Name", s.name);
            m.put(p + "CompanyIndustry", s.companyIndustry);
            m.put(p + "AssociationName", db.branchName(s));
        }
        m.put("sendUserHeadImg", server.img(s.headImg));
        m.put("realSendUserHeadImg", server.img(s.headImg));
        m.put("recommendHeadImg", server.img(s.headImg));
        m.put("recommendUserPhone", s.commonPhone);
        m.put("recommendUserCountry", db.regionName(s.countryId));
        m.put("recommendUserProvince", db.regionName(s.provinceId));
        m.put("recommendUserCity", db.regionName(s.cityId));
        m.put("recommendUserArea", db.regionName(s.areaId));
        m.put("recommendUserAddress", s.address);
        m.put("type", l.type);
        m.put("recommendType", l.recommendType);
        m.put("state", l.state);
        m.put("phone", l.phone);
        m.put("beRecommendedInfo", l.beRecommendedInfo);
        m.put("level", l.level);
        m.put("content", l.content);
        m.put("address", l.address);
        m.put("theme", l.theme);
        m.put("img", server.img(l.img));
        return m;
    }

    /** LetterBean row: objUserName is the other party's name; weeks are English weekday names. */
    private Map<String, Object> item(Db.Letter l, Db.User me) {
        Db.User other = db.userById(l.receiverId.equals(me.id) ? l.senderId : l.receiverId);
        LocalDate created = Db.localDate(l.createTimeUtc);
        return StubServer.map("id", l.id, "objId", l.id, "objType", l.objType, "objUserName", other.name,
                "userId", l.senderId, "userIdReceive", l.receiverId, "createTime", created.toString(),
                "createTimeUtc", l.createTimeUtc, "createWeek", Db.weekEn(created), "money", l.money,
                "visitTime", l.visitTime,
                "visitWeek", l.visitTime == null ? null : Db.weekEn(LocalDate.parse(l.visitTime)));
    }

    // ---- messages and notices ----

    private int unreadMessages(Db.User me) {
        int n = 0;
        for (Db.Message m : db.messages) {
            n += m.userId.equals(me.id) && m.isRead == 0 ? 1 : 0;
        }
        return n;
    }

    private int unreadNotices(Db.User me) {
        int n = 0;
        for (Db.Notice x : db.notices) {
            n += x.readBy.contains(me.id) ? 0 : 1;
        }
        return n;
    }

    private Object messageList(Req r) {
        List<Db.Message> mine = new ArrayList<>();
        for (Db.Message m : db.messages) {
            if (m.userId.equals(r.me.id)) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparingLong((Db.Message m) -> m.createTimeUtc)
                .thenComparingLong(m -> Long.parseLong(m.id)).reversed());
        return StubServer.page(mine, r, m -> StubServer.map("id", m.id, "title", m.title, "content", m.content,
                "createTime", Db.dateTime(m.createTimeUtc), "createTimeUtc", m.createTimeUtc,
                "isRead", m.isRead, "type", m.type, "fkId", m.fkId));
    }

    private Object readMessage(Req r) {
        for (Db.Message m : db.messages) {
            if (m.id.equals(r.p("id")) && m.userId.equals(r.me.id)) {
                m.isRead = 1;
                return Accounts.ok();
            }
        }
        throw StubServer.fail("消息不存在");
    }

    /** Marks all my messages read (only those of the given type when a type is sent). */
    private Object readAllMessages(Req r) {
        String type = Db.nz(r.p("type"));
        for (Db.Message m : db.messages) {
            if (m.userId.equals(r.me.id) && (type.isEmpty() || type.equals(m.type))) {
                m.isRead = 1;
            }
        }
        return Accounts.ok();
    }

    private List<Db.Notice> sortedNotices() {
        List<Db.Notice> all = new ArrayList<>(db.notices);
        all.sort(Comparator.comparingLong((Db.Notice n) -> n.createTimeUtc).reversed());
        return all;
    }

    private Map<String, Object> notice(Db.Notice n, Db.User me) {
        return StubServer.map("id", n.id, "title", n.title, "content", n.content, "img", server.img(n.img),
                "createTime", Db.dateTime(n.createTimeUtc), "createTimeUtc", n.createTimeUtc,
                "isRead", n.readBy.contains(me.id) ? 1 : 0);
    }

    private Object noticeList(Req r) {
        return StubServer.page(sortedNotices(), r, n -> notice(n, r.me));
    }

    private Object noticeDetail(Req r) {
        for (Db.Notice n : db.notices) {
            if (n.id.equals(r.p("id"))) {
                n.readBy.add(r.me.id);
                return notice(n, r.me);
            }
        }
        throw StubServer.fail("公告不存在");
    }

    private Object readAllNotices(Req r) {
        for (Db.Notice n : db.notices) {
            n.readBy.add(r.me.id);
        }
        return Accounts.ok();
    }

    // ---- meeting records and fixed lists ----

    private Object meetings(Req r) {
        List<Db.Meeting> mine = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Db.Meeting m : db.meetings) {
            if (m.userId.equals(r.me.id)) {
                mine.add(m);
                total = total.add(new BigDecimal(Db.nz(m.score).isEmpty() ? "0" : m.score));
            }
        }
        mine.sort(Comparator.comparingLong((Db.Meeting m) -> m.meetingTimeUtc).reversed());
        Map<String, Object> page = StubServer.page(mine, r, m -> {
            LocalDate day = Db.localDate(m.meetingTimeUtc);
            return StubServer.map("id", m.id, "meetingLogId", m.id, "userId", m.userId,
                    "associationId", r.me.associationId, "name", m.name, "canScore", m.canScore, "score", m.score,
                    "isLate", m.isLate, "isLeave", m.isLeave, "inviteNum", m.inviteNum,
                    "meetingTime", day.toString(), "meetingWeek", Db.weekZh(day),
                    "createTime", day.toString(), "createTimeUtc", m.meetingTimeUtc);
        });
        return StubServer.map("pageInfo", page, "totalGetScore", total.stripTrailingZeros().toPlainString());
    }

    /** type "0": the new-user guide images. */
    private Object constants(Req r) {
        List<String> keys = "0".equals(r.p("type")) ? db.guideImages : List.of();
        return StubServer.page(keys, r, key -> StubServer.map("name", server.img(key)));
    }

    /** Contacts grouped by type: "0" phone, "1" WeChat, "2" QQ, "3" website. */
    private Object contacts(Req r) {
        List<Object> groups = new ArrayList<>();
        for (String type : new String[] {"0", "1", "2", "3"}) {
            List<Object> list = new ArrayList<>();
            for (Db.Contact c : db.contacts) {
                if (c.type.equals(type)) {
                    list.add(StubServer.map("type", c.type, "number", c.number, "description", c.description));
                }
            }
            if (!list.isEmpty()) {
                groups.add(StubServer.map("type", type, "customerServiceList", list));
            }
        }
        return StubServer.map("total", groups.size(), "isLastPage", true, "list", groups);
    }

    /** 0 cancellation notice, 1 user agreement, 2 privacy policy, 3 unused, 4 help. */
    private Object code(Req r) {
        String text = db.codes.get(Db.nz(r.p("type")));
        if (text == null) {
            throw StubServer.fail("参数错误");
        }
        return StubServer.map("codeValue", text);
    }
}
