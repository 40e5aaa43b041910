/*
 * Provides an abstract data-binding fragment base that pairs a generated binding with a
 * BaseViewModel subclass. initView inflates the layout from initContentView into dataBinding and
 * returns its root. initData resolves the view model, makes the binding lifecycle-aware and
 * registers observers that map view model events to loading dialogs, navigation, and finish or
 * back actions on the host activity. It then runs the subclass's initialViewData and
 * initialViewClick. onDestroy detaches the view model and unbinds the layout.
 */
package com.jalmebex.libcore.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalmebex.libcore.enums.LoadingStateEnum;
import com.jalmebex.libcore.mvp.BaseActivity;
import com.jalmebex.libcore.mvp.BaseFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseNewMVVMFragment<V extends ViewDataBinding, T extends BaseViewModel> extends BaseFragment {
    protected T mViewModel;

    protected V dataBinding;

    /**
     * Observers are bound to the fragment's own lifecycle, so they receive events only while it is
     * at least started.
     */
    private void registorUIChangeLiveDataCallBack() {
        //加载框
        mViewModel.getUC().getShowDialogEvent().observe(this, showStr -> {
            // showLoadingDialog with text exists only on BaseActivity, so any other host always
            // gets the fragment's default loading view.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (showStr != null && showStr.length() > 0) {
                    baseActivity.showLoadingDialog(showStr);
                } else {
                    showLoading(true);
                }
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
            // Acts on the host activity, so the whole screen closes, not only this fragment.
            requireActivity().finish();
        });

        //返回事件
        mViewModel.getUC().getOnBackPressedEvent().observe(this, aVoid -> {
            requireActivity().onBackPressed();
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

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mViewModel = initViewModel();
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Index 1 because argument 0 is the binding type V.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The instance is scoped to this fragment's store, not the activity's, so sibling
            // fragments get separate instances. The factory takes the application from the host
            // activity.
            mViewModel = (T) new ViewModelProvider(this,
                    new ViewModelProvider.AndroidViewModelFactory(requireActivity()
                            .getApplication())).get(modelClass);
        }

        //设置dataBinding
        dataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
        //注入RxLifecycle生命周期
        mViewModel.injectLifecycleProvider(this);

        registorUIChangeLiveDataCallBack();
        initialViewData();
        initialViewClick();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the returned root becomes the fragment's
        // view.
        dataBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mViewModel);
        // The null check covers a destroy that happens before initView has set the binding.
        if (dataBinding != null) {
            dataBinding.unbind();
        }
    }


    /**
     * 刷新布局
     */
    public void setVariable(int id) {
        // Binds mViewModel to the layout variable with the given generated id. The boolean result,
        // false when the layout has no such variable, is ignored.
        dataBinding.setVariable(id, mViewModel);
    }

    //组件之间 通信
    public void busEvent(String event, Object data) {

    }

    /**
     * 监听加载状态
     */
    public void onLoadingState(LoadingStateEnum loadingState) {

    }

    public T initViewModel() {
        return null;
    }

    /**
     * 加载布局
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    //View数据加载
    public abstract void initialViewData();

    //View事件加载
    public abstract void initialViewClick();
}
