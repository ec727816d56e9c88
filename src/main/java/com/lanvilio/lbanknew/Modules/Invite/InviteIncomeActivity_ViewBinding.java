/*
 * Binds six TextViews of the invite-income screen onto InviteIncomeActivity's fields, then
 * releases them later. The one-argument constructor searches under the window's decor view, and
 * the two-argument one does the lookups. unbind may run only once: it nulls the target first, then
 * drops every view reference so the activity no longer holds them.
 */
package com.lanvilio.lbanknew.Modules.Invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

public class InviteIncomeActivity_ViewBinding implements Unbinder {
  private InviteIncomeActivity target;

  @UiThread
  public InviteIncomeActivity_ViewBinding(InviteIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteIncomeActivity_ViewBinding(InviteIncomeActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent from the layout or is not a TextView; the
    // quoted string names the field in that error.
    target.incomeInviteCnt = Utils.findRequiredViewAsType(source, R.id.income_invite_cnt, "field 'incomeInviteCnt'", TextView.class);
    target.incomeKycCnt = Utils.findRequiredViewAsType(source, R.id.income_kyc_cnt, "field 'incomeKycCnt'", TextView.class);
    target.incomeNokycCnt = Utils.findRequiredViewAsType(source, R.id.income_nokyc_cnt, "field 'incomeNokycCnt'", TextView.class);
    target.incomeInviteAmt = Utils.findRequiredViewAsType(source, R.id.income_invite_amt, "field 'incomeInviteAmt'", TextView.class);
    target.incomeRebateAmt = Utils.findRequiredViewAsType(source, R.id.income_rebate_amt, "field 'incomeRebateAmt'", TextView.class);
    target.incomeTotalAmt = Utils.findRequiredViewAsType(source, R.id.income_total_amt, "field 'incomeTotalAmt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteIncomeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.incomeInviteCnt = null;
    target.incomeKycCnt = null;
    target.incomeNokycCnt = null;
    target.incomeInviteAmt = null;
    target.incomeRebateAmt = null;
    target.incomeTotalAmt = null;
  }
}
