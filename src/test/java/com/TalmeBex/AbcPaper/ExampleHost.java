/*
 * Runs the whole flow once in order and prints results instead of asserting them. It covers
 * splash, permissions, the express interstitial and the full-screen ad, in the order a React
 * Native app's JavaScript would call them. Events are printed as they arrive, and SDK logs go to
 * standard output too.
 */
package com.TalmeBex.AbcPaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start: plays a React Native app that adds TTAdPackage, making the calls its JavaScript would,
 * and prints the log and each event that JavaScript would receive. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {
    @Test
    public void run() throws Exception {
        // ShadowLog writes every android.util.Log call to standard output, so the stubs' request
        // and show lines appear with the events.
        ShadowLog.stream = System.out;
        // Overriding onEvent prints each event instead of storing it, so js.events stays empty.
        EventContext js = new EventContext() {
            @Override
            protected void onEvent(String name) {
                System.out.println("JS event: " + name);
            }
        };
        System.out.println("Modules: " + js.modules.keySet());

        // This is called before initModule and before any load, to show how the module answers
        // when no ad is ready.
        js.call("TTAdNewInterstitial", "showAD");

        js.call("TTAdSplash", "initTTAdSdk");
        // initTTAdSdk only queues the SDK start, so without this idle every later load would fail.
        shadowOf(Looper.getMainLooper()).idle();
        js.call("TTAdSplash", "requestPermissionIfNecessary");
        js.call("TTAdSplash", "checkAndRequestPermission");
        ShadowActivity.PermissionsRequest request = shadowOf(js.host).getLastRequestedPermission();
        System.out.println("Permission request " + request.requestCode + ": "
                + Arrays.toString(request.requestedPermissions));

        js.call("TTAdSplash", "showSplashAd");
        // The activity is built from the intent that showSplashAd started, which also consumes
        // that intent from the host's record.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(js.host).getNextStartedActivity()).setup().get();
        RelativeLayout container = splash.findViewById(R.id.splash_container);
        System.out.println("Splash ad in splash_container: " + (container.getChildCount() == 1));
        container.getChildAt(0).performClick();
        System.out.println("Splash closed: " + splash.isFinishing());

        js.call("TTAdInterstitial", "initModule");
        js.call("TTAdInterstitial", "loadAD");

        js.call("TTAdNewInterstitial", "initModule");
        js.call("TTAdNewInterstitial", "loadAD");
        js.call("TTAdNewInterstitial", "showAD");
        // The first idle runs the queued show. After the dismiss, the second idle delivers the
        // dismiss message that closes the ad.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
