/*
 * Connects YiActivity's recyclerViewItem, refreshLayout and zhanwu fields to views found by id,
 * and nulls them again on unbind. The one-argument constructor searches the activity's window
 * decor view, so the content view must already be set when it runs. Each lookup throws if the id
 * is absent or the view is of another type.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class YiActivity_ViewBinding implements Unbinder {
  private YiActivity target;

  @UiThread
  public YiActivity_ViewBinding(YiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YiActivity_ViewBinding(YiActivity target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YiActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
