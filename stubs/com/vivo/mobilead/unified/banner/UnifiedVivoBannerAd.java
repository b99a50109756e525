/*
 * Stand-in for the vivo ad SDK's banner: a plain teal bar with a close button, handed over on the
 * main thread once loaded.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The vivo SDK fetches a banner and can fail for lack of one; here onAdFailed comes only from the
 * params check, and clicks on the bar never reach onAdClick.
 */
public class UnifiedVivoBannerAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError error = AdParams.check(params);
        activity.runOnUiThread(() -> {
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            FrameLayout banner = new FrameLayout(activity);
            banner.setBackgroundColor(Color.rgb(0x00, 0x69, 0x5C));
            TextView close = new TextView(activity);
            close.setText("× Close");
            close.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                    new int[] {Color.rgb(0xB2, 0xDF, 0xDB), Color.WHITE}));
            close.setOnClickListener(v -> {
                destroy();
                listener.onAdClose();
            });
            banner.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            view = banner;
            listener.onAdReady(banner);
            listener.onAdShow();
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
