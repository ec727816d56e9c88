/*
 * Static helpers that build, configure and show the app's dialogs and popup windows, each in one
 * call. Most wrap a custom dialog class: they construct it, decide whether back or outside taps
 * may dismiss it, and show it, passing the caller's StringCallback through so the dialog can
 * report the user's choice. Two build an AlertDialog from the shared normal_dialog layout. Two
 * build PopupWindows: a wheel picker at the bottom of the screen and a menu list whose MenuAdapter
 * rows report clicks to an OnPopupItemClickListener.
 */
package com.lanvilio.lbanknew.Common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.BindBankNoticeDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.BuyDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.C2CNoticeDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.CantBindBankCardDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.CashoutMakesureDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.InviteUrlCopyDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.MakesureCancleDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.MakesurePayDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.MyImageDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.MyImageListDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.PairTradeDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.SellDialog;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.StringCallback;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.UpdateDialog;
import com.lanvilio.lbanknew.Common.CustomView.WheelView;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.Common.Data.MenuData;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

import java.util.HashMap;
import java.util.List;

/**
 * Holds no state; every method builds a fresh dialog or popup on each call, so repeated calls
 * stack separate windows.
 */
public class DialogUtils {

    /**
     * Dismissable with back; nothing is returned, so the caller cannot close it later.
     */
    public static void showCantBindBankCardDialog(Context context) {
        CantBindBankCardDialog dialog = new CantBindBankCardDialog(context);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * A forced update gets setCancelable(false), so back and outside taps cannot close it and only
     * the dialog's own controls can. The dialog is returned so the caller can dismiss it.
     * forceVersion is unboxed here, so it must not be null.
     */
    public static Dialog showUpdateDialog(Context context, String version, String[] description, Boolean forceVersion, String url) {
        UpdateDialog updateDialog = new UpdateDialog(context, version, description, url, forceVersion);
        if (forceVersion)
            updateDialog.setCancelable(false);
        else
            updateDialog.setCancelable(true);
        updateDialog.show();
        return updateDialog;
    }

    /**
     * The URL is applied after show(), and the returned dialog lets the caller change or close it
     * afterwards; the drawable variant below follows the same order.
     */
    public static MyImageDialog showMyImageDialog(Context context, MyImageDialog.ImageCallback callback, String url) {
        MyImageDialog dialog = new MyImageDialog(context, callback);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setImageUrl(url);
        return dialog;
    }

    public static MyImageDialog showMyImageDrawableDialog(Context context, MyImageDialog.ImageCallback callback, Drawable drawable) {
        MyImageDialog dialog = new MyImageDialog(context, callback);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setImageDrawable(drawable);
        return dialog;
    }

    /**
     * The list and type string go straight to the dialog's constructor; nothing is checked here.
     */
    public static MyImageListDialog showMyImageListDialog(Context context, List<String> url, String type) {
        MyImageListDialog dialog = new MyImageListDialog(context, url, type);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public static InviteUrlCopyDialog showInviteUrlCopyDialog(Context context, String content, StringCallback callback) {
        InviteUrlCopyDialog dialog = new InviteUrlCopyDialog(context, content, callback);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Not cancelable: the user can leave only through the dialog's own buttons, whose result
     * arrives through callback. The two overloads below differ only in which PairTradeDialog
     * constructor receives the extra title and texts.
     */
    public static void showPairTradeDialog(Context context, String content, StringCallback callback) {
        PairTradeDialog dialog = new PairTradeDialog(context, content, callback);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showPairTradeDialogWithSubtitle(Context context, String title, String content, StringCallback callback) {
        PairTradeDialog dialog = new PairTradeDialog(context, title, content, callback);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showPairTradeDialogWithTwoTexts(Context context, String title, String appealText, String helpText, StringCallback callback) {
        PairTradeDialog dialog = new PairTradeDialog(context, title, appealText, helpText, callback);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * ObjectUtils.isEmpty treats a null context as empty, so a null context returns silently
     * instead of reaching the constructor. This method shows a SellDialog; showAdvNoticeDialog
     * below shows a BuyDialog with the same arguments.
     */
    public static void showAdvDetailDialog(Context context, String type, AdvListBean.AcceptantAdvertisementListBean.ResultListBean data) {
        if (ObjectUtils.isEmpty(context))
            return;
        SellDialog dialog = new SellDialog(context, type, data);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void showAdvNoticeDialog(Context context, String type, AdvListBean.AcceptantAdvertisementListBean.ResultListBean data) {
        if (ObjectUtils.isEmpty(context))
            return;
        BuyDialog dialog = new BuyDialog(context, type, data);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The raw HashMap is passed unchanged to the dialog; no keys are checked here.
     */
    public static void showCashoutConfirmDialog(Context context, HashMap data, StringCallback callback) {
        CashoutMakesureDialog dialog = new CashoutMakesureDialog(context, data, callback);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Not cancelable, so the user can close it only through the dialog's own controls.
     */
    public static void showMakesurePayDialog(Context context, StringCallback callback) {
        MakesurePayDialog dialog = new MakesurePayDialog(context, callback);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shown only when ActivityStack reports the context's class as present; otherwise the call
     * does nothing and callback never runs. The check is by class, not by instance.
     */
    public static void showMakesureCancelDialog(Context context, String text, StringCallback callback) {
        if (ActivityStack.getInstance().containsActivity(context.getClass())) {
            MakesureCancleDialog dialog = new MakesureCancleDialog(context, text, callback);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Same ActivityStack guard as above, with a title and two texts passed to the dialog.
     */
    public static void showBindBankNoticeDialog(Context context, String title, String text, String text1, StringCallback callback) {
        if (ActivityStack.getInstance().containsActivity(context.getClass())) {
            BindBankNoticeDialog dialog = new BindBankNoticeDialog(context, title, text, text1, callback);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * context must be an Activity, since it is cast to get its inflater. Confirm reports "success"
     * to callback and then cancels; the cancel button only cancels, so callback hears nothing.
     * type "1" picks the normal_dialog1 and MyShowDialogUtils1 strings; any other value, null
     * included, picks adv_item5 and MyShowDialogUtils2.
     */
    public static void showNormalDialog(Context context, String type, StringCallback callback) {
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.normal_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        dialogView.findViewById(R.id.makesure).setOnClickListener(v -> {
            callback.onResult("success");
            dialog.cancel();
        });
        dialogView.findViewById(R.id.cancle).setOnClickListener(v -> {
            dialog.cancel();
        });
        TextView title = dialogView.findViewById(R.id.title);
        TextView content = dialogView.findViewById(R.id.content);
        title.setText("1".equals(type) ? AppContextUtils.getStringRes(R.string.normal_dialog1) : AppContextUtils.getStringRes(R.string.adv_item5));
        content.setText("1".equals(type) ? AppContextUtils.getStringRes(R.string.MyShowDialogUtils1) : AppContextUtils.getStringRes(R.string.MyShowDialogUtils2));
        // Only outside taps are blocked; the dialog stays cancelable, so the back key can still
        // close it, again without calling callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Same layout and buttons as showNormalDialog, but msg becomes the title and type is parsed as
     * HTML for the body, so markup such as <b> renders as styled text.
     */
    public static void showHtmlNormalDialog(Context context, String type, String msg, StringCallback callback) {
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.normal_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        dialogView.findViewById(R.id.makesure).setOnClickListener(v -> {
            callback.onResult("success");
            dialog.cancel();
        });
        dialogView.findViewById(R.id.cancle).setOnClickListener(v -> {
            dialog.cancel();
        });
        TextView title = dialogView.findViewById(R.id.title);
        TextView content = dialogView.findViewById(R.id.content);
        title.setText(msg);
        content.setText(Html.fromHtml(type));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showC2CNoticeDialog(Context context) {
        C2CNoticeDialog notiedialog = new C2CNoticeDialog(context);
        notiedialog.setCancelable(true);
        notiedialog.show();

    }

    /**
     * Shows a full-width popup holding coins in a WheelView, placed at the bottom of the window
     * that anchor belongs to; the wheel opens at index 3 of coins.
     */
    public static void showWalletWheelPopup(Context context, View anchor, List<String> coins, OnPopupItemClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popupwindow_wallet, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        WheelView mDialogWheel = (WheelView) inflate.findViewById(R.id.dialog_wheel);
        mDialogWheel.setOffset(0);
        mDialogWheel.setItems(coins);
        mDialogWheel.setSeletion(3);
        mDialogWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        popupWindow.setContentView(inflate);
        // A non-null background together with setOutsideTouchable(true) lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * width comes from the caller in pixels, and the menu drops below anchor shifted 100 px right
     * and 20 px down. Tapping a row passes its zero-based position to listener and then dismisses
     * the popup, so listener runs while the popup is still showing.
     */
    public static void showMenuPopup(Context context, View anchor, List<MenuData> menuItems, int width, OnPopupItemClickListener listener) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popupwindow_layout, null);
        PopupWindow popupWindow = new PopupWindow(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        RecyclerView mPopRlv = (RecyclerView) inflate.findViewById(R.id.pop_rlv);
        MenuAdapter menuAdapter = new MenuAdapter(listener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPopRlv.setLayoutManager(linearLayoutManager);
        // addData appends to the adapter's list; since the adapter is new on each call, menuItems
        // becomes its only content.
        menuAdapter.addData(menuItems);
        mPopRlv.setAdapter(menuAdapter);
        popupWindow.setContentView(inflate);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            listener.onItemClick(position);
            popupWindow.dismiss();
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(anchor, 100, 20);
    }


    /**
     * Receives the zero-based index of the tapped row.
     */
    public interface OnPopupItemClickListener{
        void onItemClick(int position);
    }
    /**
     * Binds each MenuData to a popupwindow_item row; row clicks are wired in showMenuPopup through
     * the adapter's item-click listener.
     */
    private static class MenuAdapter extends BaseQuickAdapter<MenuData , BaseViewHolder> {
        private OnPopupItemClickListener listener;

        @Override
        protected void convert(BaseViewHolder helper, MenuData item) {
            bindMenuItem(helper,item);
        }

        public MenuAdapter(OnPopupItemClickListener listener){
            super(R.layout.popupwindow_item);
            this.listener = listener;
        }

        /**
         * The else branch is needed because rows are recycled: a row that showed an icon must hide
         * it again when reused for an item whose icon id is 0, and GONE also frees the image's
         * space.
         */
        protected void bindMenuItem(BaseViewHolder holder, MenuData data) {
            TextView popupItem = (TextView) holder.getView(R.id.popup_item);
            ImageView popupItemIv = (ImageView)holder.getView(R.id.popup_item_iv);
            popupItem.setText(data.getTitle());
            if (data.getIconID() != 0) {
                popupItemIv.setVisibility(View.VISIBLE);
                popupItemIv.setImageResource(data.getIconID());

            } else {
                popupItemIv.setVisibility(View.GONE);

            }

        }
    }
}
