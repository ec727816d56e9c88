/*
 * Debug screen with two inputs. The amount field is limited to DEMO_DECIMALS decimal places
 * through setPrecision, and the text field's filters are replaced by a single SpaceBlockFilter.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.os.Bundle;
import android.text.InputFilter;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.EditText.filter.SpaceBlockFilter;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.R;

/**
 * 输入框示例（调试）：价格/数量输入框（小数位数过滤）与不能输入空格的输入框
 */
public class EditTextDemoActivity extends BaseActivity {
    /**
     * Precision passed to setPrecision for the amount field.
     */
    private static final int DEMO_DECIMALS = 4;

    @BindView(R.id.demo_amount_input)
    PriceAndAmountEditText demoAmountInput;
    @BindView(R.id.demo_text_input)
    InputEditext demoTextInput;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_text_demo_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("EditTextDemoActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are bound inside super.onCreate, so they can only be configured after it
        // returns.
        super.onCreate(savedInstanceState);
        demoAmountInput.setPrecision(DEMO_DECIMALS);
        // setFilters replaces every filter declared in XML, including any length limit.
        demoTextInput.setFilters(new InputFilter[]{new SpaceBlockFilter()});
    }
}
