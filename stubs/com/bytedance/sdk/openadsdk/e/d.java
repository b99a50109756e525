/*
 * Stand-in for the Pangle (CSJ) ad SDK's log reporter: keeps each launch report, as
 * {duration, reason, version}, instead of sending it.
 */
package com.bytedance.sdk.openadsdk.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {

    public static final List<Object[]> reports = new CopyOnWriteArrayList<>();

    public static void a(long duration, String reason, String version) {
        reports.add(new Object[]{duration, reason, version});
    }
}
