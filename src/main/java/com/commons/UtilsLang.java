/*
 * Gives a fixed English locale, whatever the device language.
 */
package com.commons;

import java.util.Locale;

public class UtilsLang {

    public static Locale getLanguage() {
        return new Locale("en");
    }
}
