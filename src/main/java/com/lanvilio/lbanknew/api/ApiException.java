/*
 * Exception carrying an integer error code, with the code and URL appended to its message.
 * shouldShow reports whether the app's global error map has an entry for that code.
 */
package com.lanvilio.lbanknew.api;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;

/**
 * 接口返回的业务错误（error_code 非 0）或 HTTP 错误
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String message) {
        // The message-only form uses a fixed code and a null URL.
        this(message, -11111, null);
    }

    public ApiException(String message, int code, String url) {
        super(message + " code=" + code + " url=" + url);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** 只提示错误码表里有文案的错误 */
    public boolean shouldShow() {
        return AppContextUtils.getGlobalData().getErrorMap() != null
                && AppContextUtils.getGlobalData().getErrorMap().containsKey(String.valueOf(code));
    }
}
