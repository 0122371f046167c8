/*
 * Checks the modules before the SDK is ever initialised. No test here calls initTTAdSdk, so the
 * stub's static flag stays false and every load answers onError. Once a JVM has initialised the
 * SDK the flag stays set, and these loads would then succeed.
 */
package com.TalmeBex.AbcPaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Loads made before TTAdSplash.initTTAdSdk; surefire gives this class a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class BeforeInitTest {
    @Test
    public void splashClosesWhenTheSdkIsNotInitialised() {
        new EventContext();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With the load failed, the activity is expected to finish at once without adding any view
        // to the container.
        assertTrue(splash.isFinishing());
        assertEquals(0, ((RelativeLayout) splash.findViewById(R.id.splash_container)).getChildCount());
    }

    @Test
    public void showADAfterAFailedLoadEmitsNotLoad() throws Exception {
        EventContext context = new EventContext();
        context.call("TTAdNewInterstitial", "initModule");
        context.call("TTAdNewInterstitial", "loadAD");
        context.call("TTAdNewInterstitial", "showAD");

        // Only NotLoad is expected: the failed load leaves no ad, so no Opened event may precede
        // it.
        assertEquals(Arrays.asList("TTADInterstitialAdNotLoad"), context.events);
    }
}
