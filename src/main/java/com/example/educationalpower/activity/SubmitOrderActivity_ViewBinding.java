/*
 * Finds the confirm screen's product name, price and submit button in a view tree and stores them
 * in the activity's fields. Unbind nulls all three and can succeed only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target, View source) {
    this.target = target;

    // Throws at bind time if any id is missing or has the wrong view type, naming the field in the
    // message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.prices = null;
    target.tijiao = null;
  }
}
