/*
 * Carries the LoginData of the account whose delete button was pressed, from
 * SwitchAccountItemAdapter to the SwitchAccountActivity handler that removes it.
 */
package com.lanvilio.lbanknew.Modules.Person.SwitchAccount;

import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;

public class DeleteAccountEvent {
    private LoginData login;

    public DeleteAccountEvent(LoginData login) {
        this.login = login;
    }

    public LoginData getLogin() {
        return login;
    }

    public void setLogin(LoginData login) {
        this.login = login;
    }
}
