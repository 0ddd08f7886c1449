// Stand-in for React Native's I18nUtil: keeps the RTL setting in the app's SharedPreferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
    public static final String SHARED_PREFS_NAME = "i18n_util";
    public static final String KEY_ALLOW_RTL = "allow_rtl";
    private static final I18nUtil sInstance = new I18nUtil();

    public static I18nUtil getInstance() {
        return sInstance;
    }

    public void allowRTL(Context context, boolean allowRTL) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ALLOW_RTL, allowRTL).apply();
    }
}
