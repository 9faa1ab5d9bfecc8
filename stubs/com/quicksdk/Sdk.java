// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): init, exit and the
// activity lifecycle. Init fails for an empty product code or key, or when quicksdk.initFails is true.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    /** A new game session: nobody is logged in. */
    public void onCreate(Activity activity) {
        User.getInstance().current = null;
        QuickSDK.log("onCreate");
    }

    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.log("init " + productCode);
        if (productCode.isEmpty() || productKey.isEmpty() || Boolean.getBoolean("quicksdk.initFails")) {
            QuickSDK.getInstance().initNotifier.onFailed("-1", "init failed");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.log("exit");
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onStart(Activity activity) { QuickSDK.log("onStart"); }
    public void onResume(Activity activity) { QuickSDK.log("onResume"); }
    public void onPause(Activity activity) { QuickSDK.log("onPause"); }
    public void onStop(Activity activity) { QuickSDK.log("onStop"); }
    public void onRestart(Activity activity) { QuickSDK.log("onRestart"); }
    public void onDestroy(Activity activity) { QuickSDK.log("onDestroy"); }
    public void onNewIntent(Intent intent) { QuickSDK.log("onNewIntent " + intent); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult " + requestCode + " " + resultCode);
    }
}
