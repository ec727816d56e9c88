/*
 * Shows the form for binding an Alipay or WeChat account. The pay type is taken from
 * PayMethodManager.INSTANCE when the screen is created. One params map gathers the request fields
 * over time: payType at creation, qrcode after a photo upload succeeds, and userName, account and
 * payPwd at submit. If the manager says the channel is not enabled, the form only displays the
 * stored channel data and hides the submit button. Otherwise the user picks a QR image, confirms
 * with a pay password in a dialog, and a signed bind request is sent. On success the screen posts
 * a list-update event and closes.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ButtonEnabledBinder;
import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.Common.EditText.TypesetTextView;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.imageload.ImageLoader;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Common.photo.PhotoEvent;
import com.lanvilio.lbanknew.Modules.C2C.helper.C2CAppealHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayMethodListUpdateEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加 微信 支付宝 界面
 */
public class PayMethodAliWeChatActivity extends BaseActivity {
    @BindView(R.id.makesure)
    Button makesure;
    @BindView(R.id.method_text_view)
    TextView method_text_view;
    @BindView(R.id.bankcode_input)
    InputEditext bankcode_input;
    @BindView(R.id.upload_image_view)
    ImageView upload_image_view;
    @BindView(R.id.name_input)
    InputEditext name_input;
    @BindView(R.id.add_photo_text)
    TextView add_photo_text;
    @BindView(R.id.account_tips_text)
    TextView account_tips_text;
    @BindView(R.id.notice)
    TypesetTextView notice;
    /**
     * Persists for the activity's life, so a qrcode from an earlier successful upload stays in the
     * map until the next successful upload replaces it.
     */
    HashMap<String, String> params = new HashMap<String, String>();
    /**
     * Set only by the password dialog callback, just before submit runs.
     */
    private String payPassword;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true when the base class's creation
        // logic runs.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);

        // payType is fixed when the screen is created. Changing the manager's type later does not
        // change what submit sends.
        params.put("payType", PayMethodManager.INSTANCE.getCurrentTypeCode());

        account_tips_text.setText(PayMethodManager.INSTANCE.getDisplayName(true) + AppContextUtils.getStringRes(R.string.AccountPhoneLogin));
        bankcode_input.setHint(AppContextUtils.getStringRes( R.string.PayMethodAliWeChatActivity1) + PayMethodManager.INSTANCE.getDisplayName(true) + AppContextUtils.getStringRes(R.string.AccountPhoneLogin));
        add_photo_text.setText(AppContextUtils.getStringRes( R.string.PayMethodAliWeChatActivity2) + PayMethodManager.INSTANCE.getDisplayName(true) + AppContextUtils.getStringRes(R.string.account_status_pay_layout10));

        method_text_view.setText(PayMethodManager.INSTANCE.getDisplayName());
        // The format string receives the display name twice.
        String text = String.format(AppContextUtils.getStringRes(R.string.PayBindWechatNotioce), PayMethodManager.INSTANCE.getDisplayName(), PayMethodManager.INSTANCE.getDisplayName());
        notice.setText(toHalfWidth(text));
        // When the channel is not enabled, the stored channel data is shown read-only. When it is
        // enabled, the confirm button's enabled state follows bankcode_input and focus moves to
        // the name field.
        if (!PayMethodManager.INSTANCE.isEnabled()) {
            loadQrcode();
        } else {
            ButtonEnabledBinder.bindEnabledState(makesure, bankcode_input);
            name_input.requestFocus();
        }
    }

    public void loadQrcode() {
        PayListBean.PayChannelInfosBean bean = PayMethodManager.INSTANCE.getPayChannel();
        // If the manager has no channel data, the fields stay empty, but the confirm button is
        // still left visible.
        if(ObjectUtils.isNotEmpty(bean)) {
            bankcode_input.setText(bean.getAccount());
            name_input.setText(bean.getUserName());
            makesure.setVisibility(View.GONE);
            ImageLoader.load(bean.getQrcode()).into(upload_image_view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paymethod_ali_wechat_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoEvent event) {
        // Uploads with the legacy type code. Only a successful upload puts its file path into
        // params as qrcode, so after a failure submit sends whatever qrcode was there before, if
        // any.
        C2CAppealHelper.uploadBitmap(PayMethodManager.INSTANCE.getLegacyTypeCode(), event.getBitmap(), (isSuccess, response) -> {
            if (!isSuccess) return; //上传失败，不保存二维码
            params.put("qrcode", response.getFilePathName());
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.PayMethodOtherActivity1));
        });

        // The preview is set immediately and does not wait for the upload result.
        upload_image_view.setImageBitmap(event.getBitmap());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every result to ActivityResultHandler, which is where the photo picked at
        // upload_image_view comes back from.
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
    }

    @OnClick({R.id.makesure, R.id.upload_image_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.makesure:
                // The dialog collects the pay password. Its callback stores the password and then
                // calls submit.
                DialogUtils.showPairTradeDialogWithSubtitle(this, AppContextUtils.getStringRes(R.string.PayMethodAliWeChatActivity3) + PayMethodManager.INSTANCE.getDisplayName() + "？"
                        , "default"
                        , (password) -> {
                            this.payPassword = password;
                            submit();
                        });
                break;
            case R.id.upload_image_view:
                ActivityResultHandler.openPhotoPicker(PayMethodAliWeChatActivity.this, false);
                break;
        }
    }

    private void submit() {
        // userName is added only when the text is non-empty, while account is always sent, even
        // when empty.
        if (ObjectUtils.isNotEmpty(name_input.getText().toString())) {
            params.put("userName", name_input.getText().toString());
        }
        params.put("account", bankcode_input.getText().toString());
        params.put("payPwd", payPassword);

        // On success, PayMethodListUpdateEvent is posted before finish so that subscribers can
        // refresh their list.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().bindPayChannelInfo(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes( R.string.SafeBindModel1));
                    EventBus.getDefault().post(new PayMethodListUpdateEvent());
                    finish();
                }
            });
        }
    }


    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toHalfWidth(String input) {
        // Works on a copy of the characters. A null input throws when toCharArray is called.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '　') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
