package com.mivalor.photoshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.interfier.LibWebJSInterface;
import com.jalmebex.libcore.utils.ActivityUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mivalor.photoshop.mvvm.welcome.WelcomeActivity;
import com.mivalor.photoshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the app's tests and its start share: the backend stand-in running on this machine with the
 * app pointed at it, waiting for the app's asynchronous work, and a fresh router for each test.
 */
public final class TestApp {
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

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
     * Forgets what the app keeps for the life of its process (ARouter's set-up, the picture
     * picker's last-click time, the open screens and the preferences helper of AppContext), which
     * would otherwise hold the previous test's Application, so that the next test's Application
     * starts as a new process does. {@link AppTestRunner} calls it before each test.
     */
    public static void resetProcess() throws Exception {
        forgetPreferencesHelper();
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        Field open = ActivityUtil.class.getDeclaredField("activities");
        open.setAccessible(true);
        ((List<?>) open.get(ActivityUtil.getInstance())).clear();
        Field lastClick = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** A request left from the previous test may have built the helper on that test's Application. */
    public static void forgetPreferencesHelper() throws Exception {
        Field helper = AppContext.class.getDeclaredField("appPreferencesHelper");
        helper.setAccessible(true);
        helper.set(AppContext.getInstance(), null);
    }

    /**
     * A test's app on a fresh backend (offering version 1.0.4), signed in by a new user's first
     * start before the test and stopped after it.
     */
    public static final class SignedIn extends ExternalResource {
        public BackendServer backend;
        public Activity main;

        @Override
        protected void before() throws Throwable {
            backend = start("1.0.4");
            main = firstStart();
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** A new user's first start: from the launcher, consent, the guide and guest login, to the main screen. */
    public static Activity firstStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        View next = follow().findViewById(R.id.tv_start);
        for (int page = 0; page < 3; page++) tap(next);
        return follow();
    }

    /**
     * Taps the view as a person on the phone does: its window is laid out on the 1080x1920 screen,
     * as shared/screens draws it, and the test fails where the view is hidden, has no size or lies
     * outside the screen.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int x = 0, y = 0;
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            x += at.getLeft() - (at == view ? 0 : at.getScrollX());
            y += at.getTop() - (at == view ? 0 : at.getScrollY());
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x >= 1080 || y >= 1920 || x + view.getWidth() <= 0 || y + view.getHeight() <= 0) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " is not on the screen: "
                    + (view.isShown() ? "" : "hidden, ") + view.getWidth() + "x" + view.getHeight() + " at " + x + "," + y);
        }
        view.performClick();
    }

    /** Scrolls the view's scroll view as a person's swipe does, until the view shows whole. */
    public static void scrollTo(View view) {
        ShadowLooper.idleMainLooper();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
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

    /**
     * Buys a credit package or a membership for the signed-in user: an order through the backend's
     * order call, which the test then marks paid on the backend.
     */
    public static void buy(BackendServer backend, String product) throws Exception {
        Request request = new Request.Builder().url(backend.url() + "/api/v1/orders/create")
                .header("token", AppContext.getInstance().getSPHelper().getToken())
                .post(RequestBody.create("{\"vid\":\"" + product + "\",\"type\":\"wx\"}", MediaType.parse("application/json")))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String orderSn = new JSONObject(response.body().string()).getJSONObject("data").getString("orderSn");
            backend.markPaid(orderSn);
        }
    }

    /**
     * Submits AI erase tasks for the signed-in user through the backend's own calls: one picture
     * stored with the user's token, then one submit per task, each of which finishes after a while.
     */
    public static void submitTasks(BackendServer backend, int count) throws Exception {
        String token = AppContext.getInstance().getSPHelper().getToken();
        String input = backend.url() + "/oss/upload/test/input.png";
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(input).header("x-oss-security-token", token)
                .put(RequestBody.create(java.nio.file.Files.readAllBytes(picture(30, 20).toPath()), null)).build()).execute().close();
        for (int i = 0; i < count; i++) {
            Request request = new Request.Builder().url(backend.url() + "/api/v1/ai/remove_watermark/submit")
                    .header("token", token)
                    .post(RequestBody.create("{\"original_image\":\"" + input + "\"}", MediaType.parse("application/json")))
                    .build();
            client.newCall(request).execute().close();
        }
    }

    /**
     * Plays WeChat's part once the user has paid the last order in WeChat: the backend marks it
     * paid, and WeChat reports success to the app's pay-result activity.
     */
    public static void payInWeChat(BackendServer backend) {
        List<String> orders = backend.orders();
        backend.markPaid(orders.get(orders.size() - 1));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
    }

    /** Plays the picture picker's part (its own screen is left unopened): it hands back the given files as picked. */
    public static void pick(File... files) throws Exception {
        waitFor(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setRealPath(file.getAbsolutePath());
            picked.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** A picture file of the given size, filled with one colour. */
    public static File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 60));
        File file = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Waits for the activity the app starts next (past the picker's own screen, whose part tests play), then creates and shows it. */
    public static Activity follow() throws Exception {
        Intent intent;
        do {
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent.getComponent().getClassName().startsWith("com.luck.picture"));
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The user leaves an activity that {@link #follow} started and comes back to it. */
    public static void comeBack(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
    }

    /** The user turns the phone: the activity that {@link #follow} started is made again. */
    public static Activity turn(Activity activity) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(activity).recreate();
        CONTROLLERS.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper, letting requests on other threads finish, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
