/*
 * Builds the base launch properties for the app's startup, mixing fixed configuration strings with
 * values read from the device at runtime: screen density, whether isKindle matches, and the
 * package name of the active system WebView. Each call creates a new Bundle, so callers can add or
 * overwrite keys without affecting later calls.
 */
package com.library.utilities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class AppUtils {


    /**
     * Returns true as soon as the manufacturer or model strings match. The model must contain both
     * words together or start with the prefix, so a model of "KFTT" matches on the prefix alone.
     * If none match, the class probe below decides.
     */
    public static boolean isKindle() {
        if (Build.MANUFACTURER.contains("Amazon")
                || (Build.MODEL.contains("Kindle")
                && Build.MODEL.contains("Fire"))
                || Build.MODEL.startsWith("KF")) {
            return true;
        }

        // devices shipping Amazon Device Messaging count as Kindle too
        try {
            // Only the presence of the class is tested. LinkageError is caught as well, so a class
            // that is found but fails to link yields false instead of an error.
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static boolean isDebug() {
        return false;
    }

    public static String getApplicationId() {
        return "com.sanjosemercurynews.android.prod";
    }

    public static Bundle initBaseAppProps(Context context) {
        Bundle props = new Bundle();

        props.putString("pSetup", "mercurynews_rn_3508");
        props.putString("machine", "https://reader-app.example");
        props.putString("language", "en");
        props.putString("splashBgColor", "#FFFFFF");
        props.putString("loadingColor", "#000000");
        props.putString("androidVersionName", "");
        props.putString("appName", "Daily Courier");
        props.putString("appVersionName", "3.5.08");
        props.putString("appVersionCode", "2021120737");
        props.putString("amazonIapDeveloperSecret", "");
        props.putString("iosIapSharedSecret", "");
        props.putString("androidAppId", "com.sanjosemercurynews.android.prod");
        props.putString("pushService", "firebase");
        props.putString("pushChannel", "PUSH_NOTIFICATION_TECNAVIA_CHANNEL");
        props.putString("pushChannelSilent", "PUSH_NOTIFICATION_TECNAVIA_SILENT_CHANNEL");
        props.putString("oneSignalAppId", "");
        props.putString("facebookAppId", "");
        props.putBoolean("isTecnaviaHelperApp", false);
        props.putBoolean("debugMode", AppUtils.isDebug());
        props.putDouble("densityDPI", Utils.getDensityDpi(context));
        props.putBoolean("isKindle", AppUtils.isKindle());
        // When getSystemWebView fails it returns an empty string, so this key is present in every
        // Bundle.
        props.putString("webviewPackageName", getSystemWebView());

        return props;
    }

    private static String getSystemWebView() {
        try {
            // On API 26 and later the public WebView call reports the package. Older releases need
            // reflection on the factory class, whose static method is invoked with a null
            // receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return WebView.getCurrentWebViewPackage().packageName;
            } else {
                Class webViewFactory = Class.forName("android.webkit.WebViewFactory");
                Method method = webViewFactory.getMethod("getLoadedPackageInfo");
                PackageInfo packageInfo = (PackageInfo) method.invoke(null);
                return packageInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
