/*
 * Holds the position IDs, one per ad type, that VivoADScript and SplashADActivity pass to the ad
 * parameter builders, plus app and media IDs.
 */
package com.vivo;

public class VivoConstant
{

    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static final String REWARD_ID = "YOUR_REWARD_POS_ID";
    public static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String OPENAD_ID = "YOUR_SPLASH_POS_ID";

    public static final String MEDIA_ID = "YOUR_VIVO_MEDIA_ID";
}
