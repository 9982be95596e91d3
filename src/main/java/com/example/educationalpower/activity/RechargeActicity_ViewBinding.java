/*
 * Finds the recharge screen's balance text and amounts grid in a view tree and assigns them to the
 * activity's fields. Unbind nulls both and can succeed only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class RechargeActicity_ViewBinding implements Unbinder {
  private RechargeActicity target;

  @UiThread
  public RechargeActicity_ViewBinding(RechargeActicity target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActicity_ViewBinding(RechargeActicity target, View source) {
    this.target = target;

    target.jine = Utils.findRequiredViewAsType(source, R.id.jine, "field 'jine'", TextView.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeActicity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jine = null;
    target.recyItem = null;
  }
}
