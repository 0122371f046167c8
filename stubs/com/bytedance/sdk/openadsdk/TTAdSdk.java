// Stand-in for the ad SDK's entry point, which no registry serves: no network, it only records that
// it was initialised, and until then every load fails.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static boolean sInitialized;

    public static void init(Context context, String appId) {
        sInitialized = true;
        Log.i("TTAdSdk", "init " + appId);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
