/*
 * Robolectric tests that launch MainActivity as Android would, then check what reached the React
 * host and what the application set up at start. start builds and sets up the activity, launch
 * takes its ReactRootView from the content view, and url reads that view's url launch property.
 * bundleFile saves a bundle version and path in the app's SharedPreferences and then launches.
 * With lazy loading, the application is created on the first getApplication call, so a test can
 * change global settings before it exists.
 */
package com.rennotra;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.soloader.SoLoader;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppTest {

    @Before
    public void setUp() {
        // Puts SoLoader in its test mode before each test, ahead of any activity or application
        // start.
        SoLoader.setInTestMode();
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static ReactRootView launch(Intent intent) {
        // The delegate sets the root view as the activity's content, so it is child 0 of
        // android.R.id.content; any other first child would make the cast throw.
        return (ReactRootView) ((ViewGroup) start(intent).findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String url(Intent intent) {
        return launch(intent).getAppProperties().getString("url");
    }

    /**
     * A VIEW intent's link reaches the host unchanged as url, inside the gesture handler root
     * view, and pSetup is set even though the intent has no extras.
     */
    @Test
    public void launchHandsLinkToHostAsUrl() {
        String link = "https://reader.example/e-edition/today";
        ReactRootView rootView = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        assertTrue(rootView instanceof RNGestureHandlerEnabledRootView);
        assertEquals("rennotra", rootView.getJSModuleName());
        assertEquals(link, rootView.getAppProperties().getString("url"));
        assertEquals("mercurynews_rn_3508", rootView.getAppProperties().getString("pSetup"));
    }

    /**
     * Extras become a com.newsmemory URL. path=edition gives host edition with the other extras as
     * query pairs, and isStartedFromAnotherApp=1 also arrives as boolean true. machine and pSetup
     * without a path give host load, while an empty path or a bare MAIN intent gives no url.
     */
    @Test
    public void launchTurnsExtrasIntoUrlAndSkipsEmptyIntents() {
        Bundle props = launch(new Intent().putExtra("path", "edition").putExtra("isStartedFromAnotherApp", "1")).getAppProperties();
        String url = props.getString("url");
        assertTrue(url, url.startsWith("com.newsmemory://edition/?") && url.contains("isStartedFromAnotherApp=1&"));
        assertTrue(props.getBoolean("isStartedFromAnotherApp"));
        assertTrue(url(new Intent().putExtra("machine", "m").putExtra("pSetup", "p")).startsWith("com.newsmemory://load/?"));
        assertNull(url(new Intent().putExtra("path", "")));
        assertNull(url(new Intent(Intent.ACTION_MAIN)));
    }

    /**
     * Neither the empty path nor the https link is broadcast, and neither is the launch intent, so
     * exactly one broadcast arrives, carrying the edition URL in its data bundle.
     */
    @Test
    public void newIntentIsBroadcastUnlessEmpty() {
        MainActivity activity = start(new Intent());
        activity.onNewIntent(new Intent().putExtra("path", ""));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/today")));
        activity.onNewIntent(new Intent().putExtra("path", "edition"));
        List<Intent> sent = shadowOf(getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.rennotra.newsmemory.onnewintent", sent.get(0).getAction());
        assertTrue(sent.get(0).getBundleExtra("data").getString("url").startsWith("com.newsmemory://edition/"));
    }

    /**
     * Each key event becomes a broadcast limited to this app's package, in call order: BACK down
     * first, then A up, each with its key code in the data bundle.
     */
    @Test
    public void keysAreBroadcast() {
        MainActivity activity = start(new Intent());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        List<Intent> sent = shadowOf(getApplication()).getBroadcastIntents();
        assertEquals("com.rennotra.onkeyboardpress.down", sent.get(0).getAction());
        assertEquals(activity.getPackageName(), sent.get(0).getPackage());
        assertEquals(KeyEvent.KEYCODE_BACK, sent.get(0).getBundleExtra("data").getInt("keyCode"));
        assertEquals("com.rennotra.onkeyboardpress.up", sent.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_A, sent.get(1).getBundleExtra("data").getInt("keyCode"));
    }

    /**
     * Night mode and the crash handler are set to other values before getApplication creates the
     * application, so the checks show what application start sets: English despite the fr
     * qualifier, night mode off, RTL allowed and an uncaught exception handler.
     */
    @Test
    @Config(qualifiers = "fr")
    public void appStartSetsLanguageNightModeRtlAndCrashHandler() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Thread.setDefaultUncaughtExceptionHandler(null);
        Application app = getApplication();
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().getLocales().get(0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.getSharedPreferences(I18nUtil.SHARED_PREFS_NAME, 0).getBoolean(I18nUtil.KEY_ALLOW_RTL, false));
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
    }

    /**
     * Returns the path the host was given, where null means the host's default.
     */
    private static String bundleFile(String appVersion, String bundleName) {
        getApplication().getSharedPreferences(MainApplication.SP_NAME, 0).edit()
                .putString(MainApplication.SP_BUNDLE_APP_VERSION, appVersion)
                .putString(MainApplication.SP_BUNDLE_NAME, bundleName).commit();
        return launch(new Intent()).getReactInstanceManager().jsBundleFile;
    }

    /**
     * Fourteen packages reach the host with ActivityStarterReactPackage last; the main module is
     * index, not the stub host's index.android, and developer support is off.
     */
    @Test
    public void hostGetsPackagesModuleAndNoDeveloperSupport() {
        ReactInstanceManager manager = launch(new Intent()).getReactInstanceManager();
        assertEquals(14, manager.packages.size());
        assertTrue(manager.packages.get(13) instanceof ActivityStarterReactPackage);
        assertEquals("index", manager.jsMainModuleName);
        assertFalse(((MainApplication) getApplication()).getReactNativeHost().getUseDeveloperSupport());
    }

    /**
     * 3.5.07 is not the app's version (3.5.08, as the next test shows), so the existing file is
     * ignored and the saved bundle name is reset to empty.
     */
    @Test
    public void bundleOfAnotherAppVersionIsDiscarded() throws Exception {
        assertNull(bundleFile("3.5.07", File.createTempFile("index", ".bundle").getPath()));
        assertEquals("", getApplication().getSharedPreferences(MainApplication.SP_NAME, 0)
                .getString(MainApplication.SP_BUNDLE_NAME, null));
    }

    /**
     * With a matching version and an existing file, the saved path goes to the host unchanged.
     */
    @Test
    public void savedBundleIsUsedWhenItExists() throws Exception {
        String bundle = File.createTempFile("index", ".bundle").getPath();
        assertEquals(bundle, bundleFile("3.5.08", bundle));
    }

    /**
     * The version matches but no file exists at the path, so the host gets null.
     */
    @Test
    public void missingBundleFallsBackToHostDefault() {
        assertNull(bundleFile("3.5.08", "/missing/index.bundle"));
    }

    /**
     * A file in getFilesDir maps to a content URI under /files/ on the authority the application
     * reports.
     */
    @Test
    public void fileProviderGivesContentUri() {
        MainApplication app = (MainApplication) getApplication();
        Uri uri = FileProvider.getUriForFile(app, app.getFileProviderAuthority(), new File(app.getFilesDir(), "page.pdf"));
        assertEquals("content://com.sanjosemercurynews.android.prod.provider/files/page.pdf", uri.toString());
    }

    /**
     * xhdpi means 320 dpi, which reaches the launch properties as densityDPI; isKindle is false on
     * the default device, then true for manufacturer Amazon and for model KFTRWI under another
     * manufacturer.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void appFactsReadTheDevice() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Bundle props = launch(new Intent()).getAppProperties();
        assertEquals(320, props.getDouble("densityDPI"), 0);
        assertEquals("com.android.webview", props.getString("webviewPackageName"));
        assertFalse(props.getBoolean("isKindle"));
        assertEquals(getApplication().getPackageName(), AppUtils.getApplicationId());
        ShadowBuild.setManufacturer("Amazon");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("KFTRWI");
        assertTrue(AppUtils.isKindle());
    }
}
