/*
 * Static helpers whose only shared state is one Random: copying text to the clipboard, formatting
 * unix seconds as a date, building random digit strings and hashing text with MD5.
 */
package com.rallalio.mylibrary.net.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtil {
    private static final Random RANDOM = new Random();

    public static void copyTxt(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Unix seconds as a local date, e.g. "2024-06-17".
     */
    public static String formatTime(long seconds) {
        // Multiplied as a long, so large values do not overflow int; the date uses the device's
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(seconds * 1000));
    }

    /**
     * A random number of n digits, the first one not 0.
     */
    public static String num(int n) {
        // First digit is 1 to 9 so the result never starts with 0; for n of 1 or less the loop
        // adds nothing and one digit is returned, e.g. num(4) might give "7302".
        StringBuilder builder = new StringBuilder().append(1 + RANDOM.nextInt(9));
        for (int i = 1; i < n; i++) {
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x restores leading zeros that BigInteger
            // drops.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
