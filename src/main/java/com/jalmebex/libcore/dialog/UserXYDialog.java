/*
 * Builds a consent dialog whose title text carries two colored, clickable agreement links that
 * open web pages through UIUtils.goWebAct. The caller creates it with a button callback, then
 * calls build() before showing it, since build() inflates the layout and wires every view. Tapping
 * either button dismisses the dialog and reports the choice through DialogBtnClink.
 */
package com.jalmebex.libcore.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.utils.TextColorSizeHelper;
import com.jalmebex.libcore.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UserXYDialog extends BaseDialog {

    private TextView tv_title;
    private TextView tv_top;
    private TextView tv_content;

    private View mMenuView;

    /**
     * The callback may be null; both button handlers check it before calling.
     */
    public UserXYDialog(Activity context, DialogBtnClink cancel) {
        super(context);
        this.dialogClink = cancel;
    }

    private TextView tv_cancel, tv_sure;

    public DialogBtnClink dialogClink;

    /**
     * Returns this so construction, build() and show can be chained.
     */
    public UserXYDialog build() {
        mMenuView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_xy_view, null);
        tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_sure = mMenuView.findViewById(R.id.tv_sure);
        tv_title = mMenuView.findViewById(R.id.tv_title);
        tv_content = mMenuView.findViewById(R.id.tv_content);

        String top = getContext().getString(R.string.user_xy_top);
        String content = getContext().getString(R.string.user_xy_content);
        String bottom = getContext().getString(R.string.user_xy_bottom);


        List<TextColorSizeHelper.SpanInfo> textList = new ArrayList<>();

        // Each SpanInfo pairs a bracketed label with the same color and a ClickableSpan that opens
        // the matching web page when tapped.
        textList.add(new TextColorSizeHelper.SpanInfo("《用户协议》", -1, Color.parseColor("#E57D7D"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UIUtils.goWebAct("https://app.example//useragreement","用户协议","用户协议");
            }
        }, false, true));

        textList.add(new TextColorSizeHelper.SpanInfo("《隐私政策》", -1, Color.parseColor("#E57D7D"), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UIUtils.goWebAct("https://app.example//privacypolicy","隐私政策","隐私政策");
            }
        }, false, true));

        // The title shows the bottom string styled by getTextSpan using both span entries.
        tv_title.setText(TextColorSizeHelper.getTextSpan(getContext(), bottom, textList));
        // Without LinkMovementMethod, taps on the ClickableSpans in the title would not reach
        // their onClick.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());


        // 设置弹窗的View
        setContentView(mMenuView);
        // 设置弹窗的宽高
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The int cast truncates, so a 1080 px window width gives 1058 (from 1058.4).
        params.width = (int) (getWindowWidth() * 0.98);
        params.height = (int) (getWindowHeight() * 0.92);
        setCanceledOnTouchOutside(false);
        // Outside taps and the back key cannot close the dialog, so a decision must go through one
        // of the two buttons.
        setCancelable(false);

        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (dialogClink != null) dialogClink.viewBtnClink(false);
        });

        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (dialogClink != null) dialogClink.viewBtnClink(true);
        });

        return this;
    }


    /**
     * isSure is true for the confirm button and false for cancel.
     */
    public interface DialogBtnClink {
        void viewBtnClink(boolean isSure);
    }

}
