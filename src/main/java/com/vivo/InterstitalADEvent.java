/*
 * Listens to the image interstitial ad created by VivoADScript.loadImgAd and keeps one loading. On
 * failure or close it schedules another loadImgAd one second later, and a close also notifies
 * Unity's GameManager through InterstitialClosed.
 */
package com.vivo;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitalADEvent implements UnifiedVivoInterstitialAdListener
{

    private VivoADScript script;
    private Timer timer;
    public InterstitalADEvent(VivoADScript script)
    {
        this.script = script;
    }

    @Override
    public void onAdReady(boolean b)
    {
        Log.d("InterstitalAD------->", "onAdReady: ");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError)
    {
        Log.d("InterstitalAD------->", "onAdfailed: " + vivoAdError.toString());

        // Each failure creates a new Timer, and the 1000 ms task runs on that Timer's background
        // thread, not the UI thread. The reload replaces the interstitial instance and its
        // listener inside VivoADScript.
        timer=new Timer();

        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                script.loadImgAd();
            }
        }, 1000);
    }

    @Override
    public void onAdClick()
    {
        Log.d("InterstitalAD------->", "onAdClick: ");
    }

    @Override
    public void onAdShow()
    {
        Log.d("InterstitalAD------->", "onAdShow: ");
    }

    @Override
    public void onAdClose()
    {
        Log.d("InterstitalAD------->", "onAdClose: ");
        UnityPlayer.UnitySendMessage("GameManager", "InterstitialClosed", "value");

        timer=new Timer();

        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                script.loadImgAd();
            }
        }, 1000);

    }
}
