// Stand-in for React Native's ReactPackage.
package com.facebook.react;

public interface ReactPackage {
}
