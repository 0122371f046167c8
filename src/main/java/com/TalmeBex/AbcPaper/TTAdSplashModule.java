package com.TalmeBex.AbcPaper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.qq.e.comm.managers.GDTADManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A React Native module named "TTAdSplash" that initializes the ad SDKs, opens SplashActivity over
 * the current screen and checks runtime permissions. SplashActivity gets its ad loader from
 * TTAdManagerHolder, which initTTAdSdk initializes. For that reason initTTAdSdk needs to have run
 * before showSplashAd. No method returns a result to JavaScript.
 */
public class TTAdSplashModule extends ReactContextBaseJavaModule {

    private static ReactApplicationContext mContext;

    public TTAdSplashModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "TTAdSplash";
    }

    @ReactMethod
    public void showSplashAd() {
        Activity currentActivity = getCurrentActivity();
        // With no activity in the foreground getCurrentActivity() returns null: nothing is shown.
        if (currentActivity == null) {
            return;
        }
        Intent intent = new Intent(mContext, SplashActivity.class);
        currentActivity.startActivity(intent);
        // Zero resources disable the opening transition, so the splash appears without animation.
        currentActivity.overridePendingTransition(0, 0);
    }

    @ReactMethod
    public void requestPermissionIfNecessary() {
        // The request goes through TTAdManagerHolder with the application context rather than an
        // activity.
        TTAdManagerHolder.get().requestPermissionIfNecessary(mContext);
    }

    @ReactMethod
    public void initTTAdSdk() {
        // Initialization is posted to the main thread, so it completes after this method has
        // returned to JavaScript.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                //初始化穿山甲
                TTAdManagerHolder.init(mContext);
                //初始化广点通SDK
                GDTADManager.getInstance().initWith(mContext, "YOUR_GDT_APP_ID");
                //初始化广点通以及穿山甲mediation SDK
                GMAdManagerHolder.init(mContext);
            }
        });
    }

    @ReactMethod
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();

        // Below Android 6.0 permissions are granted at install, so nothing is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // 请求所缺少的权限
        if (lackedPermission.size() != 0 && getCurrentActivity() != null) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            ActivityCompat.requestPermissions(getCurrentActivity(), requestPermissions, 1024);
        }
    }
}
