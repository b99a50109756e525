/*
 * Stand-in for the Pangle (CSJ) ad SDK's network hook on an activity's resume: nothing to do here.
 */
package com.bytedance.sdk.component.adnet;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity) {
    }
}
