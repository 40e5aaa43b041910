/*
 * Abstract binding for the credit package item, holding its name, credits and price text views and
 * offering static factories. The short bind and inflate forms pass DataBindingUtil's default
 * component to the fuller forms. Those call ViewDataBinding's bind or inflateInternal with
 * item_credit_package and cast the result to this type. CreditPackageAdapter writes all three
 * views on every bind.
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

public abstract class ItemCreditPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The views arrive in the order credits, name, price; ItemCreditPackageBindingImpl fills them
   * from slots 2, 1 and 3. The field count goes to ViewDataBinding unchanged.
   */
  public ItemCreditPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCredits, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCredits = tvCredits;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ItemCreditPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreditPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params but the view is not
    // added. This lets a list attach the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding produced for item_credit_package is this class or a
    // subclass of it.
    return (ItemCreditPackageBinding)bind(component, view, R.layout.item_credit_package);
  }

  @Deprecated
  @NonNull
  public static ItemCreditPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCreditPackageBinding)inflateInternal(inflater, R.layout.item_credit_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes from the XML are not applied
    // until a parent adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreditPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less form above, but the caller supplies the component.
    return (ItemCreditPackageBinding)inflateInternal(inflater, R.layout.item_credit_package, null, false, component);
  }
}
