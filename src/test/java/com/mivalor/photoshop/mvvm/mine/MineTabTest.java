package com.mivalor.photoshop.mvvm.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.AppContext;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.mvvm.credit.CreditHistoryAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** The Mine tab of a signed-in guest: the header, the credits, the version check and the credit history. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestApp.resetProcess();
    }

    @Test
    public void theMineTabShowsTheUserItsCreditsAndTheLatestVersion() throws Exception {
        backend = TestApp.start("1.0.4");
        Activity main = TestApp.firstStart();
        TestApp.buyCredits(backend, "credits_100");
        RecyclerView tabs = main.findViewById(R.id.recycler_home_btn);
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        String userId = AppContext.getInstance().getSPHelper().getUserId();
        TextView id = main.findViewById(R.id.tv_id);
        TestApp.waitFor(() -> id.getText().toString().contains(userId));
        TextView credits = main.findViewById(R.id.menu_credits).findViewById(R.id.tv_menu_extra);
        TestApp.waitFor(() -> credits.getText().toString().equals("100 积分"));

        main.findViewById(R.id.menu_version).performClick();
        TestApp.assertToast("已是最新版本");

        main.findViewById(R.id.menu_credits).performClick();
        Activity history = TestApp.follow();
        assertTrue(history instanceof CreditHistoryAct);
        TextView balance = history.findViewById(R.id.tv_balance);
        TestApp.waitFor(() -> balance.getText().toString().contains("100"));
        RecyclerView records = history.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> records.getAdapter().getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        TextView amount = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        assertEquals("+100", amount.getText().toString());
    }
}
