/*
 * Each test starts the backend and the app as on a first start, sends the user to login and checks
 * that the login choice screen opened. Steps are taps through TestApp, which follows started
 * activities and reads popups and toasts; results are read from the shared preferences in
 * AppContext and the backend's SMS log. The first test shows that without consent a login button
 * opens the agreement popup, so the others tick the agreement box through consent first.
 */
package com.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.login.mvvm.userlogin.LoginActivityNew;
import com.android.login.mvvm.userlogin.SelectLoginTypeActivity;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.mvvm.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * The login screen and its ways in, reached as a signed-out user reaches it, against the backend
 * stand-in.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private BackendServer backend;
    private Activity login;

    @Before
    public void openTheLoginScreen() throws Exception {
        backend = TestApp.start("1.0.4");
        TestApp.firstStart();
        UIUtils.goLogin();
        login = TestApp.follow();
        assertTrue(login instanceof SelectLoginTypeActivity);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theLoginScreenEndsTheSessionAndAsksForConsentFirst() throws Exception {
        // Reaching login leaves no token.
        assertTrue(AppContext.getInstance().getSPHelper().getToken().isEmpty());
        assertEquals(View.VISIBLE, login.findViewById(R.id.mRel_yk).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.mRel_wx).getVisibility());

        // Without consent this tap opens the agreement popup instead of the phone login.
        TestApp.tap(login.findViewById(R.id.mRel_phone));
        View agreement = TestApp.latestPopup();
        assertEquals("《用户协议》", ((TextView) agreement.findViewById(R.id.tv_xieyi)).getText().toString());
        TestApp.tap(agreement.findViewById(R.id.tv_agree));
        TestApp.tap(login.findViewById(R.id.mRel_phone));
        assertTrue(TestApp.follow() instanceof LoginActivityNew);
    }

    @Test
    public void smsLoginChecksThePhoneAndTheCodeThenSignsIn() throws Exception {
        consent();
        TestApp.tap(login.findViewById(R.id.mRel_phone));
        Activity sms = TestApp.follow();
        EditText phone = sms.findViewById(R.id.tv_phoneNumber);
        EditText code = sms.findViewById(R.id.tv_verificationCode);
        TextView getCode = sms.findViewById(R.id.tv_getVerifiCode);

        // A 7-digit number is rejected before any SMS is asked for.
        phone.setText("1380013");
        TestApp.tap(getCode);
        TestApp.assertToast("请输入正确手机号");

        phone.setText("13800138000");
        Thread.sleep(800);
        TestApp.tap(getCode);
        TestApp.solveCaptcha();
        TestApp.waitFor(() -> !backend.smsLog().isEmpty());
        String sent = backend.smsLog().get(0);
        // The SMS log entry starts with the number it was sent to and a colon.
        assertTrue(sent.startsWith("13800138000:"));
        // The button switches to a countdown once a code has been sent.
        TestApp.waitFor(() -> getCode.getText().toString().startsWith("倒计时"));

        code.setText("");
        TestApp.tap(sms.findViewById(R.id.tv_login));
        TestApp.assertToast("请输入短信验证码");
        String right = sent.substring(sent.indexOf(':') + 1);
        // Picks a code sure to differ from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        code.setText(right.equals("0000") ? "1111" : "0000");
        Thread.sleep(800);
        TestApp.tap(sms.findViewById(R.id.tv_login));
        TestApp.assertToast("短信验证码错误");

        code.setText(right);
        Thread.sleep(800);
        TestApp.tap(sms.findViewById(R.id.tv_login));
        // The right code signs in, opens the main screen and stores "phone" as the login type.
        assertTrue(TestApp.follow() instanceof MainActivity);
        assertEquals("phone", AppContext.getInstance().getSPHelper().getLoginType());
    }

    @Test
    public void guestLoginAsksAboutTheDevicePermissionThenSignsIn() throws Exception {
        consent();
        TestApp.tap(login.findViewById(R.id.mRel_yk));
        View prompt = TestApp.latestPopup();
        assertEquals("游客登录提示", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling the device-permission prompt still signs in as a guest with a token.
        TestApp.tap(prompt.findViewById(R.id.tv_cancel));
        assertTrue(TestApp.follow() instanceof MainActivity);
        assertEquals("youke", AppContext.getInstance().getSPHelper().getLoginType());
        assertFalse(AppContext.getInstance().getSPHelper().getToken().isEmpty());
    }

    @Test
    public void oneTapLoginWithoutACarrierAsksForThePhonePermissionThenReportsTheFailure() throws Exception {
        consent();
        TestApp.tap(login.findViewById(R.id.btn_yj_login));
        // The request is open once its XXPermissions fragment is attached.
        TestApp.waitFor(() -> permissionRequest() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        permissionRequest().onRequestPermissionsResult(1025,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // With no carrier service in the test device the login fails with this toast and no token
        // is stored.
        TestApp.assertToast("一键登录失败:no carrier service");
        assertTrue(AppContext.getInstance().getSPHelper().getToken().isEmpty());
    }

    /** The permission request the app has open, as XXPermissions holds it. */
    private Fragment permissionRequest() {
        return ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("XXPermissions");
    }

    @Test
    public void weChatLoginWithoutWeChatSaysItIsNotInstalled() throws Exception {
        consent();
        TestApp.tap(login.findViewById(R.id.mRel_wx));
        // WeChat is not installed on the test device, so this toast is all that happens.
        TestApp.assertToast("您的设备未安装微信客户端");
    }

    /**
     * Ticks the agreement box so the login buttons act without the agreement popup.
     */
    private void consent() {
        TestApp.tap(login.findViewById(R.id.iv_xy_select));
    }

}
