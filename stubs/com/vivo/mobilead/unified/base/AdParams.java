/*
 * Stand-in for the vivo ad SDK's ad parameters: the position id an ad is loaded for.
 */
package com.vivo.mobilead.unified.base;

import android.text.TextUtils;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {

    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    /** The error that a load with these params meets, or null when it can load. */
    public static VivoAdError check(AdParams params) {
        if (params == null) {
            return new VivoAdError("no ad params");
        }
        return TextUtils.isEmpty(params.positionId) ? new VivoAdError("empty position id") : null;
    }

    public static class Builder {

        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
