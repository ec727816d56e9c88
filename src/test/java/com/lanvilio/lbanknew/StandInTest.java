package com.lanvilio.lbanknew;

import com.lanvilio.lbanknew.Modules.Login.LoginManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.exchange.ExchangeServer;

/** A test of the app against the exchange stand-in: the server runs for the class; each test starts on a new EventBus and ends logged out. */
public abstract class StandInTest {
    protected static ExchangeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void newEventBus() throws Exception {
        StandIn.newEventBus();
    }

    @After
    public void logOut() {
        LoginManager.getInstance().logout();
    }
}
