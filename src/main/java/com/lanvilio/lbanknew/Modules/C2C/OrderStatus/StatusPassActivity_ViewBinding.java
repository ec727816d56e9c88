/*
 * Connects StatusPassActivity's fields to the views of its layout and sends clicks on the three
 * action buttons to the activity's onViewClicked. Display views are looked up already typed. Each
 * button goes through bindClick, which finds the view, attaches a debouncing listener and returns
 * it; the view is then cast to Button and kept for unbind. unbind clears fields and listeners and
 * may run only once.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvilio.lbanknew.R;

/** StatusPassActivity 的 ButterKnife 视图绑定 */
public class StatusPassActivity_ViewBinding implements Unbinder {
    private StatusPassActivity target;

    /**
     * Held apart from the activity's fields so the listeners can still be removed after target is
     * cleared.
     */
    private View makesureView;
    private View remindView;
    private View appealView;

    @UiThread
    public StatusPassActivity_ViewBinding(StatusPassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatusPassActivity_ViewBinding(final StatusPassActivity target, View source) {
        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
        target.accountFinishAmount = Utils.findRequiredViewAsType(source, R.id.account_finish_amount, "field 'accountFinishAmount'", TextView.class);
        target.finishAmount = Utils.findRequiredViewAsType(source, R.id.finish_amount, "field 'finishAmount'", TextView.class);
        target.finishPrice = Utils.findRequiredViewAsType(source, R.id.finish_price, "field 'finishPrice'", TextView.class);
        target.accountNameTitle = Utils.findRequiredViewAsType(source, R.id.account_name_title, "field 'accountNameTitle'", TextView.class);
        target.finishName = Utils.findRequiredViewAsType(source, R.id.finish_name, "field 'finishName'", TextView.class);
        // The phone_number_textview id is bound here for display only, with no click listener,
        // unlike the finish screen's binding of the same id.
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_textview, "field 'phoneNumber'", TextView.class);
        target.finishTradeTime = Utils.findRequiredViewAsType(source, R.id.finish_trade_time, "field 'finishTradeTime'", TextView.class);
        target.finishTradeCode = Utils.findRequiredViewAsType(source, R.id.finish_trade_code, "field 'finishTradeCode'", TextView.class);
        target.finishRemark = Utils.findRequiredViewAsType(source, R.id.finish_remark, "field 'finishRemark'", TextView.class);
        // bindClick runs before castView, so the listener is already attached if the cast then
        // throws, although the exception still aborts binding.
        makesureView = bindClick(target, source, R.id.account_makesure, "makesure");
        target.makesure = Utils.castView(makesureView, R.id.account_makesure, "field 'makesure'", Button.class);
        remindView = bindClick(target, source, R.id.account_remind, "remind");
        target.remind = Utils.castView(remindView, R.id.account_remind, "field 'remind'", Button.class);
        appealView = bindClick(target, source, R.id.account_appeal, "appeal");
        target.appeal = Utils.castView(appealView, R.id.account_appeal, "field 'appeal'", Button.class);
    }

    /**
     * Static, so it holds no binding instance, but each listener captures target, which is why
     * unbind must clear it to release the activity. The field name only builds the failure
     * message, e.g. field 'remind' and method 'onViewClicked'.
     */
    private static View bindClick(final StatusPassActivity target, View source, int id, String field) {
        View view = Utils.findRequiredView(source, id, "field '" + field + "' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the activity's fields be cleared after this.target is nulled; a second
        // call throws below.
        StatusPassActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.swipe = null;
        target.statusTitle = null;
        target.accountFinishAmount = null;
        target.finishAmount = null;
        target.finishPrice = null;
        target.accountNameTitle = null;
        target.finishName = null;
        target.phoneNumber = null;
        target.finishTradeTime = null;
        target.finishTradeCode = null;
        target.finishRemark = null;
        target.makesure = null;
        target.remind = null;
        target.appeal = null;
        makesureView.setOnClickListener(null);
        makesureView = null;
        remindView.setOnClickListener(null);
        remindView = null;
        appealView.setOnClickListener(null);
        appealView = null;
    }
}
