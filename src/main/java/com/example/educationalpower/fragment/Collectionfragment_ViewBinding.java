/*
 * Assigns Collectionfragment's five view fields from the inflated layout by id and clears them
 * again in unbind; ButterKnife.bind in BaseFragment reaches this class for that fragment. Every
 * lookup is required and type-checked, so a missing id or wrong view class throws at binding time
 * instead of leaving a field null. No listeners are set here, so unbind only clears fields.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Collectionfragment_ViewBinding implements Unbinder {
  private Collectionfragment target;

  @UiThread
  public Collectionfragment_ViewBinding(Collectionfragment target, View source) {
    this.target = target;

    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerView_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zhanwu = Utils.findRequiredViewAsType(source, R.id.zhanwu, "field 'zhanwu'", LinearLayout.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
    target.shanchu = Utils.findRequiredViewAsType(source, R.id.shanchu, "field 'shanchu'", TextView.class);
  }

  @Override
  public void unbind() {
    Collectionfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail at the check above.
    this.target = null;

    target.recyclerViewItem = null;
    target.refreshLayout = null;
    target.zhanwu = null;
    target.bianji = null;
    target.shanchu = null;
  }
}
