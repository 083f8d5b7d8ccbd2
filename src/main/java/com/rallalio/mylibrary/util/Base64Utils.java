package com.rallalio.mylibrary.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * Base64 of the UTF-8 bytes on one line, fit for a header value.
     */
    public static String encodeToString(String text) {
        // NO_WRAP because the default flags insert line breaks, which a header value cannot hold.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
