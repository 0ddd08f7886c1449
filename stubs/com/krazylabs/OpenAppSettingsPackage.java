// Stand-in for a React Native plug-in.
package com.krazylabs;

import com.facebook.react.ReactPackage;

public class OpenAppSettingsPackage implements ReactPackage {
}
