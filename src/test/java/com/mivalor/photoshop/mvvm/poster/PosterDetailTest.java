package com.mivalor.photoshop.mvvm.poster;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mivalor.photoshop.R;
import com.mivalor.photoshop.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** A hot poster on the home tab opens its detail page, which saves the poster to the album. */
@RunWith(RobolectricTestRunner.class)
public class PosterDetailTest {
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestApp.resetProcess();
    }

    @Test
    public void aHotPosterOpensItsDetailWhichSavesIt() throws Exception {
        backend = TestApp.start("1.0.4");
        Activity main = TestApp.firstStart();
        RecyclerView posters = main.findViewById(R.id.rv_posters);
        posters.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = TestApp.follow();
        assertTrue(detail instanceof PosterDetailAct);

        detail.findViewById(R.id.btn_use).performClick();
        TestApp.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已下载到:"));
        detail.findViewById(R.id.btn_close).performClick();
        assertTrue(detail.isFinishing());
    }
}
