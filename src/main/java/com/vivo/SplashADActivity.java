/*
 * Standalone activity that loads a portrait splash ad as soon as it is created and finishes itself
 * when the ad is dismissed or none is returned. VIVOADInterfaceManager.ShowSplashAD starts it, and
 * it builds its own splash parameters instead of using VivoADScript.
 */
package com.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashADActivity extends Activity {

    private SplashAdParams adParams;
    /**
     * When true, onResume finishes the activity.
     */
    private boolean isForceMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProtraitParams();
    }

    private void initProtraitParams() {
        // Uses a 3000 ms fetch timeout and orientation 1, then loads the ad bound to this
        // activity.
        SplashAdParams.Builder builder = new SplashAdParams.Builder(VivoConstant.OPENAD_ID);
        builder.setFetchTimeout(3000);
        builder.setAppTitle("魔法公主独角兽化妆");
        builder.setAppDesc("欢迎使用");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);
        adParams = builder.build();
        VivoSplashAd vivoSplashAd = new VivoSplashAd(this, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * Field initializers run in the constructor, so this listener already exists when onCreate
     * passes it to VivoSplashAd.
     */
    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d("OpenAD--->", "onADDismissed");
            SplashADActivity.this.finish();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d("OpenAD", "onNoAD: " + adError.toString());
            SplashADActivity.this.finish();
        }

        @Override
        public void onADPresent() {
            Log.d("OpenAD--->", "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d("OpenAD", "onADClicked");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isForceMain) {
            finish();
        }
    }

    protected void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(SplashADActivity.this, activity));
    }

    /**
     * The empty body does not call super, so the back key cannot leave the splash screen; only the
     * listener's finish calls close it.
     */
    @Override
    public void onBackPressed() {
    }
}
