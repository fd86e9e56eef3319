/*
 * Starts MainActivity once under Robolectric and reports what the home screen shows. It prints the
 * text of every shown text view and the latest toast. It also writes a PNG of the whole window to
 * target/home-screen.png.
 */
package com.syvirex.migu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Starts the app in its host, Robolectric: run by name (see README), not part of the tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        print(screen);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Native graphics mode lets draw put real pixels into the bitmap; the window's size comes
        // from the layout done by setup.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/home-screen.png");
    }

    private static void print(View view) {
        // isShown needs the view and all its ancestors to be visible, so hidden entries are
        // skipped; Buttons are TextViews and are printed too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Entry: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
