/*
 * Checks MySDKClass's QuickSDK flows: init and its retry, login and account switch, logout, exit,
 * payment and role reports. Tests steer QuickSDK through quicksdk.* system properties and read
 * both its log and the script's callbacks. Parent channel codes change the flow: 24 offers an init
 * retry and blanks the pay description, 32 exits after logout, 259 blanks three role fields, and
 * 829 is the default.
 */
package org.cocos2dx.javascript.service;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import com.quicksdk.Payment;

import org.cocos2dx.javascript.App;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySDKClassTest {
    @Rule public final App app = new App();

    private static String lastQuickSdk() {
        List<String> logged = App.logged("QuickSDK");
        // Expects at least one QuickSDK entry; with none, get(-1) throws.
        return logged.get(logged.size() - 1);
    }

    @Test
    public void initFailureOnParentChannel24OffersARetryAfterTwoSeconds() throws Exception {
        System.setProperty("quicksdk.parentChannel", "24");
        System.setProperty("quicksdk.initFails", "true");
        app.start();
        // The failed init is reported to the script at once, while the retry dialog appears only
        // after settle has run.
        assertEquals(0, App.lastCallback().getInt("SdkInitSuccess"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        app.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("退出游戏", dialog.getButton(BUTTON_NEGATIVE).getText());
        // Cleared before the click so that the retry's init succeeds.
        System.clearProperty("quicksdk.initFails");
        dialog.getButton(BUTTON_POSITIVE).performClick();
        app.settle();
        // The retry uses the _2 product code, and the script then gets SdkInitSuccess 1.
        assertEquals("init YOUR_PRODUCT_CODE_2", lastQuickSdk());
        assertEquals(1, App.lastCallback().getInt("SdkInitSuccess"));
    }

    @Test
    public void scriptInitCallsStoreTheChannelsAndSdkinitRetriesAFailedInit() throws Exception {
        System.setProperty("quicksdk.initFails", "true");
        app.start();
        app.call("Init", "{\"loginchannel\":60,\"workchannel\":61,\"statchannel\":201}");
        app.call("InitLogin", "{\"channel\":7}");
        app.call("InitWork", "{}");
        // InitLogin's channel 7 replaces Init's loginchannel 60, while InitWork with {} keeps
        // Init's workchannel 61.
        assertEquals(7, (int) ReflectionHelpers.getStaticField(MySDKClass.class, "sLoginChannel"));
        assertEquals(61, (int) ReflectionHelpers.getStaticField(MySDKClass.class, "sWorkChannel"));
        assertNull("only parent channel 24 offers a retry", ShadowAlertDialog.getLatestAlertDialog());

        System.clearProperty("quicksdk.initFails");
        app.call("Sdkinit", "");
        app.call("Sdkinit", "");
        // There are two Sdkinit calls but only one retry line: the first retry succeeds, so the
        // second adds nothing.
        assertEquals(List.of("onCreate", "init YOUR_PRODUCT_CODE", "onStart", "onResume", "init YOUR_PRODUCT_CODE_2"),
                App.logged("QuickSDK"));
        assertEquals(1, App.lastCallback().getInt("SdkInitSuccess"));
    }

    @Test
    public void loginSendsTheAccountAndAMinorIsAskedToLeave() throws Exception {
        System.setProperty("quicksdk.age", "17");
        app.start();
        app.holdExit();
        app.call("Login", "");
        // The login callback is sent even for a minor; a first login carries parentChannelCode,
        // 829 by default, and isSwitchAccount false.
        JSONObject login = App.lastCallback();
        assertEquals("login", login.getString("callbackType"));
        assertFalse(login.getBoolean("isSwitchAccount"));
        assertEquals("0", login.getString("code"));
        assertFalse(login.getString("userID").isEmpty());
        assertFalse(login.getString("userName").isEmpty());
        assertFalse(login.getString("token").isEmpty());
        assertEquals(829, login.getInt("parentChannelCode"));
        assertEquals("0", login.getString("isOversea"));
        assertFalse(login.getBoolean("privacy"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未成年禁止进入本游戏！", shadowOf(dialog).getTitle());
        // Confirming the minor dialog calls the SDK exit, and holdExit keeps the test process
        // alive afterwards.
        dialog.getButton(BUTTON_POSITIVE).performClick();
        app.settle();
        assertEquals("exit", lastQuickSdk());
    }

    @Test
    public void aSecondLoginSwitchesTheAccount() throws Exception {
        app.start();
        app.call("Login", "");
        String first = App.lastCallback().getString("userID");
        app.call("Login", "");
        JSONObject login = App.lastCallback();
        assertEquals("login", login.getString("callbackType"));
        assertTrue(login.getBoolean("isSwitchAccount"));
        assertNotEquals(first, login.getString("userID"));
        // A switch carries a new userID but no parentChannelCode.
        assertFalse(login.has("parentChannelCode"));
    }

    @Test
    public void logoutTellsTheScript() throws Exception {
        app.start();
        app.call("Login", "");
        app.call("Logout", "");
        assertEquals("logout", App.lastCallback().getString("callbackType"));
    }

    @Test
    public void exitAsksFirstAndCancelKeepsTheGameRunning() {
        app.start();
        app.call("Exit", "");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
        // Cancel closes the dialog without calling the SDK exit or finishing the activity.
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        app.settle();
        assertFalse(dialog.isShowing());
        assertFalse(App.logged("QuickSDK").contains("exit"));
        assertFalse(app.controller.get().isFinishing());
    }

    @Test
    public void workPaysTheOrderAsTheRoleAndTellsTheScript() throws Exception {
        app.start();
        app.call("Work", "{\"amount\":6,\"count\":60,\"cpOrderID\":\"o1\",\"goodsID\":\"g1\",\"goodsName\":\"gems\","
                + "\"goodsdesc\":\"60 gems\",\"extras\":\"x\",\"callbackUrl\":\"u\",\"serverId\":\"s1\",\"roleId\":\"r9\"}");
        String pay = lastQuickSdk();
        // The integer amount 6 shows as 6.0, and role fields the JSON lacks, such as serverName
        // and gameRoleName, are sent as 0.
        assertTrue(pay, pay.startsWith("pay order {count=60, amount=6.0, cpOrderID=o1, goodsName=gems, goodsID=g1, "
                + "callbackUrl=u, goodsDesc=60 gems, extrasParams=x} role {serverID=s1, serverName=0, gameRoleName=0, gameRoleID=r9,"));
        // Without answerNextPay, the work callback carries code 1; the defaults test below shows 0
        // for PAID and 2 for CANCELLED.
        assertEquals("{\"callbackType\":\"work\",\"code\":\"1\"}", App.lastCallback().toString());

        int logged = App.logged("QuickSDK").size();
        app.call("Work", "{\"amount\":6,\"count\":\"abc\",\"cpOrderID\":\"o2\"}");
        // A count that is not a number stops the order before pay, so the QuickSDK log does not
        // grow.
        assertEquals(logged, App.logged("QuickSDK").size());
    }

    @Test
    public void uploadReportsTheRoleToTheSdk() {
        app.start();
        app.call("Upload", "{\"eventType\":\"create_role\",\"serverId\":\"s1\",\"serverName\":\"One\",\"roleId\":\"r9\","
                + "\"roleName\":\"Li\",\"roleLevel\":\"3\",\"roleVipLevel\":\"1\",\"remainder\":\"50\",\"roleCreateTime\":\"1700000000\"}");
        // create_role is sent with create=true; fields the JSON does not give get fixed values, 0
        // for the ids and power.
        assertEquals("setGameRoleInfo create=true {serverID=s1, serverName=One, gameRoleName=Li, gameRoleID=r9, gameUserLevel=3, "
                + "vipLevel=1, gameBalance=50, roleCreateTime=1700000000, partyName=无, partyId=0, gameRoleGender=无, gameRolePower=0, "
                + "partyRoleId=0, partyRoleName=无, professionId=0, profession=无, friendlist=无}", lastQuickSdk());
    }

    @Test
    public void callHuanDongParamsAnswersTheNamedScriptFunction() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev1");
        app.start();
        MySDKClass.callHuanDongParams("game", "onParams");
        app.settle();
        // The named object and function get channel 829 and the device id read from ANDROID_ID,
        // here dev1; settle lets that read and the answer finish.
        assertEquals("game.onParams({\"quickChannelId\":829,\"quickDeviceId\":\"dev1\"})",
                App.script().get(App.script().size() - 1));
    }

    @Test
    public void uploadReportsOnlyRolesWithAnIdCutsTheCreateTimeAndBlanksThreeFieldsOn259() {
        app.start();
        app.call("Upload", "{\"eventType\":\"create_role\"}");
        app.call("Upload", "{\"eventType\":\"create_role\",\"roleId\":\"\"}");
        app.call("Upload", "{\"eventType\":\"create_role\",\"roleId\":\"0\"}");
        app.call("Upload", "{\"eventType\":\"login\",\"roleId\":\"r9\"}");
        // A missing roleId, an empty one and "0" are not reported, and neither is a login event,
        // even with a roleId.
        assertFalse(lastQuickSdk().startsWith("setGameRoleInfo"));

        app.call("Upload", "{\"eventType\":\"setLevel\",\"roleId\":\"r9\",\"roleCreateTime\":\"1234567890123\"}");
        String setLevel = lastQuickSdk();
        assertTrue(setLevel, setLevel.startsWith("setGameRoleInfo create=false "));
        // The 13-digit create time 1234567890123 becomes 1234567890, while the 10-digit one below
        // is kept as it is.
        assertTrue(setLevel, setLevel.contains(" roleCreateTime=1234567890, "));
        assertTrue(setLevel, setLevel.contains(" gameRolePower=0, ") && setLevel.contains(" profession=无, "));

        System.setProperty("quicksdk.parentChannel", "259");
        app.call("Upload", "{\"eventType\":\"role_login_success\",\"roleId\":\"r9\",\"roleCreateTime\":\"1234567890\"}");
        String roleLogin = lastQuickSdk();
        assertTrue(roleLogin, roleLogin.startsWith("setGameRoleInfo create=false "));
        assertTrue(roleLogin, roleLogin.contains(" roleCreateTime=1234567890, "));
        // On parent channel 259, role_login_success is reported too, and gameRolePower,
        // professionId and profession go empty instead of taking their defaults.
        assertTrue(roleLogin, roleLogin.contains(" gameRolePower=, ")
                && roleLogin.endsWith(" professionId=, profession=, friendlist=无}"));
    }

    @Test
    public void workIsRefusedWithAToastBeforeInit() {
        System.setProperty("quicksdk.initFails", "true");
        app.start();
        app.call("Work", "{\"amount\":6,\"cpOrderID\":\"o1\"}");
        // After a failed init, a pay is refused with a toast before it reaches QuickSDK.
        assertEquals("支付渠道不可用!", ShadowToast.getTextOfLatestToast());
        assertFalse(lastQuickSdk().startsWith("pay"));
        // optInt's -1 would show a missing key; here the last callback is still the failed
        // SdkInit, so no work callback was sent.
        assertEquals(0, App.lastCallback().optInt("SdkInitSuccess", -1));
    }

    @Test
    public void workDefaultsTheOrderSends0AsDescriptionOn24AndPassesEachPayAnswer() throws Exception {
        app.start();
        Payment.getInstance().answerNextPay(Payment.Answer.PAID);
        app.call("Work", "{}");
        // An empty order defaults its numbers to 0 and its strings to empty, the role fields to 0,
        // and partyName to empty.
        assertEquals("pay order {count=0, amount=0.0, cpOrderID=, goodsName=, goodsID=, callbackUrl=, goodsDesc=, extrasParams=} "
                + "role {serverID=0, serverName=0, gameRoleName=0, gameRoleID=0, gameUserLevel=0, vipLevel=0, gameBalance=0, "
                + "partyName=}", lastQuickSdk());
        assertEquals("0", App.lastCallback().getString("code"));

        System.setProperty("quicksdk.parentChannel", "24");
        Payment.getInstance().answerNextPay(Payment.Answer.CANCELLED);
        app.call("Work", "{\"goodsdesc\":\"60 gems\"}");
        // On parent channel 24, the given description is replaced by 0, and a cancelled pay
        // answers code 2.
        assertTrue(lastQuickSdk(), lastQuickSdk().contains(" goodsDesc=0, "));
        assertEquals("2", App.lastCallback().getString("code"));
    }

    @Test
    public void aSecondLogoutWithin500msIsDroppedAndParentChannel32ExitsAfterLogout() throws Exception {
        app.start();
        app.holdExit();
        app.call("Login", "");
        app.call("Logout", "");
        Thread.sleep(100);
        app.call("Login", "");
        app.call("Logout", "");
        // The second Logout came within 500 ms of the first, so it was dropped and the last
        // callback is still the second login.
        assertEquals("login", App.lastCallback().getString("callbackType"));

        Thread.sleep(600);
        System.setProperty("quicksdk.parentChannel", "32");
        app.call("Logout", "");
        // 600 ms later a Logout passes again, and parent channel 32 follows it with the SDK exit.
        assertEquals("logout", App.lastCallback().getString("callbackType"));
        assertEquals("exit", lastQuickSdk());
    }

    @Test
    public void isOverseaIsOneOnlyForExactlyOneAndOnlyARealNamedMinorIsAskedToLeave() throws Exception {
        System.setProperty("quicksdk.isOversea", "true");
        app.start();
        app.call("Login", "");
        // Only the exact string 1 gives isOversea 1; true and 01 both give 0.
        assertEquals("0", App.lastCallback().getString("isOversea"));
        System.setProperty("quicksdk.isOversea", "1");
        app.call("Login", "");
        assertEquals("1", App.lastCallback().getString("isOversea"));
        System.setProperty("quicksdk.isOversea", "01");
        System.setProperty("quicksdk.age", "10");
        System.setProperty("quicksdk.realName", "false");
        app.call("Login", "");
        // Age 10 does not prompt when realName is false, and the earlier logins had no age set and
        // counted as adult.
        assertTrue(App.lastCallback().getBoolean("isSwitchAccount"));
        assertEquals("0", App.lastCallback().getString("isOversea"));
        assertNull("an adult, then no real name: nobody is asked to leave", ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitGoesStraightToTheSdkWhenItShowsItsOwnDialog() {
        System.setProperty("quicksdk.exitDialog", "true");
        app.start();
        app.holdExit();
        app.call("Exit", "");
        // With quicksdk.exitDialog set, Exit calls the SDK exit at once and shows no dialog of its
        // own.
        assertEquals("exit", lastQuickSdk());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
