// Stand-in for QuickSDK (a sign-in and billing service, not rebuilt here): the answer of an extended function.
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... result);

    void onFailed(Object... result);
}
