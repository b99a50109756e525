/*
 * Stand-in for the vivo ad SDK's banner: a blank banner view with a close button, handed over on
 * the main thread once loaded.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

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
            TextView close = new TextView(activity);
            close.setText("×");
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
