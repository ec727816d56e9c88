/*
 * Connects the views of CashoutMakesureActiivty's layout to its fields and sends clicks on six of
 * them to its onViewClicked. The constructor finds each required view in the source view and
 * assigns it to the target's field. Clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind clears every target field and listener and works once;
 * a second call throws.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.R;

public class CashoutMakesureActiivty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a repeat call is
   * detected.
   */
  private CashoutMakesureActiivty target;

  /**
   * Each of these six fields holds one clickable view found in the constructor. They are kept only
   * so unbind can remove its listener.
   */
  private View view2131231822;

  private View view2131231815;

  private View view2131231812;

  private View view2131231820;

  private View view2131231817;

  private View view2131231811;

  @UiThread
  public CashoutMakesureActiivty_ViewBinding(CashoutMakesureActiivty target) {
    // Binds against the activity's decor view, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashoutMakesureActiivty_ViewBinding(final CashoutMakesureActiivty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the quoted text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.withdraw_final_scan, "field 'withdrawFinalScan' and method 'onViewClicked'");
    target.withdrawFinalScan = Utils.castView(view, R.id.withdraw_final_scan, "field 'withdrawFinalScan'", ImageView.class);
    view2131231822 = view;
    // The debouncing listener drops taps that arrive before it re-enables, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_final_choose_address, "field 'withdrawFinalChooseAddress' and method 'onViewClicked'");
    target.withdrawFinalChooseAddress = Utils.castView(view, R.id.withdraw_final_choose_address, "field 'withdrawFinalChooseAddress'", ImageView.class);
    view2131231815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_final_address, "field 'withdrawFinalAddress' and method 'onViewClicked'");
    target.withdrawFinalAddress = Utils.castView(view, R.id.withdraw_final_address, "field 'withdrawFinalAddress'", TextView.class);
    view2131231812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here.
    target.withdrawFinalMemo = Utils.findRequiredViewAsType(source, R.id.withdraw_final_memo, "field 'withdrawFinalMemo'", TextView.class);
    target.withdrawFinalAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_final_amount, "field 'withdrawFinalAmount'", PriceAndAmountEditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_final_all, "field 'withdrawFinalAll' and method 'onViewClicked'");
    target.withdrawFinalAll = Utils.castView(view, R.id.withdraw_final_all, "field 'withdrawFinalAll'", TextView.class);
    view2131231820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawFinalCanwithdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdraw_final_canwithdraw_amount, "field 'withdrawFinalCanwithdrawAmount'", TextView.class);
    target.withdrawFinalPoundage = Utils.findRequiredViewAsType(source, R.id.withdraw_final_poundage, "field 'withdrawFinalPoundage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_final_poundage_choose, "field 'withdrawFinalPoundageChoose' and method 'onViewClicked'");
    target.withdrawFinalPoundageChoose = Utils.castView(view, R.id.withdraw_final_poundage_choose, "field 'withdrawFinalPoundageChoose'", TextView.class);
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawFinalGet = Utils.findRequiredViewAsType(source, R.id.withdraw_final_get, "field 'withdrawFinalGet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_final_makesure, "field 'withdrawFinalMakesure' and method 'onViewClicked'");
    target.withdrawFinalMakesure = Utils.castView(view, R.id.withdraw_final_makesure, "field 'withdrawFinalMakesure'", Button.class);
    view2131231811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.withdrawMemoLl = Utils.findRequiredViewAsType(source, R.id.withdraw_memo_ll, "field 'withdrawMemoLl'", LinearLayout.class);
    target.remark_layout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remark_layout'", LinearLayout.class);
    target.fee_layout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'fee_layout'", LinearLayout.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.withdrawFinalRemark = Utils.findRequiredViewAsType(source, R.id.withdraw_final_remark, "field 'withdrawFinalRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutMakesureActiivty target = this.target;
    // Guards against a second unbind, whose fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call hits the guard.
    this.target = null;

    target.withdrawFinalScan = null;
    target.withdrawFinalChooseAddress = null;
    target.withdrawFinalAddress = null;
    target.withdrawFinalMemo = null;
    target.withdrawFinalAmount = null;
    target.withdrawFinalAll = null;
    target.withdrawFinalCanwithdrawAmount = null;
    target.withdrawFinalPoundage = null;
    target.withdrawFinalPoundageChoose = null;
    target.withdrawFinalGet = null;
    target.withdrawFinalMakesure = null;
    target.withdrawMemoLl = null;
    target.remark_layout = null;
    target.fee_layout = null;
    target.notice = null;
    target.withdrawFinalRemark = null;

    // Detaches each listener, since the anonymous listeners hold the activity and would otherwise
    // keep it reachable from its views.
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231815.setOnClickListener(null);
    view2131231815 = null;
    view2131231812.setOnClickListener(null);
    view2131231812 = null;
    view2131231820.setOnClickListener(null);
    view2131231820 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231811.setOnClickListener(null);
    view2131231811 = null;
  }
}
