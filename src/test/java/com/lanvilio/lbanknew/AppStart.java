package com.lanvilio.lbanknew;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanvilio.lbanknew.Modules.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The start command of the README (not part of the test run): the app as Android starts it, the Application and then
 * MainActivity, against the exchange stand-in; prints the texts the main screen shows and saves target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends StandInTest {
    /**
     * Asserts nothing; it only prints the screen texts and writes the image.
     */
    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, as a launch does.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so this waits out await's whole allowance before the screen
        // is read.
        StandIn.await(() -> false);
        View screen = activity.getWindow().getDecorView();
        System.out.println("Main screen: " + StandIn.texts(screen, true, new ArrayList<>()));
        // The qualifiers fix 360x640 dp at xhdpi, twice the density, so 720x1280 pixels; an unlaid
        // view of width 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; a missing target directory makes this throw
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
