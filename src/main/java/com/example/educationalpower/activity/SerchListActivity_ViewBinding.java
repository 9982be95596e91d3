/*
 * Finds the search screen's keyword box, search button, result list, refresh layout and empty
 * placeholder in a view tree by id and expected type, and stores them in the activity's fields.
 * Unbind nulls all five fields and can succeed only once per binding.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SerchListActivity_ViewBinding implements Unbinder {
  private SerchListActivity target;

  @UiThread
  public SerchListActivity_ViewBinding(SerchListActivity target) {
    // The one-argument form searches from the window's decor view, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerchListActivity_ViewBinding(SerchListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", TextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SerchListActivity target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.sousuo = null;
    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
  }
}
