/*
 * Keeps the context from its first creation in a lazily built shared instance; JumpToOther and
 * QuitGame have empty bodies, so calling them has no effect.
 */
package com.common.android.ext;

import android.content.Context;

public class OPPOInterfaceManager {
    public static OPPOInterfaceManager instance;
    private Context context;
    private String gameObjectName;
    private String gameObjectNameForVideo;


    private Object GameExitCallback;


    public OPPOInterfaceManager(Context context) {
        this.context = context;
    }

    /**
     * Not synchronized; the first caller's context is kept and later contexts are ignored.
     */
    public static OPPOInterfaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new OPPOInterfaceManager(context);
        }
        return instance;
    }

    public void JumpToOther() {
    }

    public void QuitGame() {
    }

}
