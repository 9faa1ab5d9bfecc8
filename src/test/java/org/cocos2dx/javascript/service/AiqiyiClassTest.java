/*
 * Checks AiqiyiClass through the QiLinTrans log. The class starts only for parent channel 829 with
 * both keys and statchannel 207, it waits for its delayed init, and it maps each script event to a
 * QiLinTrans upload.
 */
package org.cocos2dx.javascript.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.cocos2dx.javascript.App;
import org.cocos2dx.javascript.SDKWrapper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AiqiyiClassTest {
    @Rule public final App app = new App();

    @Test
    public void initsWithTheDeviceIdASecondLaterAndSendsEachEvent() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        app.start();
        app.call("Init", "{\"Aiqiyi_APP_ID\":\"aq1\",\"Aiqiyi_ASKey\":\"k1\",\"statchannel\":207}");
        app.call("Upload", "{\"eventType\":\"login\"}");
        app.call("Upload", "{\"eventType\":\"setLevel\",\"level\":5}");
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"product\":\"gems\",\"orderId\":\"o1\",\"amount\":6}");
        app.controller.pause().resume().pause().stop().destroy();
        app.settle();
        // Mapping traced: login stays login, setLevel with level 5 becomes upgrade with role_level
        // 5, and onChargeSuccess becomes purchase with goods_id, bill_id and money. Of the
        // lifecycle, only resume and destroy are logged, and the resume at start, before Init, is
        // not.
        assertEquals(List.of("setDebug LOG_DEBUG toFile=false path=", "init appId=aq1 channel=829 oaid=dev1",
                "uploadTrans login", "uploadTrans upgrade {\"role_level\":5}",
                "uploadTrans purchase {\"goods_id\":\"gems\",\"bill_id\":\"o1\",\"money\":6}", "onResume", "onDestroy"),
                App.logged("QiLinTrans"));
    }

    @Test
    public void initNeedsParent829BothKeysAndStatchannel207() {
        System.setProperty("quicksdk.parentChannel", "24");
        app.start();
        app.call("Init", "{\"Aiqiyi_APP_ID\":\"aq1\",\"Aiqiyi_ASKey\":\"k1\",\"statchannel\":207}");
        System.clearProperty("quicksdk.parentChannel");
        app.call("Init", "{\"Aiqiyi_APP_ID\":\"aq1\",\"statchannel\":207}");
        app.call("Init", "{\"Aiqiyi_APP_ID\":\"aq1\",\"Aiqiyi_ASKey\":\"k1\",\"statchannel\":201}");
        app.call("Upload", "{\"eventType\":\"login\"}");
        app.controller.pause().resume();
        // Parent channel 24, a missing ASKey and statchannel 201 each leave the class unstarted,
        // so the later Upload and lifecycle calls log nothing.
        assertEquals(List.of(), App.logged("QiLinTrans"));
    }

    @Test
    public void uploadWaitsForTheDelayedInitThenCreateRoleRegistersFirstAndMoneyDefaultsTo0() {
        app.start();
        SDKWrapper.dybCall("Init", "{\"Aiqiyi_APP_ID\":\"aq1\",\"Aiqiyi_ASKey\":\"k1\",\"statchannel\":207}");
        SDKWrapper.dybCall("Upload", "{\"eventType\":\"login\"}");
        // Both posted calls run in this one idle, so the login Upload comes before the delayed
        // init has finished and leaves no uploadTrans line.
        shadowOf(getMainLooper()).idle();
        app.settle();
        app.call("Upload", "{\"eventType\":\"create_role\",\"roleId\":\"r9\"}");
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"product\":\"gems\",\"orderId\":\"o1\"}");
        // create_role yields register and then create_role, with the roleId as account; with no
        // amount given, money is 0.
        assertEquals(List.of("setDebug LOG_DEBUG toFile=false path=",
                "init appId=aq1 channel=829 oaid=038bf3e817b513da6f0ee01282afb10e88f4d72af3858793e1b4930b6fe4dfa4",
                "uploadTrans register", "uploadTrans create_role {\"account\":\"r9\"}",
                "uploadTrans purchase {\"goods_id\":\"gems\",\"bill_id\":\"o1\",\"money\":0}"), App.logged("QiLinTrans"));
    }
}
