package com.rallalio.urdu.util;

/**
 * State shared by the playing screens.
 */
public class Constant {
    /** True while a phrase sequence is playing; clearing it stops the sequence at its next step. */
    public static boolean isPlaying;
}
