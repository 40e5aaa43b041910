/*
 * Abstract binding for the credit record item, holding amount, time, title and type text views and
 * offering static factories over item_credit_record. The two-argument and one-argument forms pass
 * DataBindingUtil's default component to the deprecated forms, which do the real bind or inflate
 * and cast the result. CreditRecordAdapter fills all four views on each bind.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemCreditRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The views arrive in the order amount, time, title, type. ItemCreditRecordBindingImpl fills
   * them from slots 3, 4, 1 and 2, which map tv_amount, tv_time, tv_title and tv_type.
   */
  public ItemCreditRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount, TextView tvTime, TextView tvTitle, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Wraps a view already inflated from item_credit_record, for code that inflated the layout
   * another way.
   */
  public static ItemCreditRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual adapter form: with attachToRoot false the row takes its layout params from the
    // parent, and the list attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through untyped; null means no binding component is used for this
    // binding.
    return (ItemCreditRecordBinding)bind(component, view, R.layout.item_credit_record);
  }

  @Deprecated
  @NonNull
  public static ItemCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCreditRecordBinding)inflateInternal(inflater, R.layout.item_credit_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML are not applied until a
    // parent adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation as above, with a caller-chosen component.
    return (ItemCreditRecordBinding)inflateInternal(inflater, R.layout.item_credit_record, null, false, component);
  }
}
