// Stand-in for a React Native plug-in.
package io.github.traviskn.rnuuidgenerator;

import com.facebook.react.ReactPackage;

public class RNUUIDGeneratorPackage implements ReactPackage {
}
