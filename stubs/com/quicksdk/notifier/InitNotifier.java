// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of Sdk.init.
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
