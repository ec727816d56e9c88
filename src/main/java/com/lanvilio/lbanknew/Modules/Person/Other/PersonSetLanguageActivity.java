/*
 * Shared picker for either the language or the pricing currency, chosen by the "from" extra. It
 * fills a RadioGroup with one button per name and checks the button at the "type" index. On a new
 * choice it either passes the index to LanguageManager, or saves whether index 0 was picked as
 * CNY-first, posts ChangeCNYUSDEvent and closes.
 */
package com.lanvilio.lbanknew.Modules.Person.Other;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Person.Data.ChangeCNYUSDEvent;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 语言与计价方式设置：列出可选项并勾选当前项；选语言后保存并重启首页，选计价单位后保存、通知各页并返回
 */
public class PersonSetLanguageActivity extends BaseActivity {
    @BindView(R.id.person_language_options)
    RadioGroup personLanguageOptions;
    private boolean language;

    @Override
    protected int getLayoutId() {
        return R.layout.person_language_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        // Compared by identity with the enum constant; any other "from" value, including a missing
        // extra, selects the currency list.
        language = getIntent().getSerializableExtra("from") == AppSettings.DisplayType.LANGUAGE;
        toolbarHelper.setTitle(AppContextUtils.getStringRes(language ? R.string.activity_person5 : R.string.activity_person6));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Buttons follow the list order, so a button's index equals the list index that onPicked
        // receives.
        for (String name : language ? LanguageManager.INSTANCE.getLangNames() : AppSettings.currencyUnits) {
            RadioButton option = new RadioButton(this);
            option.setText(name);
            personLanguageOptions.addView(option); // RadioGroup 为其生成 id
        }
        // The "type" extra defaults to 0 and must be a valid index into the list just added.
        personLanguageOptions.check(personLanguageOptions.getChildAt(getIntent().getIntExtra("type", 0)).getId());
        // Attached after the initial check, so preselecting does not call onPicked.
        personLanguageOptions.setOnCheckedChangeListener((group, id) -> onPicked(group.indexOfChild(group.findViewById(id))));
    }

    private void onPicked(int index) {
        if (language) {
            LanguageManager.INSTANCE.switchLanguage(this, index);
        } else {
            // Index 0 of currencyUnits stores true; any other index stores false.
            AppSettings.setCnyFirst(index == 0);
            EventBus.getDefault().post(new ChangeCNYUSDEvent());
            finish();
        }
    }
}
