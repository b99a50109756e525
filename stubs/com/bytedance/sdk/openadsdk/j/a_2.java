/*
 * Stand-in for the Pangle (CSJ) ad SDK's usage reporter: keeps each report of the time the app was
 * used, as {startSeconds, endSeconds, launchFirst}, instead of sending it.
 */
package com.bytedance.sdk.openadsdk.j;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    private static final a_2 instance = new a_2();

    public final List<long[]> reports = new CopyOnWriteArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public void a(long startSeconds, long endSeconds, int launchFirst) {
        reports.add(new long[]{startSeconds, endSeconds, launchFirst});
    }
}
