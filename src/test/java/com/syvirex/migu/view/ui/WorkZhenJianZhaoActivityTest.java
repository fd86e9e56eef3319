/*
 * Robolectric tests of WorkZhenJianZhaoActivity: opening it from WorkDemoActivity, picking a
 * photo, erasing part of it with a finger stroke, saving the result and going back. pick writes a
 * solid red PNG into the cache directory and returns its Uri as the picker's result, and shown
 * reads the bitmap an image view holds, so the tests can assert on single pixels. click idles the
 * main looper after each tap so the work the handler posts has run before the next assertion.
 */
package com.syvirex.migu.view.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syvirex.migu.R;
import com.syvirex.migu.util.PicFingerToTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes Bitmap drawing, compress and decode real, which the pixel and
 * PNG-size assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkZhenJianZhaoActivityTest {

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WorkZhenJianZhaoActivity open() {
        return Robolectric.buildActivity(WorkZhenJianZhaoActivity.class).setup().get();
    }

    /** Picks a red 100x100 photo through the picker. */
    private static void pick(WorkZhenJianZhaoActivity activity) throws Exception {
        // Solid red 100x100, so any pixel still red after erasing was left untouched by the
        // stroke.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and the pixels read back stay
            // exactly red.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity, R.id.sel_pic);
        // The next started activity is the picker that the tap launched; receiveResult answers it
        // with RESULT_OK and the file's Uri, and this reaches the activity's onActivityResult.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static Bitmap shown(MyImageView view) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void opensFromWorkDemoWithViewsBound() {
        WorkDemoActivity demo = Robolectric.buildActivity(WorkDemoActivity.class).setup().get();
        ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The tap only records the intent; the activity is then built from that same intent, so
        // any extras it carries are delivered.
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(WorkZhenJianZhaoActivity.class.getName(), intent.getComponent().getClassName());
        WorkZhenJianZhaoActivity activity = Robolectric.buildActivity(WorkZhenJianZhaoActivity.class, intent).setup().get();
        assertNotNull(activity.resultImg);
        assertNotNull(activity.rgCheck1);
    }

    @Test
    public void pickedPhotoShowsInImg() throws Exception {
        WorkZhenJianZhaoActivity activity = open();
        pick(activity);
        // (50, 50) is the centre of the 100x100 photo.
        assertEquals(Color.RED, shown(activity.img).getPixel(50, 50));
    }

    @Test
    public void eraseStrokeIsSetBackIntoImg() throws Exception {
        WorkZhenJianZhaoActivity activity = open();
        pick(activity);
        click(activity, R.id.txt_tu);
        assertEquals(View.VISIBLE, activity.ll_erase.getVisibility());
        // 30 differs from the default width of 20, so the assertion at (50, 62) below can tell the
        // two widths apart.
        activity.txtSek.setProgress(30);
        assertEquals("30", activity.txtProgress.getText().toString());

        PicFingerToTest view = activity.resultImg;
        // The stroke runs 10 px across the middle of the view, from x - 5 to x + 5 at half its
        // height.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share one down time and event time and have meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 5, y, 0));

        click(activity, R.id.txt_set);
        assertEquals(View.GONE, activity.ll_erase.getVisibility());
        assertEquals(Color.TRANSPARENT, shown(activity.img).getPixel(50, 50));
        // 12 px below the stroke lies inside a 30-wide stroke (half width 15) but outside a
        // 20-wide one (half width 10), provided the view's pixels map one to one onto the photo.
        assertEquals(Color.TRANSPARENT, shown(activity.img).getPixel(50, 62)); // wider than the default 20
        // A corner far from the stroke stays red, which shows the erasing stayed local to the
        // stroke.
        assertEquals(Color.RED, shown(activity.img).getPixel(2, 2));
    }

    @Test
    public void okSavesWhatRlShows() throws Exception {
        WorkZhenJianZhaoActivity activity = open();
        pick(activity);
        click(activity, R.id.txt_ok);
        // The activity toasts the path of the file it saved, so the path is read back from the
        // toast.
        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertTrue(saved.getParentFile().equals(activity.getFilesDir()));
        Bitmap png;
        try (FileInputStream in = new FileInputStream(saved)) {
            png = BitmapFactory.decodeStream(in);
        }
        // The PNG is as wide as rl, so what is saved is a capture of rl and not the 100 px photo.
        assertEquals(activity.rl.getWidth(), png.getWidth());
        assertNotNull(activity.imgYulan.getDrawable());
    }

    @Test
    public void backCloses() {
        WorkZhenJianZhaoActivity activity = open();
        click(activity, R.id.txt_back);
        assertTrue(activity.isFinishing());
    }
}
