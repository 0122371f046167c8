/*
 * A React Native module named "TTAdInterstitial" that loads and shows one interaction express ad.
 * initModule must run before loadAD, since loadAD uses the loader it creates. A successful load
 * binds listeners to the first ad and renders it. A successful render shows it over the current
 * activity, and its display emits EVENT_AD_OPEN to JavaScript. Failures are only logged, so
 * JavaScript hears nothing when no ad appears.
 */
package com.TalmeBex.AbcPaper;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;

public class TTAdInterstitialModule extends ReactContextBaseJavaModule {

    private static final String TAG = TTAdInterstitialModule.class.getSimpleName();

    private TTAdNative mTTAdNative;
    /**
     * Static, so it holds the context from the most recently constructed instance, and that
     * context is used for both screen metrics and events.
     */
    private static ReactApplicationContext mContext;
    private TTNativeExpressAd mTTAd;
    private int wWidth;

    public static final String EVENT_AD_OPEN = "TTADInterstitialAdOpened";

    public TTAdInterstitialModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "TTAdInterstitial";
    }

    @ReactMethod
    public void initModule() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getCurrentActivity());
    }

    @ReactMethod
    public void loadAD() {
        Log.i(TAG,"广告请求 loadAD");
        // The express ad is sized in dp, at 90% of the screen width.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        wWidth = (int) (dm.widthPixels / dm.density);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERSTITIAL_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize((float) (wWidth * 0.9), 0)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG,"广告请求失败：" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(TAG,"广告请求成功");
                // A null or empty result ends here without rendering or any event.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // Only the first ad is used, and it replaces any ad from an earlier load.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
                sendEvent(mContext, EVENT_AD_OPEN, null);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shows the ad held in mTTAd, which is the most recently loaded one, over whatever
                // activity is current at render time.
                mTTAd.showInteractionExpressAd(getCurrentActivity());
            }
        });
    }

    /**
     * Emits through the JavaScript DeviceEventEmitter; params is null at every call here.
     */
    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
