/*
 * Stand-in for the vivo ad SDK's reward video: a loaded video shows once, plays through, rewards
 * the player and closes; callbacks come on the main thread.
 */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Unlike the vivo SDK, no video plays: each show of a loaded ad reports start, completion, reward
 * and close at once, and onAdClick is never called.
 */
public class UnifiedVivoRewardVideoAd {

    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean loaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        VivoAdError error = AdParams.check(params);
        activity.runOnUiThread(() -> {
            if (error != null) {
                listener.onAdFailed(error);
                return;
            }
            loaded = true;
            listener.onAdReady();
        });
    }

    public void showAd(Activity activity) {
        activity.runOnUiThread(() -> {
            if (!loaded) {
                return;
            }
            loaded = false;
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
