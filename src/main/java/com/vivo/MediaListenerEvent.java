/*
 * Receives video playback callbacks for the reward and interstitial video ads. Every callback is
 * empty, so start, play, pause, completion, caching and errors are all ignored here.
 */
package com.vivo;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class MediaListenerEvent implements MediaListener
{

    private VivoADScript script;

    public MediaListenerEvent(VivoADScript script)
    {
        this.script = script;
    }

    @Override
    public void onVideoStart()
    {
    }

    @Override
    public void onVideoPlay()
    {
    }

    @Override
    public void onVideoPause()
    {
    }

    @Override
    public void onVideoCompletion()
    {
    }

    @Override
    public void onVideoError(VivoAdError vivoAdError)
    {
    }

    @Override
    public void onVideoCached()
    {
    }
}
