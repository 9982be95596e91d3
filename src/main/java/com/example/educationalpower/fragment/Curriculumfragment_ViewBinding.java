/*
 * Fills ten view fields of Curriculumfragment from the layout by id: six TextViews (type1, type2,
 * type3, name, msg, allclass), two LinearLayouts and two RecyclerViews. unbind sets all ten back
 * to null. Every lookup is required and type-checked, so an id missing from the layout or a view
 * of another class throws at bind time. No click listeners are set, so unbind only clears fields.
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

public class Curriculumfragment_ViewBinding implements Unbinder {
  private Curriculumfragment target;

  @UiThread
  public Curriculumfragment_ViewBinding(Curriculumfragment target, View source) {
    this.target = target;

    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type3, "field 'type3'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.xiangqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xiangqing'", LinearLayout.class);
    // recyItem and recyList come from two different ids, recy_item and recy_list; swapping them
    // would bind each field to the other list.
    target.recyItem = Utils.findRequiredViewAsType(source, R.id.recy_item, "field 'recyItem'", RecyclerView.class);
    target.allclass = Utils.findRequiredViewAsType(source, R.id.allclass, "field 'allclass'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.webLin = Utils.findRequiredViewAsType(source, R.id.web_lin, "field 'webLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Curriculumfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.name = null;
    target.msg = null;
    target.xiangqing = null;
    target.recyItem = null;
    target.allclass = null;
    target.recyList = null;
    target.webLin = null;
  }
}
