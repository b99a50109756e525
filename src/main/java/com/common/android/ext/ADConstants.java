/*
 * Public string constants for the splash, banner, interstitial and reward ad slots plus the app
 * ID, returned by the GetCSJ getters of InternalInterfaceManager.
 */
package com.common.android.ext;

public class ADConstants {

    /**
     * 开屏广告id
     */
    public static final String OPENAD_ID = "YOUR_SPLASH_AD_ID";

    /**
     * banner广告id
     */
    public static final String BANNER_POS_ID = "YOUR_BANNER_AD_ID";

    /**
     * 插屏广告id
     */
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_AD_ID";

    /**
     * 激励视频广告id
     */
    public static final String REWARD_ID = "YOUR_REWARD_AD_ID";

    public static final String APP_ID = "YOUR_APP_ID";
}
