package com.mivalor.photoshop.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
    @Rule
    public final TestApp.SignedIn app = new TestApp.SignedIn();

    @Test
    public void aHotPosterOpensItsDetailWhichSavesIt() throws Exception {
        Activity main = app.main;
        RecyclerView posters = main.findViewById(R.id.rv_posters);
        posters.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = TestApp.follow();
        assertTrue(detail instanceof PosterDetailAct);

        detail.findViewById(R.id.btn_use).performClick();
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已下载到:"));
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anInspirationPictureOpensItsPreviewWhichSavesIt() throws Exception {
        Activity main = app.main;
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecyclerView inspiration = main.findViewById(R.id.rv_inspiration);
        TestApp.waitFor(() -> inspiration.findViewHolderForAdapterPosition(0) != null);
        inspiration.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity preview = TestApp.follow();
        assertTrue(preview instanceof ProjectPreviewAct);
        assertEquals("灵感推荐", ((TextView) preview.findViewById(R.id.tv_tool)).getText().toString());
        preview.findViewById(R.id.btn_save).performClick();
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void finishedWorkShowsOnTheHomeTabAndItsListPagesOnToAPreview() throws Exception {
        Activity main = app.main;
        TestApp.buy(app.backend, "credits_500");
        TestApp.submitTasks(app.backend, 21);
        Thread.sleep(2100);
        TestApp.comeBack(main);
        View more = main.findViewById(R.id.tv_recent_more);
        TestApp.waitFor(() -> more.getVisibility() == View.VISIBLE);

        more.performClick();
        Activity list = TestApp.follow();
        assertTrue(list instanceof ProjectListAct);
        RecyclerView works = list.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> works.getAdapter().getItemCount() == 20);
        Thread.sleep(500); // load-more ignores a call within 400 ms of the last tap
        works.scrollBy(0, 100_000);
        TestApp.waitFor(() -> works.getAdapter().getItemCount() == 21);

        works.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preview = TestApp.follow();
        assertTrue(preview instanceof ProjectPreviewAct);
        Thread.sleep(500); // saving ignores a tap within 400 ms of the last one
        preview.findViewById(R.id.btn_save).performClick();
        TestApp.assertToast("已保存到系统相册");
    }
}
