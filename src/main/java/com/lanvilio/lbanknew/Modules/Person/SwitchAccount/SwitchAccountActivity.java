/*
 * Shows the saved accounts as a list with the logged-in account first, and lets the user add,
 * delete or switch accounts. The accounts list is read from AccountListStorage in loadAccounts and
 * then kept current by the EventBus handlers below, which mostly write it back to storage and hand
 * it to the adapter again. Deletes come from SwitchAccountItemAdapter as DeleteAccountEvent. A
 * failed switch comes as AddAccountPromptEvent and opens a dialog that leads to the login screen,
 * and the result of that login comes back as LoginEvent.
 */
package com.lanvilio.lbanknew.Modules.Person.SwitchAccount;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Modules.Common.persistence.AccountListStorage;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SwitchAccountActivity extends BaseActivity {
    @BindView(R.id.no_more_view)
    LinearLayout no_more_view;
    @BindView(R.id.no_content_text)
    TextView no_content_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SwitchAccountItemAdapter adapter;
    private MaterialDialog dialog;
    private List<LoginData> accounts;

    /**
     * Makes the UserBasicInfoEvent handler copy profile data only once. It is reset when a new
     * account is added on login, so the next profile event fills in that account.
     */
    private boolean userInfoSynced = false;

    @Override
    protected int getLayoutId() {
        return R.layout.person_switch_account_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);

        // loadAccounts hands the list to the adapter, so initAdapter must run before it.
        initViews();
        initAdapter();
        loadAccounts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteAccountEvent event) {
        for (int i = 0; i < accounts.size(); i++) {
            if (event.getLogin().getApi_key().equals(accounts.get(i).getApi_key())) {
                accounts.remove(event.getLogin());
                AccountListStorage.saveAccountList(accounts);
                adapter.setNewData(accounts);
                updateFooterView();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBasicInfoEvent event) {
        if (!userInfoSynced) {
            for (int i = 0; i < accounts.size(); i++) {
                if (LoginManager.getInstance().getLoginData().getApi_key().equals(accounts.get(i).getApi_key())) {
                    userInfoSynced = true;

                    accounts.get(i).setUserBasicInfoBean(LoginManager.getInstance().getLoginData().getUserBasicInfoBean());
                    adapter.setData(i, accounts.get(i));
                    AccountListStorage.saveAccountList(accounts);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {

        if (ObjectUtils.isNotEmpty(dialog) && !dialog.isCancelled()) {
            dialog.cancel();
        }
        if (event.isLoggedIn()) {
            // If the account is already listed, its entry is replaced at index 0 by the live login
            // data. Returning right after the remove keeps the for-each iterator off the changed
            // list. This branch neither saves nor updates the footer.
            for (LoginData data : accounts) {
                if (LoginManager.getInstance().getLoginData().getApi_key().equals(data.getApi_key())) {
                    accounts.remove(data);
                    accounts.add(0, LoginManager.getInstance().getLoginData());
                    adapter.setNewData(accounts);
                    return;
                }
            }

            // For a new account, the flag is cleared so the coming profile event fills it in, then
            // the account goes first, is saved and is shown.
            userInfoSynced = false;
            accounts.add(0, LoginManager.getInstance().getLoginData());
            AccountListStorage.saveAccountList(accounts);
            adapter.setNewData(accounts);
            updateFooterView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAccountPromptEvent event) {
        // A new dialog is built only if none exists or the last one was cancelled, so repeated
        // failed switches do not stack dialogs.
        if (!ObjectUtils.isNotEmpty(dialog) || dialog.isCancelled()) {
            dialog = new MaterialDialog.Builder(this)
                    .title(AppContextUtils.getStringRes(R.string.SwitchAccountActivity1))
                    .content(AppContextUtils.getStringRes(R.string.SwitchAccountActivity2))
                    .positiveText(AppContextUtils.getStringRes(R.string.SwitchAccountActivity3))
                    .onPositive((materialDialog, dialogAction) -> onAdd())
                    .show();
        }
    }

    @OnClick(R.id.add)
    public void onAdd() {
        ActivityNavigator.openLogin(this);
    }

    private void initViews() {
        no_content_text.setText(AppContextUtils.getStringRes(R.string.SwitchAccountActivity4));
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.SwitchAccountActivity1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupAddButton() {
        toolbarHelper.setRightButton(AppContextUtils.getStringRes(R.string.pay_list_layout1), v -> onAdd());
        Drawable icon = AppContextUtils.getDrawableRes(R.drawable.person_add_paymethod);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        toolbarHelper.getRightButton().setCompoundDrawables(icon, null, null, null);
    }

    private void initAdapter() {
        adapter = new SwitchAccountItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void updateFooterView() {
        // With only the current account listed (size 1), the no-more view is shown. With two or
        // more, it is hidden but keeps its space, and the toolbar add button is set up again on
        // every call.
        if (accounts.size() > 1) {
            no_more_view.setVisibility(View.INVISIBLE);
            setupAddButton();
        } else {
            no_more_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs LoginManager's login data to be set, since its API key is read without a null check
     * whenever stored accounts exist.
     */
    public void loadAccounts() {
        accounts = AccountListStorage.getAccountList();

        // The current account is always shown first in the list
        if (!ObjectUtils.isEmpty(accounts)) {
            // The stored entry is swapped for LoginManager's live object, and the loop breaks
            // right after the list changes. A reorder alone is not saved, but an insert or a
            // freshly built list is.
            boolean listed = false;
            for (LoginData data : accounts) {
                if (LoginManager.getInstance().getLoginData().getApi_key().equals(data.getApi_key())) {
                    accounts.remove(data);
                    accounts.add(0, LoginManager.getInstance().getLoginData());
                    listed = true;
                    break;
                }
            }

            if (!listed) {
                accounts.add(0, LoginManager.getInstance().getLoginData());
                AccountListStorage.saveAccountList(accounts);
            }
        } else {
            accounts = new ArrayList<>();
            accounts.add(LoginManager.getInstance().getLoginData());
            AccountListStorage.saveAccountList(accounts);
        }

        updateFooterView();
        adapter.setNewData(accounts);
        // The whole list is set at once, so load-more is turned off and marked as ended.
        adapter.setEnableLoadMore(false);
        adapter.loadMoreEnd();
    }
}
