/*
 * Connects the views of a StatusFinishActivity layout to that activity's fields and routes clicks
 * on eight views into its single onViewClicked method. The constructor looks up each id under the
 * source view and casts it to the declared widget type. It also keeps each clickable view so
 * unbind can detach its listener. unbind then clears every field and listener, and it may run only
 * once. Every lookup is required, so binding fails unless the layout is already in place.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

/** StatusFinishActivity 的 ButterKnife 视图绑定 */
public class StatusFinishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null check there relies on this to detect a second call.
     */
    private StatusFinishActivity target;

    /**
     * Clickable views are kept in their own fields because account_contact and pay_method_text
     * have no activity field and would otherwise be unreachable in unbind.
     */
    private View phoneNumberTextviewView;
    private View accountContactView;
    private View finishAccountCopyView;
    private View finishRemarkCopyView;
    private View makesureView;
    private View payMethodTextView;
    private View cancleAppealView;
    private View finishAppealcodeCopyView;

    @UiThread
    public StatusFinishActivity_ViewBinding(StatusFinishActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole window, and the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusFinishActivity_ViewBinding(final StatusFinishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view is not a TextView. A layout change therefore shows up at bind time
        // rather than as a later null.
        target.accountFinishAmount = Utils.findRequiredViewAsType(source, R.id.account_finish_amount, "field 'accountFinishAmount'", TextView.class);
        target.finishPrice = Utils.findRequiredViewAsType(source, R.id.finish_price, "field 'finishPrice'", TextView.class);
        target.finishAmount = Utils.findRequiredViewAsType(source, R.id.finish_amount, "field 'finishAmount'", TextView.class);
        target.finishName = Utils.findRequiredViewAsType(source, R.id.finish_name, "field 'finishName'", TextView.class);
        target.finishTradeTime = Utils.findRequiredViewAsType(source, R.id.finish_trade_time, "field 'finishTradeTime'", TextView.class);
        target.finishTradeCode = Utils.findRequiredViewAsType(source, R.id.finish_trade_code, "field 'finishTradeCode'", TextView.class);
        target.finishRemark = Utils.findRequiredViewAsType(source, R.id.finish_remark, "field 'finishRemark'", TextView.class);
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
        // Clickable views are found untyped first so the same View can be stored for unbinding,
        // then cast. The description string appears only in the failure message.
        view = Utils.findRequiredView(source, R.id.finish_account_copy, "field 'finishAccountCopy' and method 'onViewClicked'");
        target.finishAccountCopy = Utils.castView(view, R.id.finish_account_copy, "field 'finishAccountCopy'", ImageView.class);
        finishAccountCopyView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the
        // re-enable step posted by the first one. A fast double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method with the clicked view, so telling the
                // buttons apart depends on v's id inside it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_remark_copy, "field 'finishRemarkCopy' and method 'onViewClicked'");
        target.finishRemarkCopy = Utils.castView(view, R.id.finish_remark_copy, "field 'finishRemarkCopy'", ImageView.class);
        finishRemarkCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.accountNameTitle = Utils.findRequiredViewAsType(source, R.id.account_name_title, "field 'accountNameTitle'", TextView.class);
        // Bound as a RelativeLayout, so changing this row's type in the layout makes the cast fail
        // at bind time.
        target.finishAppealCode_ll = Utils.findRequiredViewAsType(source, R.id.finish_appeal_code_ll, "field 'finishAppealCode_ll'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.finish_appealcode_copy, "field 'finishAppealcodeCopy' and method 'onViewClicked'");
        target.finishAppealcodeCopy = Utils.castView(view, R.id.finish_appealcode_copy, "field 'finishAppealcodeCopy'", ImageView.class);
        finishAppealcodeCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appealCode = Utils.findRequiredViewAsType(source, R.id.appeal_code, "field 'appealCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancle_appeal, "field 'cancleAppeal' and method 'onViewClicked'");
        target.cancleAppeal = Utils.castView(view, R.id.cancle_appeal, "field 'cancleAppeal'", Button.class);
        cancleAppealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", LinearLayout.class);
        target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.makesure, "field 'makesure' and method 'onViewClicked'");
        target.makesure = Utils.castView(view, R.id.makesure, "field 'makesure'", Button.class);
        makesureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // This phone text view is both an activity field and a click target, so it is held in the
        // activity and also in phoneNumberTextviewView.
        view = Utils.findRequiredView(source, R.id.phone_number_textview, "field 'phone_number_textview' and method 'onViewClicked'");
        target.phone_number_textview = Utils.castView(view, R.id.phone_number_textview, "field 'phone_number_textview'", TextView.class);
        phoneNumberTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // account_contact has no activity field; the view is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.account_contact, "method 'onViewClicked'");
        accountContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Listener only, like account_contact, and held here solely for unbind.
        view = Utils.findRequiredView(source, R.id.pay_method_text, "method 'onViewClicked'");
        payMethodTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the activity's fields can still be cleared after this
        // binding drops its reference.
        StatusFinishActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of reaching the already-null view fields below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields stops it from reaching these views after the layout is
        // torn down.
        target.accountFinishAmount = null;
        target.finishPrice = null;
        target.finishAmount = null;
        target.finishName = null;
        target.finishTradeTime = null;
        target.finishTradeCode = null;
        target.finishRemark = null;
        target.statusTitle = null;
        target.finishAccountCopy = null;
        target.finishRemarkCopy = null;
        target.accountNameTitle = null;
        target.finishAppealCode_ll = null;
        target.finishAppealcodeCopy = null;
        target.appealCode = null;
        target.cancleAppeal = null;
        target.notice = null;
        target.noticeContent = null;
        target.makesure = null;
        target.swipe = null;
        target.phone_number_textview = null;

        // Each anonymous listener captured target, so removing the listeners breaks the link from
        // the views back to the activity.
        phoneNumberTextviewView.setOnClickListener(null);
        phoneNumberTextviewView = null;
        accountContactView.setOnClickListener(null);
        accountContactView = null;
        finishAccountCopyView.setOnClickListener(null);
        finishAccountCopyView = null;
        finishRemarkCopyView.setOnClickListener(null);
        finishRemarkCopyView = null;
        makesureView.setOnClickListener(null);
        makesureView = null;
        payMethodTextView.setOnClickListener(null);
        payMethodTextView = null;
        cancleAppealView.setOnClickListener(null);
        cancleAppealView = null;
        finishAppealcodeCopyView.setOnClickListener(null);
        finishAppealcodeCopyView = null;
    }
}
