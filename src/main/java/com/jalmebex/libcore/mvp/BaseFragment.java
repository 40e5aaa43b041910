/*
 * Base fragment that lets subclasses build their view in initView and fill it in initData, which
 * runs only after the view exists. Loading calls are forwarded to the host when it is a
 * BaseActivity and ignored otherwise.
 */
package com.jalmebex.libcore.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * The tabs' base: it builds the view (initView, then initData once it exists) and uses its host
 * screen's loading dialog. Being a LifecycleProvider, it ends its requests with it.
 */
public abstract class BaseFragment extends RxFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Whatever initView returns becomes the fragment's view; if it returns null there is no
        // view, and then onViewCreated and initData are not called.
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container,
                                  @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public void showLoading(boolean cancelable) {
        // A detached fragment has no activity, so the instanceof check also covers null.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading(cancelable);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    public void startActivity(String router, Bundle bundle) {
        ARouter.getInstance().build(router).with(bundle).navigation(getContext());
    }
}
