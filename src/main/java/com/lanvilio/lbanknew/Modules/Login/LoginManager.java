package com.lanvilio.lbanknew.Modules.Login;

import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;

/**
 * 当前登录账户
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private LoginData loginData;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    public boolean isLoggedIn() {
        return loginData != null;
    }

    public boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    public void clearLoginData() {
        loginData = null;
    }
}
