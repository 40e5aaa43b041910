/*
 * Drives the signed-in app through the pages that show one picture. One test opens a hot poster
 * from the home list into its detail page. Another opens an inspiration picture, reached through
 * the fourth tool entry, into the project preview. The last creates 21 finished tasks on the
 * backend and pages the work list from 20 to 21 items. It then checks that a short drag is ignored
 * while a long pull reloads the first page, and saves one picture from its preview.
 */
package com.mivalor.photoshop.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalor.photoshop.R;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.mvvm.poster.PosterDetailAct;
import com.mivalor.photoshop.mvvm.project.ProjectListAct;
import com.mivalor.photoshop.mvvm.project.ProjectPreviewAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The pages that show one picture and save it to the album: a hot poster's detail, and the project
 * preview of an inspiration picture or of the user's finished work.
 */
@RunWith(AppTestRunner.class)
public class PicturePagesTest {
    /**
     * Before each test the rule starts the backend and walks a new user to the main screen, then
     * stops the backend afterwards.
     */
    @Rule
    public final TestApp.SignedIn app = new TestApp.SignedIn();

    @Test
    public void aHotPosterOpensItsDetailWhichSavesIt() throws Exception {
        Activity main = app.main;
        RecyclerView posters = main.findViewById(R.id.rv_posters);
        // The item is scrolled into view first, because tap fails for a view outside the 1080x1920
        // screen.
        TestApp.scrollTo(posters.findViewHolderForAdapterPosition(0).itemView);
        TestApp.tap(posters.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = TestApp.follow();
        assertTrue(detail instanceof PosterDetailAct);

        TestApp.tap(detail.findViewById(R.id.btn_use));
        // String.valueOf turns a missing toast into the text null, so startsWith does not throw
        // before any toast has shown. Only the prefix is checked, because the saved path follows
        // it.
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已下载到:"));
        TestApp.tap(detail.findViewById(R.id.btn_close));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anInspirationPictureOpensItsPreviewWhichSavesIt() throws Exception {
        Activity main = app.main;
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        // The tool at adapter position 3 is the one this test expects to bring up the inspiration
        // list. That list's items arrive asynchronously, hence the wait.
        TestApp.tap(tools.findViewHolderForAdapterPosition(3).itemView);
        RecyclerView inspiration = main.findViewById(R.id.rv_inspiration);
        TestApp.waitFor(() -> inspiration.findViewHolderForAdapterPosition(0) != null);
        TestApp.scrollTo(inspiration.findViewHolderForAdapterPosition(0).itemView);
        TestApp.tap(inspiration.findViewHolderForAdapterPosition(0).itemView);

        Activity preview = TestApp.follow();
        assertTrue(preview instanceof ProjectPreviewAct);
        assertEquals("灵感推荐", ((TextView) preview.findViewById(R.id.tv_tool)).getText().toString());
        TestApp.tap(preview.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
    }

    /** Drags a finger down the list by the given pixels, starting on its first picture. */
    private static void drag(View list, int pixels) {
        // All events share one down time. The moves come 10 ms apart in ten equal steps and the up
        // comes at 120 ms, so the gesture reads as a steady drag. A drag of 600 pixels moves the
        // finger 60 px per step, from y 400 to y 1000.
        long now = SystemClock.uptimeMillis();
        float x = 270, y = 400;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + pixels * step / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + pixels, 0));
        // Idles the looper so the list handles whatever the gesture started before the caller
        // checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void finishedWorkShowsOnTheHomeTabAndItsListPagesOnToAPreview() throws Exception {
        Activity main = app.main;
        // The 500-credit package is bought so the user has credits for the tasks that follow.
        TestApp.buy(app.backend, "credits_500");
        // 21 tasks is one more than the 20 the list loads at first, so the second page holds
        // exactly one.
        TestApp.submitTasks(app.backend, 21);
        // The backend finishes each task after a while. The test waits 2.1 s before coming back so
        // the home tab finds the tasks finished.
        Thread.sleep(2100);
        // Pausing and resuming the main activity makes it refresh, and the more link appears once
        // there is finished work.
        TestApp.comeBack(main);
        View more = main.findViewById(R.id.tv_recent_more);
        TestApp.waitFor(() -> more.getVisibility() == View.VISIBLE);

        TestApp.tap(more);
        Activity list = TestApp.follow();
        assertTrue(list instanceof ProjectListAct);
        RecyclerView works = list.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> works.getAdapter().getItemCount() == 20);
        Thread.sleep(500); // load-more ignores a call within 400 ms of the last tap
        // Scrolling far past the end reaches the bottom, which asks for the next page holding the
        // 21st item.
        works.scrollBy(0, 100_000);
        TestApp.waitFor(() -> works.getAdapter().getItemCount() == 21);

        works.scrollToPosition(0);
        // 100 ms of looper time lets the scroll back to the top settle before the drags.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A short drag that starts on a picture is no pull; a long one reloads the first page.
        drag(works, 60);
        // The count is still 21, so the short drag did not reload the list.
        assertEquals(21, works.getAdapter().getItemCount());
        drag(works, 600);
        // A reload replaces the list with the first page, so the count drops back to 20.
        TestApp.waitFor(() -> works.getAdapter().getItemCount() == 20);
        TestApp.tap(works.findViewHolderForAdapterPosition(0).itemView);
        Activity preview = TestApp.follow();
        assertTrue(preview instanceof ProjectPreviewAct);
        Thread.sleep(500); // saving ignores a tap within 400 ms of the last one
        TestApp.tap(preview.findViewById(R.id.btn_save));
        TestApp.assertToast("已保存到系统相册");
    }
}
