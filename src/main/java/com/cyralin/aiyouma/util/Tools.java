package com.cyralin.aiyouma.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.cyralin.aiyouma.AppApplication;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers: version, download folder, apk install, phone number check, units, dates.
 */
public class Tools {

    /** Day format used across the app: "yyyy-MM-dd" (also reads unpadded text like "2020-3-5"). */
    public static final SimpleDateFormat mDataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** Mainland mobile number: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final String[] ZODIAC = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of the next sign in each month (January..December). */
    private static final int[] CONSTELLATION_EDGE = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The installed versionCode, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The app's own download folder (external files, or internal files when there is no external
     * storage); created if missing.
     */
    public static String getRootDir() {
        File dir = AppApplication.app.getExternalFilesDir(null);
        if (dir == null) {
            dir = AppApplication.app.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Opens the package installer for the apk at path. From Android 7 the file is handed over
     * through the app's FileProvider ("&lt;package&gt;.fileprovider").
     */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** The day of the given time as "yyyy-MM-dd". */
    public static String formatTimes(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMillis));
    }

    /** Rounds to one decimal place, halves up: 24.25 gives 24.3. */
    public static double format1(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** The Chinese zodiac animal of the year, for example 2020 gives "鼠". */
    public static String getYear(int year) {
        int index = (year - 4) % 12;
        if (index < 0) {
            index += 12;
        }
        return ZODIAC[index];
    }

    /** The star sign of a birthday (month 1-12), null for an impossible month. */
    public static String getConstellation(int month, int day) {
        if (month < 1 || month > 12) {
            return null;
        }
        return day < CONSTELLATION_EDGE[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }

    /**
     * Age at today of someone born on dateText ("yyyy-M-d"): "X岁Y个月" from one year on,
     * "Y个月Z天" under a year, "Z天" under a month. Null when the text is not a date or lies in
     * the future.
     */
    public static String getAge(String dateText) {
        Date birth;
        try {
            birth = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateText);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
        Calendar from = Calendar.getInstance();
        from.setTime(birth);
        Calendar to = Calendar.getInstance();
        if (from.after(to)) {
            return null;
        }
        int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        int months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            // Borrow the length of the month before today's month.
            Calendar previous = (Calendar) to.clone();
            previous.add(Calendar.MONTH, -1);
            days += previous.getActualMaximum(Calendar.DAY_OF_MONTH);
            months--;
        }
        if (months < 0) {
            months += 12;
            years--;
        }
        if (years > 0) {
            return years + "岁" + months + "个月";
        }
        if (months > 0) {
            return months + "个月" + days + "天";
        }
        return days + "天";
    }
}
