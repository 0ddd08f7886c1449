// Stand-in for a React Native plug-in.
package com.github.amarcruz.rntextsize;

import com.facebook.react.ReactPackage;

public class RNTextSizePackage implements ReactPackage {
}
