// Stand-in for the ad SDK's TTAdNative, which no registry serves: no network and no timers; once the
// SDK is initialised each load answers at once with plain ads, before that with onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private static final String TAG = "TTAdNative";
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        if (ready("loadSplashAd", slot, listener)) {
            listener.onSplashAdLoad(new TTSplashAd(plainView(mContext, 0xFF1E88E5)));
        }
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (ready("loadInteractionExpressAd", slot, listener)) {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(plainView(mContext, 0xFF43A047), slot));
            }
            listener.onNativeExpressAdLoad(ads);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (ready("loadFullScreenVideoAd", slot, listener)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
        }
    }

    private static boolean ready(String load, AdSlot slot, ErrorListener listener) {
        Log.i(TAG, load + " " + slot);
        if (!TTAdSdk.sInitialized) {
            Log.i(TAG, load + ": SDK not initialised");
            listener.onError(-1, "SDK not initialised");
        }
        return TTAdSdk.sInitialized;
    }

    static View plainView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    static Dialog showOver(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
