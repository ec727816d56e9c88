package com.lanvilio.lbanknew;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.network.client.HttpClientProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.exchange.ExchangeServer;

/** A test of the app against the exchange stand-in: the server runs for the class; each test starts as a new process and ends logged out. */
public abstract class StandInTest {
    protected static ExchangeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any screen of the class is built, so the app's start-up requests reach
        // it.
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The code the stand-in sent for a purpose to an address, once it has. */
    protected static String sentCode(String type, String address) throws InterruptedException {
        // Waits, because the code is sent by a request that may still be under way.
        assertTrue(StandIn.await(() -> server.sentCode(type, address) != null));
        return server.sentCode(type, address);
    }

    /** As a new process of the app: a new EventBus, and no screens on the app's stack (Robolectric keeps static state). */
    @Before
    public void newEventBus() throws Exception {
        StandIn.newEventBus();
        // currentActivity is read again each round, until the stack has no screen left.
        for (Activity screen = ActivityStack.getInstance().currentActivity(); screen != null; screen = ActivityStack.getInstance().currentActivity()) {
            ActivityStack.getInstance().remove(screen);
        }
    }

    /** Also lets the requests still under way end while the server runs: a late failure would show in a later test. */
    @After
    public void logOut() throws InterruptedException {
        LoginManager.getInstance().logout();
        // The result of the wait is ignored, so requests still running after 10 s do not fail the
        // test.
        StandIn.await(StandInTest::requestsEnded);
    }

    /** Whether the app's requests under way have ended, but its web sockets. */
    protected static boolean requestsEnded() {
        // Web socket calls, whose paths start with /ws, stay open and are left out of the check.
        return HttpClientProvider.getClient().dispatcher().runningCalls().stream()
                .allMatch(call -> call.request().url().encodedPath().startsWith("/ws"));
    }
}
