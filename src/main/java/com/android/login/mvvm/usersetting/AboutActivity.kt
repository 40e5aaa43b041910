/*
 * Shows the about screen with the version, cache size, policy pages and a link to another settings
 * screen. The cache size is read once during view setup and stored as text. The clear button uses
 * that stored text both to decide whether to clean and to say how much was cleaned.
 */
package com.android.login.mvvm.usersetting

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.login.R
import com.android.login.databinding.SetActivityAboutBinding
import com.blankj.utilcode.util.AppUtils
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.DataCleanManager
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils

@Route(path = "/app_login/ROUTER_ACTIVITY_SETTING_ABOUT")
class AboutActivity : BaseNewMVVMActivity<SetActivityAboutBinding, UserSettingViewModel>() {
    /**
     * "0M" marks that there is nothing to clear, and the clear handler tests for exactly this
     * text.
     */
    private var cache = "0M"
    override fun getLayout(): Int {
        return R.layout.set_activity_about
    }

    override fun initialViewClick() {
        dataBinding.mRelBtn1.setOnClickListener {
            UIUtils.goWebAct("https://app.example//privacypolicy", "隐私政策", "隐私政策")
        }
        dataBinding.mRelBtn2.setOnClickListener {
            UIUtils.goWebAct("https://app.example//useragreement", "服务协议", "服务协议")
        }
        dataBinding.mRelBtn3.setOnClickListener {
            ARouter.getInstance().build("/app_login/ROUTER_ACT_MINE_TG_SET").navigation()
        }
        dataBinding.mRelBtn5.setOnClickListener {
            if (UIUtils.isEmpty(cache) || cache == "0M") {
                ToastUtil.show("暂无缓存清理")
                return@setOnClickListener
            }
            // The reported size is the value read at setup, not a fresh reading; the field and
            // label are reset to "0M" before clearing, so later taps reach the empty branch above.
            ToastUtil.show("已清理缓存：$cache")
            cache = "0M"
            dataBinding.tvHc.text = "0M"
            DataCleanManager.clearAllCache(context)
        }
    }

    override fun initialViewData() {
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        // Read only here, so the size is not refreshed while the screen stays open.
        cache = DataCleanManager.getTotalCacheSize(context)
        dataBinding.toolBar.toolBarTvTitle.text = "关于我们"
        dataBinding.tvVersion.text = "当前版本:" + AppUtils.getAppVersionName()
        dataBinding.tvHc.text = cache
    }
}
