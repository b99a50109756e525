/*
 * Handles reward video callbacks for the ad built in VivoADScript.LoadRewardAD. onRewardVerify
 * grants the reward by sending RewardRewarded to Unity's GameManager. A close or failure queues a
 * fresh load three seconds later.
 */
package com.vivo;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class RewardADEvents implements UnifiedVivoRewardVideoAdListener {

    private VivoADScript script;
    private Timer timer;

    public RewardADEvents(VivoADScript script) {
        this.script = script;
    }

    @Override
    public void onAdReady() {
        Log.d("RewardAD------>", "onAdReady: ");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.d("RewardAD------>", "onAdFailed: " + vivoAdError.toString());
        // Waits 3000 ms on a new Timer's background thread. LoadRewardAD then replaces both the
        // reward ad and this listener, so the next ShowReward uses the new instance.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                script.LoadRewardAD();
            }
        }, 3000);
    }

    @Override
    public void onAdClick() {
        Log.d("RewardAD------>", "onAdClicked: ");
    }

    @Override
    public void onAdShow() {
        Log.d("RewardAD------>", "onAdShow: ");
    }

    @Override
    public void onAdClose() {
        Log.d("RewardAD------>", "onAdClose: ");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                script.LoadRewardAD();
            }
        }, 3000);
    }

    @Override
    public void onRewardVerify() {
        Log.d("RewardAD------>", "onAdRewardReward: ");
        // Only this callback informs Unity; a close without verification sends nothing.
        UnityPlayer.UnitySendMessage("GameManager", "RewardRewarded", "value");
    }

}
