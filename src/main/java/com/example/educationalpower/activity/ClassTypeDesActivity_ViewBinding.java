/*
 * Binds 19 views of the ClassTypeDesActivity screen to that activity's fields when it is
 * constructed, and sets them all back to null in unbind. Each lookup must find its id with the
 * right view type; otherwise the constructor throws and names the field it was binding. A binding
 * object can be unbound only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.example.educationalpower.R;
import com.example.educationalpower.untlis.AudioSampleVideo;
import com.example.educationalpower.untlis.SampleCoverVideo;
import com.warkiz.widget.IndicatorSeekBar;

public class ClassTypeDesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that null is how a second unbind is
   * detected.
   */
  private ClassTypeDesActivity target;

  @UiThread
  public ClassTypeDesActivity_ViewBinding(ClassTypeDesActivity target) {
    // With no root given, views are searched in the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTypeDesActivity_ViewBinding(ClassTypeDesActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message thrown when the id is absent or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_right_icon2, "field 'ivRightIcon2'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    // The player views use the app's own AudioSampleVideo and SampleCoverVideo classes, so the
    // layout must declare those exact types under these ids.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", AudioSampleVideo.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", SampleCoverVideo.class);
    target.toolarBatd = Utils.findRequiredViewAsType(source, R.id.toolar_batd, "field 'toolarBatd'", LinearLayout.class);
    // Here the field name differs from the id: tlTabs is bound to xTablayout, and vpContent on the
    // next line to view_page.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tlTabs'", XTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'vpContent'", ViewPager.class);
    target.lin11 = Utils.findRequiredViewAsType(source, R.id.lin11, "field 'lin11'", LinearLayout.class);
    target.lin22 = Utils.findRequiredViewAsType(source, R.id.lin22, "field 'lin22'", LinearLayout.class);
    target.yinpinBarr = Utils.findRequiredViewAsType(source, R.id.yinpin_barr, "field 'yinpinBarr'", IndicatorSeekBar.class);
    target.shijian2 = Utils.findRequiredViewAsType(source, R.id.shijian2, "field 'shijian2'", TextView.class);
    target.shijian = Utils.findRequiredViewAsType(source, R.id.shijian, "field 'shijian'", TextView.class);
    target.bofangIcon = Utils.findRequiredViewAsType(source, R.id.bofang_icon, "field 'bofangIcon'", ImageView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up, "field 'up'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassTypeDesActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the activity release its views once bindings are cleared.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivRightIcon2 = null;
    target.ivRightIcon = null;
    target.detailPlayer = null;
    target.detailView = null;
    target.toolarBatd = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.lin11 = null;
    target.lin22 = null;
    target.yinpinBarr = null;
    target.shijian2 = null;
    target.shijian = null;
    target.bofangIcon = null;
    target.tvCountDown = null;
    target.leftText = null;
    target.down = null;
    target.up = null;
  }
}
