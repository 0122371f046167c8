// Stand-in for the mediation ad SDK, which no registry serves: it only logs its initialisation.
package com.bytedance.msdk.api;

import android.content.Context;
import android.util.Log;

public class GMMediationAdSdk {
    public static void initialize(Context context, String appId) {
        Log.i("GMMediationAdSdk", "initialize " + appId);
    }
}
