/*
 * Builds an intent from a system property and starts MainActivity with it through Robolectric. It
 * then prints the launch properties in key order, followed by the root view class, JS module name,
 * and the instance manager's bundle file, main module and package count.
 */
package com.rennotra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

// Starts the app as Android does, with -Dintent as a link or as key=value&key=value extras, and prints what reached the host.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LaunchApp {

    @Test
    public void launch() {
        SoLoader.setInTestMode();
        // With no property, the empty default keeps the plain launcher intent.
        String given = System.getProperty("intent", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Any value containing :// is taken as a link and replaces the launcher intent, so the
        // MAIN action and launcher category are dropped.
        if (given.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(given));
        } else if (!given.isEmpty()) {
            for (String pair : given.split("&")) {
                // A limit of 2 keeps any further = inside the value, so a=b=c gives key a and
                // value b=c; a pair with no = gets an empty value.
                String[] keyValue = pair.split("=", 2);
                intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Bundle props = rootView.getAppProperties();
        // A TreeSet sorts the keys, so the printed order is the same from run to run.
        for (String key : new TreeSet<>(props.keySet())) {
            System.out.println(key + " = " + props.get(key));
        }
        ReactInstanceManager manager = rootView.getReactInstanceManager();
        System.out.println("root view: " + rootView.getClass().getName() + ", module: " + rootView.getJSModuleName());
        System.out.println("JS bundle file: " + manager.jsBundleFile + ", main module: " + manager.jsMainModuleName
                + ", packages: " + manager.packages.size());
    }
}
