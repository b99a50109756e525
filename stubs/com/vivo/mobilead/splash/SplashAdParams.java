/*
 * Stand-in for the vivo ad SDK's splash parameters: the position id, and the app's title and
 * description that the splash shows under the ad.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * The builder drops the fetch timeout, back-link info and orientation, which the vivo SDK applies
 * when fetching and showing a splash.
 */
public class SplashAdParams {

    final String positionId;
    final String appTitle;
    final String appDesc;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public static class Builder {

        private final String positionId;
        private String appTitle;
        private String appDesc;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
