/*
 * A React Native module named "TTAdNewInterstitial" that preloads a full-screen video ad and shows
 * it on request. Two fields track readiness: loadAD stores the ad with mIsLoaded false, and a
 * cache callback sets it true. showAD plays the ad only when both are set and otherwise emits
 * EVENT_AD_NOT_LOAD. After playing it clears both, so each show needs a fresh loadAD. initModule
 * must run before loadAD, and the ad's open and close are reported to JavaScript as events.
 */
package com.TalmeBex.AbcPaper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class TTAdNewInterstitialModule extends ReactContextBaseJavaModule {
    private static final String TAG = TTAdNewInterstitialModule.class.getSimpleName();
    public static final String EVENT_AD_NOT_LOAD = "TTADInterstitialAdNotLoad";
    /**
     * Same string as TTAdInterstitialModule's open event, so a JavaScript listener on that name
     * receives opens from both modules.
     */
    public static final String EVENT_AD_OPEN = "TTADInterstitialAdOpened";
    public static final String EVENT_AD_CLOSE = "TTADInterstitialAdClose";

    private TTAdNative mTTAdNative;
    private static ReactApplicationContext mContext;
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * True only between a cache callback and the next show; a loaded but uncached ad stays false.
     */
    private boolean mIsLoaded = false;
    private int wWidth;
    private int wHeight;

    public TTAdNewInterstitialModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "TTAdNewInterstitial";
    }

    @ReactMethod
    public void initModule() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
    }

    @ReactMethod
    public void showAD() {
        // Covers a show before any load, before caching finishes, and after the previous ad was
        // already shown.
        if (mttFullVideoAd == null || !mIsLoaded) {
            sendEvent(mContext, EVENT_AD_NOT_LOAD, null);
            Log.i(TAG, "TTADInterstitialAdNotLoad");
            return;
        }

        //展示广告，并传入广告展示的场景
        // Showing is posted to the main thread because React methods run on a bridge thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Shown in the activity that is current when the runnable runs, with the
                // GAME_GIFT_BONUS scene and a null scene name.
                mttFullVideoAd.showFullScreenVideoAd(getCurrentActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                // Clearing both makes later showAD calls emit the not-loaded event until another
                // load has cached.
                mttFullVideoAd = null;
                mIsLoaded = false;
            }
        });
    }

    @ReactMethod
    public void loadAD() {
        // A cached, unshown ad makes this a no-op; an ad that is loaded but not yet cached does
        // not, so a new request replaces it.
        if(mttFullVideoAd != null && mIsLoaded) {
            Log.i(TAG, "新插屏广告已加载");
            return;
        }

        Log.i(TAG, "广告请求 loadAD");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mttFullVideoAd = ad;
                // Reset on every new ad so that a cached flag from an earlier ad cannot mark this
                // one ready.
                mIsLoaded = false;
                bindAdListener(mttFullVideoAd);
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.i(TAG, "onFullScreenVideoCached");
                // Both cache overloads set the flag, so readiness is recorded whichever one the
                // SDK calls.
                mIsLoaded = true;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.i(TAG, "onFullScreenVideoCached");
                mIsLoaded = true;
            }
        });
    }

    private void bindAdListener(TTFullScreenVideoAd ad) {
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
                sendEvent(mContext, EVENT_AD_OPEN, null);
            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Emitted after the video closes, letting JavaScript resume or preload the next
                // ad.
                sendEvent(mContext, EVENT_AD_CLOSE, null);
                Log.i(TAG, "onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "onSkippedVideo");
            }
        });
    }

    private void sendEvent(ReactContext reactContext, String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
