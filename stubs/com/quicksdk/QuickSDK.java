// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): holds the registered
// notifiers and reads the stand-in's settings, system properties named quicksdk.*.
package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return instance; }

    /** quicksdk.exitDialog, default false. */
    public boolean isShowExitDialog() { return Boolean.getBoolean("quicksdk.exitDialog"); }

    public QuickSDK setInitNotifier(InitNotifier notifier) { initNotifier = notifier; return this; }
    public QuickSDK setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }
    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }
    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }
    public QuickSDK setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }
    public QuickSDK setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; return this; }

    static void log(String message) { Log.i("QuickSDK", message); }
}
