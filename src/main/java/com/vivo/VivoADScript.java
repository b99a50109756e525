/*
 * Creates, loads and shows the vivo banner, splash, reward video and image or video interstitial
 * ads for one activity. Each load stores a new SDK ad object in a field. The listener classes call
 * back into this object to place the banner, destroy the splash ad, or reload the reward and
 * interstitial ads after a close or failure. Every SDK call casts the stored context to Activity,
 * so it must be one.
 */
package com.vivo;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

public class VivoADScript {


    private Context context;
    private UnifiedVivoBannerAd vivoBannerAd;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Shared by the image and video interstitial loaders; ShowImgAd and ShowInterstitialVideoAD
     * act on whichever one loaded last.
     */
    private UnifiedVivoInterstitialAd VivoInterstitialAd;
    private AdParams adParams;
    private AdParams RewardAdparams;
    private AdParams imageAdParams;
    private AdParams videoAdParams;
    private SplashAdParams splashAdParams;
    VivoSplashAd vivoSplashAd;

    public VivoADScript(Context context) {
        this.context = context;
    }

   //region Banner
    public void InitBanner() {
        AdParams.Builder builder = new AdParams.Builder(VivoConstant.BANNER_POS_ID);
        // Sets the banner refresh interval to 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();

    }

    // Replaces any previously loaded banner with a new one
    public void LoadBanner() {
        // Destroying first keeps only one banner ad object alive. adParams stays null until
        // InitBanner has run.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd((Activity) context, adParams, new BannerEvents(this));
        vivoBannerAd.loadAd();
    }

    //endregion

   //region Splash
    public void LoadSplashAD()
    {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(VivoConstant.OPENAD_ID);
        // Sets a 3000 ms fetch timeout and orientation 1. This splash has its own title and
        // description, separate from SplashADActivity's.
        builder.setFetchTimeout(3000);
        builder.setAppTitle("迷你宠物娃娃");
        builder.setAppDesc("带给您收入");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(1);
        splashAdParams=builder.build();

        vivoSplashAd=new VivoSplashAd((Activity) context,new SplashADEvents(this),splashAdParams);

        vivoSplashAd.loadAd();
    }

    public void DestroySplashAD()
    {
        // Does nothing when no splash ad has been loaded.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }
    }
   //endregion

   //region  Reward
    public void InitRewardAD() {
        AdParams.Builder builder = new AdParams.Builder(VivoConstant.REWARD_ID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "RewardADTest"));

        RewardAdparams = builder.build();
        // Starts loading at once, so a reward load is already under way before the first
        // ShowReward.
        LoadRewardAD();


    }

    public void LoadRewardAD() {
        // Each call discards the previous reward ad object. RewardADEvents calls this again 3000
        // ms after a close or failure.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) context, RewardAdparams, new RewardADEvents(this));
        vivoRewardVideoAd.setMediaListener(new MediaListenerEvent(this));

        vivoRewardVideoAd.loadAd();


    }

    public void ShowReward()
    {
        // The reward ad is null until InitRewardAD has run, and in that case showing is skipped.
        if (vivoRewardVideoAd!=null)
        {
            vivoRewardVideoAd.showAd((Activity) context);
        }
    }
   //endregion

   //region InterstitialAD
    public void InitInterstitialAD() {
        AdParams.Builder builder = new AdParams.Builder(VivoConstant.INTERSTITIAL_POS_ID);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "InterstitialAD"));
        // Both parameter sets come from the same builder with the interstitial position ID, and
        // only the image ad is loaded here.
        imageAdParams = builder.build();
        videoAdParams = builder.build();
        loadImgAd();
    }

    public void loadImgAd() {

        VivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, imageAdParams, new InterstitalADEvent(this));
        VivoInterstitialAd.loadAd();
    }

    public void ShowImgAd() {
        if (VivoInterstitialAd != null) {
            VivoInterstitialAd.showAd();
        }
    }

    public void ShowInterstitialVideoAD() {
        if (VivoInterstitialAd != null) {
            VivoInterstitialAd.showVideoAd((Activity) context);
        }
    }

    /**
     * Called from InterstitialVideoADEvent's retry. It overwrites VivoInterstitialAd, so any
     * pending image ad is replaced.
     */
    public void loadVieoAd() {
        VivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) context, videoAdParams, new InterstitialVideoADEvent(this));
        VivoInterstitialAd.setMediaListener(new MediaListenerEvent(this));
        VivoInterstitialAd.loadVideoAd();

    }
   //endregion

    // Docks the banner view at the bottom of the activity
    public void ShowBanner(View view) {
        // A null view is ignored; otherwise the view spans the full width at its own height.
        if (view != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            ((Activity)context).addContentView(view, params);

        }

    }
}
