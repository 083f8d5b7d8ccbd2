package com.rallalio.urdu.util;

import com.rallalio.urdu.BuildConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BuildConfigUtil {

    /**
     * True once today is past the release date that the version name holds (yy.MM.dd); it turns
     * the VIP gate on.
     */
    public static boolean isShowTime() {
        SimpleDateFormat format = new SimpleDateFormat("yy.MM.dd", Locale.US);
        try {
            // Formatting and re-parsing today drops the time of day. With version 24.06.17 this is
            // false on that day and true from the next.
            Date today = format.parse(format.format(new Date()));
            return today.after(format.parse(BuildConfig.VERSION_NAME));
        } catch (ParseException e) {
            // A version name not in this form turns the gate on.
            return true;
        }
    }
}
