/*
 * Binds eighteen of Homefragment's view fields by id and routes clicks on four of them to
 * target.onViewClicked. For those four, the view is looked up once, cast to LinearLayout for the
 * field and also kept in a private field here, so unbind can later remove the listener it set. The
 * listeners are ButterKnife's debouncing ones, which drop repeat clicks that arrive before the
 * first one has been handled. Because each forwards the clicked view itself, one handler on the
 * fragment serves all four.
 */
package com.example.educationalpower.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Homefragment_ViewBinding implements Unbinder {
  private Homefragment target;

  /**
   * References to the four views given listeners, kept here so unbind can detach them even after
   * the fragment's own fields are nulled.
   */
  private View jingpinLinClick;
  private View yiyanLinClick;
  private View hotLinClick;
  private View gongyiLinClick;

  @UiThread
  public Homefragment_ViewBinding(final Homefragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the found view just long enough to cast it for
    // the field, remember it here and attach the listener.
    View view;
    target.esayRecy = Utils.findRequiredViewAsType(source, R.id.esay_recy, "field 'esayRecy'", RecyclerView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.seacher = Utils.findRequiredViewAsType(source, R.id.seacher, "field 'seacher'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.Boutique_recy, "field 'BoutiqueRecy'", RecyclerView.class);
    // The untyped lookup is used because the same uncast view also receives a listener; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.jingpin_lin, "field 'jingpinLin' and method 'onViewClicked'");
    target.jingpinLin = Utils.castView(view, R.id.jingpin_lin, "field 'jingpinLin'", LinearLayout.class);
    jingpinLinClick = view;
    // Each forwarding listener passes along the view that was clicked, so the handler on the
    // fragment can tell the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiyan_lin, "field 'yiyanLin' and method 'onViewClicked'");
    target.yiyanLin = Utils.castView(view, R.id.yiyan_lin, "field 'yiyanLin'", LinearLayout.class);
    yiyanLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.yiyanyixing = Utils.findRequiredViewAsType(source, R.id.yiyanyixing, "field 'yiyanyixing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_lin, "field 'hotLin' and method 'onViewClicked'");
    target.hotLin = Utils.castView(view, R.id.hot_lin, "field 'hotLin'", LinearLayout.class);
    hotLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hotRecy = Utils.findRequiredViewAsType(source, R.id.hot_recy, "field 'hotRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gongyi_lin, "field 'gongyiLin' and method 'onViewClicked'");
    target.gongyiLin = Utils.castView(view, R.id.gongyi_lin, "field 'gongyiLin'", LinearLayout.class);
    gongyiLinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giveRecy = Utils.findRequiredViewAsType(source, R.id.give_recy, "field 'giveRecy'", RecyclerView.class);
    target.jiaclass = Utils.findRequiredViewAsType(source, R.id.jiaclass, "field 'jiaclass'", LinearLayout.class);
    target.gognyi = Utils.findRequiredViewAsType(source, R.id.gognyi, "field 'gognyi'", LinearLayout.class);
    target.jidi = Utils.findRequiredViewAsType(source, R.id.jidi, "field 'jidi'", LinearLayout.class);
    target.yuguo = Utils.findRequiredViewAsType(source, R.id.yuguo, "field 'yuguo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Homefragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first also keeps a second call from reaching the listener views below, which
    // are null after the first run.
    this.target = null;

    target.esayRecy = null;
    target.logo = null;
    target.seacher = null;
    target.banner = null;
    target.cardview = null;
    target.BoutiqueRecy = null;
    target.jingpinLin = null;
    target.yiyanLin = null;
    target.refreshLayout = null;
    target.yiyanyixing = null;
    target.hotLin = null;
    target.hotRecy = null;
    target.gongyiLin = null;
    target.giveRecy = null;
    target.jiaclass = null;
    target.gognyi = null;
    target.jidi = null;
    target.yuguo = null;

    // Detaching uses the private references kept at bind time, since the matching fragment fields
    // were nulled above; each reference is then dropped too.
    jingpinLinClick.setOnClickListener(null);
    jingpinLinClick = null;
    yiyanLinClick.setOnClickListener(null);
    yiyanLinClick = null;
    hotLinClick.setOnClickListener(null);
    hotLinClick = null;
    gongyiLinClick.setOnClickListener(null);
    gongyiLinClick = null;
  }
}
