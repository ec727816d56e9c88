/*
 * Carries a single logged-in flag that is set at construction and has no setter.
 */
package com.lanvilio.lbanknew.Modules.Login.event;

public class LoginEvent {
    private boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
