/*
 * Shows a splash ad full-screen and closes itself once the ad ends or cannot be shown. onCreate
 * inflates the layout, gets an ad loader from TTAdManagerHolder, converts the screen size to dp
 * and then calls loadAD. A loaded ad's view goes into the container. An error, a timeout, a
 * missing view, a click, a skip or the end of the ad's time each lead to goToMainActivity, which
 * finishes this activity with a fade.
 */
package com.TalmeBex.AbcPaper;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    private RelativeLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    private static ReactApplicationContext mContext;
    private TTNativeExpressAd mTTAd;

    /**
     * Screen size in dp, set in onCreate before loadAD reads them; width is the full screen,
     * height is 80 dp less.
     */
    private int adWidth;
    private int adHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, truncated: 1080x2340 px at density 3.0 gives 360 wide
        // and 780 - 80 = 700 high.
        adWidth = (int) (dm.widthPixels / dm.density);
        adHeight = (int) (dm.heightPixels / dm.density) - 80;

        Log.i(TAG, "adWidth " + adWidth);
        Log.i(TAG, "adHeight " + adHeight);

        loadAD();
    }

    /**
     * Rounds to the nearest dp using the density of the given context: 300 px at density 2.75 is
     * 109.09, plus 0.5 gives 109.
     */
    public int px2dip(ReactApplicationContext context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    @ReactMethod
    public void loadAD() {
        Log.i(TAG, "开屏广告请求 loadAD");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(adWidth > 0 ? adWidth * 2 : 1080, adHeight > 0 ? adHeight * 2 : 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                Log.i(TAG, "开屏广告错误 " + msg);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Log.i(TAG, "开屏广告超时 ");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.i(TAG, "开屏广告加载成功");
                bindAdListener(ad);
                View view = ad.getSplashView();
                // The view is only attached while the activity is still running; otherwise, or
                // with no view or container, the splash closes at once.
                if (null != view && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clearing the container first means only this ad's view is shown.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    Log.i(TAG, "开屏广告展示失败");
                    goToMainActivity();
                }
            }

        });
    }

    private void bindAdListener(TTSplashAd ad) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "onAdClicked");
                goToMainActivity();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "onAdShow");
            }


            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();
            }

            @Override
            public void onAdTimeOver() {
                Log.d(TAG, "onAdTimeOver");
                goToMainActivity();
            }
        });
    }

    private void goToMainActivity() {
        // Finishing reveals the activity beneath, which TTAdSplashModule launched this one from.
        finish();
        overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    private void hideSplashScreen() {
    }

}
