/*
 * Declares a React Native package with no members of its own.
 */
package com.rennotra;

import com.facebook.react.ReactPackage;

public class ActivityStarterReactPackage implements ReactPackage {
}
