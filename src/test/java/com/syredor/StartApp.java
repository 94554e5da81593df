/*
 * The app's start command (see README), not part of the test run: starts the manifest's launcher
 * activity under Robolectric, prints the text on its screen and writes a picture of its window to
 * target/screen.png.
 */
package com.syredor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Finds the launch intent through the package manager, loads its component class by name, runs it
 * through setup and idles the main looper. Reading the view tree after that sees the posted work
 * as well. Native graphics and the w360dp-h720dp qualifier give the decor view a real laid-out
 * size, which the bitmap below takes as its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass gives buildActivity a typed class and throws ClassCastException if the
        // launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName());
        print(window);
        // The bitmap is sized from the decor view after layout. A zero width or height here would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory. FileOutputStream cannot create the file
        // unless the target folder already exists.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== picture: target/screen.png");
    }

    private static void print(View view) {
        // isShown also needs every ancestor to be visible, and empty texts are skipped so only
        // readable lines are printed.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
