/*
 * Drives the TouTiao bridge through App's Init and Upload calls. Each expected string is one call
 * to the AppLog or GameReportHelper stubs, in the format those stubs log it. Init goes through
 * only when the QuickSDK parent channel is 829 and statchannel is 203; otherwise uploads and
 * lifecycle calls send nothing. Missing strings are sent as be_null, a missing currency as b_null,
 * and a missing count as 0.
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
public class TouTiaoClassTest {
    @Rule public final App app = new App();

    @Test
    public void initsOnParent829WithStatchannel203AndSendsEachEvent() {
        app.start();
        // The init line shows settings that the JSON does not give: channel 829, uriConfig 0, play
        // and auto-track on, MAC and IMEI off.
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":203}");
        app.call("Upload", "{\"eventType\":\"complete_registration\",\"method\":\"phone\",\"is_success\":true}");
        app.call("Upload", "{\"eventType\":\"login\",\"method\":\"phone\",\"is_success\":false}");
        app.call("Upload", "{\"eventType\":\"setLevel\",\"level\":5}");
        // onChargeRequest becomes a checkout logged with success=true, and its amount of 600
        // passes unscaled.
        app.call("Upload", "{\"eventType\":\"onChargeRequest\",\"content_type\":\"gems\",\"content_name\":\"60 gems\","
                + "\"content_id\":\"g1\",\"content_num\":1,\"isVirtualCurrency\":true,\"virtualCurrency\":\"60\","
                + "\"currencyType\":\"CNY\",\"amount\":600}");
        // onChargeSuccess becomes a purchase with success=true; price does not appear in the
        // logged values.
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"content_type\":\"gems\",\"content_name\":\"60 gems\","
                + "\"content_id\":\"g1\",\"content_num\":1,\"payment\":\"wx\",\"currencyType\":\"CNY\",\"amount\":600,\"price\":500}");
        // onChargeFail also becomes a purchase, with success=false and defaults for every field it
        // omits.
        app.call("Upload", "{\"eventType\":\"onChargeFail\",\"content_type\":\"gems\",\"payment\":\"wx\",\"amount\":600}");
        app.call("Upload", "{\"eventType\":\"setUserUniqueID\",\"uuid\":\"u1\"}");
        assertEquals(List.of(
                "init appId=tt1 channel=829 uriConfig=0 enablePlay=true macEnable=false autoTrackEnabled=true imeiEnable=false",
                "register method=phone success=true", "login method=phone success=false", "update_level level=5",
                "checkout contentType=gems contentName=60 gems contentId=g1 contentNum=1 isVirtualCurrency=true "
                        + "virtualCurrency=60 currency=CNY success=true amount=600",
                "purchase contentType=gems contentName=60 gems contentId=g1 contentNum=1 paymentChannel=wx currency=CNY "
                        + "success=true amount=600",
                "purchase contentType=gems contentName=be_null contentId=be_null contentNum=0 paymentChannel=wx "
                        + "currency=b_null success=false amount=600",
                "setUserUniqueID u1"), App.logged("AppLog"));
    }

    @Test
    public void staysOffUnlessParent829AndStatchannel203() {
        // Parent channel 24 keeps this Init from reaching AppLog even with statchannel 203.
        System.setProperty("quicksdk.parentChannel", "24");
        app.start();
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":203}");
        System.clearProperty("quicksdk.parentChannel");
        // With the property cleared the parent is the default 829 again, yet statchannel 201 is
        // still refused.
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":201}");
        app.call("Upload", "{\"eventType\":\"setUserUniqueID\",\"uuid\":\"u1\"}");
        // The AppLog stub logs a line for onPause and for onResume, so the empty list shows
        // neither was called without a successful Init.
        app.controller.pause().resume();
        assertEquals(List.of(), App.logged("AppLog"));
    }

    @Test
    public void createRoleRegistersFirstAndChargesPassTheirThresholdsWithDefaults() {
        app.start();
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":203}");
        // create_role logs a registration with method official before create_gamerole.
        app.call("Upload", "{\"eventType\":\"create_role\",\"roleId\":\"r9\"}");
        // For both requests and failures, amount 6 sends nothing while amount 7 is sent.
        app.call("Upload", "{\"eventType\":\"onChargeRequest\",\"amount\":6}");
        app.call("Upload", "{\"eventType\":\"onChargeRequest\",\"amount\":7}");
        app.call("Upload", "{\"eventType\":\"onChargeFail\",\"amount\":6}");
        app.call("Upload", "{\"eventType\":\"onChargeFail\",\"amount\":7}");
        // Amount 600 with price 600 sends nothing, while amount 1 with no price is sent, as was
        // amount 600 with price 500 in the first test.
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"amount\":600,\"price\":600}");
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"amount\":1}");
        // subList skips the first line, the init line already checked in the first test.
        List<String> appLog = App.logged("AppLog");
        assertEquals(List.of("register method=official success=true", "create_gamerole roleId=r9",
                "checkout contentType=be_null contentName=be_null contentId=be_null contentNum=0 isVirtualCurrency=false "
                        + "virtualCurrency=be_null currency=b_null success=true amount=7",
                "purchase contentType=be_null contentName=be_null contentId=be_null contentNum=0 paymentChannel=be_null "
                        + "currency=b_null success=false amount=7",
                "purchase contentType=be_null contentName=be_null contentId=be_null contentNum=0 paymentChannel=be_null "
                        + "currency=b_null success=true amount=1"), appLog.subList(1, appLog.size()));
    }
}
