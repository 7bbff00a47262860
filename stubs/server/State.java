package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * Everything the stand-in remembers, in memory: members (by uid) with their babies, the SMS codes
 * sent (by phone), and one slot per area for whatever else an area keeps
 * ({@link #area(String, Supplier)}). A new State starts from the seed files
 * (members.json, babies.json). Handlers run one at a time, so no locking is needed here.
 */
public class State {

    /** Ids made by {@link #nextId(String)} start here; seed files use smaller ids. */
    public static final int FIRST_ID = 1001;

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Baby> babies = new LinkedHashMap<>();
    /** The last SMS code sent to each phone, until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();

    private final Map<String, Object> areas = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Random random = new Random();

    public State() {
        for (Member member : Data.list("members.json", Member.class)) {
            member.member_term = date(member.member_term);
            member.member_babybrithday = date(member.member_babybrithday);
            member.emmenia_start_date = date(member.emmenia_start_date);
            member.by_time = date(member.by_time);
            members.put(member.member_id, member);
        }
        for (Baby baby : Data.list("babies.json", Baby.class)) {
            baby.member_babybrithday = date(baby.member_babybrithday);
            babies.put(baby.id, baby);
        }
    }

    /** A new id of the given kind ("member", "baby", "order", …): 1001, 1002, … */
    public String nextId(String kind) {
        Integer next = counters.get(kind);
        if (next == null) {
            next = FIRST_ID;
        }
        counters.put(kind, next + 1);
        return String.valueOf(next);
    }

    /** An area's own data, made by init the first time it is asked for. */
    @SuppressWarnings("unchecked")
    public <T> T area(String key, Supplier<T> init) {
        Object value = areas.get(key);
        if (value == null) {
            value = init.get();
            areas.put(key, value);
        }
        return (T) value;
    }

    // ---- members ----

    public Member member(String uid) {
        return uid == null ? null : members.get(uid);
    }

    public Member memberByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (Member member : members.values()) {
            if (phone.trim().equals(member.member_name)) {
                return member;
            }
        }
        return null;
    }

    /** A new member with stage "0" (not set yet). */
    public Member addMember(String phone, String password) {
        Member member = new Member();
        member.member_id = nextId("member");
        member.member_name = phone;
        member.member_password = password == null ? "" : password;
        member.member_nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        member.create_time = now();
        members.put(member.member_id, member);
        return member;
    }

    public Baby baby(String id) {
        return id == null ? null : babies.get(id);
    }

    public Baby addBaby(Member member) {
        Baby baby = new Baby();
        baby.id = nextId("baby");
        baby.member_id = member.member_id;
        babies.put(baby.id, baby);
        return baby;
    }

    // ---- SMS codes ----

    /** Makes a 4-digit code for phone, prints it on the console and keeps it until used. */
    public String newSmsCode(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    public boolean checkSmsCode(String phone, String code) {
        return phone != null && code != null && code.trim().equals(smsCodes.get(phone.trim()));
    }

    /** Checks the code and, when it matches, uses it up. */
    public boolean useSmsCode(String phone, String code) {
        if (!checkSmsCode(phone, code)) {
            return false;
        }
        smsCodes.remove(phone.trim());
        return true;
    }

    // ---- time ----

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * A seed date: "@+150" is 150 days after today, "@-30" 30 days before, "@0" today; any other
     * text is returned as it is.
     */
    public static String date(String seed) {
        if (seed == null || !seed.startsWith("@")) {
            return seed;
        }
        int days = Integer.parseInt(seed.substring(1).replace("+", "").trim());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean isMobile(String phone) {
        return phone != null && phone.trim().matches("1\\d{10}");
    }
}
