/*
 * Application entry point that configures the React Native host and process-wide settings before
 * any activity starts. The host registers the autolinked package list plus manually added
 * packages. It picks the JavaScript bundle by using a stored bundle path only when that path was
 * saved for the same app version and the file exists. onCreate installs a print-only
 * uncaught-exception handler, multidex and a forced light theme, sets WebView debugging from
 * AppUtils.isDebug, applies the locale from UtilsLang, then enables right-to-left layout and
 * initialises SoLoader. It also supplies the file provider authority used for sharing.
 */
package com.rennotra;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cl.json.ShareApplication;

import com.chirag.RNMail.RNMail;
import com.commons.UtilsLang;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.soloader.SoLoader;
import com.github.amarcruz.rntextsize.RNTextSizePackage;
import com.idehub.GoogleAnalyticsBridge.GoogleAnalyticsBridgePackage;
import com.krazylabs.OpenAppSettingsPackage;
import com.levelasquez.androidopensettings.AndroidOpenSettingsPackage;
import com.library.utilities.AppUtils;
import com.library.utilities.FileUtils;
import com.lugg.ReactNativeConfig.ReactNativeConfigPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.rnfs.RNFSPackage;
import com.rtmalone.volumecontrol.RNVolumeControlPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import io.github.traviskn.rnuuidgenerator.RNUUIDGeneratorPackage;

import java.util.List;
import java.util.Locale;

import net.no_mad.tts.TextToSpeechPackage;

import org.pgsqlite.SQLitePluginPackage;

public class MainApplication extends MultiDexApplication implements ShareApplication, ReactApplication {
    /**
     * Name of the private preferences file that holds the two bundle-selection keys below.
     */
    public final static String SP_NAME = "sp_main";
    public final static String SP_BUNDLE_APP_VERSION = "bundle_app_version";
    public final static String SP_BUNDLE_NAME = "bundle_name";

    private final ReactNativeHost mReactNativeHost =
            new ReactNativeHost(this) {
                @Override
                public boolean getUseDeveloperSupport() {
                    return false;
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    // The autolinked packages come first and the manually listed ones are appended
                    // after them.
                    List<ReactPackage> packages = new PackageList(this).getPackages();
                    packages.add(new RNVolumeControlPackage());
                    packages.add(new AndroidOpenSettingsPackage());
                    packages.add(new OpenAppSettingsPackage());
                    packages.add(new RNMail());
                    packages.add(new RNUUIDGeneratorPackage());
                    packages.add(new RNTextSizePackage());
                    packages.add(new TextToSpeechPackage());
                    packages.add(new GoogleAnalyticsBridgePackage());
                    packages.add(new RNGestureHandlerPackage());
                    packages.add(new RNFSPackage());
                    packages.add(new ReactNativeConfigPackage());
                    packages.add(new SQLitePluginPackage());
                    packages.add(new VectorIconsPackage());
                    packages.add(new ActivityStarterReactPackage());
                    return packages;
                }

                @Override
                @Nullable
                protected String getJSBundleFile() {
                    // Defaults are empty strings, so on a first run prevVersion is "" and the
                    // version check below fails.
                    SharedPreferences sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                    String bundleName = sp.getString(SP_BUNDLE_NAME, "");
                    String prevVersion = sp.getString(SP_BUNDLE_APP_VERSION, "");

                    // a bundle saved by another app version is discarded
                    if (!"3.5.08".equals(prevVersion)) {
                        final SharedPreferences.Editor editor = sp.edit();
                        editor.putString(SP_BUNDLE_NAME, "");
                        editor.apply();
                        return null;
                    }

                    // The stored name is used only when FileUtils.exists reports the file present;
                    // otherwise the superclass default applies.
                    if (FileUtils.exists(bundleName)) {
                        return bundleName;
                    }

                    return super.getJSBundleFile();
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }
            };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        // Installed first so that exceptions during the rest of setup are printed too.
        Thread.setDefaultUncaughtExceptionHandler(MainApplication::printUncaughtException);
        // Multidex is installed before super.onCreate, so classes in secondary dex files can be
        // loaded during the rest of startup.
        MultiDex.install(this);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate();
        // A runtime failure here is printed and does not stop startup.
        try {
            WebView.setWebContentsDebuggingEnabled(AppUtils.isDebug());
        } catch (RuntimeException rEx) { rEx.printStackTrace(); }

        // The locale is applied both as the JVM default and to the app resources. On API 24 and
        // later it is also set as a one-entry locale list.
        Locale locale = UtilsLang.getLanguage();
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(locale));
        }
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        I18nUtil.getInstance().allowRTL(this, true);
        SoLoader.init(this, false);
    }


    /**
     * Only prints the stack trace, and no earlier handler is called.
     */
    private static void printUncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
    }

    @Override
    public String getFileProviderAuthority() {
        // Returned to the share library as the authority of the app's file provider.
        return "com.sanjosemercurynews.android.prod.provider";
    }
}
