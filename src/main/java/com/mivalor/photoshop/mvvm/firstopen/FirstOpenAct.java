/*
 * Shows a three-page intro in a ViewPager and then sends the user onward. initialViewData closes
 * the welcome screen, sets up the status bar and builds the pages. selectIndex is shared by the
 * page listener and the button; it tracks the current page and decides the button label. The
 * button moves forward one page at a time. On the last page it stores IS_FIRST_OPEN as false and
 * then goes to login or to the main route, depending on approval, agreement and a server callback.
 */
package com.mivalor.photoshop.mvvm.firstopen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melvolio.shoujigps.mvvm.other.firstopen.FirstOpenVM;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.adapter.OpenPagerAdapter;
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity;
import com.jalmebex.libcore.utils.ActivityUtil;
import com.jalmebex.libcore.utils.HttpUtils;
import com.jalmebex.libcore.utils.StatusBarUtils;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.databinding.ActivityFirstOpenBinding;
import com.mivalor.photoshop.mvvm.welcome.WelcomeActivity;

import java.util.ArrayList;

/**
 * 欢迎页
 */
@Route(path = "/app/ROUTER_ACT_FIRST_OPEN")
public final class FirstOpenAct extends BaseNewMVVMActivity<ActivityFirstOpenBinding, FirstOpenVM> {
    /**
     * Holds the three inflated pages in display order. Its size minus one is the last page index,
     * which both the label logic and the click logic compare against.
     */
    private final ArrayList<View> mList = new ArrayList<>();
    private int selectIndex;

    private void initViewPage() {
        mList.add(View.inflate(this, R.layout.page_item_one, null));
        mList.add(View.inflate(this, R.layout.page_item_two, null));
        mList.add(View.inflate(this, R.layout.page_item_three, null));
        dataBinding.viewpager.setAdapter(new OpenPagerAdapter(mList));
        dataBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setPointImg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the label for the starting page, because no page change has happened yet to trigger
        // onPageSelected.
        setPointImg(selectIndex);
    }


    private void setPointImg(int selectIndex) {
        this.selectIndex = selectIndex;
        // With three pages, indexes 0 and 1 show 下一步 and index 2 shows 开始体验.
        if (selectIndex < mList.size() - 1) {
            dataBinding.tvStart.setText("下一步");
        } else {
            dataBinding.tvStart.setText("开始体验");
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_first_open;
    }


    @Override
    public void initialViewClick() {
        dataBinding.tvStart.setOnClickListener(view -> {
            if (selectIndex == mList.size() - 1) {
                //标记 第一次已启动
                AppContext.getInstance().getSPHelper().setForeverValue("IS_FIRST_OPEN", false);

                //没通过审核，直接跳转登录页面 ，审核通过 跳转 其他界面
                if (!UIUtils.isApprovedState() || !UIUtils.isAgreeXY()) {
                    UIUtils.goLogin();
                } else {
                    showLoading(true);
                    // The loading indicator stays up until the callback runs; the callback then
                    // picks the main route or login.
                    HttpUtils.isOnlyYKLogin(isLogin -> {
                        hideLoading();
                        if (isLogin) {
                            ARouter.getInstance().build("/app/main").navigation();
                        } else {
                            //跳转登录页面
                            UIUtils.goLogin();
                        }
                    });
                }
            } else {
                // Increments selectIndex before moving, for example from 1 to 2. The
                // onPageSelected that follows sets the same index again and switches the label.
                dataBinding.viewpager.setCurrentItem(++selectIndex);
            }
        });
    }

    @Override
    public void initialViewData() {
        //关闭欢迎页
        ActivityUtil.getInstance().finishActivity(WelcomeActivity.class);
        StatusBarUtils.with(this, true).init();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        initViewPage();

    }

}
