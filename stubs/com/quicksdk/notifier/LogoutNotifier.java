// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of User.logout.
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String code, String error);
}
