// Stand-in for React Native's ReactInstanceManager: keeps what the host was given to run the JS app.
package com.facebook.react;

import java.util.List;

public class ReactInstanceManager {
    public final List<ReactPackage> packages;
    public final String jsBundleFile;
    public final String jsMainModuleName;

    public ReactInstanceManager(List<ReactPackage> packages, String jsBundleFile, String jsMainModuleName) {
        this.packages = packages;
        this.jsBundleFile = jsBundleFile;
        this.jsMainModuleName = jsMainModuleName;
    }
}
