package com.mivalor.photoshop.mvvm.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalmebex.libcore.AppContext;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.application.BaseApplication;
import com.mivalor.photoshop.mvvm.firstopen.FirstOpenAct;
import com.mivalor.photoshop.mvvm.web.webact.WebAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * A new user starts the app from its launcher through the real Application: the splash leads to
 * the consent dialog, whose answers go on as WelcomeActivity sets out.
 */
@RunWith(AppTestRunner.class)
public class WelcomeActivityTest {
    private BackendServer backend;
    private Activity welcome;

    @Before
    public void startFromLauncher() throws Exception {
        backend = TestApp.start("1.0.4");
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
    }

    @Test
    public void agreeStoresConsentRunsTheSdkSetUpAndGoesOn() throws Exception {
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView title = consent.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("《用户协议》"));

        TestApp.tap(consent.findViewById(R.id.tv_sure));
        assertTrue(AppContext.getInstance().getSPHelper().getKeyValue("IS_AGREE_XY", false));
        TestApp.waitFor(TTAdSdk::isInitSuccess);
        assertEquals(backend.url(), AppContext.getInstance().getSPHelper().getBaseUrl());
        TestApp.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(FirstOpenAct.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeShowsTheReminderWhoseButtonsReturnOrGoOnWithoutConsent() throws Exception {
        Dialog consent = ShadowDialog.getLatestDialog();
        TestApp.tap(consent.findViewById(R.id.tv_cancel));
        ShadowLooper.idleMainLooper();
        View reminder = latestPopup();
        assertEquals("温馨提示", ((TextView) reminder.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("坚持使用", ((TextView) reminder.findViewById(R.id.tv_cancel)).getText().toString());

        TestApp.tap(reminder.findViewById(R.id.tv_sure));
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != consent && again.isShowing());

        TestApp.tap(again.findViewById(R.id.tv_cancel));
        ShadowLooper.idleMainLooper();
        TestApp.tap(latestPopup().findViewById(R.id.tv_cancel));
        assertFalse(AppContext.getInstance().getSPHelper().getKeyValue("IS_AGREE_XY", false));
        TestApp.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(FirstOpenAct.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheWebRoute() throws Exception {
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        Spanned text = (Spanned) title.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(title);
        TestApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example//useragreement", web.getExtras().getString("url"));
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }
}
