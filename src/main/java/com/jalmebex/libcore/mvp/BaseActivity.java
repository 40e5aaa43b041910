/*
 * Base screen that runs initView and then initData from onCreate, keeps one lazily built loading
 * dialog, and offers helpers for routing, hiding the keyboard and status bar spacing.
 * loadingDialog and loadingText are created together on first use and reused afterwards, and
 * hideLoading and onDestroy only dismiss the dialog. Subclasses return a layout id, or 0, from
 * initView.
 */
package com.jalmebex.libcore.mvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.jalmebex.libcore.utils.StatusBarUtils;
import com.jalmebex.libcore.utils.UIUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * The screens' base: it builds the screen (initView, then initData), opens routes, shows the
 * loading dialog and places views below the status bar. Being a LifecycleProvider, it ends the
 * screen's requests with it.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    private Dialog loadingDialog;
    private TextView loadingText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = initView(savedInstanceState);
        // A return of 0 skips setContentView, leaving the subclass to set its content inside
        // initView.
        if (layout != 0) {
            setContentView(layout);
        }
        initData(savedInstanceState);
    }

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public Context getContext() {
        return this;
    }

    public void startActivity(String router, Bundle bundle) {
        // Navigates with this screen as the context, and the bundle goes along as the route's
        // extras.
        ARouter.getInstance().build(router).with(bundle).navigation(this);
    }

    public void showLoading(boolean cancelable) {
        // Order matters: showLoadingDialog always sets cancelable to false, and only then is the
        // caller's choice applied.
        showLoadingDialog("");
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
        }
    }

    public void showLoadingDialog(String text) {
        // A finishing screen gets no dialog, which leaves loadingDialog null on a first call, so
        // callers check for that.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            LinearLayout box = new LinearLayout(this);
            box.setGravity(Gravity.CENTER);
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            box.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(box);
        }
        // Empty or null text hides the label, leaving only the spinner.
        loadingText.setText(text);
        loadingText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void cancelLoadingDialog() {
        hideLoading();
    }

    /** Hides the soft keyboard. */
    public void finishSoftBoard() {
        // With no focused view there is no window token, so the keyboard is left as it is.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideSoftBoard() {
        finishSoftBoard();
    }

    public void setStatusHeightTransparent() {
        StatusBarUtils.with(this, true).init();
        StatusBarUtils.setImmersiveStatusBar(this, true);
    }

    public void setStatusHeightMarginSystem(View view, boolean centerTitle) {
        setStatusHeightTransparent();
        // Pushes the view down by the status bar height, measured at call time.
        UIUtils.setMargin(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    public void setStatusHeightTransparentMarginSystem(View view, boolean centerTitle) {
        setStatusHeightMarginSystem(view, centerTitle);
    }

    public void setStatusHeightTransparentPadding(View view, boolean centerTitle) {
        setStatusHeightTransparent();
        // Applies the same offset as padding, so the view's own background still reaches the top
        // edge.
        UIUtils.setPadding(view, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
