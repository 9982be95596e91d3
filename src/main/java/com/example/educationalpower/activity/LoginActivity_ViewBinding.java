/*
 * Binds the phone and code fields and both buttons of LoginActivity. Each button gets a debounced
 * click listener that forwards the tapped view to onViewClicked. The button views are kept so that
 * unbind can remove those listeners as well as set the fields to null.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor.
   */
  private View huoquClick;
  private View dengluClick;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // This lookup is described as a field and a method, so a missing id names both in the thrown
    // error.
    view = Utils.findRequiredView(source, R.id.huoqu, "field 'huoqu' and method 'onViewClicked'");
    target.huoqu = Utils.castView(view, R.id.huoqu, "field 'huoqu'", TextView.class);
    huoquClick = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap does not
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onViewClicked'");
    target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    dengluClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.huoqu = null;
    target.denglu = null;

    // Removing the listeners stops a late tap from calling into an activity whose fields are
    // already null.
    huoquClick.setOnClickListener(null);
    huoquClick = null;
    dengluClick.setOnClickListener(null);
    dengluClick = null;
  }
}
