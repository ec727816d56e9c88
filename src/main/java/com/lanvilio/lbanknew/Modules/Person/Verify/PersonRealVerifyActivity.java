/*
 * Collects name, document type, document number and birthday for identity verification. On create,
 * two independent requests signed from one params map are fired. One closes the page when the user
 * is not qualified, and the other pre-fills the form from an unconfirmed record that has a name.
 * On submit, the form is checked in the order name, number, birthday. A valid form goes out as a
 * new signed request, and on success the post-file page opens and this one closes.
 */
package com.lanvilio.lbanknew.Modules.Person.Verify;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Person.Data.SecondIdentifyQualificationBean;
import com.lanvilio.lbanknew.Modules.Person.Data.UnconfirmesBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.text.ParseException;
import java.util.HashMap;

/**
 * 实名认证第一步：姓名、证件类型（身份证/护照）、证件号与生日；无认证资格时提示并关闭，有未确认资料时回填，提交后上传证件照
 */
public class PersonRealVerifyActivity extends BaseActivity {
    @BindView(R.id.verify_name)
    EditText verifyName;
    @BindView(R.id.verify_type)
    RadioGroup verifyType;
    @BindView(R.id.verify_code)
    EditText verifyCode;
    @BindView(R.id.verify_birthday)
    EditText verifyBirthday;

    @Override
    protected int getLayoutId() {
        return R.layout.person_real_verify_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.activity_person3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same map, signed once, is reused for both startup requests, which add no form fields
        // of their own.
        HashMap<String, String> params = new HashMap<>();
        RequestSigner.sign(params);
        // Both requests run asynchronously and independently, so the prefill may land after the
        // qualification check has already closed the page.
        ApiClient.getService().getSecondIdentifyQualification(params).enqueue(new BaseCallback<HttpResult<SecondIdentifyQualificationBean>>() {
            @Override
            public void onSuccess(HttpResult<SecondIdentifyQualificationBean> result) {
                // Only an explicit not-qualified answer closes the page; the form stays usable
                // until that reply arrives.
                if (!result.getData().isQualification()) {
                    ToastHelper.showFailToast(AppContextUtils.getStringRes(R.string.PersonRealVerifyActivity1));
                    finish();
                }
            }
        });
        ApiClient.getService().getUnconfirmedIdentify(params).enqueue(new BaseCallback<HttpResult<UnconfirmesBean>>() {
            @Override
            public void onSuccess(HttpResult<UnconfirmesBean> result) {
                UnconfirmesBean data = result.getData();
                // A record without a name is treated as absent, so the form is filled only when
                // there is a named pending record.
                if (data != null && ObjectUtils.isNotEmpty(data.getName())) {
                    verifyName.setText(data.getName());
                    // Credential type "2" selects passport; any other value, including null,
                    // selects ID card. Submit maps back the same way, passport to "2" and anything
                    // else to "1".
                    verifyType.check("2".equals(data.getCredentialsType()) ? R.id.verify_passport : R.id.verify_idcard);
                    verifyCode.setText(data.getCredentialsCode());
                    // The stored birthday is formatted for display here and parsed back from the
                    // edited text on submit.
                    verifyBirthday.setText(DateFormatter.formatDate(data.getBirthday()));
                }
            }
        });
    }

    @OnClick(R.id.verify_submit)
    public void onViewClicked() {
        // Validation stops at the first failure, so the user sees one alert at a time.
        if (ObjectUtils.isEmpty(verifyName.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PersonRealVerifyActivity2));
            return;
        }
        if (ObjectUtils.isEmpty(verifyCode.getText())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PersonRealVerifyActivity3));
            return;
        }
        long birthday;
        try {
            // Text the formatter cannot parse raises ParseException, which is caught to show the
            // birthday alert; the parsed long is what gets sent.
            birthday = DateFormatter.parseDate(verifyBirthday.getText().toString().trim());
        } catch (ParseException e) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PersonRealVerifyActivity4));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", verifyName.getText().toString().trim());
        // Any selection other than passport, including none, is sent as "1".
        params.put("credentialsType", verifyType.getCheckedRadioButtonId() == R.id.verify_passport ? "2" : "1");
        params.put("credentialsCode", verifyCode.getText().toString().trim());
        // Sent as the decimal string of the long from parseDate.
        params.put("birthday", String.valueOf(birthday));
        // Signing runs last, after the map holds all four fields.
        RequestSigner.sign(params);
        ApiClient.getService().identify(params).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
            @Override
            public void onSuccess(HttpResult<BaseBean> result) {
                // The next step is reached only after the server accepts the data, and this page
                // finishes so Back does not return to the form.
                ActivityNavigator.openRealPostFile(PersonRealVerifyActivity.this);
                finish();
            }
        });
    }
}
