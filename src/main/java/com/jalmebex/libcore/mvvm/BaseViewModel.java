/*
 * View model base that never touches views itself: each UI request is posted as a value on one of
 * the SingleLiveEvent fields of UIChangeLiveData, which the screen reads through getUC. Requests
 * made from it can be collected with addDisposadle, and they are all disposed in onCleared. A
 * LifecycleProvider can also be injected for callers that bind to the screen.
 */
package com.jalmebex.libcore.mvvm;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.jalmebex.libcore.bus.SingleLiveEvent;
import com.jalmebex.libcore.enums.LoadingStateEnum;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The screens' view model: it asks its screen, through UIChangeLiveData, to show or hide the
 * loading dialog, open a route, finish or go back, and ends its requests when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until injectLifecycleProvider is called; getLifecycleProvider returns it unchanged.
     */
    private LifecycleProvider lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public LifecycleProvider getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void addDisposadle(Disposable disposable) {
        disposables.add(disposable);
    }

    public void showDialog() {
        showDialog("");
    }

    public void showDialog(String title) {
        // postValue may be called from any thread. The value reaches observers on the main thread,
        // and if several values are posted before that, only the last one is delivered.
        uc.getShowDialogEvent().postValue(title);
    }

    public void dismissDialog() {
        // Void event: null is the only possible value, and only its arrival matters.
        uc.getDismissDialogEvent().postValue(null);
    }

    public void startActivity(String router, Bundle bundle) {
        // The router and bundle travel in one map under ParameterField keys, and the observer must
        // read them back by the same keys.
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.ROUTER, router);
        params.put(ParameterField.BUNDLE, bundle);
        uc.getStartActivityEvent().postValue(params);
    }

    public void finish() {
        uc.getFinishEvent().postValue(null);
    }

    public void onBackPressed() {
        uc.getOnBackPressedEvent().postValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added request and, unlike dispose, leaves the container usable.
        disposables.clear();
    }

    /**
     * Plain holder of the events; getUC hands out this single instance, so all observers share it.
     */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> busEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<LoadingStateEnum> loadingStateEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getBusEvent() {
            return busEvent;
        }

        public SingleLiveEvent<LoadingStateEnum> getLoadingStateEvent() {
            return loadingStateEvent;
        }
    }

    /**
     * Key names for maps posted on these events; startActivity uses ROUTER and BUNDLE.
     */
    public static final class ParameterField {
        public static final String ROUTER = "ROUTER";
        public static final String BUNDLE = "BUNDLE";
        public static final String EVENT = "EVENT";
        public static final String OBJECT = "OBJECT";
    }
}
