/*
 * Stand-in for the vivo ad SDK's interstitial (picture or video): a loaded ad shows once, and the
 * player closes it at once; callbacks come on the main thread.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Nothing is played, unlike the vivo SDK: showVideoAd ignores its activity, a video reports start
 * and completion back to back, onAdClick is never called, and failure comes only from the params
 * check.
 */
public class UnifiedVivoInterstitialAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    public void showAd() {
        show();
    }

    public void showVideoAd(Activity activity) {
        show();
    }

    private void load(boolean isVideo) {
        VivoAdError error = AdParams.check(params);
        activity.runOnUiThread(() -> {
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            video = isVideo;
            loaded = true;
            listener.onAdReady(isVideo);
        });
    }

    private void show() {
        activity.runOnUiThread(() -> {
            if (!loaded) {
                return;
            }
            loaded = false;
            listener.onAdShow();
            if (video && mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onAdClose();
        });
    }
}
