/*
 * Shows a full-screen translucent confirmation popup with a title and cancel and confirm buttons.
 * Cancel only dismisses it. Confirm dismisses it and then calls the callback with an empty content
 * string and the two values given to the constructor. The showAsDropDown overrides size it to fill
 * the screen below an anchor view.
 */
package com.jalmebex.libcore.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.utils.UIUtils;

/**
 * 带标题的确认对话框
 *
 */

public class CommonDialogTextChoose extends PopupWindow {
    private View mMenuView;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;

    /**
     * The two values are not displayed. They are only carried through to the callback so the
     * caller can tell which item was confirmed.
     */
    public CommonDialogTextChoose(final Activity context, final String mTitle, final String value1, final String value2,
                                  CommonDialogTextBtnClink dialogViewClink) {
        super(context);
        this.dialogViewClink = dialogViewClink;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_common_text_choose_layout, null);
        tv_title = (TextView) mMenuView.findViewById(R.id.tv_title);
        tv_sure = (TextView) mMenuView.findViewById(R.id.tv_sure);
        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        tv_title.setText("" + mTitle);
        tv_cancel.setOnClickListener((view) -> dismiss());

        // The lambda uses the constructor parameter, so assigning the public field afterwards does
        // not change which callback runs.
        tv_sure.setOnClickListener((view) -> {
            dismiss();
            if (!UIUtils.isEmpty(dialogViewClink)) {
                // The content argument is always the empty string here, because this popup has no
                // text input.
                dialogViewClink.sureClink("", value1, value2);
            }
        });
        // Width and height of -1 mean MATCH_PARENT, and with clipping off the popup spans the full
        // screen over a translucent background.
        setClippingEnabled(false);
        setContentView(mMenuView);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.translucent_dialog));
        setBackgroundDrawable(dw);
    }

    /**
     * Nothing in this class calls this. It hides the keyboard only when the input method is active
     * and the activity has a focused view with a window token.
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
     * Height is screen height minus the anchor's visible bottom. For example, 2400 − 600 = 1800 px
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
     * Set once by the constructor. Clicks do not read it.
     */
    public CommonDialogTextBtnClink dialogViewClink;

    public interface CommonDialogTextBtnClink {
        void sureClink(String content, String value1, String value2);
    }
}
