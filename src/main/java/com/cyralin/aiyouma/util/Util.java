package com.cyralin.aiyouma.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date formats. Both put the largest field first at fixed width, so formatted values
 * compare correctly as strings.
 */
public class Util {

    /** A day: "yyyy-MM-dd". */
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** A month: "yyyy-MM". */
    public static final SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
}
