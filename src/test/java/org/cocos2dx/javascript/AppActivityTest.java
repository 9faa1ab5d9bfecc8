/*
 * Checks, through App, that starting the activity answers the script with a successful SdkInit and
 * that lifecycle events reach the SDKs' logs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Rule public final App app = new App();

    @Test
    public void startInitsTheChannelSdkAndTellsTheScript() {
        app.start();
        assertEquals(List.of("mSDK.OnGameSdkCallback({\"callbackType\":\"SdkInit\",\"SdkInitSuccess\":1})"), App.script());
    }

    @Test
    public void lifecycleReachesQuickSdkAndAppLog() {
        app.start();
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":203}");
        app.controller.pause().stop().restart().resume().newIntent(new Intent("again")).pause().stop().destroy();
        app.settle();
        // QuickSDK logs every step from onCreate on, with its init between onCreate and onStart;
        // the restart adds onRestart ahead of onStart and onResume.
        assertEquals(List.of("onCreate", "init YOUR_PRODUCT_CODE", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onStart", "onResume", "onNewIntent Intent { act=again }", "onPause", "onStop", "onDestroy"),
                App.logged("QuickSDK"));
        List<String> appLog = App.logged("AppLog");
        // After its init line, AppLog holds only pause and resume events, so the resume at start,
        // which came before Init, is absent.
        assertEquals(List.of("onPause", "onResume", "onPause"), appLog.subList(1, appLog.size()));
        assertTrue(appLog.get(0).startsWith("init appId=tt1"));
    }
}
