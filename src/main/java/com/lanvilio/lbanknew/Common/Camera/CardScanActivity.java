package com.lanvilio.lbanknew.Common.Camera;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.R;

/**
 * 证件/银行卡识别（页面内容在其功能区的 issue 中加入）
 */
public class CardScanActivity extends BaseActivity {

    public enum ScanType {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blank_layout;
    }
}
