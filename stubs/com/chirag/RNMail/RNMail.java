// Stand-in for a React Native plug-in.
package com.chirag.RNMail;

import com.facebook.react.ReactPackage;

public class RNMail implements ReactPackage {
}
