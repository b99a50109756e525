/*
 * Offers one lazily created shared object whose methods mostly forward to
 * SystemFunction.getInstance(). When that lookup returns null they do nothing or return a fallback
 * such as false, 0 or -1. Creating the manager assigns a new SystemFunction built from the same
 * context to SystemFunction.instance. Ad settings come from two sources: the Admob IDs and
 * platform type are read at call time from the application's manifest meta-data, while the GetCSJ
 * IDs are fixed values from ADConstants. Several methods have empty bodies or only log.
 */
package com.common.android.ext;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

public class InternalInterfaceManager {

    /**
     * Set by getInstance; public and non-final, so other code can read or replace it directly.
     */
    public static InternalInterfaceManager instance;
    private Context context;
    private String gameObjectName;
    private String gameObjectNameForVideo;

    private static final String SDK_VERSION = "internal_sdk-android-lib-v1.0.3";

    private static final String Tag = "UnityInternalManager";


    /**
     * Keeps the context for the manifest meta-data lookups used by GetAdAdType and GetValueForKey.
     */
    public InternalInterfaceManager(Context context) {
        this.context = context;
        SystemFunction.instance = new SystemFunction(context);
    }

    /**
     * Not synchronized; the first call's context is kept, and later calls return that instance and
     * ignore their argument.
     */
    public static InternalInterfaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new InternalInterfaceManager(context);
        }
        return instance;
    }


    public void setGameObjectName(String name) {
        gameObjectName = name;
    }

    public void setGameObjectNameForVideo(String name) {
        Log.i("InternalInterface", "setGameObjectNameForVideo" + name);
        gameObjectNameForVideo = name;
    }

    public String getGameObjectName() {
        return gameObjectName;
    }

    /**
     * Like the other forwarding methods below, this does nothing when SystemFunction.getInstance()
     * returns null.
     */
    public void rateUs() {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().rateUs();
        }
    }

    public void dissmissRateUs() {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().dismissRateUs();
        }
    }

    /**
     * Falls back to false when no SystemFunction is available, as checkNetworkAvailable and
     * isTablet do.
     */
    public boolean isRated() {
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().isRate();
        }
        return false;
    }

    public void openUrl(String url) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().openUrl(url);
        }
    }

    public void sendMailByIntent(String subject, String body) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendMailByIntent(subject, body);
        }
    }


    public void popAlertDialog(String captionUnicode) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().popAlertDialog(captionUnicode);
        }
    }

    public void makeToast(String strToast) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().makeToast(strToast);
        }
    }

    public String getSdCardPath() {
        Log.d("GetPath---------->", SystemFunction.getInstance().getSdCardPath());
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().getSdCardPath();
        }
        return null;
    }


    public void go2MarketDetail(String url) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().go2MarketDetail(url);
        }
    }

    public void sendEmailAndAssetPic(String email, String subject, String assetFileName) {

        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendEmailAndAssetPic(email, subject, assetFileName);
        }
    }

    public void sendEmailAndFilePic(String email, String subject, String filePathName) {
        Log.e("InternalInterface", "sendEmailAndFilePic with fileName");
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendEmailAndFilePic(email, subject, filePathName);
        }
    }

    /**
     * imgData must not be null, since its length is logged before anything else; the data goes to
     * the byte[] overload of sendEmailAndFilePic.
     */
    public void sendEmailAndPicData(String email, String subject, byte[] imgData) {
        Log.e("InternalInterface", "sendEmailAndFilePic with imgData" + imgData.length);
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendEmailAndFilePic(email, subject, imgData);
        }

    }

    public void sendImageToInstagram(String description, byte[] imgData) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendImageToInstagram(description, imgData);
        }
    }

    /**
     * Only logs the flag; no camera call is made here.
     */
    public void openCameraFlash(boolean open) {
        Log.e("InternalInterface", "openCameraFlash " + open);
    }


    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public void sendImageToFacebook(String description, byte[] imgData) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendImageToFacebook(description, imgData);
        }
    }

    public void sendVideoToFacebook(String description, String videoPath) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendVideoToFacebook(description, videoPath);
        }
    }

    public void sendImageToMessage(String description, byte[] imgData) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendImageToMessage(description, imgData);
        }
    }

    public void sendVideoToMessage(String description, String videoPath) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendVideoToMessage(description, videoPath);
        }
    }

    public void sendImageToTwitter(String description, byte[] imgData) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().sendImageToTwitter(description, imgData);
        }
    }

    public boolean checkNetworkAvailable() {
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().checkNetworkAvailable();
        }

        return false;
    }

    public boolean isTablet() {
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().isTablet();
        }

        return false;
    }

    /**
     * Falls back to 0 rather than 1 when no SystemFunction is available.
     */
    public float densityScale() {
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().densityScale();
        }

        return 0;
    }

    public void endSession() {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().endSession();
        }
    }

    /**
     * The path is logged only after forwarding, and only when a SystemFunction exists.
     */
    public void refreshDCIM(String path) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().refreshDCIM(path);
            Log.d("RefreshDCIM---------->", path);
        }
    }

    /**
     * -1 means no SystemFunction was available; other values come from SystemFunction.
     */
    public int listAssetFiles(String path) {
        if (SystemFunction.getInstance() != null) {
            return SystemFunction.getInstance().listAssetFiles(path);
        }
        return -1;
    }

    /**
     * Empty body, so activity results passed in here are dropped.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setNeedRateUsDlg(boolean bNeed) {
        if (SystemFunction.getInstance() != null) {
            SystemFunction.getInstance().setNeedRateUsDlg(bNeed);
        }
    }

    public enum ADType {
        eAdmob,
        eBaidu
    }

    /**
     * Always false, whatever the manifest holds.
     */
    public boolean EnableTestAD() {
        return false;
    }


    /**
     * Starts from "admob" and maps the integer meta-data PlatformCode: 32 gives "admob", 101 gives
     * "baidu", and any other value, including 0 for a missing key, keeps "admob".
     */
    public String GetAdAdType() {
        String remoteServer = "admob";
        try {
            // If the package lookup fails or metaData is null, the exception is caught and the
            // default "admob" is returned.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            int nPlatformCode = info.metaData.getInt("PlatformCode");
            if (nPlatformCode == 32) {
                remoteServer = "admob";
            } else if (nPlatformCode == 101) {
                remoteServer = "baidu";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return remoteServer;
    }

    /**
     * Returns the meta-data value for key as a string, or "" when the lookup throws, for example
     * when the application has no meta-data bundle.
     */
    public String GetValueForKey(String key) {
        String strValue = "";

        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            strValue = metaData.getString(key);
            if (strValue == null) {
                // Bundle.getString gives null for a missing key or a non-String value, so the int
                // fallback runs: an integer entry 12345 yields "12345", and a missing key yields
                // "0".
                int value = metaData.getInt(key);
                strValue = "" + value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strValue;
    }



    /**
     * The key, including its space, must match the manifest meta-data name exactly, as for the
     * banner, interstitial and reward keys below.
     */
    public String GetGoogleAppId() {
        return GetValueForKey("Admob AppID");
    }


    public String GetGoogleBannerId() {
        return GetValueForKey("Admob BannerID");
    }


    public String GetGoogleInterstitialId() {
        return GetValueForKey("Admob InterstitialID");
    }


    public String GetGoogleRewardId() {
        return GetValueForKey("Admob RewardID");
    }




    /**
     * Returns a fixed string; nothing is read from the manifest.
     */
    public String GetTestADDeviceID() {
        return "YOUR_TEST_DEVICE_ID";
    }

    public String GetCSJAppID() {
        return ADConstants.APP_ID;
    }

    public String GetCSJRewardID() {
        return ADConstants.REWARD_ID;
    }

    public String GetCSJInterstitialID() {
        return ADConstants.INTERSTITIAL_POS_ID;
    }

    /**
     * Returns the same interstitial slot ID as GetCSJInterstitialID.
     */
    public String GetCSJFullVedioID() {

        return ADConstants.INTERSTITIAL_POS_ID;
    }

    public String GetCSJSplashID() {
        return ADConstants.OPENAD_ID;
    }

    public String GetCSJBannerID() {
        return ADConstants.BANNER_POS_ID;
    }

    /**
     * Empty body; calling it has no effect, as with showMoreGame.
     */
    public void doNewsBlast() {

    }

    /**
     * Returns "InternalSDK:internal_sdk-android-lib-v1.0.3".
     */
    public static String getVersion() {
        return "InternalSDK:" + SDK_VERSION;
    }

    public void showMoreGame() {

    }
}
