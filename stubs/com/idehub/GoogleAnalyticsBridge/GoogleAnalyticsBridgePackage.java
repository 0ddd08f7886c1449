// Stand-in for a React Native plug-in.
package com.idehub.GoogleAnalyticsBridge;

import com.facebook.react.ReactPackage;

public class GoogleAnalyticsBridgePackage implements ReactPackage {
}
