/*
 * Stand-in for the vivo ad SDK's splash listener.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();
}
