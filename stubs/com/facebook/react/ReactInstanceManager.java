// Stand-in for React Native's ReactInstanceManager: keeps what the host was given to run the JS app.
package com.facebook.react;

import java.util.List;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages;
    private final String mJSBundleFile;
    private final String mJSMainModuleName;

    public ReactInstanceManager(List<ReactPackage> packages, String jsBundleFile, String jsMainModuleName) {
        mPackages = packages;
        mJSBundleFile = jsBundleFile;
        mJSMainModuleName = jsMainModuleName;
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    public String getJSBundleFile() {
        return mJSBundleFile;
    }

    public String getJSMainModuleName() {
        return mJSMainModuleName;
    }
}
