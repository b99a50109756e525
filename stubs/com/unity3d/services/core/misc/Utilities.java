/*
 * Stand-in for Unity Ads' Utilities: only runOnUiThread, which hands the task to the main thread.
 */
package com.unity3d.services.core.misc;

import android.os.Handler;
import android.os.Looper;

public class Utilities {

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
