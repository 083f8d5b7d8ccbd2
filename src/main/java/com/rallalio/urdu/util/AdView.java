/*
 * loadDialogAd checks the saved ad switch, asks the server for an ad and, if the activity still
 * lives and the ad has an image, showAd builds an overlay in code and adds it to parent. Closing
 * removes the overlay; tapping the image also removes it, opens the ad's page in H5Activity and
 * sends a click report with device model, brand and OS version, whose answer is ignored.
 */
package com.rallalio.urdu.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.H5Activity;
import com.rallalio.urdu.bean.AdvertingResponse;
import com.rallalio.urdu.net.HttpEngine;

import java.util.List;

/**
 * The ad shown over a screen while the drawer's ad switch is on.
 */
public class AdView {

    public static void loadDialogAd(Activity activity, ViewGroup parent) {
        // The switch is read before the request, so nothing is sent while ads are off.
        if (!SPUtils.isAdShow(activity)) {
            return;
        }
        HttpEngine.getAdverting(new BaseObserver<AdvertingResponse>() {
            @Override
            public void onSuccess(AdvertingResponse ad) {
                // The answer may come after the screen is gone; Glide refuses a destroyed activity.
                if (!activity.isDestroyed() && !TextUtils.isEmpty(ad.getImage())) {
                    showAd(activity, parent, ad);
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Covers parent with a dimmed layer holding the ad image and a close control (tags ad_overlay,
     * ad_image, ad_close).
     */
    private static void showAd(Activity activity, ViewGroup parent, AdvertingResponse ad) {
        // 40 dp in pixels; e.g. at density 2.75 it is 110 px, and the close control uses half, 55
        // px, as padding.
        int margin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setTag("ad_overlay");
        overlay.setBackgroundColor(0x99000000);
        // Clickable so taps on the dim area are consumed instead of reaching the views beneath.
        overlay.setClickable(true);

        ImageView image = new ImageView(activity);
        image.setTag("ad_image");
        image.setAdjustViewBounds(true);
        // Full width less the margins, height following the image's ratio through
        // setAdjustViewBounds, centred.
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        imageParams.setMargins(margin, margin, margin, margin);
        overlay.addView(image, imageParams);
        // Glide loads asynchronously, tied to the activity's lifecycle.
        Glide.with(activity).load(ad.getImage()).into(image);

        TextView close = new TextView(activity);
        close.setTag("ad_close");
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
        // Top-end, so in left-to-right layouts it sits in the top right corner.
        overlay.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        close.setOnClickListener(view -> parent.removeView(overlay));
        image.setOnClickListener(view -> {
            parent.removeView(overlay);
            // The empty title leaves the page's title bar blank.
            H5Activity.startH5Activity(activity, "", ad.getUrl());
            // Fire-and-forget: both callbacks are empty, so a failed report changes nothing for
            // the user.
            HttpEngine.statistical(ad.getType(), Build.MODEL, Build.BRAND, Build.VERSION.SDK_INT, Build.VERSION.RELEASE, new BaseObserver<List<Object>>() {
                @Override
                public void onSuccess(List<Object> response) {
                }

                @Override
                public void onFail(String msg) {
                }
            });
        });
        // Added as parent's last child, so in a FrameLayout it draws over the existing content.
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
