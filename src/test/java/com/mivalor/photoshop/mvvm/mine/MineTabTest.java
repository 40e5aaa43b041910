/*
 * Drives the signed-in app's Mine tab and the account pages it opens under Robolectric, checking
 * each against the backend that the SignedIn rule serves. Each test seeds that backend with
 * purchases, tasks or orders, taps real views on the rule's main activity, and then reads the page
 * that opened, the toast, the latest popup or the WebView's shadow. Results arrive asynchronously,
 * so TestApp.waitFor polls a condition. ShadowLooper flushes posted main-thread work before a list
 * row or a bridge call is read. The private helpers first select the third bottom tab and then tap
 * a view on it. systemWebView unwraps the X5 view so that Robolectric can report the loaded URLs,
 * headers, bridges and chrome client.
 */
package com.mivalor.photoshop.mvvm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.mvvm.credit.CreditHistoryAct;
import com.mivalor.photoshop.mvvm.credit.CreditPurchaseAct;
import com.mivalor.photoshop.mvvm.mine.info.UserInfoAct;
import com.mivalor.photoshop.mvvm.project.ProjectListAct;
import com.mivalor.photoshop.tools.CreditTools;
import com.mivalor.photoshop.mvvm.web.BaseWebJSInterface;
import com.mivalor.photoshop.mvvm.web.webact.WebAct;
import com.yalantis.ucrop.UCrop;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The Mine tab of a signed-in guest and the account pages it leads to: the header, the credits,
 * the version check, the credit history and the membership page.
 */
@RunWith(AppTestRunner.class)
public class MineTabTest {
    /**
     * Each test gets a fresh signed-in session, the main activity it starts on, and the backend
     * that purchases, tasks and orders are recorded on.
     */
    @Rule
    public final TestApp.SignedIn app = new TestApp.SignedIn();

    @Test
    public void theMineTabShowsTheUserItsCreditsAndTheLatestVersion() throws Exception {
        Activity main = app.main;
        // Buying before the tab opens means the tab's first load already sees the balance of 100,
        // which the credits row renders as "100 积分".
        TestApp.buy(app.backend, "credits_100");
        openMineTab();
        String userId = AppContext.getInstance().getSPHelper().getUserId();
        TextView id = main.findViewById(R.id.tv_id);
        // The id is filled in only after the user request returns, so the text is polled rather
        // than read once.
        TestApp.waitFor(() -> id.getText().toString().contains(userId));
        TextView credits = main.findViewById(R.id.menu_credits).findViewById(R.id.tv_menu_extra);
        TestApp.waitFor(() -> credits.getText().toString().equals("100 积分"));

        // The backend reports no newer version, so the version row only shows a toast and opens
        // nothing.
        TestApp.tap(main.findViewById(R.id.menu_version));
        TestApp.assertToast("已是最新版本");

        TestApp.tap(main.findViewById(R.id.menu_credits));
        Activity history = TestApp.follow();
        assertTrue(history instanceof CreditHistoryAct);
        TextView balance = history.findViewById(R.id.tv_balance);
        TestApp.waitFor(() -> balance.getText().toString().contains("100"));
        RecyclerView records = history.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> records.getAdapter().getItemCount() == 1);
        // Idling lets the RecyclerView lay out its rows; without it,
        // findViewHolderForAdapterPosition(0) can return null even though the adapter already
        // counts one item.
        ShadowLooper.idleMainLooper();
        TextView amount = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        // The only record is the purchase itself, shown as a signed amount.
        assertEquals("+100", amount.getText().toString());
    }

    /**
     * Eleven records against a first page of ten: the eleventh can only arrive through the
     * load-more request.
     */
    @Test
    public void theCreditHistoryLoadsItsNextPageOnScroll() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TestApp.submitTasks(app.backend, 11); // the first is free: eleven records with the purchase
        openMineTab();
        TestApp.tap(app.main.findViewById(R.id.menu_credits));
        RecyclerView records = TestApp.follow().findViewById(R.id.rv_list);
        // The first page stops at ten, so one record is still on the server at this point.
        TestApp.waitFor(() -> records.getAdapter().getItemCount() == 10);
        Thread.sleep(500); // load-more ignores a call within 400 ms of the last tap
        // Scrolling far past the end brings the load-more footer into view, which asks for the
        // next page.
        records.scrollBy(0, 100_000);
        TestApp.waitFor(() -> records.getAdapter().getItemCount() == 11);
    }

    @Test
    public void anUnpaidOrderLeavesTheMembershipClosedAndAPaidOneOpensIt() throws Exception {
        // The membership page is opened by its route directly, without going through the tab.
        ARouter.getInstance().build("/app/ROUTER_ACT_VIP_CENTER").navigation();
        Activity vip = TestApp.follow();
        RecyclerView plans = vip.findViewById(R.id.rv_plans);
        // The backend offers two plans; the button below is only tested once they are bound.
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        TextView tip = vip.findViewById(R.id.tv_bottom_vip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        // The first clickable span of the bottom tip opens the membership agreement in a web page,
        // identified here by its toolbar title.
        assertEquals("会员服务协议", ((TextView) TestApp.follow().findViewById(R.id.tool_bar_tv_title)).getText().toString());

        // Robolectric has no WeChat installed, so the order is created on the backend but payment
        // cannot start and the user stays a non-member.
        TestApp.tap(vip.findViewById(R.id.btn_open_vip));
        TestApp.waitFor(() -> app.backend.orders().size() == 1);
        TestApp.assertToast("请安装微信");
        assertTrue(!UIUtils.isVip());

        // Once the backend's order is paid, the page reports success, the stored user info turns
        // member ("1"), and the page closes itself.
        TestApp.payInWeChat(app.backend);
        TestApp.assertToast("开通成功");
        TestApp.waitFor(UIUtils::isVip);
        assertEquals("1", AppContext.getInstance().getSPHelper().getUserInfoBean().getIsVip());
        assertTrue(vip.isFinishing());

        openMineTab();
        String expiry = AppContext.getInstance().getSPHelper().getUserInfoBean().getExpTime();
        // The stored expiry is in seconds, so it is multiplied by 1000 for Date and formatted in
        // the default time zone to match the card's text.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(expiry) * 1000));
        TextView card = app.main.findViewById(R.id.tv_vip_time);
        TestApp.waitFor(() -> card.getText().toString().equals("会员有效期至 " + until));
    }

    @Test
    public void withoutPlansTheMembershipButtonOrdersNothing() throws Exception {
        // With the backend stopped the plan request fails, so the page has no plan to order and
        // the button only toasts.
        app.backend.stop();
        ARouter.getInstance().build("/app/ROUTER_ACT_VIP_CENTER").navigation();
        Activity vip = TestApp.follow();
        // Runs the failed request's callbacks before the tap, so the page has settled on having no
        // plans.
        ShadowLooper.idleMainLooper();
        TestApp.tap(vip.findViewById(R.id.btn_open_vip));
        TestApp.assertToast("暂无可用套餐");
    }

    @Test
    public void customerServiceOpensTheWebContainerWhoseBridgeOpensPagesWithTheUsersTokenAndCloses() throws Exception {
        Activity web = openCustomerService();
        WebView view = systemWebView(web);
        assertCustomerServicePage(shadowOf(view).getLastLoadedUrl());
        // The page's JavaScript bridge is registered under "app"; calling its methods directly
        // does what the page's script would do.
        BaseWebJSInterface bridge = (BaseWebJSInterface) shadowOf(view).getJavascriptInterface("app");
        // contact() posts a reload of the customer-service page with a data query, and idling runs
        // that post.
        bridge.contact();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(app.backend.url() + "/page/kf?data=ey"));
        assertCustomerServicePage(shadowOf(view).getLastLoadedUrl());

        // openUrl takes a path relative to the backend and a title; the title goes to the toolbar
        // and the user's token is sent as the access-token header.
        bridge.openUrl("/page/help", "帮助");
        ShadowLooper.idleMainLooper();
        assertEquals(app.backend.url() + "/page/help", shadowOf(view).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) web.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        String token = AppContext.getInstance().getSPHelper().getToken();
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("access-token"));

        // exit() posts the activity's finish, so the looper must run before isFinishing turns
        // true.
        bridge.exit();
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPagesFileInputGetsTheFilePickedInThePicker() throws Exception {
        // The picker is only started once photo permissions are held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.PHOTO_PERMISSIONS);
        Activity web = openCustomerService();
        WebView view = systemWebView(web);
        // A one-slot array lets the lambda callback store the URIs, since a lambda can only
        // capture effectively final locals.
        Uri[][] chosen = new Uri[1][];
        // The params ask for one file of any type with no capture, and createIntent returns null;
        // the picker started is still checked to be a GET_CONTENT intent.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return new String[]{"*/*"};
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                return null;
            }
        });
        // The chooser starts the picker for a result; replying RESULT_OK with the file as data
        // must hand that same URI to the page's callback.
        Intent picker = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri file = Uri.fromFile(TestApp.picture(10, 10));
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
    }

    @Test
    public void aPagesPaymentIsCheckedOnReturnAndOnlyAPaidOrderSucceeds() throws Exception {
        Activity web = openCustomerService();
        WebView view = systemWebView(web);
        BaseWebJSInterface bridge = (BaseWebJSInterface) shadowOf(view).getJavascriptInterface("app");
        // Asks the bridge for a credits_100 order, which the page then shows as a pay page
        // carrying the order's out_trade_no.
        bridge.recharge_web("credits_100", "2", "");
        // The page then shows the pay page of the order: the user pays there, or not, and returns.
        TestApp.waitFor(() -> app.backend.orders().size() == 1
                && ("out_trade_no=" + app.backend.orders().get(0)).equals(shadowOf(view).getLastLoadedUrl()));
        // Coming back to the page starts its payment check, which the helper waits out.
        TestApp.comeBack(web);
        // The first order was never paid, so the check reports failure; tv_sure dismisses that
        // dialog before the second attempt.
        assertEquals("支付失败", paymentCheckTitle());
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_sure));

        bridge.recharge_web("credits_100", "2", "");
        TestApp.waitFor(() -> app.backend.orders().size() == 2
                && ("out_trade_no=" + app.backend.orders().get(1)).equals(shadowOf(view).getLastLoadedUrl()));
        // The second order is marked paid before the return, so the same check now reports
        // success.
        app.backend.markPaid(app.backend.orders().get(1));
        TestApp.comeBack(web);
        assertEquals("支付成功", paymentCheckTitle());
    }

    @Test
    public void creditsBoughtFromTheHistoryStayUnpaidWithoutWeChatAndAPaidOrderAddsThem() throws Exception {
        openMineTab();
        TestApp.tap(app.main.findViewById(R.id.menu_credits));
        TestApp.tap(TestApp.follow().findViewById(R.id.btn_buy));
        Activity purchase = TestApp.follow();
        assertTrue(purchase instanceof CreditPurchaseAct);
        RecyclerView packages = purchase.findViewById(R.id.rv_packages);
        TestApp.waitFor(() -> packages.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        // The second package is chosen; its 500 credits are what the balance must reach once it is
        // paid.
        TestApp.tap(packages.findViewHolderForAdapterPosition(1).itemView);

        TestApp.tap(purchase.findViewById(R.id.btn_purchase));
        TestApp.waitFor(() -> app.backend.orders().size() == 1);
        // Without WeChat the order exists but is unpaid, so the balance stays 0.
        TestApp.assertToast("请安装微信");
        assertEquals(0, CreditTools.INSTANCE.getCredits());

        TestApp.payInWeChat(app.backend);
        TestApp.assertToast("支付成功");
        // A paid order closes the purchase page, and the credits arrive afterwards, which is why
        // they are polled.
        assertTrue(purchase.isFinishing());
        TestApp.waitFor(() -> CreditTools.INSTANCE.getCredits() == 500);
    }

    @Test
    public void userInfoCopiesTheIdRenamesTheUserAndUploadsACroppedAvatar() throws Exception {
        Activity info = openUserInfo();
        String userId = AppContext.getInstance().getSPHelper().getUserId();
        TestApp.tap(info.findViewById(R.id.iv_user_id_copy));
        TestApp.assertToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Tapping the name opens a rename popup whose field and button are read from the latest
        // popup.
        TestApp.tap(info.findViewById(R.id.tv_userName));
        View rename = TestApp.latestPopup();
        ((TextView) rename.findViewById(R.id.et_code)).setText(" ");
        // A name of one space is rejected as empty.
        TestApp.tap(rename.findViewById(R.id.tv_btn));
        TestApp.assertToast("请输入您的昵称");
        ((TextView) rename.findViewById(R.id.et_code)).setText("小明");
        Thread.sleep(500); // the button ignores a tap within 400 ms of the last one
        TestApp.tap(rename.findViewById(R.id.tv_btn));
        TextView name = info.findViewById(R.id.tv_userName);
        TestApp.waitFor(() -> "小明".contentEquals(name.getText()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.PHOTO_PERMISSIONS);
        TestApp.tap(info.findViewById(R.id.iv_user_head));
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_photo));
        // The picked 120×120 picture is passed to a crop activity started for a result, which the
        // next lines wait for.
        TestApp.pick(TestApp.picture(120, 120));
        TestApp.waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        File cropped = TestApp.picture(100, 100);
        // Replying with a 100×100 file as UCrop's output URI makes the page upload it; the stored
        // avatar then points at the backend's /oss/ path.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        TestApp.waitFor(() -> String.valueOf(AppContext.getInstance().getSPHelper().getUserInfoBean().getHeading())
                .startsWith(app.backend.url() + "/oss/"));
    }

    @Test
    public void userInfoOpensTheMembershipAndAfterConfirmingTheAccountDeletionPage() throws Exception {
        Activity info = openUserInfo();
        TestApp.tap(info.findViewById(R.id.row_vip));
        assertEquals("com.mivalor.photoshop.mvvm.vip.VipCenterAct", TestApp.follow().getClass().getName());

        // Deleting the account asks for confirmation first; only tv_sure opens the deletion web
        // page.
        TestApp.tap(info.findViewById(R.id.tv_delete_account));
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_sure));
        Activity deletion = TestApp.follow();
        assertEquals("https://account.example/api/v1/cancel", shadowOf(systemWebView(deletion)).getLastLoadedUrl());
        assertEquals("账号注销", ((TextView) deletion.findViewById(R.id.tool_bar_tv_title)).getText().toString());
    }

    @Test
    public void loggingOutOfUserInfoEndsTheSessionOnTheLoginScreen() throws Exception {
        Activity info = openUserInfo();
        TestApp.tap(info.findViewById(R.id.tv_un_bind));
        // Confirming the logout clears the session, opens the login-type screen, and finishes user
        // info.
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_sure));
        assertEquals("com.android.login.mvvm.userlogin.SelectLoginTypeActivity", TestApp.follow().getClass().getName());
        assertTrue(!UIUtils.isLogin());
        assertTrue(info.isFinishing());
    }

    @Test
    public void theMenuOpensTheAgreementsWithoutTheUsersTokenTheWorksAndAbout() throws Exception {
        openMineTab();
        TestApp.tap(app.main.findViewById(R.id.menu_yhxy));
        WebView agreement = systemWebView(TestApp.follow());
        assertEquals("https://photoshop-app.example//useragreement", shadowOf(agreement).getLastLoadedUrl());
        // An empty header map shows the agreement pages load without the user's access token.
        assertTrue(shadowOf(agreement).getLastAdditionalHttpHeaders().isEmpty());
        TestApp.tap(app.main.findViewById(R.id.menu_yszc));
        assertEquals("https://photoshop-app.example//privacypolicy", shadowOf(systemWebView(TestApp.follow())).getLastLoadedUrl());

        TestApp.tap(app.main.findViewById(R.id.menu_projects));
        assertTrue(TestApp.follow() instanceof ProjectListAct);
        TestApp.tap(app.main.findViewById(R.id.menu_about));
        assertEquals("com.android.login.mvvm.usersetting.AboutActivity", TestApp.follow().getClass().getName());
    }

    private Activity openUserInfo() throws Exception {
        // The tab's header opens the user info page.
        Activity info = openFromMineTab(R.id.layout_header);
        assertTrue(info instanceof UserInfoAct);
        return info;
    }

    private void openMineTab() {
        RecyclerView tabs = app.main.findViewById(R.id.recycler_home_btn);
        // The bottom tab bar is a RecyclerView, and the Mine tab is its third item (position 2).
        TestApp.tap(tabs.findViewHolderForAdapterPosition(2).itemView);
        // Lets the tab's fragment attach and start its loads before the caller looks up its views.
        ShadowLooper.idleMainLooper();
    }

    private Activity openCustomerService() throws Exception {
        // The customer-service row opens the shared web activity.
        Activity web = openFromMineTab(R.id.menu_kefu);
        assertTrue(web instanceof WebAct);
        return web;
    }

    /** Taps the view of the mine tab and returns the page it opens. */
    private Activity openFromMineTab(int viewId) throws Exception {
        openMineTab();
        TestApp.tap(app.main.findViewById(viewId));
        return TestApp.follow();
    }

    /** Asks the backend for the page and checks that it is its customer-service page. */
    private void assertCustomerServicePage(String url) throws Exception {
        assertTrue(url.startsWith(app.backend.url() + "/page/kf?"));
        // A real HTTP request fetches the page from the backend; try-with-resources closes the
        // response even when the assertion fails.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("在线客服"));
        }
    }

    /** The system WebView that the X5 web view of the page runs on, X5's own core being absent here. */
    private static WebView systemWebView(Activity web) {
        return (WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.view_web)).getView();
    }

    /** Waits out the page's payment check (five seconds after the return) and reads the title of the dialog it shows. */
    private static String paymentCheckTitle() throws Exception {
        // Advances the main looper's clock by five seconds so the delayed check runs without real
        // waiting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // A one-slot array carries the title out of the polling lambda.
        String[] title = new String[1];
        TestApp.waitFor(() -> {
            // latestPopup can throw an AssertionError before any popup exists; that is treated as
            // not shown yet, and only a title starting with "支付" counts.
            try {
                title[0] = ((TextView) TestApp.latestPopup().findViewById(R.id.tv_title)).getText().toString();
                return title[0].startsWith("支付");
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return title[0];
    }
}
