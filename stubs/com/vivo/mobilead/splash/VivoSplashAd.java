/*
 * Stand-in for the vivo ad SDK's splash: a plain blue full-screen view over the activity with the
 * app's title and description, dismissed when its time is up (the app then releases it with
 * destroy); callbacks come on the main thread.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

/**
 * No ad is fetched, so onNoAD comes only for null params or an empty position id, never for a
 * timeout or lack of fill as the vivo SDK can report; a click only calls onADClicked and opens
 * nothing.
 */
public class VivoSplashAd {

    /** How long a splash stays on screen. */
    public static final long SHOW_MILLIS = 5000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private View view;
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        dismiss = listener::onADDismissed;
    }

    public void loadAd() {
        activity.runOnUiThread(() -> {
            if (params == null || TextUtils.isEmpty(params.positionId)) {
                listener.onNoAD(new AdError("no splash position id"));
                return;
            }
            TextView splash = new TextView(activity);
            splash.setText(params.appTitle + "\n" + params.appDesc);
            splash.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            splash.setTextColor(Color.WHITE);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_pressed},
                    new ColorDrawable(Color.rgb(0x2A, 0x3F, 0xB0)));
            background.addState(new int[0], new ColorDrawable(Color.rgb(0x41, 0x5F, 0xFF)));
            splash.setBackground(background);
            splash.setOnClickListener(v -> listener.onADClicked());
            activity.addContentView(splash, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = splash;
            splash.postDelayed(dismiss, SHOW_MILLIS);
            listener.onADPresent();
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            view.removeCallbacks(dismiss);
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
