/*
 * Connects AboutUsActivity's annotated fields to views. The constructor looks up each required id
 * in source, casts the view and stores it in target, and routes debounced clicks on the feedback
 * view to feedbackClick. unbind reverses this by clearing the fields and the listener; it can run
 * only once, because a second call finds target null and throws.
 */
package com.talsaria.periodcalendar.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsaria.periodcalendar.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View feedbackView;

  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTopToolBar'", Toolbar.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // The feedback view is fetched once for both the field and the click handler, and it is kept
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.feedback, "field 'mFeedback' and method 'feedbackClick'");
    target.mFeedback = Utils.castView(view, R.id.feedback, "field 'mFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedbackClick();
      }
    });
    target.mTermsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.id_terms_privacy, "field 'mTermsAndPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopToolBar = null;
    target.mVersion = null;
    target.mFeedback = null;
    target.mTermsAndPrivacy = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;

    this.target = null;
  }
}
