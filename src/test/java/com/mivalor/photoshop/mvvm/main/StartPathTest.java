package com.mivalor.photoshop.mvvm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.AppVersionBean;
import com.jalmebex.libcore.dialog.VersionUpDialog;
import com.jalmebex.manager.FLCustomerServiceDelegate;
import com.jalmebex.manager.FLCustomerServiceManager;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.mvvm.ai.AiFragment;
import com.mivalor.photoshop.mvvm.firstopen.FirstOpenAct;
import com.mivalor.photoshop.mvvm.home.HomeFragment;
import com.mivalor.photoshop.mvvm.mine.MineFragment;
import com.mivalor.photoshop.mvvm.welcome.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * From the launcher to the main screen, as a new and as a returning user, against the backend
 * stand-in.
 */
@RunWith(AppTestRunner.class)
public class StartPathTest {
    /**
     * Stays null in the test that needs no backend, and in the retry test it is set only once the
     * retry's server starts.
     */
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        // The null check covers the test that never starts a backend.
        if (backend != null) backend.stop();
    }

    @Test
    public void firstStartGoesThroughTheGuideAndGuestLoginToTheMainScreenAndBackAgain() throws Exception {
        // With 1.0.4 offered, the path below reaches the guide with no update dialog to close,
        // unlike the 9.9.9 tests.
        backend = TestApp.start("1.0.4");
        Activity welcome = launch();
        agree();
        // The tap on agree leads to the guide, which follow creates and shows.
        Activity guide = TestApp.follow();
        assertTrue(guide instanceof FirstOpenAct);
        TextView next = guide.findViewById(R.id.tv_start);
        assertEquals("下一步", next.getText().toString());
        // Two taps reach the guide's last page, where the button's text changes; the third tap
        // leaves the guide.
        TestApp.tap(next);
        TestApp.tap(next);
        assertEquals("开始体验", next.getText().toString());
        TestApp.tap(next);
        Activity main = TestApp.follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(guide.isFinishing());
        // The flag reads true when nothing is stored, so false shows the guide stored it.
        assertFalse(AppContext.getInstance().getSPHelper().getForeverValue("IS_FIRST_OPEN", true));
        // The guest login stores its login type as youke.
        assertEquals("youke", AppContext.getInstance().getSPHelper().getLoginType());
        assertTrue(welcome.isFinishing());

        // A second launch in the same process, with consent and the first-open flag stored,
        // reaches the main screen with no dialog tapped and no guide.
        launch();
        assertTrue(TestApp.follow() instanceof MainActivity);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhichStartsItsDownload() throws Exception {
        backend = TestApp.start("9.9.9");
        launch();
        agree();
        // The version check answers over HTTP, so the dialog is waited for rather than expected at
        // once.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_version_up).getVisibility());

        // INTERNET, a normal permission, is granted at install on a device; the downloader checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A phone has free storage for the download; the host's file system reports none until told.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        Thread.sleep(500); // the button ignores a tap within 400 ms of the last one
        TestApp.tap(update.findViewById(R.id.tv_version_up));
        // Tapping the update button hides the button row and shows the progress bar in its place.
        assertEquals(View.GONE, update.findViewById(R.id.ll_bottom_btn).getVisibility());
        assertEquals(View.VISIBLE, update.findViewById(R.id.rl_bottom_progress).getVisibility());

        // The finished download is handed to the package installer.
        Intent[] install = new Intent[1];
        // Each started activity is taken off the queue and only the one with ACTION_VIEW is kept,
        // so other activities started on the way do not end the wait early.
        TestApp.waitFor(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            }
            return install[0] != null;
        });
        // This MIME type marks an APK for the package installer.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("100%", ((TextView) update.findViewById(R.id.tv_progress)).getText().toString());
    }

    @Test
    public void anUpdateWithoutAFileAddressSaysSoAndDownloadsNothing() throws Exception {
        // No backend is needed: a bare activity hosts the dialog, built directly with an empty
        // update address.
        Activity activity = Robolectric.setupActivity(Activity.class);
        AppVersionBean version = new AppVersionBean();
        version.setUpdateUrl("");
        VersionUpDialog update = new VersionUpDialog(activity, version, null).build();
        update.show();
        // Storage permissions are granted as in the download test, so the empty address is what
        // differs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(500); // the button ignores a tap within 400 ms of the last one
        TestApp.tap(update.findViewById(R.id.tv_version_up));
        TestApp.assertToast("文件地址有误！");
        // The button row stays visible, so the dialog never switched to its progress bar.
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_bottom_btn).getVisibility());
    }

    @Test
    public void withoutTheBackendTheErrorTextShowsAndItsTapRetries() throws Exception {
        int port;
        // The socket reserves a free port and is closed at once, so nothing listens there until
        // the backend below takes the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Context app = RuntimeEnvironment.getApplication();
        // Only the app's base URL is pointed at the closed port, so the start request fails and
        // the splash shows its error text.
        app.getSharedPreferences(app.getPackageName() + "_Forever", Context.MODE_PRIVATE).edit()
                .putString("APP_BASE_URL", "http://127.0.0.1:" + port).commit();
        Activity welcome = launch();
        agree();
        View error = welcome.findViewById(R.id.tv_error);
        TestApp.waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The backend offers 9.9.9 so that the retry's version check opens an update dialog, which
        // can then be counted.
        backend = new BackendServer(port, "9.9.9").start();
        TestApp.tap(error);
        // The retry checks the version once, so one update dialog shows; closing it goes on.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpDialog);
        Thread.sleep(500); // a second check would have answered by now
        ShadowLooper.idleMainLooper();
        // All shown dialogs are counted, so a second version check would show up here as a second
        // update dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VersionUpDialog).count());
        // Closing the update dialog goes on to the guide, since the first-open flag is still
        // unset.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_close));
        assertTrue(TestApp.follow() instanceof FirstOpenAct);
    }

    @Test
    public void tabsSwitchAndTheConsentBarStoresConsent() throws Exception {
        backend = TestApp.start("1.0.4");
        launch();
        goOnWithoutConsent();
        // The activity this first declined pass leads to is closed unused; the returning guest's
        // state is set by hand below.
        TestApp.follow().finish();
        // A returning guest who never consented: the splash asks again, and goes on to the main screen.
        AppContext.getInstance().getSPHelper().setForeverValue("IS_FIRST_OPEN", false);
        // The call is given an empty callback; the wait below watches for the stored token
        // instead.
        com.jalmebex.libcore.utils.HttpUtils.isOnlyYKLogin(ok -> { });
        TestApp.waitFor(() -> AppContext.getInstance().getSPHelper().getToken().length() > 0);
        launch();
        goOnWithoutConsent();
        Activity main = TestApp.follow();

        View bar = main.findViewById(R.id.view_xy);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Tapping agree on the consent bar hides it and stores the consent as a key value, not a
        // forever value.
        TestApp.tap(main.findViewById(R.id.tv_agree));
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(AppContext.getInstance().getSPHelper().getKeyValue("IS_AGREE_XY", false));

        ViewPager pages = main.findViewById(R.id.vp_content);
        RecyclerView tabs = main.findViewById(R.id.recycler_home_btn);
        Class<?>[] shown = {HomeFragment.class, AiFragment.class, MineFragment.class};
        // Going from the last tab down to the first makes the final tap come back to tab 0 from
        // another page.
        for (int tab = 2; tab >= 0; tab--) {
            TestApp.tap(tabs.findViewHolderForAdapterPosition(tab).itemView);
            ShadowLooper.idleMainLooper();
            assertEquals(tab, pages.getCurrentItem());
            // The fragment list holds Home, Ai and Mine at the positions of their tabs.
            assertTrue(shown[tab].isInstance(((MainActivity) main).getFragmentList().get(tab)));
        }
    }

    @Test
    public void unreadCustomerServiceMessagesShowOnTheMineTabAtOnce() throws Exception {
        backend = TestApp.start("1.0.4");
        Activity main = TestApp.firstStart();
        // Plays the customer-service SDK's part: it tells the registered delegate of unread messages.
        Field delegate = FLCustomerServiceManager.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        // The delegate is read from the manager because the app registers it there and the SDK
        // would call it.
        FLCustomerServiceDelegate customerService = (FLCustomerServiceDelegate) delegate.get(FLCustomerServiceManager.getInstance());
        customerService.customerServiceUpdateCount(3);
        // The main looper is run for 100 ms so that the count posted to the screen reaches the
        // badge.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView tabs = main.findViewById(R.id.recycler_home_btn);
        // The badge sits on the third tab, Mine.
        TextView badge = tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_num);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        // After the phone turns, only the new main screen listens for unread messages.
        Field eventHelper = MainActivity.class.getDeclaredField("eventHelper");
        eventHelper.setAccessible(true);
        Object oldHelper = eventHelper.get(main);
        Activity turned = TestApp.turn(main);
        // The helper object the old screen held must be off the EventBus, or the destroyed screen
        // would still take the counts.
        assertFalse(EventBus.getDefault().isRegistered(oldHelper));
        customerService.customerServiceUpdateCount(5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tabs = turned.findViewById(R.id.recycler_home_btn);
        // The count 5 reaches the badge of the recreated screen's tabs.
        assertEquals("5", ((TextView) tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_num)).getText().toString());
    }

    /**
     * Runs 4 s of the main looper's time after setup so the splash's delayed steps have run and
     * its consent dialog is up; returns the splash so tests can check its views or whether it
     * finishes.
     */
    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return welcome;
    }

    /**
     * Declines the consent dialog, then declines again in the popup that the cancel brings up.
     */
    private static void goOnWithoutConsent() {
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        TestApp.tap(TestApp.latestPopup().findViewById(R.id.tv_cancel));
    }

    /**
     * Agrees in the consent dialog that the splash shows.
     */
    private static void agree() {
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }
}
