// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): login makes a new
// account, or switches to another one when somebody is logged in; logout ends the session.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private int accounts;
    UserInfo current;

    public static User getInstance() { return instance; }

    public void login(Activity activity) {
        boolean switching = current != null;
        accounts++;
        current = new UserInfo("qk" + accounts, "player" + accounts, UUID.randomUUID().toString());
        QuickSDK.log("login " + current.getUID());
        if (switching) {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(current);
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(current);
        }
    }

    public void logout(Activity activity) {
        if (current == null) {
            QuickSDK.getInstance().logoutNotifier.onFailed("-1", "nobody is logged in");
            return;
        }
        QuickSDK.log("logout " + current.getUID());
        current = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
        QuickSDK.log("setGameRoleInfo create=" + isCreateRole + " " + info);
    }
}
