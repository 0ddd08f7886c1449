// Stand-in for a React Native plug-in.
package com.levelasquez.androidopensettings;

import com.facebook.react.ReactPackage;

public class AndroidOpenSettingsPackage implements ReactPackage {
}
