/*
 * Single enum instance that stores the last request code; scan login reports as enabled only while
 * that code equals 1.
 */
package com.lanvilio.lbanknew.Modules.Scan;

/**
 * 记录本次扫码的用途（1 = 扫码登录，0 = 提现地址）
 */
public enum ScanManager {
    INSTANCE;

    /**
     * Starts at 0, so scan login is off until 1 is set.
     */
    private int requestCode;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isScanLoginEnabled() {
        return requestCode == 1;
    }
}
