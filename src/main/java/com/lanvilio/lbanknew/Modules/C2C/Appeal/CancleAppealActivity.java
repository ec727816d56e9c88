/*
 * Lets the user withdraw an appeal by picking a cancellation reason from a list held in global
 * data, optionally adding text, and confirming. Intent extras fill params in onCreate, and
 * submitCancel validates the input and adds the reason index and text. The confirmation dialog
 * then hands the map to cancelAppeal, which calls AdvOrderHelper.closeAppeal and returns to an
 * earlier screen.
 */
package com.lanvilio.lbanknew.Modules.C2C.Appeal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvMainActivity;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealReasonItemBean;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.C2C.helper.C2CAppealHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;

import java.util.HashMap;
import java.util.List;

public class CancleAppealActivity extends BaseActivity {

    @BindView(R.id.reason_text)
    TextView reasonText;
    @BindView(R.id.appeal_reason)
    LinearLayout appealReason;
    @BindView(R.id.advice)
    EditText advice;
    @BindView(R.id.submit)
    Button submit;
    HashMap<String, String> params = new HashMap<>();

    /**
     * Starts at 0, so with no choice made the first reason counts as selected; in that case only
     * the empty reason text stops submission.
     */
    private int selectedReasonIndex = 0;
    /**
     * Sent as processing_result; stays the empty string when no description has been typed.
     */
    private String remark = "";
    private List<AppealReasonItemBean.AcceptantConfigListBean> reasonList;

    @Override
    protected int getLayoutId() {
        return R.layout.account_cancle_appeal_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        params.put("uuid", getIntent().getStringExtra("UUID"));
        params.put("category", getIntent().getStringExtra("CATEGORY"));
        params.put("type", getIntent().getStringExtra("TYPE"));

        C2CAppealHelper.loadAcceptantCancelConfig();
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
    }

    @OnClick({R.id.appeal_reason, R.id.submit})
    public void onViewClicked(View view) {
        // One handler serves both bound views, told apart by their ids.
        switch (view.getId()) {
            case R.id.appeal_reason:
                showReasonDialog();
                break;
            case R.id.submit:
                submitCancel();
                break;
            default:
                break;
        }
    }

    private void showReasonDialog() {
        // Read again on each tap so a list that arrived after onCreate is used.
        reasonList = AppContextUtils.getGlobalData().getAcceptantCancelConfigList();
        // An empty or missing list opens no dialog.
        if (!ObjectUtils.isEmpty(reasonList) && reasonList.size() != 0) {
            new MaterialDialog.Builder(this)
                    .title(AppContextUtils.getStringRes(R.string.account_appeal_layout2))
                    .items(reasonList)
                    .itemsCallback((dialog, v, which, text) -> {
                        selectedReasonIndex = which;
                        reasonText.setText(reasonList.get(which).getValue());
                    })
                    .show();
        }
    }

    private void submitCancel() {
        reasonList = AppContextUtils.getGlobalData().getAcceptantCancelConfigList();
        // The last reason requires a description; e.g. with three reasons, index 2 and empty text
        // gives the error.
        if (ObjectUtils.isEmpty(advice.getText().toString()) && selectedReasonIndex == reasonList.size() - 1) {
            ToastHelper.showError(AppContextUtils.getStringRes(R.string.CancleAppealActivity2));
        } else if (ObjectUtils.isEmpty(reasonText.getText())) {
            ToastHelper.showError(AppContextUtils.getStringRes(R.string.CancleAppealActivity2));
        } else {
            if (ObjectUtils.isNotEmpty(advice.getText())){
                remark = advice.getText().toString();
            }
            // The index is sent as a decimal string, e.g. 2 becomes "2".
            params.put("processing_remark", selectedReasonIndex + "");
            params.put("processing_result", remark + "");

            new MaterialDialog.Builder(this)
                    .title(AppContextUtils.getStringRes(R.string.AppealActivity7))
                    .content(AppContextUtils.getStringRes(R.string.AppealActivity8))
                    .positiveText(AppContextUtils.getStringRes(R.string.AppealActivity9))
                    .onPositive((dialog, which) -> cancelAppeal(params)).show();


        }

    }

    private void cancelAppeal(HashMap<String, String> params) {
        AdvOrderHelper.closeAppeal(params);
        // Navigation does not wait for or depend on the outcome of closeAppeal; it returns to the
        // advertisement screen when it is in the stack, otherwise to the main screen.
        if(ActivityStack.getInstance().contains(AdvMainActivity.class)) {
            ActivityStack.getInstance().backTo(AdvMainActivity.class, true);
        } else {
            ActivityStack.getInstance().backTo(MainActivity.class, true);
        }
    }
}
