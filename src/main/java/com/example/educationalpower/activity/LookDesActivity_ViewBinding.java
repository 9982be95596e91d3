/*
 * Binds the title, time, web container and recommended list of LookDesActivity in the constructor,
 * and sets them back to null in unbind. Each id must be present with the right view type, or
 * binding throws.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class LookDesActivity_ViewBinding implements Unbinder {
  private LookDesActivity target;

  @UiThread
  public LookDesActivity_ViewBinding(LookDesActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookDesActivity_ViewBinding(LookDesActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webLin = Utils.findRequiredViewAsType(source, R.id.web_lin, "field 'webLin'", LinearLayout.class);
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookDesActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.webLin = null;
    target.recyItem = null;
  }
}
