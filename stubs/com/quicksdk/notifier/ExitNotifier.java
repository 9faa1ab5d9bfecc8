// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of Sdk.exit.
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String code, String error);
}
