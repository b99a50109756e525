/*
 * Stand-in for the Pangle (CSJ) ad SDK's core state: only its first-launch flag.
 */
package com.bytedance.sdk.openadsdk.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class l {

    public static final AtomicBoolean e_3 = new AtomicBoolean(false);
}
