/*
 * Binds each LoginData to a row that shows the username, verification text and a selected mark for
 * the logged-in account. The delete action posts DeleteAccountEvent unless the row is the current
 * account. Tapping another row signs an account-info request with that row's keys. On success, the
 * selected mark moves and that account replaces the login data in LoginManager. On failure,
 * AddAccountPromptEvent is posted so the activity can offer a new login. selectedIcon is shared
 * between binding and these callbacks.
 */
package com.lanvilio.lbanknew.Modules.Person.SwitchAccount;

import android.widget.ImageView;
import retrofit2.Call;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.Data.UserBasicInfoBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.yzj.mycommonlib.Common.easyswipemenulibrary.EasySwipeMenuLayout;
import com.yzj.mycommonlib.Common.util.ClickUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SwitchAccountItemAdapter extends BaseQuickAdapter<LoginData, BaseViewHolder> {
    /**
     * Holds the ImageView that last showed the selected mark, so a successful switch can clear it
     * before marking the new row.
     */
    private ImageView selectedIcon = null;
    public static LoginData currentLogin = null;

    public SwitchAccountItemAdapter() {
        super(R.layout.person_switch_account_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginData item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final LoginData item) {
        TextView userNameText = helper.getView(R.id.user_name_text);
        TextView realVerifyStatus = helper.getView(R.id.real_verify_status);
        ImageView iv = helper.getView(R.id.selected_status);

        // Rows without user basic info show no name.
        userNameText.setText(item.getUserBasicInfoBean() != null ? item.getUserBasicInfoBean().getCustomerInfo().getUsername() : null);

        // Only a KYC status string equal to "2" gives the formatted text with the real name.
        // Anything else, or missing info, gives the second string.
        if (item.getUserBasicInfoBean() != null && item.getUserBasicInfoBean().getCustomerInfo().getKycStatus().equals("2")) {
            realVerifyStatus.setText(String.format(AppContextUtils.getStringRes(R.string.SwitchAccountItemAdapter1),
                    item.getUserBasicInfoBean().getCustomerInfo().getName()));
        } else {
            realVerifyStatus.setText(AppContextUtils.getStringRes(R.string.SwitchAccountItemAdapter2));
        }

        // Comparing API keys with the current login decides the mark. The matching row's icon is
        // remembered in selectedIcon.
        if (LoginManager.getInstance().getLoginData().getApi_key().equals(item.getApi_key())) {
            iv.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.person_switch_account_selected));
            selectedIcon = iv;

        } else {
            iv.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.person_switch_account_unselected));
        }
        // Deleting another account only posts the event; the activity removes it from the list and
        // storage.
        helper.getView(R.id.delete).setOnClickListener(v -> {
            // The account currently logged in cannot be deleted
            if (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData()) && LoginManager.getInstance().getLoginData().getApi_key().equals(item.getApi_key())) {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.SwitchAccountItemAdapter3));
                ((EasySwipeMenuLayout) helper.getView(R.id.es)).resetStatus();
                return;
            }
            EventBus.getDefault().post(new DeleteAccountEvent(item));
        });

        helper.getView(R.id.content).setOnClickListener(v -> {
            // Fast repeat taps and taps on the current account are ignored.
            if (ClickUtils.isFastClick() || (ObjectUtils.isNotEmpty(LoginManager.getInstance().getLoginData()) && LoginManager.getInstance().getLoginData().getApi_key().equals(item.getApi_key()))) {
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            // The empty map is passed to RequestSigner.sign with this row's API key and secret key
            // before the request is sent.
            RequestSigner.sign(params, item.getApi_key(), item.getSecret_key());

            ApiClient.getService().getAccountInfo(params)
                    .enqueue(new BaseCallback<HttpResult<UserBasicInfoBean>>() {
                        @Override
                        public void onSuccess(HttpResult<UserBasicInfoBean> response) {
                            // On success, the old mark is cleared if one was recorded, then this
                            // row's icon takes over.
                            if (ObjectUtils.isNotEmpty(selectedIcon)) {
                                selectedIcon.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.person_switch_account_unselected));
                            }
                            iv.setImageDrawable(AppContextUtils.getDrawableRes(R.drawable.person_switch_account_selected));
                            selectedIcon = iv;
                            // The old login is cleared first. The row's data then goes through
                            // decryptLoginData before it is set as the new login.
                            LoginManager.getInstance().clearLoginData();
                            LoginDataStorage.decryptLoginData(item);
                            LoginManager.getInstance().setLoginData(item);
                        }

                        @Override
                        public void showErrorMessage(Call<HttpResult<UserBasicInfoBean>> call, Throwable t) {
                            // After the base error handling, the prompt event is posted so the
                            // activity shows its add-account dialog.
                            super.showErrorMessage(call, t);
                            EventBus.getDefault().post(new AddAccountPromptEvent());
                        }
                    });
        });

    }
}
