// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of Payment.pay.
package com.quicksdk.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String error, String errorMsg);
}
