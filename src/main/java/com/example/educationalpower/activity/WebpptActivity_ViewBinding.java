/*
 * Finds the container layout with id mRelativeLayout in a view tree and stores it in the
 * WebpptActivity target's field. Unbind nulls it and can succeed only once.
 */
package com.example.educationalpower.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.educationalpower.R;

public class WebpptActivity_ViewBinding implements Unbinder {
  private WebpptActivity target;

  @UiThread
  public WebpptActivity_ViewBinding(WebpptActivity target) {
    // With no root given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebpptActivity_ViewBinding(WebpptActivity target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebpptActivity target = this.target;
    // Throws on a repeated unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
  }
}
