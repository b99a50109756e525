/*
 * Tests the object a once it is registered as activity lifecycle callbacks on the test
 * application. The first test drives one activity through resume, stop and destroy. It checks what
 * a answers, the order its listener hears events, the background callback, and the report that
 * lands in a_2.a().reports. The second test records launches with e.a and checks which of them
 * reach d.reports. setUp resets the static fields and both report lists, and forgetLaunch records
 * a zero launch after each test.
 */
package com.bytedance.sdk.openadsdk.q;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.e.d;
import com.bytedance.sdk.openadsdk.j.a_2;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    private final a tracker = new a();
    /**
     * Each listener method appends its own letter, so the string records the order of the calls.
     */
    private final StringBuilder heard = new StringBuilder();
    private boolean background;

    @Before
    public void setUp() {
        tracker.a(new a.a_2() {
            public void a() { heard.append('a'); }
            public void b() { heard.append('b'); }
            public void c() { heard.append('c'); }
            public void d() { heard.append('d'); }
            public void e() { heard.append('e'); }
            public void f() { heard.append('f'); }
        });
        // The cast picks the a.b overload of a; this listener sets the background flag the first
        // test checks.
        tracker.a((a.b) () -> background = true);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        // Static state is reset before every test because statics are shared between tests.
        a.a_4 = false;
        a_2.a().reports.clear();
        d.reports.clear();
    }

    @After
    public void forgetLaunch() {
        // Records time 0 with null strings so the next test starts from that state.
        e.a(0, null, null);
    }

    @Test
    public void followsTheActivityAndReportsUsageWhenTheAppGoesToTheBackground() throws Exception {
        List<long[]> reports = a_2.a().reports;
        // Whole seconds, to match the a.b / 1000 and a.c / 1000 values compared below.
        long before = System.currentTimeMillis() / 1000;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start().resume();
        Activity activity = controller.get();
        assertTrue(tracker.a(activity));
        assertFalse(tracker.a());

        controller.pause().stop();
        assertTrue(tracker.a());
        assertTrue(background);
        // The report arrives asynchronously, so this polls every 20 ms for at most 250 tries,
        // about 5 seconds.
        for (int i = 0; i < 250 && reports.isEmpty(); i++) {
            Thread.sleep(20);
        }
        long after = System.currentTimeMillis() / 1000;
        // The first report must hold a.b and a.c cut to whole seconds, followed by 1.
        assertArrayEquals(new long[]{a.b / 1000, a.c / 1000, 1}, reports.get(0));
        // a.b must fall between the test's first and last second, with a.c not before a.b.
        assertTrue(before <= a.b / 1000 && a.b <= a.c && a.c / 1000 <= after);

        controller.destroy();
        assertFalse(tracker.a(activity));
        // Across the whole lifecycle, each of the six listener methods must be called once, in the
        // order d, b, a, c, e, f.
        assertEquals("dbacef", heard.toString());
    }

    @Test
    public void reportsARecordedLaunchWithinADayAndWithBothStringsOnly() {
        long now = System.currentTimeMillis();
        // A launch recorded one second ago with both strings set must produce one report, whose
        // first value lies from 1000 up to below 60000.
        e.a(now - 1000, "upgrade", "2.0");
        Robolectric.buildActivity(Activity.class).create().start();
        Object[] report = d.reports.get(0);
        assertTrue((long) report[0] >= 1000 && (long) report[0] < 60_000);
        assertEquals("upgrade", report[1]);
        assertEquals("2.0", report[2]);

        // The next three launches must add nothing: one 25 hours old, one with an empty first
        // string and one with a null second string, so the size stays 1.
        e.a(now - 25 * 60 * 60 * 1000L, "upgrade", "2.0");
        Robolectric.buildActivity(Activity.class).create().start();
        e.a(now - 1000, "", "2.0");
        Robolectric.buildActivity(Activity.class).create().start();
        e.a(now - 1000, "upgrade", null);
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(1, d.reports.size());
    }
}
