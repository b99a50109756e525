/*
 * Tests VIVOADInterfaceManager and VivoADScript under Robolectric by watching the activity's
 * content view and UnityPlayer.messages. setUp clears the static manager instance and the message
 * list so each test starts with no ads loaded and no messages. Ad work finishes asynchronously, so
 * idleUntil keeps running queued main-thread tasks until a condition holds. The reload tests call
 * show inside the condition, so each pass checks whether the next ad is ready.
 */
package com.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoAdsTest {

    /**
     * The message the game must receive when an interstitial closes.
     */
    private static final String CLOSED = "GameManager.InterstitialClosed(value)";

    private Activity activity;
    private ViewGroup content;
    private VIVOADInterfaceManager manager;

    @Before
    public void setUp() {
        VIVOADInterfaceManager.instance = null;
        UnityPlayer.messages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        manager = VIVOADInterfaceManager.getInstance(activity);
    }

    /** Runs what other threads hand the main thread until the condition holds; fails after 5 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the deadline assertion, so a condition that turns true
        // on the last pass still passes; the sleep gives other threads time to queue work.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void bannerIsDockedAtTheBottomReplacedAndClosed() throws Exception {
        manager.InitAD();
        manager.LoadBanner();
        // The banner must arrive as the content view's only child, docked with bottom gravity.
        idleUntil(() -> content.getChildCount() == 1);
        View first = content.getChildAt(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) first.getLayoutParams()).gravity);

        // Loading again must replace the banner, not add a second one.
        manager.LoadBanner();
        idleUntil(() -> content.getChildAt(0) != first);
        assertEquals(1, content.getChildCount());

        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first child inside the banner container must remove the banner and send the
        // game one close message.
        assertEquals(0, content.getChildCount());
        assertEquals(List.of("GameManager.ShowCloseBanner(value)"), UnityPlayer.messages);
    }

    @Test
    public void interstitialClosesAndTheNextIsLoadedASecondLater() throws Exception {
        manager.InitAD();
        manager.ShowInterstitialAd();
        // The close time is taken right after the show, which returns with the close message
        // already sent.
        long closed = System.currentTimeMillis();
        assertEquals(List.of(CLOSED), UnityPlayer.messages);

        // Each pass tries to show again; the second message can come only after the reload, which
        // must be at least one second after the close.
        idleUntil(() -> {
            manager.ShowInterstitialAd();
            return UnityPlayer.messages.size() == 2;
        });
        assertTrue(System.currentTimeMillis() - closed >= 1000);
    }

    @Test
    public void failedInterstitialLoadIsRetried() throws Exception {
        // The load runs without InitAD, and the test needs at least two logged load failures under
        // that tag, which shows a failed load is tried again.
        new VivoADScript(activity).loadImgAd();
        idleUntil(() -> ShadowLog.getLogsForTag("InterstitalAD------->").stream()
                .filter(log -> log.msg.startsWith("onAdfailed")).count() >= 2);
    }

    @Test
    public void rewardVideoRewardsAndTheNextIsLoadedThreeSecondsAfterClose() throws Exception {
        manager.InitAD();
        manager.ShowRewardAD();
        long closed = System.currentTimeMillis();
        assertEquals(List.of("GameManager.RewardRewarded(value)"), UnityPlayer.messages);

        // Same polling as for the interstitial, but the next reward video must be ready no sooner
        // than three seconds after the close.
        idleUntil(() -> {
            manager.ShowRewardAD();
            return UnityPlayer.messages.size() == 2;
        });
        assertTrue(System.currentTimeMillis() - closed >= 3000);
    }

    @Test
    public void showBeforeInitDoesNothing() {
        // Without InitAD, neither show may send anything to the game.
        manager.ShowInterstitialAd();
        manager.ShowRewardAD();
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void splashActivityShowsTheSplashAndFinishesWhenItIsDismissed() {
        manager.ShowSplashAD();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashADActivity.class.getName(), intent.getComponent().getClassName());

        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, intent).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Back must not close the splash; only its timer may.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Moving the main looper's clock forward by SHOW_MILLIS lets the splash time out and
        // finish the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void inGameSplashIsReleasedWhenClickedOrDismissed() {
        VivoADScript script = new VivoADScript(activity);
        script.LoadSplashAD();
        assertEquals(1, content.getChildCount());
        // Clicking the in-game splash view must remove it from the content view.
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());

        script.LoadSplashAD();
        // Left alone, the second splash must be removed once SHOW_MILLIS has passed on the looper
        // clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void interstitialVideoClosesAndTheNextIsLoaded() throws Exception {
        VivoADScript script = new VivoADScript(activity);
        script.InitInterstitialAD();
        // The video is loaded right after init, so the first show finds an ad and closes it.
        script.loadVieoAd();
        script.ShowInterstitialVideoAD();
        assertEquals(List.of(CLOSED), UnityPlayer.messages);

        idleUntil(() -> {
            script.ShowInterstitialVideoAD();
            return UnityPlayer.messages.size() == 2;
        });
    }
}
