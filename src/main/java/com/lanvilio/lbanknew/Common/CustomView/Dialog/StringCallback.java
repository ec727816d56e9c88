package com.lanvilio.lbanknew.Common.CustomView.Dialog;

/**
 * 回调内容
 */
public interface StringCallback {

    /**
     * 获取的结果
     */
    void onResult(String s);
}
