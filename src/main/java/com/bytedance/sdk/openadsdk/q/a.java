/*
 * Tracks whether any activity is started or resumed by receiving every Android activity lifecycle
 * callback, so it must be registered with the Application to see any events. A started-activity
 * counter sets the stopped flag when it drops to zero, which also notifies the background
 * listener. Each callback is also forwarded to an optional a_2 listener. The first resume of a
 * session writes its time into the static b. Each stop posts a task that, if the app is still
 * stopped when it runs, reports b and the stop time c in seconds and then re-arms the session
 * start.
 */
package com.bytedance.sdk.openadsdk.q;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class a implements Application.ActivityLifecycleCallbacks {

    /**
     * 已启动（started）的Activity数量，
     * 当Count大于0时，stopped.set(false)，stopped标记用于分析App处于前台或者后台的状态。
     */
    private AtomicInteger startedCount = new AtomicInteger(0);

    /**
     * 当App的Activity数量为0时，stopped会被标记为true。
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * 标记是否已Resumed，这个主要用于计算App的总使用时长。
     */
    public static boolean a_4 = false;

    // 首次Resumed的时间（毫秒）
    public static long b = 0L;
    // 进入后台时记录的结束时间（毫秒）
    public static long c = 0L;

    /**
     * 已Resumed且尚未销毁的Activity的hashCode集合。
     */
    private HashSet<Integer> resumedActivities = new HashSet<>();

    /**
     * Gets one call per event: d on create, b on start, a on resume, c on pause, e on stop, f on
     * destroy; volatile so a set or clear from another thread is seen by the callbacks.
     */
    private volatile a_2 activityListener;
    /**
     * Called only on the stop that brings the started count to zero, not on every stop.
     */
    private volatile b backgroundListener;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activityListener != null) {
            activityListener.d();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Clears stopped as soon as the count is positive after this start, so a() reads false
        // while any activity is started.
        if (startedCount.incrementAndGet() > 0) {
            stopped.set(false);
        }
        // Runs on every start, not only the first, and returns early unless all its checks pass.
        reportLaunchDuration();
        if (activityListener != null) {
            activityListener.b();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null) {
            // The entry stays until onActivityDestroyed, so a paused or stopped activity still
            // counts as resumed for a(Activity).
            resumedActivities.add(activity.hashCode());
        }

        if (activityListener != null) {
            activityListener.a();
        }
        com.bytedance.sdk.component.adnet.a_2.a(activity);
        // b is set only on the first resume after a_4 was cleared, so switching between activities
        // keeps the session start; reportSessionUsage clears a_4 once the app has gone to
        // background.
        if (!a_4) {
            b = System.currentTimeMillis();
            a_4 = true;
        }

        com.bytedance.sdk.openadsdk.core.r.a();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activityListener != null) {
            activityListener.c();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount.decrementAndGet() == 0) {
            stopped.set(true);

            if (backgroundListener != null) {
                backgroundListener.b();
            }
        }

        if (activityListener != null) {
            activityListener.e();
        }

        // 上报使用时长
        reportSessionUsage();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            resumedActivities.remove(activity.hashCode());
        }

        if (activityListener != null) {
            activityListener.f();
        }
    }

    /**
     * True from the stop that brings the started count to zero until the next start.
     */
    public boolean a() {
        return stopped.get();
    }

    /**
     * Null yields false; otherwise true for any activity resumed and not yet destroyed.
     */
    public boolean a(Activity activity) {
        if (activity == null) {
            return false;
        }

        return resumedActivities.contains(activity.hashCode());
    }

    /**
     * Runs on every stop but reports only if a() is still true when the posted task runs, so a
     * stop quickly followed by another activity starting sends nothing.
     */
    private void reportSessionUsage() {
        com.bytedance.sdk.component.d.e.b(new com.bytedance.sdk.component.d.g("reportSdkUseTime") {
            @Override
            public void run() {
                if (a.this.a()) {
                    a.a_4 = false;
                    a.c = System.currentTimeMillis();
                    // launchFirst is 1 when l.e_3 is false and 0 when true; e_3 is set false after
                    // the report, so the next report sends 1 unless e_3 becomes true in between.
                    int launchFirst = !com.bytedance.sdk.openadsdk.core.l.e_3.get() ? 1 : 0;
                    // Times go out in whole seconds by integer division, e.g. b = 5,999 ms and c =
                    // 65,000 ms send 5 and 65.
                    com.bytedance.sdk.openadsdk.j.a_2.a().a(a.b / 1000, a.c / 1000, launchFirst);
                    com.bytedance.sdk.openadsdk.core.l.e_3.set(false);
                }
            }
        });
    }

    private void reportLaunchDuration() {
        long launchTime = e.b();
        if (launchTime <= 0L) {
            return;
        }
        long durationTime = System.currentTimeMillis() - launchTime;
        // Elapsed time must lie strictly between 0 and 86,400,000 ms (24 hours); a launchTime
        // 3,000 ms ago reports 3000, while one a day old or in the future is dropped.
        if (durationTime >= 24 * 60 * 60 * 1000L || durationTime <= 0) {
            return;
        }

        String reason = e.c();
        String newVersion = e.d();
        // Both strings must be non-empty, otherwise nothing is reported.
        if (TextUtils.isEmpty(reason) || TextUtils.isEmpty(newVersion)) {
            return;
        }

        com.bytedance.sdk.openadsdk.e.d.a(durationTime, reason, newVersion); // 上报日志
    }

    public void a(a_2 listener) {
        activityListener = listener;
    }

    public void a(b backgroundListener) {
        this.backgroundListener = backgroundListener;
    }

    /**
     * Clears only the activity listener; the background listener set through a(b) stays in place.
     */
    public void b() {
        if (activityListener != null) {
            activityListener = null;
        }
    }

    public interface b {
        void b();
    }

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();
    }
}
