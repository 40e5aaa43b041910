/*
 * Provides an abstract data-binding activity base that pairs a generated binding with a
 * BaseViewModel subclass. initView inflates getLayout() into dataBinding. initData then resolves
 * the view model from initViewModel or from the second generic argument, makes the binding
 * lifecycle-aware and registers observers that map view model events to dialogs, navigation,
 * finish and back actions. Next it runs the subclass's initialViewData and initialViewClick, and
 * finally wires a default back-button click. Several helpers set up the status bar through
 * StatusBarUtils and offset a view by the status bar height. onDestroy detaches the view model and
 * unbinds the layout.
 */
package com.jalmebex.libcore.mvvm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.jalmebex.libcore.R;
import com.jalmebex.libcore.enums.LoadingStateEnum;
import com.jalmebex.libcore.mvp.BaseActivity;
import com.jalmebex.libcore.utils.StatusBarUtils;
import com.jalmebex.libcore.utils.UIUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 基础的MVVM的Activity
 */
public abstract class BaseNewMVVMActivity<V extends ViewDataBinding, T extends BaseViewModel> extends BaseActivity {

    /**
     * Set by initView; initData and initDefaultClinkView dereference it, so initView must run
     * before them.
     */
    protected V dataBinding;

    public T mViewModel;


    //初始化一些默认点击事件
    private void initDefaultClinkView() {
        // Searches the bound layout for the back view; a layout without that id gets no default
        // click.
        View view = dataBinding.getRoot().findViewById(R.id.tool_bar_iv_back);
        //直接关闭页面时，需要把软盘关闭
        if (view != null && !view.hasOnClickListeners()) {
            // initData calls this after initialViewClick, so a listener the subclass already set
            // is kept.
            view.setOnClickListener(view1 -> {
                finishSoftBoard();
                finish();
            });
        }
    }

    private void registorUIChangeLiveDataCallBack() {
        //加载框
        mViewModel.getUC().getShowDialogEvent().observe(this, showStr -> {
            // A non-empty string opens a dialog showing that text; null or "" shows the default
            // loading view.
            if (showStr != null && showStr.length() > 0) {
                showLoadingDialog(showStr);
            } else {
                showLoading(true);
            }
        });
        mViewModel.getUC().getDismissDialogEvent().observe(this, aVoid -> {
            hideLoading();
        });

        //跳转页面
        mViewModel.getUC().getStartActivityEvent().observe(this, map -> {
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

    /**
     * 初始化 状态栏
     */
    public void initBar() {
        //这里的处理是default  图片占满状态栏
        StatusBarUtils.with(this, false)
                .setIsActionBar(false)
                .clearActionBarShadow()
                .setDrawable(getResources().getDrawable(R.color.white))
                .init();
    }


    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void initData(@Nullable Bundle savedInstanceState) {
        //进行路由数据注入
        ARouter.getInstance().inject(this);
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Index 1 because argument 0 is the binding type V; for example,
                // BaseNewMVVMActivity<ActivityMainBinding, MainViewModel> gives
                // MainViewModel.class.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The instance is scoped to this activity's ViewModelStore, so another get for the
            // same class returns the same object.
            mViewModel = (T) new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
        }

        //设置dataBinding
        dataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
        //注入RxLifecycle生命周期
        mViewModel.injectLifecycleProvider(this);
        //注册回调
        registorUIChangeLiveDataCallBack();

        initialViewData();
        initialViewClick();
        // Runs after initialViewClick so the hasOnClickListeners check sees any listener the
        // subclass put on the back view.
        initDefaultClinkView();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Inflates the getLayout() resource, sets it as this activity's content view and keeps the
        // generated binding for initData.
        dataBinding = DataBindingUtil.setContentView(this, getLayout());
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has set the binding; unbind
        // stops the binding's listeners and observers.
        getLifecycle().removeObserver(mViewModel);
        if (dataBinding != null) {
            dataBinding.unbind();
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * 设置 当前布局的View StatusPadding 状态栏 动态Padding  Root View 一开始就要设置的
     */
    public void setRootViewStatusHeightPadding(View rootView) {
        // Configures the status bar first, then pads the root's top by the status bar height so
        // its content starts below the bar.
        StatusBarUtils.with(this, true).init();
        //先设置状态栏
        StatusBarUtils.setImmersiveStatusBar(this, true);
        //Root只要设置了顶部状态栏的 Padding
        UIUtils.setPadding(rootView, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 设置 当前布局的View StatusMargin 状态栏 动态Margin  Root View 一开始就要设置的
     */
    public void setRootViewStatusHeightMargin(View rootView) {
        // Same as the padding variant, but offsets the root with a top margin.
        StatusBarUtils.with(this, true).init();
        //先设置状态栏
        StatusBarUtils.setImmersiveStatusBar(this, true);
        //Root只要设置了顶部状态栏的Margin
        UIUtils.setMargin(rootView, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 设置View StatusMargin 状态栏 动态Margin
     */
    @Override
    public void setStatusHeightMarginSystem(View view, boolean centerTitle) {
        //这里的处理是default  图片占满状态栏
        StatusBarUtils.with(this, true)
                .init();
        // The centerTitle argument is not read; true goes to both StatusBarUtils calls. The margin
        // is set before the immersive call.
        UIUtils.setMargin(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
        StatusBarUtils.setImmersiveStatusBar(this, true);
    }

    /**
     * 设置View StatusMargin 状态栏 动态Margin 默认图片占满状态栏 透明
     */
    public void setStatusHeightMargin(View view, boolean centerTitle) {
        // centerTitle is passed on to both StatusBarUtils calls.
        StatusBarUtils.with(this, centerTitle)
                .init();
        UIUtils.setMargin(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
        StatusBarUtils.setImmersiveStatusBar(this, centerTitle);
    }


    /**
     * 设置透明 View StatusMargin 状态栏 动态Margin
     */
    @Override
    public void setStatusHeightTransparentMarginSystem(View view, boolean centerTitle) {
        // Same as setStatusHeightMarginSystem, but the immersive call comes before the margin;
        // centerTitle is again not read.
        StatusBarUtils.with(this, true)
                .init();
        StatusBarUtils.setImmersiveStatusBar(this, true);
        UIUtils.setMargin(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 设置透明 View StatusMargin 状态栏 动态Margin
     */
    public void setStatusHeightTransparentMargin(View view, boolean centerTitle) {
        StatusBarUtils.with(this, centerTitle)
                .init();
        StatusBarUtils.setImmersiveStatusBar(this, centerTitle);
        UIUtils.setMargin(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }


    /**
     * 设置 View StatusPadding 状态栏 动态Padding
     */
    @Override
    public void setStatusHeightTransparentPadding(View view, boolean centerTitle) {
        StatusBarUtils.with(this, centerTitle)
                .init();
        // Only top padding is applied; this variant makes no immersive status bar call.
        UIUtils.setPadding(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }


    //组件之间 通信
    public void busEvent(String event, Object data){

    }
    /**
     * 监听加载状态
     */
    public void onLoadingState(LoadingStateEnum loadingState) {
    }

    /**
     * 加载布局
     */
    public abstract int getLayout();

    //View数据加载
    public abstract void initialViewData();

    //View事件加载
    public abstract void initialViewClick();

    /**
     * Override to supply a view model; returning null lets initData create one from generic
     * argument 1.
     */
    public T initViewModel() {
        return null;
    }
}
