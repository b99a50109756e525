/*
 * Splash ad listener used by VivoADScript.LoadSplashAD. A dismissal or a click destroys the splash
 * ad through DestroySplashAD, while a missing ad is only logged.
 */
package com.vivo;

import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class SplashADEvents implements SplashAdListener 
{
    private VivoADScript script;

    public SplashADEvents(VivoADScript script)
    {
        this.script = script;
    }

    @Override
    public void onADDismissed()
    {
        Log.d("SplashAD--->", "onADDismissed: ");
        script.DestroySplashAD();
    }

    @Override
    public void onNoAD(AdError adError)
    {
        Log.d("SplashAD--->", "onADError: "+adError.toString());
    }

    @Override
    public void onADPresent()
    {

    }

    @Override
    public void onADClicked()
    {
        Log.d("SplashAD--->", "onADClicked: ");
        script.DestroySplashAD();
    }
}
