/*
 * Provides an abstract activity base that obtains a BaseViewModel subclass, ties it to the
 * activity lifecycle and turns the view model's UI events into activity actions. initData resolves
 * the view model from initViewModel or from the class's generic argument, registers the event
 * observers, then calls the subclass's init. onDestroy detaches the view model from the lifecycle.
 */
package com.jalmebex.libcore.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.enums.LoadingStateEnum;
import com.jalmebex.libcore.mvp.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 1. 基类 Activity  只能使用用户只能实现data数据绑定，和初始化，无法实现自动封装
 */
public abstract class BaseMVVMActivity<T extends BaseViewModel> extends BaseActivity {
    protected T mViewModel;

    /**
     * Observers use this activity as LifecycleOwner, so they receive events only while it is at
     * least started and are dropped on destroy. mViewModel must already be set.
     */
    private void registorUIChangeLiveDataCallBack() {
        //加载框
        mViewModel.getUC().getShowDialogEvent().observe(this, mAdapter -> {
            // The payload is ignored; every show event gets the default loading view.
            showLoading(true);
        });
        mViewModel.getUC().getDismissDialogEvent().observe(this, aVoid -> {
            hideLoading();
        });

        //跳转页面
        mViewModel.getUC().getStartActivityEvent().observe(this, map -> {
            // The payload is a map keyed by ParameterField constants; a non-null value of the
            // wrong type makes the cast throw ClassCastException.
            startActivity((String) map.get(BaseViewModel.ParameterField.ROUTER),
                    (Bundle) map.get(BaseViewModel.ParameterField.BUNDLE));
        });

        //关闭页面
        mViewModel.getUC().getFinishEvent().observe(this, aVoid -> {
            finish();
        });

        //返回事件
        mViewModel.getUC().getOnBackPressedEvent().observe(this, aVoid -> {
            onBackPressed();
        });

        //各个页面之间广播通信
        mViewModel.getUC().getBusEvent().observe(this, map -> {
            busEvent((String) map.get(BaseViewModel.ParameterField.EVENT), map.get(BaseViewModel.ParameterField.OBJECT));
        });

        //加载状态
        mViewModel.getUC().getLoadingStateEvent().observe(this, loadingStateEnum -> {
            onLoadingState(loadingStateEnum);
        });
    }

    //Bus事件监听
    public void busEvent(String event, Object data){

    }
    /**
     * 监听加载状态
     */
    public void onLoadingState(LoadingStateEnum loadingState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //进行路由数据注入
        ARouter.getInstance().inject(this);
        // A non-null return value is used as the ViewModel; otherwise one is created below.
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Example: LoginActivity extends BaseMVVMActivity<LoginViewModel> gives
                // LoginViewModel.class. Only the direct superclass is read, so a class extending a
                // non-generic subclass of this one falls back to BaseViewModel.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The instance is scoped to this activity's ViewModelStore, so another get for the
            // same class here returns the same object.
            mViewModel = (T) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
        }
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
        //注入RxLifecycle生命周期
        mViewModel.injectLifecycleProvider(this);

        registorUIChangeLiveDataCallBack();

        // Runs last, once mViewModel is set and its observers are registered.
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getLifecycle().removeObserver(mViewModel);
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    public abstract void init(@Nullable Bundle savedInstanceState);

    public T initViewModel() {
        return null;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void startActivity(String router, Bundle bundle) {
        ARouter.getInstance()
                .build(router)
                .with(bundle)
                .navigation(this);
    }
}
