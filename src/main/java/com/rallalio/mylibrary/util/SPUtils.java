/*
 * Static getters and setters over five app-private SharedPreferences files. "user" holds login
 * state, uid, token, user name, VIP and display flags, "learn" holds a learn id and auto-play, and
 * "emotion", "has_use" and "gif_has_use" hold one-time flags. Every setter writes with apply(), so
 * later reads in this process see the new value at once while the disk write finishes in the
 * background. Each getter supplies a default when its key is absent, and that default decides how
 * each flag behaves before anything is stored.
 */
package com.rallalio.mylibrary.util;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreference util
 */
public class SPUtils {

    /**
     * getIsFirstOpen reads true until this method has stored false.
     */
    public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
        SharedPreferences preferences = context.getSharedPreferences("emotion", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstOpen", isFirstOpen);
        editor.apply();
    }

    /**
     * Reads false until setVip stores a value, and again after clearUser.
     */
    public static boolean isVip(Context context){
       return context.getSharedPreferences("user", MODE_PRIVATE).getBoolean("isVip", false);
    }

    /**
     * Defaults to true, so ads count as shown until setAdShow(false) is stored. Because the key
     * lives in "user", clearUser resets it to true.
     */
    public static boolean isAdShow(Context context){
        return context.getSharedPreferences("user", MODE_PRIVATE).getBoolean("isAdShow", true);
    }

    public static void setAdShow(Context context,boolean isAdShow){
        context.getSharedPreferences("user", MODE_PRIVATE).edit()
                .putBoolean("isAdShow", isAdShow)
                .apply();
    }

    /**
     * Also defaults to true and is also reset by clearUser, since it shares the "user" file.
     */
    public static boolean isTuiJianShow(Context context){
        return context.getSharedPreferences("user", MODE_PRIVATE).getBoolean("isTuiJianShow", true);
    }

    public static void setTuiJianShow(Context context,boolean isTuiJianShow){
        context.getSharedPreferences("user", MODE_PRIVATE).edit()
                .putBoolean("isTuiJianShow", isTuiJianShow)
                .apply();
    }


    /**
     * Takes an int and stores true for any non-zero value, so 1 or -1 become true and only 0
     * becomes false.
     */
    public static void setVip(Context context, int isVip) {
        context.getSharedPreferences("user", MODE_PRIVATE).edit()
                .putBoolean("isVip", isVip != 0)
                .apply();
    }

    /**
     * learnId lives in "learn", so clearUser leaves it in place. getHasLearnId returns 0 when it
     * was never set.
     */
    public static void setHasLearnId(Context context, int learnId) {
        context.getSharedPreferences("learn", MODE_PRIVATE).edit()
                .putInt("learnId", learnId)
                .apply();
    }

    public static int getHasLearnId(Context context) {
        return context.getSharedPreferences("learn", MODE_PRIVATE).getInt("learnId", 0);
    }

    /**
     * Stored under "has_use_one" in "has_use". The GIF variant uses the same key name in the
     * separate "gif_has_use" file, so the two flags never affect each other.
     */
    public static void setHasUseOnce(Context context,boolean hasUseOnce) {
        SharedPreferences preferences = context.getSharedPreferences("has_use", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_use_one", hasUseOnce);
        editor.apply();
    }

    /**
     * getIsAutoPlay reads true until false is stored here.
     */
    public static void setIsAutoPlay(Context context, boolean isAuto){
        SharedPreferences preferences = context.getSharedPreferences("learn", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isAutoPlay", isAuto);
        editor.apply();
    }

    public static boolean getIsAutoPlay(Context context){
        return context.getSharedPreferences("learn", MODE_PRIVATE).getBoolean("isAutoPlay", true);
    }

    /**
     * Stored under "has_show" in "has_use" and read back by isTipShow, which defaults to false.
     */
    public static void setTipsDialogHasShow(Context context,boolean hasShow) {
        SharedPreferences preferences = context.getSharedPreferences("has_use", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_show", hasShow);
        editor.apply();
    }

    public static boolean isTipShow(Context context) {
        return context.getSharedPreferences("has_use",MODE_PRIVATE).getBoolean("has_show", false);
    }

    public static boolean isUseOnce(Context context) {
        return context.getSharedPreferences("has_use",MODE_PRIVATE).getBoolean("has_use_one", false);
    }

    public static boolean isGifUseOnce(Context context) {
        return context.getSharedPreferences("gif_has_use",MODE_PRIVATE).getBoolean("has_use_one", false);
    }

    public static void setGifHasUseOnce(Context context,boolean hasUseOnce) {
        SharedPreferences preferences = context.getSharedPreferences("gif_has_use", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_use_one", hasUseOnce);
        editor.apply();
    }

    /**
     * Returns an empty string when no name is stored, including after clearUser.
     */
    public static String getUserName(Context context) {
        return context.getSharedPreferences("user",MODE_PRIVATE).getString("userName", "");
    }

    public static void setUserName(Context context,String userName) {
        context.getSharedPreferences("user",MODE_PRIVATE).edit()
                .putString("userName", userName)
                .apply();
    }

    public static boolean getIsFirstOpen(Context context) {
        return context.getSharedPreferences("emotion", MODE_PRIVATE).getBoolean("firstOpen", true);
    }

    /**
     * HeaderInterceptor checks only this flag to choose the logged-in header, then reads the uid
     * and token separately.
     */
    public static boolean isLogin(Context context) {
        return context.getSharedPreferences("user", MODE_PRIVATE).getBoolean("isLogin", false);
    }

    public static void setHasLogin(Context context, boolean isLogin) {
        SharedPreferences preferences = context.getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLogin", isLogin);
        editor.apply();
    }

    public static void setAccessToken(Context context, String token) {
        SharedPreferences preferences = context.getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("accessToken", token);
        editor.apply();
    }

    /**
     * Returns an empty string when no token is stored.
     */
    public static String getAccessToken(Context context) {
        return context.getSharedPreferences("user", MODE_PRIVATE).getString("accessToken", "");
    }

    public static void setUid(Context context, int uid) {
        SharedPreferences preferences = context.getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("uid", uid);
        editor.apply();
    }

    /**
     * Returns 0 when no uid is stored.
     */
    public static int getUid(Context context) {
        return context.getSharedPreferences("user", MODE_PRIVATE).getInt("uid", 0);
    }

    /**
     * Removes every key in "user": the login flag, uid, token, name and VIP flag, plus the ad and
     * isTuiJianShow flags, which then read back as true. The "learn", "emotion", "has_use" and
     * "gif_has_use" files are untouched.
     */
    public static void clearUser(Context context) {
        context.getSharedPreferences("user", MODE_PRIVATE).edit().clear().apply();
    }

}
