/*
 * Turns a Gregorian day into a lunar year, month, day and leap flag once, in the constructor, and
 * then formats them. The constructor counts days from 1900-01-31. It subtracts whole lunar years
 * and then months until the rest falls inside one month, taking their lengths from LUNAR_INFO
 * through yearDays, monthDays, leapMonth and leapDays. cyclical, animal and getLunar only read the
 * stored fields.
 */
package com.cyralin.aiyouma.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a day from 1900-01-31 (lunar 1900, month 1, day 1) to the end of
 * lunar 2100, read from the usual year table.
 */
public class Lunar {

    /** Parses the "yyyy-M-d" text the screens build before a Lunar is made from it. */
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * One entry per lunar year from 1900 to 2100. Bits 0-3: the leap month (0 for none); bits
     * 4-15: month 12 down to month 1, set when that month has 30 days (else 29); bit 16: the leap
     * month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2, // 1900
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977, // 1910
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970, // 1920
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950, // 1930
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557, // 1940
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0, // 1950
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0, // 1960
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6, // 1970
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570, // 1980
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0, // 1990
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5, // 2000
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930, // 2010
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530, // 2020
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45, // 2030
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0, // 2040
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0, // 2050
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4, // 2060
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0, // 2070
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160, // 2080
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252, // 2090
            0x0d520 // 2100
    };

    /**
     * The year of LUNAR_INFO's first entry; every lookup indexes the table by year minus this.
     */
    private static final int FIRST_YEAR = 1900;

    /**
     * Indexed in cyclical and animal by (year - 4) mod 10 and mod 12.
     */
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    /**
     * Month names by month - 1; 冬 and 腊 are the usual names of months 11 and 12.
     */
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * The tens prefix is chosen by day / 10, so days 1-9 take 初, 11-19 take 十 and 21-29 take 廿.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "卅"};

    private int year;
    private int month;
    private int day;
    private boolean leap;

    /**
     * Converts the calendar's day (its year, month and day fields). Days before 1900-01-31 or
     * after lunar 2100 throw IllegalArgumentException.
     */
    public Lunar(Calendar calendar) {
        // Offset 0 is lunar 1900, month 1, day 1, and each later day adds one.
        int offset = daysSinceBase(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (offset < 0) {
            throw new IllegalArgumentException("before 1900-01-31");
        }
        int lunarYear = FIRST_YEAR;
        int daysOfYear;
        while (true) {
            // Stops before indexing past the table's last year.
            if (lunarYear - FIRST_YEAR >= LUNAR_INFO.length) {
                throw new IllegalArgumentException("after lunar 2100");
            }
            daysOfYear = yearDays(lunarYear);
            // Example: if a year has 384 days, an offset of 400 moves on to the next year with 16
            // left.
            if (offset < daysOfYear) {
                break;
            }
            offset -= daysOfYear;
            lunarYear++;
        }
        year = lunarYear;
        int leapMonth = leapMonth(lunarYear);
        leap = false;
        int lunarMonth = 1;
        while (true) {
            int daysOfMonth = monthDays(lunarYear, lunarMonth);
            if (offset < daysOfMonth) {
                break;
            }
            offset -= daysOfMonth;
            // Matches only once per year, right after the regular month whose number equals
            // leapMonth; a leapMonth of 0 never matches because months start at 1.
            if (!leap && lunarMonth == leapMonth) {
                // The leap month follows the month of the same number.
                leap = true;
                daysOfMonth = leapDays(lunarYear);
                if (offset < daysOfMonth) {
                    break;
                }
                offset -= daysOfMonth;
                // Cleared once the leap month is passed too, so the months after it count as
                // regular.
                leap = false;
            }
            lunarMonth++;
        }
        month = lunarMonth;
        // Offsets are 0-based within the month and days are 1-based, so a remaining offset of 0 is
        // day 1.
        day = offset + 1;
    }

    /** Days from 1900-01-31 to the given Gregorian day (month 0-11). */
    private static int daysSinceBase(int y, int m, int d) {
        // Both calendars use UTC, so no daylight-saving hour shifts the difference and it divides
        // evenly into days.
        GregorianCalendar base = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() drops the current time fields, so both calendars stand at midnight.
        base.clear();
        base.set(1900, Calendar.JANUARY, 31);
        GregorianCalendar target = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        target.clear();
        target.set(y, m, d);
        return (int) ((target.getTimeInMillis() - base.getTimeInMillis()) / 86400000L);
    }

    private static int yearDays(int y) {
        // Starts from 12 months of 29 days and adds one for each of the 12 month bits, 0x8000 down
        // to 0x10, that marks a 30-day month, then adds the leap month's days.
        int sum = 348;
        int info = LUNAR_INFO[y - FIRST_YEAR];
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((info & bit) != 0) {
                sum++;
            }
        }
        return sum + leapDays(y);
    }

    private static int leapMonth(int y) {
        return LUNAR_INFO[y - FIRST_YEAR] & 0xf;
    }

    private static int leapDays(int y) {
        // A year with no leap month gets 0, whatever bit 16 holds.
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (LUNAR_INFO[y - FIRST_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Month m maps to the bit 0x10000 >> m: month 1 checks 0x8000 and month 12 checks 0x10.
        return (LUNAR_INFO[y - FIRST_YEAR] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    public int getYear() {
        return year;
    }

    /** Month 1-12; see {@link #isLeap()} for a leap month. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isLeap() {
        return leap;
    }

    /** The year's stem and branch, for example "庚子". */
    public String cyclical() {
        int index = year - 4;
        // Example: 2020 gives index 2016; 2016 % 10 = 6 gives 庚 and 2016 % 12 = 0 gives 子, so the
        // result is 庚子. Adding 10 and 12 keeps a negative remainder in range.
        return GAN[((index % 10) + 10) % 10] + ZHI[((index % 12) + 12) % 12];
    }

    public String animal() {
        return ANIMALS[(((year - 4) % 12) + 12) % 12];
    }

    /** The day as written in the calendar, for example "初八", "十五", "廿一", "三十". */
    public static String getChinaDayString(int day) {
        // Days 10, 20 and 30 are spelled out because the formula below would give 十十, 廿十 and 卅十.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // Expects days 1-29 other than 10 and 20: 8 gives 初 + 八 and 21 gives 廿 + 一, while day 0
        // makes a negative index.
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }

    /** The lunar date, for example "庚子年闰四月初八" or "甲辰年正月初一". */
    public String getLunar() {
        return cyclical() + "年" + (leap ? "闰" : "") + MONTH_NAMES[month - 1] + "月" + getChinaDayString(day);
    }

    @Override
    public String toString() {
        return getLunar();
    }
}
