/*
 * Finds the order-details activity's five text views in a view tree by id and expected type, and
 * assigns them to its fields. Unbind nulls all five and can succeed only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class OrderDesActivity_ViewBinding implements Unbinder {
  private OrderDesActivity target;

  @UiThread
  public OrderDesActivity_ViewBinding(OrderDesActivity target) {
    // With no root given, the search starts at the window's decor view, so the layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDesActivity_ViewBinding(OrderDesActivity target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is absent or the view has another type,
    // and the quoted field name appears in the error.
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDesActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPhone = null;
    target.name = null;
    target.prices = null;
    target.time = null;
    target.orderType = null;
  }
}
