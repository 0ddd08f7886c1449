package com.rennotra;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    @Before
    public void setUp() {
        SoLoader.setInTestMode();
    }

    private ReactRootView launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launchWithLinkHandsItOnAsUrl() {
        String link = "https://reader.example/e-edition/today";
        Bundle props = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link))).getAppProperties();
        assertEquals(link, props.getString("url"));
        assertEquals("mercurynews_rn_3508", props.getString("pSetup"));
    }
}
