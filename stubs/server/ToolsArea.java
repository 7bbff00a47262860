package server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.BabyArea.map;

/**
 * The mother-and-baby tools: the hospital-bag checklist (Standby/*standby*), the prenatal check
 * schedule (antenatal), the vaccine schedule of a baby and the pre-pregnancy calendar
 * (Index/by_calendar*), with the pages they link to. Seed: tools-schedules.json.
 */
public class ToolsArea implements Area {

    /** A checklist item; type "0" the mother's bag, "1" the baby's; status "1" packed. */
    public static class Item {
        public String id;
        public String type;
        public String name;
        public String number;
        public String content;
        public String status = "0";
    }

    public static class Seeds {
        public List<Item> standby;
        public List<Map<String, Object>> antenatal;
        public List<Map<String, Object>> vaccines;
    }

    /** What members changed: their checklists, check dates, ticks and calendar marks. */
    static class Store {
        final Seeds seeds = Data.read("tools-schedules.json", Seeds.class);
        final Map<String, List<Item>> standby = new HashMap<>();
        /** uid → check id → date the member moved it to. */
        final Map<String, Map<String, String>> checkDates = new HashMap<>();
        /** "uid/check id" of the checks done, "baby id/vaccine id" of the vaccines given. */
        final Set<String> done = new HashSet<>();
        /** "uid/yyyy-MM-dd" of the days marked on the calendar. */
        final Set<String> marked = new HashSet<>();
        /** uid → the baby whose vaccines the member last listed. */
        final Map<String, String> vaccineBaby = new HashMap<>();
    }

    static Store store(State state) {
        return state.area("tools", Store::new);
    }

    @Override
    public void register(Backend b) {
        b.on("Standby", "my_standby_list", this::standbyList);
        b.on("Standby", "standby_add", this::standbyAdd);
        b.on("Standby", "standby_del", this::standbyDelete);
        b.on("Standby", "standby_ready", this::standbyReady);
        b.on("Standby", "my_antenatal_list", this::antenatalList);
        b.on("Standby", "member_term_edit", this::termEdit);
        b.on("Standby", "antenatal_edit", this::antenatalEdit);
        b.on("Standby", "antenatal_ready", r -> tick(r, "antenatal"));
        b.on("Standby", "vaccine_date_list", this::vaccineList);
        b.on("Standby", "member_babybrithday_edit", this::birthdayEdit);
        b.on("Standby", "vaccine_ready", r -> tick(r, "vaccine"));
        b.on("index", "by_calendar", this::calendar);
        b.on("Index", "by_calendar_today", this::calendarDay);
        b.on("Index", "by_calendar_today_post", this::calendarMark);
        b.on("Portal", "XmsArticle", "antenatal_info", r -> page(r, "antenatal"));
        b.on("Portal", "XmsArticle", "vaccine_info", r -> page(r, "vaccines"));
        b.on("Portal", "XmsArticle", "calendar_info", r -> "<html><body><h1>备孕日历</h1>"
                + "<p>橙色为月经期，绿色为易孕期，星标为排卵日，其余为安全期。</p></body></html>");
    }

    // ---- hospital bag ----

    /** The member's items of "type"; a member starts with the seed list. */
    static List<Item> items(State state, String uid) {
        return store(state).standby.computeIfAbsent(uid, k -> {
            List<Item> list = new ArrayList<>();
            for (Item seed : store(state).seeds.standby) {
                Item item = new Item();
                item.id = state.nextId("standby");
                item.type = seed.type;
                item.name = seed.name;
                item.number = seed.number;
                item.content = seed.content;
                list.add(item);
            }
            return list;
        });
    }

    private Object standbyList(Request r) {
        if (r.member() == null) {
            return Reply.notLoggedIn();
        }
        List<Item> list = new ArrayList<>();
        for (Item item : items(r.backend().state(), r.uid())) {
            if (item.type.equals(r.get("type", "0"))) {
                list.add(item);
            }
        }
        return Reply.ok("获取成功").with("data", list);
    }

    private Object standbyAdd(Request r) {
        if (r.member() == null) {
            return Reply.notLoggedIn();
        }
        if (!r.has("name") || !r.has("number")) {
            return Reply.fail("请输入名称和数量");
        }
        Item item = new Item();
        item.id = r.backend().state().nextId("standby");
        item.type = r.get("type", "0");
        item.name = r.get("name").trim();
        item.number = r.get("number").trim();
        item.content = "";
        items(r.backend().state(), r.uid()).add(item);
        return Reply.ok("添加成功");
    }

    private Object standbyDelete(Request r) {
        Item item = item(r);
        if (item == null) {
            return r.member() == null ? Reply.notLoggedIn() : Reply.fail("物品不存在");
        }
        items(r.backend().state(), r.uid()).remove(item);
        return Reply.ok("删除成功");
    }

    private Object standbyReady(Request r) {
        Item item = item(r);
        if (item == null) {
            return r.member() == null ? Reply.notLoggedIn() : Reply.fail("物品不存在");
        }
        item.status = "1".equals(r.get("status")) ? "1" : "0";
        return Reply.ok("修改成功");
    }

    private static Item item(Request r) {
        if (r.member() == null) {
            return null;
        }
        for (Item item : items(r.backend().state(), r.uid())) {
            if (item.id.equals(r.get("id"))) {
                return item;
            }
        }
        return null;
    }

    // ---- prenatal checks ----

    /** The member's checks (ProductTimeBean.DataBean) counted back from the due date; empty without one. */
    static List<Map<String, Object>> antenatal(State state, Member member) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate term = BabyArea.parse(member.member_term);
        if (term == null || term.getYear() < 2000) {
            return list;
        }
        Store store = store(state);
        Map<String, String> moved = store.checkDates.getOrDefault(member.member_id, new HashMap<String, String>());
        for (Map<String, Object> seed : store.seeds.antenatal) {
            String id = (String) seed.get("id");
            int week = ((Number) seed.get("week")).intValue();
            LocalDate date = moved.containsKey(id) ? BabyArea.parse(moved.get(id)) : term.minusDays(ProfileArea.PREGNANCY_DAYS - week * 7L);
            list.add(map("id", id, "name", seed.get("name"), "title", seed.get("title"), "week", String.valueOf(week),
                    "antenatal_date", date.toString(), "antenatal_time", String.valueOf(endOfDay(date)),
                    "status", store.done.contains(member.member_id + "/antenatal/" + id) ? "1" : "0"));
        }
        return list;
    }

    /** ProductTimeBean; code 1001 while the member has no due date. */
    private Object antenatalList(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, Object>> list = antenatal(r.backend().state(), member);
        if (list.isEmpty()) {
            return Reply.of(1001, "请设置预产期");
        }
        return Reply.ok("获取成功").with("member_term", member.member_term).with("data", list);
    }

    private Object termEdit(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        LocalDate term = BabyArea.parse(r.get("member_term"));
        if (term == null) {
            return Reply.fail("请选择预产期");
        }
        member.member_term = term.toString();
        return Reply.ok("设置成功");
    }

    private Object antenatalEdit(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        LocalDate date = BabyArea.parse(r.get("antenatal_date"));
        if (date == null || !r.has("id")) {
            return Reply.fail("请选择产检日期");
        }
        store(r.backend().state()).checkDates.computeIfAbsent(member.member_id, k -> new HashMap<>())
                .put(r.get("id"), date.toString());
        return Reply.ok("修改成功");
    }

    /** Marks a check (of the member) or a vaccine (of the baby last listed) done, status "1", or not. */
    private Object tick(Request r, String kind) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Store store = store(r.backend().state());
        String owner = "antenatal".equals(kind) ? member.member_id
                : store.vaccineBaby.getOrDefault(member.member_id, member.babyid);
        String key = owner + "/" + kind + "/" + r.get("id");
        if ("1".equals(r.get("status"))) {
            store.done.add(key);
        } else {
            store.done.remove(key);
        }
        return Reply.ok("修改成功");
    }

    // ---- vaccines ----

    /** The baby's vaccine groups (VaccineTimeBean.DataBean) dated from its birthday; empty without one. */
    static List<Map<String, Object>> vaccines(State state, Baby baby) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate birthday = baby == null ? null : BabyArea.parse(baby.member_babybrithday);
        if (birthday == null || birthday.getYear() < 2000) {
            return list;
        }
        Store store = store(state);
        for (Map<String, Object> seed : store.seeds.vaccines) {
            LocalDate date = birthday.plusMonths(((Number) seed.get("months")).longValue());
            List<Map<String, Object>> info = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> vaccines = (List<Map<String, Object>>) seed.get("info");
            for (Map<String, Object> vaccine : vaccines) {
                Map<String, Object> one = new LinkedHashMap<>(vaccine);
                one.put("date", String.valueOf(endOfDay(date)));
                one.put("status", store.done.contains(baby.id + "/vaccine/" + vaccine.get("id")) ? "1" : "0");
                info.add(one);
            }
            list.add(map("date", date.toString(), "age", seed.get("age"), "info", info));
        }
        return list;
    }

    /** VaccineTimeBean of the baby babyid (else the current one); code 1001 without a birthday. */
    private Object vaccineList(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Baby baby = BabyArea.ownBaby(r, member);
        List<Map<String, Object>> list = vaccines(r.backend().state(), baby);
        if (list.isEmpty()) {
            return Reply.of(1001, "请设置宝宝生日");
        }
        store(r.backend().state()).vaccineBaby.put(member.member_id, baby.id);
        return Reply.ok("获取成功").with("data", list);
    }

    /** Sets the birthday of the member's current baby. */
    private Object birthdayEdit(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Baby baby = r.backend().state().baby(member.babyid);
        LocalDate birthday = BabyArea.parse(r.get("member_babybrithday"));
        if (baby == null || birthday == null) {
            return Reply.fail(baby == null ? "请先添加宝宝" : "请选择宝宝生日");
        }
        baby.member_babybrithday = birthday.toString();
        member.currentBaby(baby);
        return Reply.ok("设置成功");
    }

    // ---- pre-pregnancy calendar ----

    /** 1 period, 2 safe, 3 fertile, 4 ovulation day; 0 before the member's last period. */
    static int phase(Member member, LocalDate day) {
        LocalDate start = BabyArea.parse(member.emmenia_start_date);
        if (start == null || day.isBefore(start)) {
            return 0;
        }
        int cycle = number(member.menses, 28);
        int inCycle = (int) (ChronoUnit.DAYS.between(start, day) % cycle);
        int ovulation = cycle - 14;
        if (inCycle < number(member.emmenia_continued_day, 5)) {
            return 1;
        }
        if (inCycle == ovulation) {
            return 4;
        }
        return inCycle >= ovulation - 5 && inCycle <= ovulation + 4 ? 3 : 2;
    }

    static String phaseName(int phase) {
        return new String[]{"安全期", "月经期", "安全期", "排卵期", "排卵日"}[phase];
    }

    /** Days from day to the next ovulation day (0 on it). */
    static long daysToOvulation(Member member, LocalDate day) {
        for (int i = 0; i < 60; i++) {
            if (phase(member, day.plusDays(i)) == 4) {
                return i;
            }
        }
        return 0;
    }

    /** CalenderListBean: every day of the month "date" (yyyy-MM) with its phase and mark. */
    private Object calendar(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        LocalDate first = BabyArea.parse(r.get("date", LocalDate.now().toString().substring(0, 7)) + "-01");
        if (first == null) {
            return Reply.fail("日期错误");
        }
        List<Object> days = new ArrayList<>();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            days.add(map("date", day.toString(), "type", phase(member, day),
                    "is_select", store(r.backend().state()).marked.contains(member.member_id + "/" + day) ? 1 : 0));
        }
        return Reply.ok("获取成功").with("data", days);
    }

    /** AiAiBean: whether the day "date" is marked. */
    private Object calendarDay(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        boolean marked = store(r.backend().state()).marked.contains(member.member_id + "/" + BabyArea.day(r.get("date")));
        return Reply.ok("获取成功").with("is_select", marked ? 1 : 0);
    }

    /** Marks the day "date" (status "1") or takes the mark away. */
    private Object calendarMark(Request r) {
        Member member = r.member();
        LocalDate day = BabyArea.parse(r.get("date"));
        if (member == null || day == null) {
            return member == null ? Reply.notLoggedIn() : Reply.fail("请选择日期");
        }
        String key = member.member_id + "/" + day;
        if ("1".equals(r.get("status"))) {
            store(r.backend().state()).marked.add(key);
        } else {
            store(r.backend().state()).marked.remove(key);
        }
        return Reply.ok("记录成功");
    }

    // ---- helpers ----

    /** The article page of a check or vaccine (by "id") of the seed list. */
    private static Object page(Request r, String list) {
        Seeds seeds = store(r.backend().state()).seeds;
        List<Map<String, Object>> entries = new ArrayList<>();
        if ("antenatal".equals(list)) {
            entries.addAll(seeds.antenatal);
        } else {
            for (Map<String, Object> group : seeds.vaccines) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> info = (List<Map<String, Object>>) group.get("info");
                entries.addAll(info);
            }
        }
        for (Map<String, Object> entry : entries) {
            if (entry.get("id").equals(r.get("id"))) {
                return "<html><body><h1>" + entry.get("name") + "</h1><p>" + entry.get("title") + "</p></body></html>";
            }
        }
        return Raw.text(404, "text/html; charset=utf-8", "no page");
    }

    /** Epoch seconds at the end of the day, so a check or vaccine due today is not over yet. */
    private static long endOfDay(LocalDate date) {
        return date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - 1;
    }

    private static int number(String text, int def) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
