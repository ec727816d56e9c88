/*
 * Connects an InviteMainActivity's fields to views found under a given root view, and sends clicks
 * on four of them to the activity's onViewClicked. The constructor looks up each view by id and
 * assigns it to the activity. It also attaches debouncing click listeners to the login, copy, url
 * and phone views, keeping those four views in its own fields. unbind reverses all of this: it
 * nulls the activity's fields and removes the four listeners, and it can succeed only once.
 */
package com.lanvilio.lbanknew.Modules.Invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class InviteMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, and unbind checks exactly that.
   */
  private InviteMainActivity target;

  /**
   * Kept only so unbind can detach the click listener from this same view later; the other three
   * view fields below serve the same role for their views.
   */
  private View inviteLoginView;

  private View inviteCopyView;

  private View inviteUrlView;

  private View invitePhoneView;

  @UiThread
  public InviteMainActivity_ViewBinding(InviteMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMainActivity_ViewBinding(final InviteMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.invite_login, "field 'inviteLogin' and method 'onViewClicked'");
    target.inviteLogin = Utils.castView(view, R.id.invite_login, "field 'inviteLogin'", RelativeLayout.class);
    inviteLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a rapid
    // double tap reaches onViewClicked once. All four listeners call the same onViewClicked and
    // pass the clicked view, which is how the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; views with no click handling need no
    // reference kept here, because unbind only has to null the activity field.
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_copy, "field 'inviteCopy' and method 'onViewClicked'");
    target.inviteCopy = Utils.castView(view, R.id.invite_copy, "field 'inviteCopy'", TextView.class);
    inviteCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.invitedPersonNum = Utils.findRequiredViewAsType(source, R.id.invited_person_num, "field 'invitedPersonNum'", TextView.class);
    target.invitedOwnBtc = Utils.findRequiredViewAsType(source, R.id.invited_own_btc, "field 'invitedOwnBtc'", TextView.class);
    target.inviteLogined = Utils.findRequiredViewAsType(source, R.id.invite_logined, "field 'inviteLogined'", RelativeLayout.class);
    target.inviteRecordOne = Utils.findRequiredViewAsType(source, R.id.invite_record_one, "field 'inviteRecordOne'", TextView.class);
    target.inviteRecordOneAmount = Utils.findRequiredViewAsType(source, R.id.invite_record_one_amount, "field 'inviteRecordOneAmount'", TextView.class);
    target.inviteRecordTwo = Utils.findRequiredViewAsType(source, R.id.invite_record_two, "field 'inviteRecordTwo'", TextView.class);
    target.inviteRecordTwoAmount = Utils.findRequiredViewAsType(source, R.id.invite_record_two_amount, "field 'inviteRecordTwoAmount'", TextView.class);
    target.inviteRecordThree = Utils.findRequiredViewAsType(source, R.id.invite_record_three, "field 'inviteRecordThree'", TextView.class);
    target.inviteRecordThreeAmount = Utils.findRequiredViewAsType(source, R.id.invite_record_three_amount, "field 'inviteRecordThreeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_url, "field 'inviteUrl' and method 'onViewClicked'");
    target.inviteUrl = Utils.castView(view, R.id.invite_url, "field 'inviteUrl'", TextView.class);
    inviteUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_phone, "field 'invitePhone' and method 'onViewClicked'");
    target.invitePhone = Utils.castView(view, R.id.invite_phone, "field 'invitePhone'", TextView.class);
    invitePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inviteUnit = Utils.findRequiredViewAsType(source, R.id.invite_unit, "field 'inviteUnit'", TextView.class);
    target.inviteContent = Utils.findRequiredViewAsType(source, R.id.invite_content, "field 'inviteContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMainActivity target = this.target;
    // Copying target into a local and checking it first makes a second unbind throw at once
    // instead of silently running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteLogin = null;
    target.inviteCode = null;
    target.inviteCopy = null;
    target.invitedPersonNum = null;
    target.invitedOwnBtc = null;
    target.inviteLogined = null;
    target.inviteRecordOne = null;
    target.inviteRecordOneAmount = null;
    target.inviteRecordTwo = null;
    target.inviteRecordTwoAmount = null;
    target.inviteRecordThree = null;
    target.inviteRecordThreeAmount = null;
    target.inviteUrl = null;
    target.invitePhone = null;
    target.inviteUnit = null;
    target.inviteContent = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    inviteLoginView.setOnClickListener(null);
    inviteLoginView = null;
    inviteCopyView.setOnClickListener(null);
    inviteCopyView = null;
    inviteUrlView.setOnClickListener(null);
    inviteUrlView = null;
    invitePhoneView.setOnClickListener(null);
    invitePhoneView = null;
  }
}
