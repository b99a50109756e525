/*
 * Stand-in for the Pangle (CSJ) ad SDK's own hook on an activity's resume: nothing to do here.
 */
package com.bytedance.sdk.openadsdk.core;

public class r {

    public static void a() {
    }
}
