package com.TalmeBex.AbcPaper;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Holds the ad SDK: init runs it once, get hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    /**
     * Hands out the manager whether or not init has run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // Runs once per process; later calls keep the first context and app ID.
        if (!sInit) {
            TTAdSdk.init(context, "YOUR_TT_APP_ID");
            sInit = true;
        }
    }
}
