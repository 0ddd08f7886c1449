// Stand-in for a React Native plug-in.
package com.rtmalone.volumecontrol;

import com.facebook.react.ReactPackage;

public class RNVolumeControlPackage implements ReactPackage {
}
