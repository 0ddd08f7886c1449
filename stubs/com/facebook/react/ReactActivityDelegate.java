// Stand-in for React Native's ReactActivityDelegate: loads the JS app into the activity.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class ReactActivityDelegate {
    private final Activity mActivity;
    private final String mMainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(mActivity);
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
    }

    protected void onCreate(Bundle savedInstanceState) {
        ReactRootView rootView = createRootView();
        rootView.startReactApplication(getReactNativeHost().getReactInstanceManager(), mMainComponentName, getLaunchOptions());
        mActivity.setContentView(rootView);
    }

    public boolean onNewIntent(Intent intent) {
        // This stub always returns false; React Native's delegate returns true once the host has
        // an instance, passing the intent to it.
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
