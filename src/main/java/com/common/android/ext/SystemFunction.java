/*
 * Gives the game one object for device actions: a rating prompt, opening pages and the store, mail
 * and share intents with attachments, dialogs and toasts, and facts about the device. Every intent
 * launch, dialog, toast and finish goes through runOnUiThread, so callers may be on another
 * thread, but the context must be an Activity for those calls. Pictures given as bytes or as an
 * asset are first written by saveFile into the app's external files folder. They are then handed
 * out as SharedFileProvider addresses with a read grant. The rated flag lives in shared
 * preferences, so it outlasts this object.
 */
package com.common.android.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Telephony;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SystemFunction {

    /**
     * getInstance returns whatever has been stored here, which is null until a caller assigns it.
     */
    public static SystemFunction instance;
    private Context context;
    /**
     * True by default, so rateUs shows the dialog unless setNeedRateUsDlg(false) was called first.
     */
    private boolean needRateUsDlg = true;
    /**
     * Assigned inside the posted lambda, so it stays null until that runnable has run on the UI
     * thread.
     */
    private AlertDialog rateUsDialog;

    private static final String PREFS_NAME = "SystemFunction";
    private static final String KEY_RATED = "rated";

    private static final String Tag = "UnitySystemFunction";


    public SystemFunction(Context context) {
        this.context = context;
    }

    public static SystemFunction getInstance() {
        return instance;
    }

    public void setNeedRateUsDlg(boolean bNeed) {
        needRateUsDlg = bNeed;
    }

    public void rateUs() {
        // Without the dialog, the rated flag is set at once on the calling thread and only the
        // store launch is posted.
        if (!needRateUsDlg) {
            rate();
            return;
        }
        // Each call builds a new dialog and overwrites rateUsDialog, so dismissRateUs can close
        // only the latest one; Later just closes it and leaves the rated flag unset.
        runOnUiThread(() -> rateUsDialog = new AlertDialog.Builder(context)
                .setTitle("Rate us")
                .setMessage("Enjoying the game? Please rate it!")
                .setPositiveButton("Rate", (dialog, which) -> rate())
                .setNegativeButton("Later", null)
                .show());
    }

    private void rate() {
        // The flag is set before the store opens, whatever the user then does there; apply writes
        // to disk later, but isRate sees the value at once.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_RATED, true).apply();
        go2MarketDetail(context.getPackageName());
    }

    public void dismissRateUs() {
        runOnUiThread(() -> {
            // Posted after any pending rateUs show on the same queue, so a dialog requested
            // earlier is already showing when this check runs.
            if (rateUsDialog != null && rateUsDialog.isShowing()) {
                rateUsDialog.dismiss();
            }
        });
    }

    public boolean isRate() {
        // False until rate has run at least once for this app's data.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_RATED, false);
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void go2MarketDetail(String packageName) {
        // A market: address needs an app that handles it; with none, the posted startActivity
        // throws ActivityNotFoundException on the UI thread.
        openUrl("market://details?id=" + packageName);
    }

    public void sendMailByIntent(String subject, String body) {
        // A mailto: address with no recipient offers only mail apps; subject and body travel as
        // extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(intent);
    }

    public void sendEmailAndAssetPic(String email, String subject, String assetFileName) {
        // The asset is copied through memory in 8 KB chunks and saved under its last path segment,
        // e.g. pictures/blank.png becomes blank.png; a read failure is logged and no mail is
        // started.
        try (InputStream in = context.getAssets().open(assetFileName)) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and the loop stops on any count that is
            // not above zero.
            for (int n; (n = in.read(buffer)) > 0; ) {
                data.write(buffer, 0, n);
            }
            sendEmailWithPic(email, subject, saveFile(new File(assetFileName).getName(), data.toByteArray()));
        } catch (IOException e) {
            Log.e(Tag, "sendEmailAndAssetPic: " + assetFileName, e);
        }
    }

    public void sendEmailAndFilePic(String email, String subject, String filePathName) {
        // The file at the path is attached as it is, with no copy, so it must still exist when the
        // receiving app reads it.
        sendEmailWithPic(email, subject, new File(filePathName));
    }

    public void sendEmailAndFilePic(String email, String subject, byte[] imgData) {
        // Every call writes mail_picture.png again, replacing the picture an earlier mail pointed
        // to.
        sendEmailWithPic(email, subject, saveFile("mail_picture.png", imgData));
    }

    private void sendEmailWithPic(String email, String subject, File picture) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 asks for apps that handle mail messages; EXTRA_EMAIL must be an array
        // even for one address.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_STREAM, SharedFileProvider.getUri(context, picture));
        // The provider is not exported, so this grant on the EXTRA_STREAM address is what lets the
        // receiving app open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    public void popAlertDialog(String caption) {
        runOnUiThread(() -> new AlertDialog.Builder(context)
                .setMessage(caption)
                .setPositiveButton("OK", null)
                .show());
    }

    public void makeToast(String text) {
        runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public void sendImageToInstagram(String description, byte[] imgData) {
        shareImage("com.instagram.android", "Instagram", description, imgData);
    }

    public void sendImageToFacebook(String description, byte[] imgData) {
        shareImage("com.facebook.katana", "Facebook", description, imgData);
    }

    public void sendImageToTwitter(String description, byte[] imgData) {
        shareImage("com.twitter.android", "Twitter", description, imgData);
    }

    public void sendImageToMessage(String description, byte[] imgData) {
        // The default SMS app is looked up on each call and may be null; appName null skips the
        // installed check, so the intent is sent with whatever package came back.
        shareImage(Telephony.Sms.getDefaultSmsPackage(context), null, description, imgData);
    }

    public void sendVideoToFacebook(String description, String videoPath) {
        // The video is shared from the given path directly, without a copy.
        share("com.facebook.katana", "Facebook", "video/*", description, new File(videoPath));
    }

    public void sendVideoToMessage(String description, String videoPath) {
        share(Telephony.Sms.getDefaultSmsPackage(context), null, "video/*", description, new File(videoPath));
    }

    private void shareImage(String packageName, String appName, String description, byte[] imgData) {
        // Every image share writes share_picture.png again, replacing the previous picture.
        share(packageName, appName, "image/*", description, saveFile("share_picture.png", imgData));
    }

    /** Shares the file to that app; appName null shares without asking whether the app is installed. */
    private void share(String packageName, String appName, String type, String description, File file) {
        // A missing app gives a toast and starts nothing; for an image share the picture has
        // already been saved by this point.
        if (appName != null && !isInstalled(packageName)) {
            makeToast(appName + " is not installed");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        // setPackage sends the intent straight to that one app, with no chooser.
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, description);
        intent.putExtra(Intent.EXTRA_STREAM, SharedFileProvider.getUri(context, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra package details; only NameNotFoundException is read as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Writes the data to a file of that name that other apps can read. */
    private File saveFile(String name, byte[] data) {
        // The app's own folder on external storage; a file already there under this name is
        // truncated and overwritten.
        File file = new File(context.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            // A failed write is only logged, and the file is returned all the same, possibly empty
            // or absent.
            Log.e(Tag, "saveFile: " + file, e);
        }
        return file;
    }

    public boolean checkNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isTablet() {
        // The mask keeps only the size bits; large and xlarge both reach SIZE_LARGE or above, so a
        // large screen gives true and a normal one false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public float densityScale() {
        // Scale against a 160 dpi screen, e.g. mdpi gives 1 and hdpi 1.5.
        return context.getResources().getDisplayMetrics().density;
    }

    public String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public void refreshDCIM(String path) {
        // With no type and no callback, the call returns before the scan is done; afterwards
        // gallery apps can list the file.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public int listAssetFiles(String path) {
        try {
            // Counts only the direct entries under the asset path; an IOException gives -1.
            return context.getAssets().list(path).length;
        } catch (IOException e) {
            return -1;
        }
    }

    public void endSession() {
        // The cast needs an Activity context; finish is posted like every other UI action.
        runOnUiThread(((Activity) context)::finish);
    }

    private void startActivity(Intent intent) {
        // Started from the activity itself, so the intent needs no FLAG_ACTIVITY_NEW_TASK.
        runOnUiThread(() -> context.startActivity(intent));
    }

    /**
     * Runs at once when already on the UI thread and is posted to the main queue otherwise; a
     * context that is not an Activity throws ClassCastException here.
     */
    private void runOnUiThread(Runnable runnable) {
        ((Activity) context).runOnUiThread(runnable);
    }
}
