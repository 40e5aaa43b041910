/*
 * Stand-in for the NetEase (Yidun) one-tap login SDK, a sign-in service that is not served here.
 * It asks the carrier for nothing: with no carrier service the number prefetch fails, and so does
 * the one-tap token, so the app takes its own fallback paths.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
