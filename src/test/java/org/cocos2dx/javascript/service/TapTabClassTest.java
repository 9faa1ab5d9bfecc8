/*
 * Drives the TapDB bridge through App's Init and Upload calls, which take JSON strings, and checks
 * each expected line against the format the TapDB stub logs. Init reaches TapDB only for
 * statchannel 201 with a TapDBAppId. Its channel comes from the QuickSDK parent channel, which
 * defaults to 829 in the Extend stub.
 */
package org.cocos2dx.javascript.service;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.App;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapTabClassTest {
    @Rule public final App app = new App();

    @Test
    public void initsOnStatchannel201AndSendsEachEvent() {
        app.start();
        app.call("Init", "{\"TapDBAppId\":\"app1\",\"statchannel\":201}");
        app.call("Upload", "{\"eventType\":\"setUser\",\"userId\":\"u1\",\"userName\":\"Li\"}");
        app.call("Upload", "{\"eventType\":\"setLevel\",\"level\":5}");
        app.call("Upload", "{\"eventType\":\"setServer\",\"server\":\"s1\"}");
        // An amount of 6 is logged as 600, so the bridge multiplies it by 100 before onCharge.
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"orderId\":\"o1\",\"product\":\"gems\",\"amount\":6,"
                + "\"currencyType\":\"CNY\",\"payment\":\"wx\"}");
        // event_ names go to trackEvent with # put before both the event name and each property
        // key, so guidestep becomes #guidestep.
        app.call("Upload", "{\"eventType\":\"event_newguide\",\"guidestep\":\"3\"}");
        app.call("Upload", "{\"eventType\":\"event_property\",\"event_property_value\":\"p\"}");
        app.call("Upload", "{\"eventType\":\"event_task\",\"event_task_value\":\"t\"}");
        app.call("Upload", "{\"eventType\":\"event_remain\",\"event_remain_value\":\"r\"}");
        assertEquals(List.of("init appId=app1 channel=829 version=1.2 isCN=true properties=null", "setUser u1", "setName Li",
                "setLevel 5", "setServer s1", "onCharge orderId=o1 product=gems amount=600 currencyType=CNY payment=wx",
                "trackEvent #event_newguide {\"#guidestep\":\"3\"}", "trackEvent #event_property {\"#event_property_value\":\"p\"}",
                "trackEvent #event_task {\"#event_task_value\":\"t\"}", "trackEvent #event_remain {\"#event_remain_value\":\"r\"}"),
                App.logged("TapDB"));
    }

    @Test
    public void initNeedsTheAppIdAndStatchannel201AndReportsChannel0As1() {
        app.start();
        // Neither call reaches TapDB: the first lacks TapDBAppId and the second has statchannel
        // 203.
        app.call("Init", "{\"statchannel\":201}");
        app.call("Init", "{\"TapDBAppId\":\"app1\",\"statchannel\":203}");
        assertEquals(List.of(), App.logged("TapDB"));
        // A parent channel of 0 is reported as channel 1.
        System.setProperty("quicksdk.parentChannel", "0");
        app.call("Init", "{\"TapDBAppId\":\"app2\",\"statchannel\":201}");
        assertEquals(List.of("init appId=app2 channel=1 version=1.2 isCN=true properties=null"), App.logged("TapDB"));
    }

    @Test
    public void setUserWithoutANameStillSetsTheUserAndEachRemainEventKeepsItsNumber() {
        app.start();
        // No Init comes first and no userName is given, yet setUser is logged alone, and the 7
        // stays in both the event name and its key.
        app.call("Upload", "{\"eventType\":\"setUser\",\"userId\":\"u1\"}");
        app.call("Upload", "{\"eventType\":\"event_remain7\",\"event_remain7_value\":\"day7\"}");
        assertEquals(List.of("setUser u1", "trackEvent #event_remain7 {\"#event_remain7_value\":\"day7\"}"), App.logged("TapDB"));
    }
}
