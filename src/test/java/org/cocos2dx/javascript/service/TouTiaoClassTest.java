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
        app.call("Init", "{\"TT_APP_ID\":\"tt1\",\"statchannel\":203}");
        app.call("Upload", "{\"eventType\":\"complete_registration\",\"method\":\"phone\",\"is_success\":true}");
        app.call("Upload", "{\"eventType\":\"login\",\"method\":\"phone\",\"is_success\":false}");
        app.call("Upload", "{\"eventType\":\"setLevel\",\"level\":5}");
        app.call("Upload", "{\"eventType\":\"onChargeRequest\",\"content_type\":\"gems\",\"content_name\":\"60 gems\","
                + "\"content_id\":\"g1\",\"content_num\":1,\"isVirtualCurrency\":true,\"virtualCurrency\":\"60\","
                + "\"currencyType\":\"CNY\",\"amount\":600}");
        app.call("Upload", "{\"eventType\":\"onChargeSuccess\",\"content_type\":\"gems\",\"content_name\":\"60 gems\","
                + "\"content_id\":\"g1\",\"content_num\":1,\"payment\":\"wx\",\"currencyType\":\"CNY\",\"amount\":600,\"price\":500}");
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
}
