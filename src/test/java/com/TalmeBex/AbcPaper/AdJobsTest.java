/*
 * Tests the three React Native ad modules through EventContext. Each test calls their
 * @ReactMethods by name and checks what Robolectric records: log lines, permission requests,
 * started activities, dialogs and emitted event names. The SDK stubs keep static state that never
 * resets within a JVM, so the before-init cases live in BeforeInitTest and not here.
 */
package com.TalmeBex.AbcPaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * A new context is made before every test, so each test gets its own modules, host activity
     * and event list.
     */
    private EventContext context;

    @Before
    public void initTTAdSdk() throws Exception {
        context = new EventContext();
        // The main looper must be drained because initTTAdSdk only queues the SDK start on the
        // main thread (InitTest shows nothing is logged before idling). Without it, every stub
        // load would fail with onError.
        context.call("TTAdSplash", "initTTAdSdk");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packageRegistersTheThreeModulesAndNoViewManager() {
        // The keys come from each module's getName, so two modules that share a name would leave
        // only one entry here.
        assertEquals(new HashSet<>(Arrays.asList("TTAdInterstitial", "TTAdSplash", "TTAdNewInterstitial")),
                context.modules.keySet());
        assertTrue(new TTAdPackage().createViewManagers(context).isEmpty());
    }

    @Test
    public void requestPermissionIfNecessaryAsksTheSdk() throws Exception {
        context.call("TTAdSplash", "requestPermissionIfNecessary");

        assertEquals("requestPermissionIfNecessary", ShadowLog.getLogsForTag("TTAdManager").get(0).msg);
    }

    @Test
    public void checkAndRequestPermissionAsksOnlyForWhatIsMissing() throws Exception {
        context.call("TTAdSplash", "checkAndRequestPermission");
        // This is read from the host's shadow because the host is the activity that onHostResume
        // made current in the EventContext constructor.
        ShadowActivity.PermissionsRequest request = shadowOf(context.host).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        // Both permissions are expected in this order, since neither has been granted yet.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A fresh activity is used because the first host's shadow still holds the earlier
        // request. After the grant, a null last request on the new host proves the second call
        // asked for nothing.
        Activity granted = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(granted);
        context.call("TTAdSplash", "checkAndRequestPermission");
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void showSplashAdStartsSplashActivityWithNoAnimation() throws Exception {
        context.call("TTAdSplash", "showSplashAd");

        Intent started = shadowOf(context.host).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, shadowOf(context.host).getPendingTransitionEnterAnimationResourceId());

        // After onHostDestroy there is no current activity. Both calls must then return without
        // throwing, and showSplashAd must start nothing.
        context.onHostDestroy();
        context.call("TTAdSplash", "showSplashAd");
        context.call("TTAdSplash", "checkAndRequestPermission");
        assertNull(shadowOf(context.host).getNextStartedActivity());
    }

    @Test
    public void splashShowsTheAdAloneAndClosesWithAFadeOnClick() {
        // The activity is built bare, not from showSplashAd's intent. Because @Before initialised
        // the stub SDK, the splash ad loads at once and its view becomes the container's only
        // child.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RelativeLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertFalse(splash.isFinishing());

        // A click on the stub's splash view is reported to the module as the ad's click.
        container.getChildAt(0).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(android.R.anim.fade_in, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void expressInterstitialShowsOverTheActivityOnceRendered() throws Exception {
        context.call("TTAdInterstitial", "initModule");
        context.call("TTAdInterstitial", "loadAD");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The text comes from AdSlot.toString, so the request must have asked for an express size
        // of 288 wide and 0 high.
        assertTrue(ShadowLog.getLogsForTag("TTAdNative").get(0).msg.contains("express 288.0x0.0"));
        assertEquals(Arrays.asList("TTADInterstitialAdOpened"), context.events);
    }

    @Test
    public void fullScreenAdShowsOnTheMainThreadOnceAndIsUsedUp() throws Exception {
        context.call("TTAdNewInterstitial", "initModule");
        context.call("TTAdNewInterstitial", "loadAD");
        // showAD only queues the display on the main thread, so no dialog exists until the looper
        // is idled.
        context.call("TTAdNewInterstitial", "showAD");
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Dialog hands its dismiss listener over through a message, so this idle is what delivers
        // the stub's onAdClose. The second showAD then finds the ad used up and emits NotLoad.
        shadowOf(Looper.getMainLooper()).idle();
        context.call("TTAdNewInterstitial", "showAD");
        assertEquals(Arrays.asList("TTADInterstitialAdOpened", "TTADInterstitialAdClose", "TTADInterstitialAdNotLoad"),
                context.events);
    }

    @Test
    public void loadADWithAReadyAdWaitingRequestsNothing() throws Exception {
        context.call("TTAdNewInterstitial", "initModule");
        context.call("TTAdNewInterstitial", "loadAD");
        context.call("TTAdNewInterstitial", "loadAD");

        // The stub's ready() logs one line for each initialised load, so a single line means the
        // second loadAD sent no request.
        assertEquals(1, ShadowLog.getLogsForTag("TTAdNative").size());
    }
}
