/*
 * Runs the same reload cycle as the image interstitial listener, but for video interstitials. A
 * failure or close schedules VivoADScript.loadVieoAd after 1000 ms, and a close also sends
 * InterstitialClosed to Unity's GameManager, the same message the image ad sends.
 */
package com.vivo;

import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialVideoADEvent implements UnifiedVivoInterstitialAdListener
{
    private VivoADScript script;
    private Timer timer;

    public InterstitialVideoADEvent(VivoADScript script)
    {
        this.script = script;
    }

    @Override
    public void onAdReady(boolean b)
    {

        Log.d("InterstitialVideo---->", "onAdReady: ");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError)
    {
        Log.d("InterstitialVideo---->", "onAdFailed: ");

        // The failure log leaves out the error details. The retry runs loadVieoAd on a fresh
        // Timer's thread, and that call overwrites the interstitial field the image ad also uses.
        timer=new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                script.loadVieoAd();
            }
        }, 1000);
    }

    @Override
    public void onAdClick()
    {

        Log.d("InterstitialVideo---->", "onAdClick: ");
    }

    @Override
    public void onAdShow()
    {

        Log.d("InterstitialVideo---->", "onAdShow: ");
    }

    @Override
    public void onAdClose()
    {
        Log.d("InterstitialVideo---->", "onAdClose: ");
        // Because both interstitial types send this same message, Unity cannot tell an image close
        // from a video close.
        UnityPlayer.UnitySendMessage("GameManager", "InterstitialClosed", "value");

        timer=new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                script.loadVieoAd();
            }
        }, 1000);


    }
}
