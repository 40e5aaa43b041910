/*
 * Shows a full-screen popup with a title, a content text, an optional tip and optional cancel and
 * confirm buttons. Each optional view is hidden when its text is empty. The two buttons report
 * false or true to the listener and do not dismiss the popup themselves, so the listener must
 * close it. The showAsDropDown overrides fill the screen below an anchor.
 */
package com.jalmebex.libcore.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmebex.libcore.R;

/**
 * 带两个按钮的信息弹窗提示
 *
 */
public class CommonTitleBtnDialog extends PopupWindow {
    private View mMenuView;
    private TextView tv_content;
    private TextView tv_title;
    private TextView tv_cancel;
    private TextView tv_sure;
    private TextView tv_tip;

    public CommonTitleBtnDialog(Context context, String title, String content, String cancelStr
            , String sureStr, String tip, BtnClink btnClink1) {
        super(context);
        this.btnClink = btnClink1;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dialog_common_title_view, null);
        tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_tip = mMenuView.findViewById(R.id.tv_tip);
        tv_sure = mMenuView.findViewById(R.id.tv_sure);
        tv_title = mMenuView.findViewById(R.id.tv_title);
        tv_content = mMenuView.findViewById(R.id.tv_content);
        // TextUtils.isEmpty treats both null and "" as empty, so passing either hides that view
        // instead of showing blank text.
        if (TextUtils.isEmpty(tip)) {
            tv_tip.setVisibility(View.GONE);
        } else {
            tv_tip.setText("" + tip);
            tv_tip.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(cancelStr)) {
            tv_cancel.setVisibility(View.GONE);
        } else {
            tv_cancel.setText("" + cancelStr);
            tv_cancel.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(sureStr)) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setText("" + sureStr);
            tv_sure.setVisibility(View.VISIBLE);
        }
        // Title and content are always shown, and a null one appears as the text "null" through
        // the string concatenation.
        tv_title.setText("" + title);
        tv_content.setText("" + content);
        // Cancel sends false and confirm sends true. The listener is read from the field at click
        // time, so a null field makes the click do nothing.
        tv_cancel.setOnClickListener((view) -> {
            if (btnClink != null) {
                btnClink.btnClinkListen(false);
            }
        });

        tv_sure.setOnClickListener((view) -> {
            if (btnClink != null) {
                btnClink.btnClinkListen(true);
            }

        });
        setClippingEnabled(false);
        setContentView(mMenuView);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        // ColorDrawable takes an ARGB int, so this is black with alpha 0xb0 (176 of 255) behind
        // the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }

    /**
     * Height is screen height minus the anchor's visible bottom. For example, 1920 − 200 = 1720
     * px.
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
     * Unlike the other popups here, the click lambdas read this field. Reassigning it after
     * construction changes which listener receives the result.
     */
    public BtnClink btnClink;

    public interface BtnClink {
        void btnClinkListen(boolean isOk);
    }
}
