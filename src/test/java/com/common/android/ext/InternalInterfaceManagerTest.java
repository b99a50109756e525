package com.common.android.ext;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.StrictMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InternalInterfaceManagerTest {

    private Activity activity;
    private InternalInterfaceManager manager;

    @Before
    public void setUp() {
        // as Android does for an app that targets 7 or later: a file:// address handed to another app throws
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        // The static instance is cleared first so getInstance is asked for a manager for this
        // test's activity.
        InternalInterfaceManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = InternalInterfaceManager.getInstance(activity);
    }

    private Intent started() {
        // Removes a started intent and returns it, or null when none is left; tests call it right
        // after each launch.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Reads the attachment as the app that receives it does: through the address it is granted. */
    private byte[] attachment(Intent intent) throws Exception {
        // A receiving app needs this flag to open the address, so it is asserted before reading.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reads the EXTRA_STREAM address through the activity's content resolver, not through a
        // file path.
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void rateUsAsksThenOpensTheStoreAndRemembersAcrossStarts() {
        manager.rateUs();
        // The test runs on the main thread, so the dialog rateUs asks for is already showing here.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing must close the dialog without setting the rated flag.
        manager.dissmissRateUs();
        assertFalse(dialog.isShowing());
        assertFalse(manager.isRated());

        manager.rateUs();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
        // A fresh manager must still report rated, so the flag has to be stored outside the
        // object.
        InternalInterfaceManager.instance = null;
        assertTrue(InternalInterfaceManager.getInstance(activity).isRated());
    }

    @Test
    public void rateUsWithoutTheDialogGoesStraightToTheStore() {
        manager.setNeedRateUsDlg(false);
        manager.rateUs();
        // On this path no dialog may be created at all.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
        assertTrue(manager.isRated());
    }

    @Test
    public void opensAPageAndAStorePage() {
        manager.openUrl("https://example.com/game");
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/game", page.getDataString());
        manager.go2MarketDetail("com.other.game");
        assertEquals("market://details?id=com.other.game", started().getDataString());
    }

    @Test
    public void mailsPlainOrWithAPictureFromAssetsAFileOrBytes() throws Exception {
        manager.sendMailByIntent("Hello", "Body");
        Intent plain = started();
        assertEquals("mailto:", plain.getDataString());
        assertEquals("Hello", plain.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", plain.getStringExtra(Intent.EXTRA_TEXT));

        byte[] asset;
        // The expected bytes are read straight from the same test asset.
        try (InputStream in = activity.getAssets().open("pictures/blank.png")) {
            asset = in.readAllBytes();
        }
        manager.sendEmailAndAssetPic("player@example.com", "Asset", "pictures/blank.png");
        Intent mail = started();
        assertArrayEquals(new String[]{"player@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Asset", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertArrayEquals(asset, attachment(mail));

        // A file in internal storage is attached by path, and the receiver must read the same two
        // bytes.
        File picture = new File(activity.getFilesDir(), "saved.png");
        Files.write(picture.toPath(), new byte[]{4, 5});
        manager.sendEmailAndFilePic("player@example.com", "File", picture.getPath());
        assertArrayEquals(new byte[]{4, 5}, attachment(started()));

        manager.sendEmailAndPicData("player@example.com", "Bytes", new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{1, 2, 3}, attachment(started()));
    }

    @Test
    public void alertAndToastShowOnTheUiThreadWhenCalledFromTheGameThread() throws Exception {
        // Called on the main thread, the dialog shows at once with no idling.
        manager.popAlertDialog("Saved!");
        assertEquals("Saved!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // makeToast is called from another thread, as the game calls it, so the toast is posted
        // and shows only after the main looper is idled.
        Thread game = new Thread(() -> manager.makeToast("Hello"));
        game.start();
        game.join();
        shadowOf(getMainLooper()).idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesToInstalledAppsAndSaysWhenOneIsMissing() throws Exception {
        // No target package is installed yet, so this share must toast and start nothing.
        manager.sendImageToInstagram("look", new byte[]{7});
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registers the three target packages with the shadow package manager so the installed
        // check finds them.
        for (String name : new String[]{"com.instagram.android", "com.facebook.katana", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            packages.installPackage(info);
        }
        manager.sendImageToInstagram("look", new byte[]{7});
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        assertEquals("image/*", share.getType());
        assertEquals("look", share.getStringExtra(Intent.EXTRA_TEXT));
        assertArrayEquals(new byte[]{7}, attachment(share));
        manager.sendImageToFacebook("look", new byte[]{7});
        assertEquals("com.facebook.katana", started().getPackage());
        manager.sendImageToTwitter("look", new byte[]{7});
        assertEquals("com.twitter.android", started().getPackage());
        // This share must still start an intent, though no SMS package was registered above.
        manager.sendImageToMessage("look", new byte[]{8});
        assertArrayEquals(new byte[]{8}, attachment(started()));

        // Videos are attached from a path, so the file is written before sharing.
        File clip = new File(activity.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{9});
        manager.sendVideoToFacebook("clip", clip.getPath());
        Intent video = started();
        assertEquals("com.facebook.katana", video.getPackage());
        assertEquals("video/*", video.getType());
        assertArrayEquals(new byte[]{9}, attachment(video));
        manager.sendVideoToMessage("clip", clip.getPath());
        assertEquals("video/*", started().getType());
    }

    @Test
    public void tellsTheDeviceFacts() {
        // Robolectric's default active network counts as connected; setting it to null must turn
        // the answer false.
        assertTrue(manager.checkNetworkAvailable());
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(manager.checkNetworkAvailable());
        // The default qualifiers give a normal-size mdpi screen: not a tablet, density 1.
        assertFalse(manager.isTablet());
        assertEquals(1f, manager.densityScale(), 0f);
        assertTrue(new File(manager.getSdCardPath()).isAbsolute());
    }

    /**
     * The large-hdpi qualifiers give a large screen and density 1.5, which isTablet counts as a
     * tablet.
     */
    @Test
    @Config(qualifiers = "large-hdpi")
    public void aLargeScreenIsATablet() {
        assertTrue(manager.isTablet());
        assertEquals(1.5f, manager.densityScale(), 0f);
    }

    @Test
    public void refreshesTheGalleryAndListsAssets() {
        manager.refreshDCIM("/sdcard/DCIM/shot.png");
        // The shadow only records the scanned paths, so no file has to exist there.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/DCIM/shot.png"));
        // The test assets must hold exactly one entry under pictures.
        assertEquals(1, manager.listAssetFiles("pictures"));
    }

    @Test
    public void endSessionFinishesTheActivity() {
        manager.endSession();
        // On the main thread finish runs at once, so isFinishing is already true.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readsTheAdSettingsFromTheManifest() throws Exception {
        // With PlatformCode 32 in the app's meta-data, the ad type must be admob.
        assertEquals("admob", manager.GetAdAdType());
        assertEquals("32", manager.GetValueForKey("PlatformCode"));
        assertEquals("YOUR_ADMOB_APP_ID", manager.GetGoogleAppId());
        assertEquals("YOUR_ADMOB_BANNER_ID", manager.GetGoogleBannerId());
        assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", manager.GetGoogleInterstitialId());
        assertEquals("YOUR_ADMOB_REWARD_ID", manager.GetGoogleRewardId());

        // Edits the installed package's meta-data in place so the next calls see new codes: 101
        // must give a different type and 7 must give admob again.
        android.os.Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.putInt("PlatformCode", 101);
        assertEquals("baidu", manager.GetAdAdType());
        metaData.putInt("PlatformCode", 7);
        assertEquals("admob", manager.GetAdAdType());
    }
}
