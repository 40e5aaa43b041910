/*
 * Links EventBus messages to the main activity. After init registers this object on the default
 * bus, a ChangeMessage of "notifyMsgUnRead" refreshes the bottom-button adapter on the main
 * thread, and other values are ignored. unregisterEventBus checks registration first and swallows
 * exceptions, so calling it twice is harmless. setListeners only stores the two callbacks.
 */
package com.mivalor.photoshop.mvvm.main

import com.jalmebex.libcore.eventbus.ChangeMessage
import com.mivalor.photoshop.databinding.ActivityMainBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


class MainActEventHelper(
    private val activity: MainActivity,
    private val mViewModel: MainActivityVM,
    private val dataBinding: ActivityMainBinding
) {
    private var onRefreshMainListener: (() -> Unit)? = null
    private var onInitDataViewListener: (() -> Unit)? = null

    /**
     * Delivery on the main thread is needed because the handler makes the adapter notify its
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(message: ChangeMessage?) {
        if (message == null) return
        when (message.getIsChange()) {
            "notifyMsgUnRead" -> activity.mainBtnRecycleAdapter!!.notifyDataSetChanged()
        }
    }

    fun init() {
        // 注册 EventBus
        EventBus.getDefault().register(this)
    }

    fun setListeners(refreshMain: () -> Unit, initDataView: () -> Unit) {
        onRefreshMainListener = refreshMain
        onInitDataViewListener = initDataView
    }

    fun unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }
}
