/*
 * Runs the app's main screen. On view setup it makes the status bar immersive, closes every other
 * activity tracked by ActivityUtil and reads the agreement flag. It then builds MainActViewHelper
 * and MainActEventHelper around the shared data binding and view model. onDestroy relies on that
 * setup having run, because it unregisters the event helper's bus. Two back presses within 1500 ms
 * end the process, and switchMainTab moves the pager and the tab highlight together.
 */
package com.mivalor.photoshop.mvvm.main

import android.annotation.SuppressLint
import android.content.Intent
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.bean.MainBtnBean
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.ActivityUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.MainBtnRecycleAdapter
import com.mivalor.photoshop.application.BaseApplication
import com.mivalor.photoshop.databinding.ActivityMainBinding
import kotlin.system.exitProcess

@Route(path = "/app/main")
class MainActivity : BaseNewMVVMActivity<ActivityMainBinding, MainActivityVM>(), CusValueInterface {

    /**
     * Both helpers are assigned only in InitHelper, so they can be used only after initialViewData
     * has run.
     */
    private lateinit var mainHelper: MainActViewHelper
    private lateinit var eventHelper: MainActEventHelper
    /**
     * switchMainTab ignores every call while this is false.
     */
    var isInitViewSuccess = false

    /**
     * May be null, and switchMainTab then moves the pager without updating the tab highlight.
     */
    var mainBtnRecycleAdapter: MainBtnRecycleAdapter? = null


    /**
     * Holds the time of the last back press, in milliseconds. It starts at 0, so the first press
     * always takes the toast branch.
     */
    private var mKeyTime: Long = 0
    var btnTitleList: MutableList<MainBtnBean> = ArrayList()
    /**
     * Its size sets the valid range for switchMainTab, from 0 to size minus 1.
     */
    var fragmentList: ArrayList<Fragment> = ArrayList<Fragment>()
    var isAgreeXY = false
    var defaultPageIndex = 0

    private var isFirst = true
    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true)
                .init()
        StatusBarUtils.setImmersiveStatusBar(this, true)

        // Leaves this screen as the only tracked activity.
        ActivityUtil.getInstance().clearAllActivityWithout(MainActivity::class.java)
        // Read before InitHelper, because checkAgreeXY receives this value.
        isAgreeXY = UIUtils.isAgreeXY()
        InitHelper()
        initObserve()
        // The service is started only for a logged-in user.
        if (UIUtils.isLogin()) {
            BaseApplication.instance!!.initKEService()
        }
    }

    /**
     * The event helper gets its listeners before init is called on it.
     */
    private fun InitHelper() {
        mainHelper = MainActViewHelper()
        mainHelper.checkAgreeXY(this, dataBinding, isAgreeXY)
        mainHelper.initMainTabView(this, dataBinding) {
        }
        eventHelper = MainActEventHelper(this, mViewModel, dataBinding)
        eventHelper.setListeners({
        }) {
        }
        eventHelper.init()

    }

    fun initObserve() {

    }

    override fun initialViewClick() {

    }


    override fun onListenClink(s: String?) {
    }


    @SuppressLint("SetTextI18n")
    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        if (i == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mKeyTime <= 1500) {
                ActivityUtil.getInstance().clearAllActivity()
                exitProcess(0)
            } else {
                mKeyTime = System.currentTimeMillis()
                ToastUtil.show("再按一次退出登录")
                // Returns here without calling super.onKeyDown for this press.
                return false
            }
        }
        return super.onKeyDown(i, keyEvent)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {

            isFirst = false
        }
    }

    /**
     * Unregisters the bus before the activity is torn down.
     */
    override fun onDestroy() {
        eventHelper.unregisterEventBus()
        super.onDestroy()
    }

    /**
     * @param index 需要跳转的title的index
     */
    fun switchMainTab(index: Int) {
        // With 4 fragments, an index of -1 or 4 does nothing.
        if (isInitViewSuccess &&
                index >= 0 && index < fragmentList.size
        ) {
            val activityMainBinding: ActivityMainBinding = dataBinding
            // Passing false switches pages without a scroll animation.
            activityMainBinding.vpContent.setCurrentItem(index, false)
            if (mainBtnRecycleAdapter != null) {
                mainBtnRecycleAdapter!!.notifySelectItemState(index)
            }
        }

    }

}
