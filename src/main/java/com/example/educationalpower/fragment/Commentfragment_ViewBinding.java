/*
 * Assigns four view fields of Commentfragment (two LinearLayouts, a RecyclerView and an EditText)
 * from the inflated layout by id, and sets them back to null in unbind. Every lookup is required,
 * so a missing id throws instead of leaving a field null, and a second unbind throws because
 * target is already cleared.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class Commentfragment_ViewBinding implements Unbinder {
  private Commentfragment target;

  @UiThread
  public Commentfragment_ViewBinding(Commentfragment target, View source) {
    this.target = target;

    target.liwuLin = Utils.findRequiredViewAsType(source, R.id.liwu_lin, "field 'liwuLin'", LinearLayout.class);
    // The field and id names differ here: reItem is bound to R.id.item_recy.
    target.reItem = Utils.findRequiredViewAsType(source, R.id.item_recy, "field 'reItem'", RecyclerView.class);
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.pinglun, "field 'pinglun'", EditText.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Commentfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liwuLin = null;
    target.reItem = null;
    target.pinglun = null;
    target.wu = null;
  }
}
