/*
 * Stand-in for the vivo ad SDK's listener of an ad's video.
 */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompletion();

    void onVideoError(VivoAdError vivoAdError);

    void onVideoCached();
}
