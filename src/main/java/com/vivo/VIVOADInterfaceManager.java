/*
 * Keeps one VivoADScript behind a lazily created singleton and forwards ad requests to it. InitAD
 * must run first: it builds the banner, interstitial and reward parameters and starts the first
 * interstitial and reward loads. Until then, the interstitial and reward show methods find no ad
 * object and do nothing.
 */
package com.vivo;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.services.core.misc.Utilities;

public class VIVOADInterfaceManager
{

    private Context context;
    public static VIVOADInterfaceManager instance;
    private VivoADScript adScript;

    public VIVOADInterfaceManager(Context context)
    {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static VIVOADInterfaceManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new VIVOADInterfaceManager(context);
            instance.adScript = new VivoADScript(context);
        }

        return instance;
    }

    public void InitAD()
    {
        adScript.InitBanner();
        adScript.InitInterstitialAD();
        adScript.InitRewardAD();
    }

    public void LoadBanner()
    {
        Log.d("BannerAD--->", "----------->");
        // A short-lived thread only hands the banner load to Utilities.runOnUiThread, so the ad
        // view is created there rather than on the caller's thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Utilities.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        adScript.LoadBanner();
                    }
                });
            }
        }).start();

    }

    public void ShowInterstitialAd()
    {
        Log.d("ShowInterstitialAD--->", "----------->");
        adScript.ShowImgAd();
    }

    public void ShowRewardAD()
    {
        Log.d("ShowRewardAD--->", "----------->");
        adScript.ShowReward();
    }

    public void ShowSplashAD()
    {
        Log.d("ShowSplashAD--->", "----------->");
        Intent intent=new Intent();
        intent.setClass(context, SplashADActivity.class);

        context.startActivity(intent);
    }
}
