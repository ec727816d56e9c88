/*
 * Connects the views of an order payment status screen to fields of StatusPayActivity and sends
 * taps on eleven of those views to the activity's single onViewClicked method. The constructor
 * looks up every view by resource id in a root view, stores each one in the matching activity
 * field, and attaches a debouncing click listener to the clickable ones, keeping a private
 * reference to each clickable view. unbind reverses this by nulling every activity field and then
 * detaching the listeners through those private references. It is meant to be called once after
 * construction, and a second call throws.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lanvilio.lbanknew.R;

public class StatusPayActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which sets it to null and
   * so also uses it as the flag that the bindings were already cleared.
   */
  private StatusPayActivity target;

  /**
   * Private copies of the eleven views that received click listeners. unbind nulls the activity's
   * own fields first, so these are the references it still holds when it detaches the listeners
   * afterwards.
   */
  private View accountContactView;
  private View bankAccountCopyView;
  private View bankRemarkCopyView;
  private View zfbAccountCopyView;
  private View zfbAccountLookView;
  private View zfbRemarkCopyView;
  private View wechatAccountCopyView;
  private View wechatAccountLookView;
  private View wechatRemarkCopyView;
  private View accountCancleView;
  private View accountMakesureView;

  /**
   * Binds against the activity's whole window. The layout must already be set on the activity, or
   * the first required lookup fails.
   */
  @UiThread
  public StatusPayActivity_ViewBinding(StatusPayActivity target) {
    // The decor view is the root of the window, so each id is searched across the entire inflated
    // hierarchy rather than inside one sub-view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusPayActivity_ViewBinding(final StatusPayActivity target, View source) {
    // Stored so that unbind can find the activity later. A non-null value here means the bindings
    // are live.
    this.target = target;

    // Scratch reference reused for every clickable view. It is needed both untyped, to attach a
    // listener, and typed, for the activity field.
    View view;
    // Each required lookup fails with an error that quotes the description string when the id is
    // missing, or when castView finds a view of a different class. Layout and field types must
    // therefore stay in step.
    target.accountTitle = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'accountTitle'", TextView.class);
    target.accountSurplusTime = Utils.findRequiredViewAsType(source, R.id.account_surplus_time, "field 'accountSurplusTime'", TextView.class);
    // Clickable views are found in two steps, a plain lookup and then a cast, so the same View
    // object can be kept for the listener and unbind.
    view = Utils.findRequiredView(source, R.id.account_contact, "field 'accountContact' and method 'onViewClicked'");
    target.accountContact = Utils.castView(view, R.id.account_contact, "field 'accountContact'", TextView.class);
    accountContactView = view;
    // The debouncing listener ignores further clicks until the pending one has been released on
    // the main thread. A fast double tap therefore reaches onViewClicked once. The anonymous class
    // captures the final target parameter, which keeps the activity reachable from the view until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method with the tapped view. onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.accountPaytemp = Utils.findRequiredViewAsType(source, R.id.account_paytemp, "field 'accountPaytemp'", TextView.class);
    target.accountPayAmount = Utils.findRequiredViewAsType(source, R.id.account_pay_amount, "field 'accountPayAmount'", TextView.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
    target.accountPayPrice = Utils.findRequiredViewAsType(source, R.id.account_pay_price, "field 'accountPayPrice'", TextView.class);
    // The tab strip comes from the flyco tab layout library and is bound like any other typed
    // view.
    target.accountTablayoutTitles = Utils.findRequiredViewAsType(source, R.id.account_tablayout_titles, "field 'accountTablayoutTitles'", CommonTabLayout.class);
    target.bankInfoTitle = Utils.findRequiredViewAsType(source, R.id.bank_info_title, "field 'bankInfoTitle'", TextView.class);
    target.bankInfo = Utils.findRequiredViewAsType(source, R.id.bank_info, "field 'bankInfo'", TextView.class);
    target.bankNameTitle = Utils.findRequiredViewAsType(source, R.id.bank_name_title, "field 'bankNameTitle'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.accountNameTitle = Utils.findRequiredViewAsType(source, R.id.account_name_title, "field 'accountNameTitle'", TextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.bankAccountTitle = Utils.findRequiredViewAsType(source, R.id.bank_account_title, "field 'bankAccountTitle'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    // Copy icon beside the bank account text. It is an ImageView, so castView fails if the layout
    // uses another view type for this id.
    view = Utils.findRequiredView(source, R.id.bank_account_copy, "field 'bankAccountCopy' and method 'onViewClicked'");
    target.bankAccountCopy = Utils.castView(view, R.id.bank_account_copy, "field 'bankAccountCopy'", ImageView.class);
    bankAccountCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankRemarkTitle = Utils.findRequiredViewAsType(source, R.id.bank_remark_title, "field 'bankRemarkTitle'", TextView.class);
    target.bankRemark = Utils.findRequiredViewAsType(source, R.id.bank_remark, "field 'bankRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_remark_copy, "field 'bankRemarkCopy' and method 'onViewClicked'");
    target.bankRemarkCopy = Utils.castView(view, R.id.bank_remark_copy, "field 'bankRemarkCopy'", ImageView.class);
    bankRemarkCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the bank section. The activity can show or hide the whole block through this
    // one field.
    target.bankRl = Utils.findRequiredViewAsType(source, R.id.bank_rl, "field 'bankRl'", RelativeLayout.class);
    target.zfbNameTitle = Utils.findRequiredViewAsType(source, R.id.zfb_name_title, "field 'zfbNameTitle'", TextView.class);
    target.accountZfbName = Utils.findRequiredViewAsType(source, R.id.account_zfb_name, "field 'accountZfbName'", TextView.class);
    target.zfbAccountTitle = Utils.findRequiredViewAsType(source, R.id.zfb_account_title, "field 'zfbAccountTitle'", TextView.class);
    target.zfbAccount = Utils.findRequiredViewAsType(source, R.id.zfb_account, "field 'zfbAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_account_copy, "field 'zfbAccountCopy' and method 'onViewClicked'");
    target.zfbAccountCopy = Utils.castView(view, R.id.zfb_account_copy, "field 'zfbAccountCopy'", ImageView.class);
    zfbAccountCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfbZxing = Utils.findRequiredViewAsType(source, R.id.zfb_zxing, "field 'zfbZxing'", TextView.class);
    target.zfbZxingLook = Utils.findRequiredViewAsType(source, R.id.zfb_zxing_look, "field 'zfbZxingLook'", TextView.class);
    // The id ends in look_iv and fills the zfbAccountLookIv field, while the private copy kept for
    // unbind is named zfbAccountLookView.
    view = Utils.findRequiredView(source, R.id.zfb_account_look_iv, "field 'zfbAccountLookIv' and method 'onViewClicked'");
    target.zfbAccountLookIv = Utils.castView(view, R.id.zfb_account_look_iv, "field 'zfbAccountLookIv'", ImageView.class);
    zfbAccountLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfbRemarkTitle = Utils.findRequiredViewAsType(source, R.id.zfb_remark_title, "field 'zfbRemarkTitle'", TextView.class);
    target.zfbRemark = Utils.findRequiredViewAsType(source, R.id.zfb_remark, "field 'zfbRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_remark_copy, "field 'zfbRemarkCopy' and method 'onViewClicked'");
    target.zfbRemarkCopy = Utils.castView(view, R.id.zfb_remark_copy, "field 'zfbRemarkCopy'", ImageView.class);
    zfbRemarkCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container for the zfb section, bound under a different field prefix (zhifubao) than its
    // children.
    target.zhifubaoRl = Utils.findRequiredViewAsType(source, R.id.zhifubao_rl, "field 'zhifubaoRl'", RelativeLayout.class);
    target.wechatNameTitle = Utils.findRequiredViewAsType(source, R.id.wechat_name_title, "field 'wechatNameTitle'", TextView.class);
    target.accountWechatName = Utils.findRequiredViewAsType(source, R.id.account_wechat_name, "field 'accountWechatName'", TextView.class);
    target.wechatAccountTitle = Utils.findRequiredViewAsType(source, R.id.wechat_account_title, "field 'wechatAccountTitle'", TextView.class);
    target.wechatAccount = Utils.findRequiredViewAsType(source, R.id.wechat_account, "field 'wechatAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_account_copy, "field 'wechatAccountCopy' and method 'onViewClicked'");
    target.wechatAccountCopy = Utils.castView(view, R.id.wechat_account_copy, "field 'wechatAccountCopy'", ImageView.class);
    wechatAccountCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wechatZxing = Utils.findRequiredViewAsType(source, R.id.wechat_zxing, "field 'wechatZxing'", TextView.class);
    target.wechatZxingLook = Utils.findRequiredViewAsType(source, R.id.wechat_zxing_look, "field 'wechatZxingLook'", TextView.class);
    // Same look-icon pattern as the zfb section: field wechatAccountLookIv, private copy
    // wechatAccountLookView.
    view = Utils.findRequiredView(source, R.id.wechat_account_look_iv, "field 'wechatAccountLookIv' and method 'onViewClicked'");
    target.wechatAccountLookIv = Utils.castView(view, R.id.wechat_account_look_iv, "field 'wechatAccountLookIv'", ImageView.class);
    wechatAccountLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wechatRemarkTitle = Utils.findRequiredViewAsType(source, R.id.wechat_remark_title, "field 'wechatRemarkTitle'", TextView.class);
    target.wechatRemark = Utils.findRequiredViewAsType(source, R.id.wechat_remark, "field 'wechatRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wechat_remark_copy, "field 'wechatRemarkCopy' and method 'onViewClicked'");
    target.wechatRemarkCopy = Utils.castView(view, R.id.wechat_remark_copy, "field 'wechatRemarkCopy'", ImageView.class);
    wechatRemarkCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wechatRl = Utils.findRequiredViewAsType(source, R.id.wechat_rl, "field 'wechatRl'", RelativeLayout.class);
    // The cancel control is a TextView with a click listener, routed to onViewClicked like the
    // copy icons.
    view = Utils.findRequiredView(source, R.id.account_cancle, "field 'accountCancle' and method 'onViewClicked'");
    target.accountCancle = Utils.castView(view, R.id.account_cancle, "field 'accountCancle'", TextView.class);
    accountCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'accountStatus'", TextView.class);
    target.accountTimes = Utils.findRequiredViewAsType(source, R.id.account_times, "field 'accountTimes'", TextView.class);
    // The confirm control is a LinearLayout, so the whole container receives the tap rather than a
    // child view.
    view = Utils.findRequiredView(source, R.id.account_makesure, "field 'accountMakesure' and method 'onViewClicked'");
    target.accountMakesure = Utils.castView(view, R.id.account_makesure, "field 'accountMakesure'", LinearLayout.class);
    accountMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.payNoticeOne = Utils.findRequiredViewAsType(source, R.id.pay_notice_one, "field 'payNoticeOne'", TextView.class);
    target.payNoticeTwo = Utils.findRequiredViewAsType(source, R.id.pay_notice_two, "field 'payNoticeTwo'", TextView.class);
    target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
    target.sellLl = Utils.findRequiredViewAsType(source, R.id.sell_ll, "field 'sellLl'", LinearLayout.class);
    target.sellAccountTimes = Utils.findRequiredViewAsType(source, R.id.sell_account_times, "field 'sellAccountTimes'", TextView.class);
    // The swipe refresh container comes from the support library. Only the reference is bound
    // here; any refresh listener must be set by the activity.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The field name is written with underscores and must match the activity's field exactly,
    // because this code assigns it directly.
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    StatusPayActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the activity's fields marks the binding as released. Any later
    // unbind call then stops at the check above.
    this.target = null;

    // Nulling every view field drops the activity's references into the layout, so the views can
    // be collected after the activity's content goes away.
    target.accountTitle = null;
    target.accountSurplusTime = null;
    target.accountContact = null;
    target.accountPaytemp = null;
    target.accountPayAmount = null;
    target.accountMoney = null;
    target.accountPayPrice = null;
    target.accountTablayoutTitles = null;
    target.bankInfoTitle = null;
    target.bankInfo = null;
    target.bankNameTitle = null;
    target.bankName = null;
    target.accountNameTitle = null;
    target.accountName = null;
    target.bankAccountTitle = null;
    target.bankAccount = null;
    target.bankAccountCopy = null;
    target.bankRemarkTitle = null;
    target.bankRemark = null;
    target.bankRemarkCopy = null;
    target.bankRl = null;
    target.zfbNameTitle = null;
    target.accountZfbName = null;
    target.zfbAccountTitle = null;
    target.zfbAccount = null;
    target.zfbAccountCopy = null;
    target.zfbZxing = null;
    target.zfbZxingLook = null;
    target.zfbAccountLookIv = null;
    target.zfbRemarkTitle = null;
    target.zfbRemark = null;
    target.zfbRemarkCopy = null;
    target.zhifubaoRl = null;
    target.wechatNameTitle = null;
    target.accountWechatName = null;
    target.wechatAccountTitle = null;
    target.wechatAccount = null;
    target.wechatAccountCopy = null;
    target.wechatZxing = null;
    target.wechatZxingLook = null;
    target.wechatAccountLookIv = null;
    target.wechatRemarkTitle = null;
    target.wechatRemark = null;
    target.wechatRemarkCopy = null;
    target.wechatRl = null;
    target.accountCancle = null;
    target.accountStatus = null;
    target.accountTimes = null;
    target.accountMakesure = null;
    target.payNoticeOne = null;
    target.payNoticeTwo = null;
    target.buyLl = null;
    target.sellLl = null;
    target.sellAccountTimes = null;
    target.swipe = null;
    target.bottom_layout = null;

    // The anonymous listeners hold the activity, so each is replaced with null to break the link
    // from view to activity. No null checks are needed: the constructor either stored all eleven
    // views or threw before returning.
    accountContactView.setOnClickListener(null);
    accountContactView = null;
    bankAccountCopyView.setOnClickListener(null);
    bankAccountCopyView = null;
    bankRemarkCopyView.setOnClickListener(null);
    bankRemarkCopyView = null;
    zfbAccountCopyView.setOnClickListener(null);
    zfbAccountCopyView = null;
    zfbAccountLookView.setOnClickListener(null);
    zfbAccountLookView = null;
    zfbRemarkCopyView.setOnClickListener(null);
    zfbRemarkCopyView = null;
    wechatAccountCopyView.setOnClickListener(null);
    wechatAccountCopyView = null;
    wechatAccountLookView.setOnClickListener(null);
    wechatAccountLookView = null;
    wechatRemarkCopyView.setOnClickListener(null);
    wechatRemarkCopyView = null;
    accountCancleView.setOnClickListener(null);
    accountCancleView = null;
    accountMakesureView.setOnClickListener(null);
    // After this line the binding holds no views and no activity, and it cannot be bound again; a
    // new instance is needed.
    accountMakesureView = null;
  }
}
