/*
 * Receives banner ad callbacks from the vivo SDK and logs each one. When a banner is ready, it
 * passes the view to VivoADScript.ShowBanner for placement. When the banner closes, it tells
 * Unity's GameManager object via ShowCloseBanner.
 */
package com.vivo;

import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerEvents implements UnifiedVivoBannerAdListener
{
    private VivoADScript script;

    public BannerEvents(VivoADScript script)
    {
        this.script = script;
    }

    @Override
    public void onAdShow()
    {
        Log.d("Banner-------->", "onAdShow: ");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError)
    {
        Log.d("Banner-------->", "onAdFailed: "+vivoAdError.toString());
    }

    @Override
    public void onAdReady(View view)
    {
        Log.d("Banner-------->", "onAdReady: ");
        // The view is placed on screen only here; a failure is logged and not retried.
        script.ShowBanner(view);

    }

    @Override
    public void onAdClick()
    {
        Log.d("Banner-------->", "onAdClick: ");
    }

    @Override
    public void onAdClose()
    {
        Log.d("Banner-------->", "onAdClose: ");
        UnityPlayer.UnitySendMessage("GameManager", "ShowCloseBanner", "value");
    }
}
