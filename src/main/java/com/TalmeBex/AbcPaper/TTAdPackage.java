/*
 * Registers the three ad modules with React Native and supplies no view managers.
 */
package com.TalmeBex.AbcPaper;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

public class TTAdPackage implements ReactPackage {

    @Override
    @Nonnull
    public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
        // Each call builds new module instances, and since each keeps its context statically, the
        // latest context replaces earlier ones.
        return Arrays.<NativeModule>asList(
                new TTAdInterstitialModule(reactContext),
                new TTAdSplashModule(reactContext),
                new TTAdNewInterstitialModule(reactContext)
        );
    }

    @Override
    @Nonnull
    public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList();
    }

}
