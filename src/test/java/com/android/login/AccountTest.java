/*
 * Each test starts the backend and the app at version "1.0.4" as on a first start, then opens a
 * screen through its ARouter route and follows the activity that starts. Actions go through
 * TestApp taps, popups and toasts, and results are read back from the shared preferences in
 * AppContext or from the backend's SMS log. The WeChat test calls onResp directly with a granted
 * response instead of going through WeChat.
 */
package com.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.login.mvvm.userlogin.SelectLoginTypeActivity;
import com.jalmebex.libcore.AppContext;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.tools.UserInfoRefreshHelper;
import com.mivalor.photoshop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * A signed-in guest's account screens: binding a phone, the settings, about and the push switch,
 * and WeChat's return to the app.
 */
@RunWith(AppTestRunner.class)
public class AccountTest {
    private BackendServer backend;

    @Before
    public void signInAsAGuest() throws Exception {
        backend = TestApp.start("1.0.4");
        TestApp.firstStart();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void bindingAPhoneChecksTheSmsCodeAndUpdatesTheUser() throws Exception {
        Activity bind = open("/app_login/ROUTER_ACT_BIND_PHONE");
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900139000");
        // Tapping the code button raises a captcha, and the SMS shows up in the backend's log only
        // once it is solved.
        TestApp.tap(bind.findViewById(R.id.tv_yzm));
        TestApp.solveCaptcha();
        TestApp.waitFor(() -> !backend.smsLog().isEmpty());
        String sent = backend.smsLog().get(0);
        ((EditText) bind.findViewById(R.id.et_yzm)).setText(sent.substring(sent.indexOf(':') + 1));
        TestApp.tap(bind.findViewById(R.id.tv_bind));
        // The bind is complete once the stored user reports "phone" as its bind type.
        TestApp.waitFor(() -> "phone".equals(AppContext.getInstance().getSPHelper().getUserInfoBean().getBindType()));
        TestApp.assertToast("绑定成功");
        assertTrue(bind.isFinishing());
    }

    @Test
    public void settingsRenameTheUserAndLogOut() throws Exception {
        Activity settings = open("/app_login/set_user_setting");
        TestApp.tap(settings.findViewById(R.id.bind_name));
        View edit = TestApp.latestPopup();
        // Confirming with an empty name only shows the prompt toast and changes nothing.
        TestApp.tap(edit.findViewById(R.id.tv_sure));
        TestApp.assertToast("输入您的新昵称(10字以内)");
        ((EditText) edit.findViewById(R.id.et_content)).setText("小明");
        TestApp.tap(edit.findViewById(R.id.tv_sure));
        TestApp.waitFor(() -> "小明".equals(AppContext.getInstance().getSPHelper().getUserInfoBean().getNick()));

        TestApp.tap(settings.findViewById(R.id.tv_login_out));
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_sure));
        assertTrue(TestApp.follow() instanceof SelectLoginTypeActivity);
        // Logging out lands on the login choice and leaves an empty token.
        assertEquals("", AppContext.getInstance().getSPHelper().getToken());
    }

    @Test
    public void anUnboundMemberGuestIsAskedToBindBeforeLoggingOut() throws Exception {
        TestApp.buy(backend, "vip_month");
        // The purchase is made on the backend, so the user is read again to get the VIP state into
        // the preferences.
        UserInfoRefreshHelper.INSTANCE.refreshFromServer();
        TestApp.waitFor(() -> "1".equals(AppContext.getInstance().getSPHelper().getVIPState()));
        Activity settings = open("/app_login/set_user_setting");
        TestApp.tap(settings.findViewById(R.id.tv_login_out));
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_sure));
        View tip = TestApp.latestPopup();
        assertEquals("会员账号绑定提示", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // The token is still set, so the logout did not go ahead while the bind prompt was shown.
        assertTrue(AppContext.getInstance().getSPHelper().getToken().length() > 0);
    }

    @Test
    public void aboutShowsTheVersionAndClearsOnlyACache() throws Exception {
        Activity about = open("/app_login/ROUTER_ACTIVITY_SETTING_ABOUT");
        // The version shown is the one the test started the app with.
        assertEquals("当前版本:1.0.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        TestApp.tap(about.findViewById(R.id.mRelBtn5));
        TestApp.assertToast("暂无缓存清理");
    }

    @Test
    public void thePushSwitchStoresEachTapAndShowsItOnReturn() throws Exception {
        Activity push = open("/app_login/ROUTER_ACT_MINE_TG_SET");
        ImageView toggle = push.findViewById(R.id.iv_switch_control);
        assertEquals(R.mipmap.switch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        TestApp.tap(toggle);
        // The stored value defaults to true, and the tap writes false.
        assertEquals(false, AppContext.getInstance().getSPHelper().getKeyValue("APP_OPEN_PUSH_TG", true));
        assertEquals(R.mipmap.switch_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        push.finish();
        ImageView again = open("/app_login/ROUTER_ACT_MINE_TG_SET").findViewById(R.id.iv_switch_control);
        // A newly opened screen shows the stored state, not the default.
        assertEquals(R.mipmap.switch_off, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weChatsGrantedAuthorisationIsStoredForTheScreens() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the value of ERR_OK, the only code that gets stored.
        resp.errCode = 0;
        resp.code = "wx-code";
        entry.onResp(resp);
        // The code is stored as exactly this JSON text.
        assertEquals("{\"code\":\"wx-code\"}", AppContext.getInstance().getSPHelper().getKeyValue("wx_result"));
    }

    /**
     * Navigates by route and returns the activity that the navigation started.
     */
    private static Activity open(String route) throws Exception {
        ARouter.getInstance().build(route).navigation();
        return TestApp.follow();
    }

}
