/*
 * Checks that initTTAdSdk starts the TT, GDT and mediation SDKs, and that it does so only when the
 * main looper runs. Each stub logs its app id under its own tag, which is what the test reads.
 */
package com.TalmeBex.AbcPaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The SDKs are initialised once per process; surefire gives this class a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class InitTest {
    @Test
    public void initTTAdSdkInitialisesTheThreeSdksOnTheMainThread() throws Exception {
        new EventContext().call("TTAdSplash", "initTTAdSdk");
        // Nothing is logged yet because the initialisation was only queued on the main thread.
        assertTrue(ShadowLog.getLogsForTag("TTAdSdk").isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // This runs in a JVM of its own, because once the holders' static flags are set in a JVM
        // the start does not run again there.
        assertEquals("init YOUR_TT_APP_ID", ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
        assertEquals("initWith YOUR_GDT_APP_ID", ShadowLog.getLogsForTag("GDTADManager").get(0).msg);
        assertEquals("initialize YOUR_GM_APP_ID", ShadowLog.getLogsForTag("GMMediationAdSdk").get(0).msg);
    }
}
