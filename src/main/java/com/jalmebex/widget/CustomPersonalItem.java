/*
 * A row built from an inflated layout, with a left icon, a title, optional right text, a right
 * icon, a count badge and an image that acts as an on/off switch. The constructor reads styled
 * attributes into fields and inflates the layout into itself. initView then finds the child views
 * and applies those fields, and the later setters update the children directly. The switch image
 * only reports clicks to a listener; what it displays changes only through setSwitchState.
 */
package com.jalmebex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.utils.UIUtils;
import com.ruffian.library.widget.RTextView;

public class CustomPersonalItem extends ConstraintLayout {

    private ImageView iconImg;
    private ImageView rightIcon;
    private TextView titleTx;
    private TextView rightTx;
    private ImageView iv_switch_control;
    private RTextView countTx;
    private int icon;
    private int right_icon_pic;
    private boolean isShowLeftIcon = true;
    /**
     * Overwritten in the constructor, where a missing attribute gives false, meaning the switch is
     * shown as on.
     */
    private boolean isOff = true;
    private boolean showSwitch = false;
    private String title = "";
    private String text_right = "";
    private boolean isShowRightText = false;
    private boolean isShowRightNext = true;
    private int left_text_color = R.color.black;
    private int right_text_color = R.color.color_666666;

    private SwitchChangeListener changeListener;

    public CustomPersonalItem(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so attribute reading and
        // inflation happen in one place.
        this(context, null);
    }

    public CustomPersonalItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPersonalItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before inflation because initView applies these fields; the array is
        // recycled right after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPersonalItem, defStyleAttr, 0);
        title = typedArray.getString(R.styleable.CustomPersonalItem_cus_title);
        text_right = typedArray.getString(R.styleable.CustomPersonalItem_cus_text_right);
        // Without the attribute, the icons fall back to a transparent color resource instead of an
        // image.
        icon = typedArray.getResourceId(R.styleable.CustomPersonalItem_cus_icon, R.color.transparent);
        right_icon_pic = typedArray.getResourceId(R.styleable.CustomPersonalItem_cus_right_icon, R.color.transparent);
        left_text_color = typedArray.getResourceId(R.styleable.CustomPersonalItem_cus_Left_text_color, R.color.black);
        right_text_color = typedArray.getResourceId(R.styleable.CustomPersonalItem_cus_Left_text_color, R.color.color_666666);

        showSwitch = typedArray.getBoolean(R.styleable.CustomPersonalItem_cus_show_switch, false);
        isShowRightText = typedArray.getBoolean(R.styleable.CustomPersonalItem_cus_is_show_right_text, false);
        isShowRightNext = typedArray.getBoolean(R.styleable.CustomPersonalItem_cus_is_show_right_next, true);
        isOff = typedArray.getBoolean(R.styleable.CustomPersonalItem_cus_switch_is_off, false);
        isShowLeftIcon = typedArray.getBoolean(R.styleable.CustomPersonalItem_cus_is_show_left_icon, true);
        typedArray.recycle();

        // Attaching the inflated views to this layout makes them children of the row, so
        // findViewById in initView can resolve them.
        LayoutInflater.from(context).inflate(R.layout.custom_personal_item, this, true);

        initView();
    }

    private void initView() {
        iconImg = findViewById(R.id.leftIcon);
        titleTx = findViewById(R.id.titleTx);
        rightTx = findViewById(R.id.rightTx);
        rightTx.setTextColor(ContextCompat.getColor(getContext(), right_text_color));
        titleTx.setTextColor(ContextCompat.getColor(getContext(), left_text_color));
        iv_switch_control = findViewById(R.id.iv_switch_control);
        rightIcon = findViewById(R.id.img);
        rightIcon.setImageResource(right_icon_pic);
        countTx = findViewById(R.id.countTx);
        iconImg.setImageResource(icon);
        titleTx.setText(title);
        // When UIUtils.isEmpty reports the text as empty, an empty string is set instead.
        rightTx.setText(UIUtils.isEmpty(text_right) ? "" : text_right);
        rightTx.setVisibility(isShowRightText ? VISIBLE : GONE);
        iconImg.setVisibility(isShowLeftIcon ? VISIBLE : GONE);
        rightIcon.setVisibility(isShowRightNext ? VISIBLE : GONE);
        iv_switch_control.setVisibility(showSwitch ? VISIBLE : GONE);
        iv_switch_control.setImageResource(isOff ? R.mipmap.switch_off : R.mipmap.switch_on);
        // Sends the opposite of the current isOff, which is the requested state, without changing
        // isOff or the image; the image changes only when setSwitchState is called.
        iv_switch_control.setOnClickListener(v -> {
            if (changeListener != null) {
                changeListener.switchState(!isOff);
            }
        });
    }

    /**
     * Hidden for zero or negative counts; values above 99 show "99+", e.g. 7 shows "7" and 150
     * shows "99+".
     */
    public void setCountTx(int count) {
        countTx.setVisibility(count > 0 ? VISIBLE : GONE);
        countTx.setText(count <= 99 ? String.valueOf(count) : "99+");
    }

    public void setIcon(int icon) {
        this.icon = icon;
        iconImg.setImageResource(icon);
    }

    /**
     * Only changes visibility; the stored flag keeps its constructor value.
     */
    public void setIconShow(boolean isShowLeftIcon) {
        iconImg.setVisibility(isShowLeftIcon ? VISIBLE : GONE);
    }

    public void setRightIconShow(boolean isShowRightIcon) {
        rightIcon.setVisibility(isShowRightIcon ? VISIBLE : GONE);
    }

    /**
     * Expects a color value, not a resource id, unlike the colors read from the attributes in the
     * constructor.
     */
    public void setRightTxColor(int color) {
        rightTx.setTextColor(color);
    }

    /**
     * Also forces the right text visible, even when the attributes hid it.
     */
    public void setRightTxString(String text) {
        rightTx.setVisibility(VISIBLE);
        rightTx.setText(text);
    }

    public void setSwitchChangeListener(SwitchChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setSwitchState(boolean isOff) {
        this.isOff = isOff;
        if (iv_switch_control != null) {
            iv_switch_control.setImageResource(isOff ? R.mipmap.switch_off : R.mipmap.switch_on);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleTx.setText(title);
    }

    /**
     * Receives the requested state, where true means off.
     */
    public interface SwitchChangeListener {
        void switchState(boolean isOff);
    }

}
