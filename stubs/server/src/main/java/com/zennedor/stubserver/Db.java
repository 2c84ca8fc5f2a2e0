// Stand-in for the app's back end (not the real server): the in-memory state it serves, seeded from
// the class-path file /stubserver/seed.json. Tests read it through StubServer.db(); lock on the Db
// (or use its synchronized helpers) while the server may be handling requests.
package com.zennedor.stubserver;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class Db {
    public static final long DAY = 86_400_000L;

    /** A member. Field names are those of the app's UserBean / InformationBean. */
    public static final class User {
        public String id, account, password, mail, name, nickname, headImg;
        public String companyName, companyIndustry, associationId, associationEndTime, position;
        public String projectType, projectIntro, companyWebsite, commonPhone, remarkPhone;
        public String countryId, provinceId, cityId, areaId, address, roomNum, zipCode;
        public String archivesTarget, archivesSuccess, archivesInterest, archivesConnections, archivesSkill;
        public String recommendDream, recommendProduct, recommendProblem, recommendStory, recommendPartner;
        public Integer permissionAccount, permissionIntro, permissionSee, permissionLink;
        public Integer permissionInformation, permissionMail, permissionAssociation;
        public boolean cancelled;
    }

    /** A branch (分会); its meeting day is an English weekday name. */
    public static final class Branch {
        public String id, name, meetingDay, countryId, provinceId, cityId, areaId;
    }

    public static final class Region {
        public String id, areaName;
        public List<Region> sonList = new ArrayList<>();
    }

    /**
     * A letter: objType "0" recommendation, "1" thank-you, "2" visit. senderId is the party shown as
     * sender (the recommender of a recommendation, the initiator of a visit), creatorId who saved it.
     */
    public static final class Letter {
        public String id, objType, creatorId, senderId, receiverId;
        public long createTimeUtc;
        public int daysAgo;
        public BigDecimal money;
        public String type, recommendType, content;
        public Integer state;
        public String phone, beRecommendedInfo, level;
        public String visitTime, address, theme, img;
    }

    /** A message to one user: type "0" thank-you, "1" recommendation, "2" visit; fkId = letter id. */
    public static final class Message {
        public String id, userId, type, title, content, fkId;
        public long createTimeUtc;
        public int isRead;
    }

    public static final class Notice {
        public String id, title, content, img;
        public long createTimeUtc;
        public int daysAgo;
        public Set<String> readBy = new HashSet<>();
    }

    /** One meeting attended by one user. */
    public static final class Meeting {
        public String id, userId, name, canScore, score, inviteNum;
        public int isLate, isLeave, daysAgo;
        public long meetingTimeUtc;
    }

    public static final class Contact {
        public String type, number, description;
    }

    public static final class UpdateRecord {
        public String version, title, log;
        public boolean constraint;
    }

    public static final class SentMail {
        public String to, text;
    }

    public static final class StoredObject {
        public String key, contentType;
        public byte[] bytes;
    }

    static final class Credential {
        String accessKeyId, secretAccessKey, sessionToken;
        long expiresAt;
    }

    static final class MailCode {
        String mail, account, code;
        long expiresAt;
    }

    public List<User> users = new ArrayList<>();
    public List<Branch> branches = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<Letter> letters = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Meeting> meetings = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public List<String> guideImages = new ArrayList<>();
    public Map<String, String> codes = new HashMap<>();
    public UpdateRecord update;
    public transient List<SentMail> sentMails = new ArrayList<>();
    public transient Map<String, StoredObject> objects = new LinkedHashMap<>();
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, Credential> credentials = new HashMap<>();
    transient Map<String, Long> timestamps = new HashMap<>();
    transient List<MailCode> mailCodes = new ArrayList<>();
    private transient long nextId = 5000;

    /**
     * Each run starts again from the seed file, with ids counting up from 5001 and no tokens,
     * codes, uploads or mails. Seeded dates are set relative to the moment of loading. The real
     * back end keeps its members, logins and records across restarts.
     */
    static Db load() {
        try (Reader in = new InputStreamReader(Db.class.getResourceAsStream("/stubserver/seed.json"), StandardCharsets.UTF_8)) {
            Db db = new Gson().fromJson(in, Db.class);
            db.sentMails = new ArrayList<>();
            db.objects = new LinkedHashMap<>();
            db.tokens = new HashMap<>();
            db.credentials = new HashMap<>();
            db.timestamps = new HashMap<>();
            db.mailCodes = new ArrayList<>();
            db.nextId = 5000;
            db.seedTimes();
            return db;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /stubserver/seed.json", e);
        }
    }

    /** Seeded records carry daysAgo, so their dates stay relative to the server's start. */
    private void seedTimes() {
        long now = now();
        for (Notice n : notices) {
            n.createTimeUtc = now - n.daysAgo * DAY;
        }
        for (Meeting m : meetings) {
            m.meetingTimeUtc = now - m.daysAgo * DAY;
        }
        List<Letter> seeded = new ArrayList<>(letters);
        letters.clear();
        for (Letter l : seeded) {
            l.createTimeUtc = now - l.daysAgo * DAY;
            if (l.creatorId == null) {
                l.creatorId = l.senderId;
            }
            if ("2".equals(l.objType) && l.visitTime == null) {
                l.visitTime = date(l.createTimeUtc);
            }
            addLetter(l).isRead = l.daysAgo > 30 ? 1 : 0;
        }
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    /** Stores a letter and the message that tells its receiver about it. */
    Message addLetter(Letter l) {
        if (l.id == null) {
            l.id = newId();
        }
        letters.add(l);
        User sender = userById(l.senderId);
        String who = sender == null ? "" : sender.name;
        Message m = new Message();
        m.id = newId();
        m.userId = l.receiverId;
        m.fkId = l.id;
        m.createTimeUtc = l.createTimeUtc;
        switch (l.objType) {
            case "0":
                m.type = "1";
                m.title = "收到新的引荐单";
                m.content = who + " 向你引荐了：" + nz(l.beRecommendedInfo);
                break;
            case "1":
                m.type = "0";
                m.title = "收到新的感谢函";
                m.content = who + " 向你发出感谢函，生意成交金额￥" + l.money.setScale(2, java.math.RoundingMode.DOWN);
                break;
            default:
                m.type = "2";
                m.title = "新的一对一业务探访记录";
                m.content = who + " 记录了与你的一对一探访（" + nz(l.visitTime) + "）：" + nz(l.theme);
        }
        messages.add(m);
        return m;
    }

    // ---- lookups (call while holding the lock) ----

    User userById(String id) {
        return first(users, u -> u.id.equals(id));
    }

    User userByAccount(String account) {
        return first(users, u -> u.account.equals(account));
    }

    Branch branch(String id) {
        return first(branches, b -> b.id.equals(id));
    }

    private static <T> T first(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    Region region(String id) {
        return id == null || id.isEmpty() ? null : find(regions, id);
    }

    private static Region find(List<Region> list, String id) {
        for (Region r : list) {
            Region hit = r.id.equals(id) ? r : find(r.sonList, id);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    String regionName(String id) {
        Region r = region(id);
        return r == null ? null : r.areaName;
    }

    String branchName(User u) {
        Branch b = u == null ? null : branch(u.associationId);
        return b == null ? null : b.name;
    }

    void revokeTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    // ---- accessors for tests ----

    public synchronized User user(String account) {
        return userByAccount(account);
    }

    public synchronized List<SentMail> sentMails() {
        return new ArrayList<>(sentMails);
    }

    // ---- time and text helpers ----

    /** Wall-clock millis; Instant is used so that a test runtime's clock shadows don't apply. */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    static LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static String date(long millis) {
        return localDate(millis).toString();
    }

    static String dateTime(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** "Thursday": the form DateUtils.getWeekStr(String) understands. */
    static String weekEn(LocalDate d) {
        return d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    static String weekZh(LocalDate d) {
        return "星期" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    static LocalDate nextMeeting(String weekday) {
        LocalDate d = LocalDate.now();
        DayOfWeek target = DayOfWeek.valueOf(weekday.toUpperCase(Locale.ROOT));
        while (d.getDayOfWeek() != target) {
            d = d.plusDays(1);
        }
        return d;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
