package com.mivalor.photoshop.mvvm.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.TestApp;
import com.mivalor.photoshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The membership page: an order stays unpaid without WeChat, and only a paid one opens the membership. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestApp.resetProcess();
    }

    @Test
    public void anUnpaidOrderLeavesTheMembershipClosedAndAPaidOneOpensIt() throws Exception {
        backend = TestApp.start("1.0.4");
        TestApp.firstStart();
        ARouter.getInstance().build("/app/ROUTER_ACT_VIP_CENTER").navigation();
        Activity vip = TestApp.follow();
        RecyclerView plans = vip.findViewById(R.id.rv_plans);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 2);

        vip.findViewById(R.id.btn_open_vip).performClick();
        TestApp.waitFor(() -> backend.orders().size() == 1);
        TestApp.assertToast("请安装微信");
        assertTrue(!UIUtils.isVip());

        backend.markPaid(backend.orders().get(0));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        TestApp.assertToast("开通成功");
        TestApp.waitFor(UIUtils::isVip);
        assertEquals("1", AppContext.getInstance().getSPHelper().getUserInfoBean().getIsVip());
        assertTrue(vip.isFinishing());
    }
}
