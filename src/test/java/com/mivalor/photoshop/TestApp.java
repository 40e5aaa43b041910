package com.mivalor.photoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.interfier.LibWebJSInterface;
import com.mivalor.photoshop.mvvm.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the app's tests and its start share: the backend stand-in running on this machine with the
 * app pointed at it, waiting for the app's asynchronous work, and a fresh router for each test.
 */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend on a free port, offering the given latest version. */
    public static BackendServer start(String latestVersion) throws Exception {
        BackendServer backend = new BackendServer(0, latestVersion).start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_Forever", Context.MODE_PRIVATE).edit()
                .putString("APP_BASE_URL", backend.url()).commit();
        app.getSharedPreferences("fengli_ad_sdk", Context.MODE_PRIVATE).edit()
                .putString("server_url", backend.url()).commit();
        return backend;
    }

    /**
     * Forgets what the app keeps for the life of its process (ARouter's set-up and the preferences
     * helper of AppContext), which would otherwise hold the previous test's Application, so that
     * the next test's Application starts as a new process does.
     */
    public static void resetProcess() throws Exception {
        Field helper = AppContext.class.getDeclaredField("appPreferencesHelper");
        helper.setAccessible(true);
        helper.set(AppContext.getInstance(), null);
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** A new user's first start: from the launcher, consent, the guide and guest login, to the main screen. */
    public static Activity firstStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        View next = follow().findViewById(R.id.tv_start);
        for (int page = 0; page < 3; page++) next.performClick();
        return follow();
    }

    /** The content of the popup window shown last, which must be showing. */
    public static View latestPopup() {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no popup showing");
        return popup.getContentView();
    }

    /** Plays the captcha page's part: the shown captcha popup's page reports a solved ticket. */
    public static void solveCaptcha() {
        LibWebJSInterface app = (LibWebJSInterface) shadowOf(webView(latestPopup())).getJavascriptInterface("app");
        app.captcha("ticket", "");
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the app's latest toast to say the text. */
    public static void assertToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity the app starts next, then creates and shows it. */
    public static Activity follow() throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper, letting requests on other threads finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
