// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): told when the player
// logs in as another account while one is logged in.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {

    void onSuccess(UserInfo info);

    void onFailed(String code, String error);

    void onCancel();
}
