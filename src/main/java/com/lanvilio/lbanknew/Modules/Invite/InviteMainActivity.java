/*
 * Invite screen driven by login state. onEvent(LoginEvent) switches between the login panel and
 * the logged-in panel. When logged in and the parameters sign, it sends four independent requests:
 * invite code and link, invite count, reward total, and top ranks. onCreate calls onEvent itself
 * with the current state, and later LoginEvents arrive through EventBus so the screen refreshes
 * after a login. The copy and SMS actions use the code text and stored link from the latest
 * response.
 */
package com.lanvilio.lbanknew.Modules.Invite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Invite.Data.InviteCodeBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.InviteRankBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.MyInviteBean;
import com.lanvilio.lbanknew.Modules.Invite.Data.MyRevenueRecordBean;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请好友：邀请码与邀请链接（复制、短信邀请）、已邀请人数、邀请所得、邀请排行前三；未登录时显示登录入口
 */
public class InviteMainActivity extends BaseActivity {
    @BindView(R.id.invite_login)
    RelativeLayout inviteLogin;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.invite_copy)
    TextView inviteCopy;
    @BindView(R.id.invited_person_num)
    TextView invitedPersonNum;
    @BindView(R.id.invited_own_btc)
    TextView invitedOwnBtc;
    @BindView(R.id.invite_logined)
    RelativeLayout inviteLogined;
    @BindView(R.id.invite_record_one)
    TextView inviteRecordOne;
    @BindView(R.id.invite_record_one_amount)
    TextView inviteRecordOneAmount;
    @BindView(R.id.invite_record_two)
    TextView inviteRecordTwo;
    @BindView(R.id.invite_record_two_amount)
    TextView inviteRecordTwoAmount;
    @BindView(R.id.invite_record_three)
    TextView inviteRecordThree;
    @BindView(R.id.invite_record_three_amount)
    TextView inviteRecordThreeAmount;
    @BindView(R.id.invite_url)
    TextView inviteUrl;
    @BindView(R.id.invite_phone)
    TextView invitePhone;
    @BindView(R.id.invite_unit)
    TextView inviteUnit;
    @BindView(R.id.invite_content)
    TextView inviteContent;
    /**
     * Empty until the invite code response arrives. The copy dialog and SMS text use whatever
     * value it holds.
     */
    private String link = "";

    @Override
    protected int getLayoutId() {
        return R.layout.invite_main_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.home_helpcenter_text));
        // The income screen opens only when requireLogin returns false.
        toolbarHelper.setMenuTitle(AppContextUtils.getStringRes(R.string.InviteMainActivity2), v -> {
            if (!LoginManager.getInstance().requireLogin(this)) {
                ActivityNavigator.openInviteIncome(this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity is registered for LoginEvent.
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        inviteUnit.setText("BTC");
        // A synthetic event sends the initial state through the same path as later login changes.
        onEvent(new LoginEvent(LoginManager.getInstance().isLoggedIn()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        inviteLogin.setVisibility(event.isLoggedIn() ? View.GONE : View.VISIBLE);
        inviteLogined.setVisibility(event.isLoggedIn() ? View.VISIBLE : View.GONE);
        // One map is signed once and shared by all four requests.
        HashMap<String, String> params = new HashMap<>();
        // When logged out, or when signing fails, only the panels change and the earlier values
        // stay in the views.
        if (!event.isLoggedIn() || !RequestSigner.sign(params)) {
            return;
        }
        ApiClient.getService().getInviteCode(params).enqueue(new BaseCallback<HttpResult<InviteCodeBean>>() {
            @Override
            public void onSuccess(HttpResult<InviteCodeBean> result) {
                inviteCode.setText(result.getData().getInviteCode());
                // Stored for the copy dialog and the SMS text.
                link = result.getData().getInviteUrl();
            }
        });
        ApiClient.getService().getMyInvite(params).enqueue(new BaseCallback<HttpResult<MyInviteBean>>() {
            @Override
            public void onSuccess(HttpResult<MyInviteBean> result) {
                invitedPersonNum.setText(String.valueOf(result.getData().getInviteCount()));
            }
        });
        ApiClient.getService().getMyRevenueRecord(params).enqueue(new BaseCallback<HttpResult<MyRevenueRecordBean>>() {
            @Override
            public void onSuccess(HttpResult<MyRevenueRecordBean> result) {
                invitedOwnBtc.setText(result.getData().getTotalAmount());
            }
        });
        ApiClient.getService().getInviteRankings(params).enqueue(new BaseCallback<HttpResult<InviteRankBean>>() {
            @Override
            public void onSuccess(HttpResult<InviteRankBean> result) {
                List<InviteRankBean.RankBean> ranks = result.getData().getList();
                // There are three fixed rows. With two ranks the third row gets "", and any
                // entries after the third are not shown.
                TextView[][] rows = {{inviteRecordOne, inviteRecordOneAmount}, {inviteRecordTwo, inviteRecordTwoAmount},
                        {inviteRecordThree, inviteRecordThreeAmount}};
                for (int i = 0; i < rows.length; i++) {
                    rows[i][0].setText(i < ranks.size() ? ranks.get(i).getName() : "");
                    rows[i][1].setText(i < ranks.size() ? String.valueOf(ranks.get(i).getAmount()) : "");
                }
            }
        });
    }

    @OnClick({R.id.invite_login, R.id.invite_copy, R.id.invite_url, R.id.invite_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_login:
                ActivityNavigator.openLogin(this);
                break;
            case R.id.invite_copy:
                // Copies the code text as currently displayed, which is the layout's text until
                // the response arrives.
                AdvOrderHelper.copyToClipboard(this, inviteCode.getText().toString());
                break;
            case R.id.invite_url:
                // Only the dialog is shown. The copy-result callback does nothing.
                DialogUtils.showInviteUrlCopyDialog(this, link, copied -> { });
                break;
            case R.id.invite_phone:
                // "smsto:" has no number, so the user picks the recipient. The body comes from the
                // InviteMainActivity3 format with the code as the first argument and the link as
                // the second.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body",
                        String.format(AppContextUtils.getStringRes(R.string.InviteMainActivity3), inviteCode.getText(), link)));
                break;
        }
    }
}
