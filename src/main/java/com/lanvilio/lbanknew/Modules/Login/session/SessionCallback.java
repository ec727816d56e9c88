package com.lanvilio.lbanknew.Modules.Login.session;

/** 人机验证结果：isCancel 为 true 表示用户取消；通过时 session 为本次验证的会话号 */
public interface SessionCallback {
    void onResult(boolean isCancel, String session);
}
