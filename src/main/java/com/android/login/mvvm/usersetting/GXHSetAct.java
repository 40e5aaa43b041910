/*
 * Screen for the push notification setting: one switch row whose state is saved to the
 * shared-preferences helper under APP_OPEN_PUSH_TG on every change and read back when the screen
 * opens.
 */
package com.android.login.mvvm.usersetting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.login.R;
import com.android.login.databinding.LgActMineTgSetBinding;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity;

/**
 * 通知推送设置
 */
@Route(path = "/app_login/ROUTER_ACT_MINE_TG_SET")
public final class GXHSetAct extends BaseNewMVVMActivity<LgActMineTgSetBinding, UserSettingViewModel>{

    @Override
    public int getLayout() {
        return R.layout.lg_act_mine_tg_set;
    }

    @Override
    public void initialViewClick() {

        dataBinding.cusTg.setSwitchChangeListener(switchState -> {
            dataBinding.cusTg.setSwitchState(switchState);
            // The stored value is the inverse of the switch state, and initialViewData inverts it
            // back, so with nothing saved (default true) the switch starts off.
            AppContext.getInstance().getSPHelper().setKeyValue("APP_OPEN_PUSH_TG", !switchState);
        });

    }

    @Override
    public void initialViewData() {
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true);
        dataBinding.toolBar.toolBarTvTitle.setText("通知推送");
        dataBinding.cusTg.setIconShow(false);
        dataBinding.cusTg.setSwitchState(!AppContext.getInstance().getSPHelper().getKeyValue("APP_OPEN_PUSH_TG", true));

    }
}
