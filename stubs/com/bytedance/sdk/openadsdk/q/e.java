/*
 * Stand-in for the Pangle (CSJ) ad SDK's launch record: the launch time in ms, its reason and the
 * new version, as the SDK recorded them; nothing recorded is 0 and null.
 */
package com.bytedance.sdk.openadsdk.q;

public class e {

    private static long launchTime;
    private static String reason;
    private static String version;

    /** Records a launch, as the SDK does when it starts. */
    public static void a(long launchTimeMillis, String launchReason, String newVersion) {
        launchTime = launchTimeMillis;
        reason = launchReason;
        version = newVersion;
    }

    public static long b() {
        return launchTime;
    }

    public static String c() {
        return reason;
    }

    public static String d() {
        return version;
    }
}
