package com.TalmeBex.AbcPaper;

import android.content.Context;

import com.bytedance.msdk.api.GMMediationAdSdk;

/**
 * Holds the mediation SDK: init runs it once.
 */
public class GMAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        // The flag is per process, so later calls do nothing, whatever the context.
        if (!sInit) {
            GMMediationAdSdk.initialize(context, "YOUR_GM_APP_ID");
            sInit = true;
        }
    }
}
