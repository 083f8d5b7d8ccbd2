package com.rallalio.urdu.util;

import android.content.Context;

import com.rallalio.urdu.util.tts.SpeechSynthesizer;

/**
 * Holds the shared Chinese speech synthesizer and the guard against steps fired too close
 * together.
 */
public class ChinePlayUtil {
    /**
     * Null until init() runs.
     */
    public static SpeechSynthesizer synthesizer;
    private static long lastTime;

    public static void init(Context context) {
        synthesizer = new SpeechSynthesizer(context);
    }

    /**
     * True when at least 500 ms passed since the previous call; every call is recorded.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first call passes. Rejected calls also restart the 500 ms
        // window.
        boolean passed = now - lastTime >= 500;
        lastTime = now;
        return passed;
    }
}
