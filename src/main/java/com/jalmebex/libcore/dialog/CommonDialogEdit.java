/*
 * Shows a full-screen translucent popup with a title, one text field, and cancel and confirm
 * buttons. Confirm hides the soft keyboard and rejects blank input with a toast that reuses the
 * hint. Otherwise it closes the popup and passes the trimmed text and two caller values to the
 * callback. The showAsDropDown overrides size the popup to fill the screen below an anchor view.
 */
package com.jalmebex.libcore.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

/**
 * 带编辑框的确认对话框
 *
 */

public class CommonDialogEdit extends PopupWindow {
    private final EditText et_content;
    private View mMenuView;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;

    /**
     * The callback the confirm button uses is this constructor parameter, captured by the lambda.
     * Reassigning the public field later does not change what confirm calls.
     */
    @SuppressLint("ObsoleteSdkInt")
    public CommonDialogEdit(final Activity context, final String mTitle, final String hint, final String value1, final String value2,
                            CommonDialogEditBtnClink dialogViewClink) {
        super(context);
        this.dialogViewClink = dialogViewClink;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_common_edit_layout, null);
        et_content = mMenuView.findViewById(R.id.et_content);
        tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        tv_sure = (TextView) mMenuView.findViewById(R.id.tv_sure);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        // Concatenating with an empty string turns a null title or hint into the text "null"
        // instead of throwing.
        tv_title.setText("" + mTitle);
        et_content.setHint("" + hint);
        tv_cancel.setOnClickListener((view) -> dismiss());

        tv_sure.setOnClickListener((view) -> {
            // The keyboard is hidden before validation, so it closes on both the rejected and the
            // accepted path.
            finishSoftBoard(context);
            // Input is rejected when it is empty, or when UIUtils.deleteEmpty leaves a zero-length
            // string. The popup then stays open and the hint is shown as the toast message.
            if (UIUtils.isEmpty(et_content.getText()) || UIUtils.deleteEmpty(et_content.getText().toString()).length() == 0) {
                ToastUtil.show("" + hint);
                return;
            }
            // The popup is dismissed before the callback runs, so a callback that opens another
            // popup does so after this one is gone.
            dismiss();
            if (!UIUtils.isEmpty(dialogViewClink)) {
                dialogViewClink.btnClink(et_content.getText().toString().trim(), value1, value2);
            }
        });
        // Clipping is off and width and height are -1 (MATCH_PARENT), so the popup may cover the
        // whole screen. Focusable is needed for the EditText to take input.
        setClippingEnabled(false);
        setContentView(mMenuView);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.translucent_dialog));
        setBackgroundDrawable(dw);
    }

    /**
     * Hides the keyboard only when the input method is active and the activity has a focused view
     * with a window token. Otherwise it does nothing.
     */
    public void finishSoftBoard(Activity context) {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The height is the screen height minus the anchor's visible bottom edge. For example, with a
     * 1920 px screen and an anchor ending at 300 px, the height is 1620, which fills the space
     * below the anchor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Holds the constructor's callback for outside callers to read.
     */
    public CommonDialogEditBtnClink dialogViewClink;

    public interface CommonDialogEditBtnClink {
        void btnClink(String content, String value1, String value2);
    }
}
