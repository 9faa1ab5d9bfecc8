// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of User.login.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo info);

    void onCancel();

    void onFailed(String code, String error);
}
