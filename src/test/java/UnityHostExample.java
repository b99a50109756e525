/*
 * Runs the host side once under Robolectric and prints each result for reading by eye, with no
 * assertions. It starts a plain activity with the object a registered as lifecycle callbacks, then
 * drives VIVOADInterfaceManager through init, banner, interstitial, reward and splash. It then
 * calls InternalInterfaceManager the way the game would. tracker.a() is printed again after the
 * final pause and stop.
 */
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.q.a;
import com.common.android.ext.InternalInterfaceManager;
import com.unity3d.player.UnityPlayer;
import com.vivo.VIVOADInterfaceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part (Unity's player activity, the ad SDK's start) and calls what the
 * game's C# scripts call, printing what comes back. Run with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playTheGameSide() throws Exception {
        a tracker = new a();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        ActivityController<Activity> player = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = player.get();
        // setup() takes the activity through create, start and resume before this value is
        // printed.
        System.out.println("player activity resumed, as the tracker sees it: " + tracker.a(activity));

        VIVOADInterfaceManager vivo = VIVOADInterfaceManager.getInstance(activity);
        vivo.InitAD();
        vivo.LoadBanner();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner appears asynchronously, so the main looper is run in 20 ms steps for at most
        // 250 tries, about 5 seconds, until the content view has a child.
        for (int i = 0; i < 250 && content.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("views docked over the game (the banner): " + content.getChildCount());
        vivo.ShowInterstitialAd();
        vivo.ShowRewardAD();
        vivo.ShowSplashAD();
        // ShowSplashAD is expected to start an activity; if none was started this line throws
        // NullPointerException.
        Intent splash = shadowOf(activity).getNextStartedActivity();
        System.out.println("activity started: " + splash.getComponent().getClassName());

        InternalInterfaceManager internal = InternalInterfaceManager.getInstance(activity);
        System.out.println("GetAdAdType: " + internal.GetAdAdType());
        System.out.println("GetGoogleAppId: " + internal.GetGoogleAppId());
        System.out.println("checkNetworkAvailable: " + internal.checkNetworkAvailable());
        internal.makeToast("Welcome back!");
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        internal.openUrl("https://www.vivo.com.cn");
        System.out.println("activity started: " + shadowOf(activity).getNextStartedActivity());

        // Holds the messages sent to the game during this run, such as the close and reward
        // messages that the ad calls above send.
        System.out.println("messages sent to the game's objects: " + UnityPlayer.messages);
        // Stopping the only activity comes before the second tracker.a() reading below.
        player.pause().stop();
        System.out.println("app in the background, as the tracker sees it: " + tracker.a());
    }
}
