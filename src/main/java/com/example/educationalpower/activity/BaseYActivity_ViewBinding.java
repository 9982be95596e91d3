/*
 * Connects BaseYActivity's view fields to views found by id under a root view, and sends clicks on
 * the four tiles to onViewClicked. The constructor performs every lookup and registers the
 * listeners, while unbind clears the fields and listeners again. The four clicked views are kept
 * in fields so unbind can detach their listeners later, and unbind works only once per instance.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Its lifetime runs from construction, during ButterKnife.bind, to a single unbind call.
 */
public class BaseYActivity_ViewBinding implements Unbinder {
  private BaseYActivity target;

  /**
   * These fields keep the tile views whose listeners unbind must remove after the target's fields
   * are cleared.
   */
  private View jiaoshitoayangClick;
  private View shaungxiangyangyuClick;
  private View ertongneiquClick;
  private View guanlizhiyaoClick;

  @UiThread
  public BaseYActivity_ViewBinding(BaseYActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseYActivity_ViewBinding(final BaseYActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The quoted text names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.jingpinLin = Utils.findRequiredViewAsType(source, R.id.jingpin_lin, "field 'jingpinLin'", LinearLayout.class);
    target.BoutiqueRecy = Utils.findRequiredViewAsType(source, R.id.Boutique_recy, "field 'BoutiqueRecy'", RecyclerView.class);
    target.kechengRecy = Utils.findRequiredViewAsType(source, R.id.kecheng_recy, "field 'kechengRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jiaoshitoayang, "field 'jiaoshitoayang' and method 'onViewClicked'");
    target.jiaoshitoayang = Utils.castView(view, R.id.jiaoshitoayang, "field 'jiaoshitoayang'", LinearLayout.class);
    jiaoshitoayangClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled. This prevents a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaungxiangyangyu, "field 'shaungxiangyangyu' and method 'onViewClicked'");
    target.shaungxiangyangyu = Utils.castView(view, R.id.shaungxiangyangyu, "field 'shaungxiangyangyu'", LinearLayout.class);
    shaungxiangyangyuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ertongneiqu, "field 'ertongneiqu' and method 'onViewClicked'");
    target.ertongneiqu = Utils.castView(view, R.id.ertongneiqu, "field 'ertongneiqu'", LinearLayout.class);
    ertongneiquClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanlizhiyao, "field 'guanlizhiyao' and method 'onViewClicked'");
    target.guanlizhiyao = Utils.castView(view, R.id.guanlizhiyao, "field 'guanlizhiyao'", LinearLayout.class);
    guanlizhiyaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zhibolin = Utils.findRequiredViewAsType(source, R.id.zhibolin, "field 'zhibolin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseYActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.banner = null;
    target.jingpinLin = null;
    target.BoutiqueRecy = null;
    target.kechengRecy = null;
    target.jiaoshitoayang = null;
    target.shaungxiangyangyu = null;
    target.ertongneiqu = null;
    target.guanlizhiyao = null;
    target.zhibolin = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // click classes.
    jiaoshitoayangClick.setOnClickListener(null);
    jiaoshitoayangClick = null;
    shaungxiangyangyuClick.setOnClickListener(null);
    shaungxiangyangyuClick = null;
    ertongneiquClick.setOnClickListener(null);
    ertongneiquClick = null;
    guanlizhiyaoClick.setOnClickListener(null);
    guanlizhiyaoClick = null;
  }
}
