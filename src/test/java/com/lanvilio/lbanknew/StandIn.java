package com.lanvilio.lbanknew;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import standin.exchange.ExchangeServer;

/** The exchange stand-in on the port of the app's setting (assets/test.properties), and waiting for the app's network work. */
public final class StandIn {

    /** Started before the app, so that its start-up requests reach it. */
    public static ExchangeServer start() throws IOException {
        Properties settings = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/test.properties")) {
            settings.load(in);
        }
        return ExchangeServer.start(Integer.parseInt(settings.getProperty("port")));
    }

    /** Runs the main looper until the condition holds (network callbacks arrive from OkHttp's threads), at most 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** The texts of the visible text views under a view, in layout order (onScreen: only those within the screen). */
    public static List<String> texts(View view, List<String> out) {
        return texts(view, false, out);
    }

    public static List<String> texts(View view, boolean onScreen, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), onScreen, out);
        }
        return out;
    }
}
