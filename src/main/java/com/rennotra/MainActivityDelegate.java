/*
 * Adapts a React Native activity so that launch intents become a property Bundle for the
 * JavaScript side. onCreate merges AppUtils' base properties with values taken from the launch
 * intent and stores them in mInitialProps, which getLaunchOptions returns, so onCreate must run
 * before the framework asks for launch options. Later intents and key presses are not passed as
 * props but sent as broadcasts carrying a "data" Bundle. An intent counts only when intentIsEmpty
 * finds a URI on the expected host or usable extras.
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {
    private static final String TAG = "MAIN_ACTIVITY";
    /**
     * Set in onCreate and null until then.
     */
    private Bundle mInitialProps = null;
    private Activity mActivity = null;

    public MainActivityDelegate(Activity activity, String mainComponentName) {
        super(activity, mainComponentName);
        mActivity = activity;
    }

    @Override
    protected ReactRootView createRootView() {
        return new RNGestureHandlerEnabledRootView(mActivity);
    }

    @Override
    public boolean onNewIntent(Intent intent) {
        Log.d(TAG, "new intent received");

        // Only intents that carry something are broadcast, but the superclass handling still runs
        // for every intent.
        if (!intentIsEmpty(intent)) {
            Bundle props = getPropsFromIntent(intent);
            Log.d(TAG, "new intent received props: " + props.toString());

            Intent event = new Intent();
            event.setAction("com.rennotra.newsmemory.onnewintent");
            event.putExtra("data", props);
            // Unlike the key broadcasts, this one sets no target package.
            mActivity.sendBroadcast(event);
        }

        return super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mInitialProps = getPropsFromIntent(mActivity.getIntent());

        Log.d(TAG,"on create props: " + mInitialProps.toString());
        // Passing null means the superclass receives no saved state, as on a fresh start.
        super.onCreate(null);
    }

    /**
     * Returns false when the data URI's host matches, or when the extras hold a non-empty "path",
     * or both a non-empty "machine" and a non-empty "pSetup". Because && binds tighter than ||, a
     * "machine" extra without "pSetup" does not count.
     */
    private boolean intentIsEmpty(Intent intent) {
        boolean empty = true;
        if (intent != null) {
            final Uri intentUri = intent.getData();
            final String host = "reader.example";

            // directly from browser
            if (intentUri  != null && host.equals(intentUri.getHost())) {
                empty = false;
            }
            else if (intent.getExtras() != null) {
                final Bundle extras = intent.getExtras();
                if (extras.containsKey("path") && !extras.getString("path").isEmpty()
                        || extras.containsKey("machine") && !extras.getString("machine", "").isEmpty()
                        && extras.containsKey("pSetup") && !extras.getString("pSetup", "").isEmpty()) {
                    empty = false;
                }
            }
        }
        Log.d(TAG,"intent is empty: " + empty);

        return empty;
    }

    /**
     * Base properties are always present. Intent values are merged over them with putAll, so an
     * intent key of the same name replaces the base value.
     */
    private Bundle getPropsFromIntent(Intent intent) {
        Bundle props = AppUtils.initBaseAppProps(mActivity);

        if (!intentIsEmpty(intent)) {
            props.putAll(getBundleFromIntent(intent));
        }

        return props;
    }

    private Bundle getBundleFromIntent(Intent intent) {
        Bundle defaultBundle = new Bundle();
        if (intent != null) {
            final Uri intentUri = intent.getData();
            final String host = "reader.example";

            // it might have url schema
            if (intentUri  != null && host.equals(intentUri.getHost())) {
                defaultBundle.putString("url", intentUri.toString());
            } else {
                if (intent.getExtras() != null && intent.getExtras().size() > 0) {
                    final Bundle extras = intent.getExtras();
                    String path = extras.getString("path", "load");
                    StringBuilder url = new StringBuilder("com.newsmemory://" + path + "/?");

                    for (String key : extras.keySet()) {
                        url.append(key);
                        url.append("=");
                        url.append(Uri.encode(String.valueOf(extras.get(key))));
                        url.append("&");
                    }

                    defaultBundle.putString("url", url.toString());

                    // Only the exact string "1" yields true. A missing value or any other value
                    // gives false.
                    String isStartedFromAnotherAppValue = extras.getString("isStartedFromAnotherApp", "0");

                    boolean isStartedFromAnotherApp = "1".equals(isStartedFromAnotherAppValue);
                    defaultBundle.putBoolean("isStartedFromAnotherApp", isStartedFromAnotherApp);
                }

            }
        }

        return defaultBundle;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        sendKeysEvent("com.rennotra.onkeyboardpress.down", event);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        sendKeysEvent("com.rennotra.onkeyboardpress.up", event);
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Setting the package limits delivery to receivers inside this app.
     */
    private void sendKeysEvent(String action, KeyEvent event) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(mActivity.getPackageName());
        intent.putExtra("data", getKeysBundle(event));

        mActivity.sendBroadcast(intent);
    }

    private Bundle getKeysBundle(KeyEvent event) {
        Bundle keys = new Bundle();

        // If this throws, "label" is left out while the other fields are still filled.
        try {
            keys.putString("label", String.valueOf(event.getDisplayLabel()));
        } catch (Exception ex) {}

        keys.putString("number", String.valueOf(event.getNumber()));
        keys.putString("characters", event.getCharacters());
        // Both times are stored as doubles in the millisecond uptime units that KeyEvent reports.
        keys.putDouble("downTime", event.getDownTime());
        keys.putDouble("eventTime", event.getEventTime());
        keys.putInt("keyCode", event.getKeyCode());
        keys.putInt("unicodeChar", event.getUnicodeChar());
        keys.putInt("repeatCount", event.getRepeatCount());

        return keys;
    }

    @Override
    protected Bundle getLaunchOptions() {
        // Returns null if called before onCreate.
        return mInitialProps;
    }
}
