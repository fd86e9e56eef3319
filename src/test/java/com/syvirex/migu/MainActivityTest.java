/*
 * Robolectric tests of the launcher. Each test builds MainActivity with an optional saved token
 * and granted image permissions, then clicks home-screen entries. It then checks the latest toast,
 * the next started intent, the fragment in the container, IndexFragment's static current field, or
 * its getRealFilePath. Each click runs the main looper afterwards, so posted work has finished
 * before the checks.
 */
package com.syvirex.migu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.TextView;

import com.common.util.SPUtils;
import com.syvirex.migu.fragment.ui.BillFragment;
import com.syvirex.migu.fragment.ui.IndexFragment;
import com.syvirex.migu.util.PermissUtil;
import com.syvirex.migu.view.ui.LoginActivity;
import com.syvirex.migu.view.ui.WorkDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * loggedIn writes a non-empty token, "t", into the preferences file that SPUtils reads.
     * permitted grants both entries of appNeedPermissions. Both are set before setup, because the
     * home screen already checks for a token when it starts.
     */
    private MainActivity start(boolean loggedIn, boolean permitted) {
        if (loggedIn) {
            SPUtils.put(RuntimeEnvironment.getApplication(), "token", "t");
        }
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissUtil.appNeedPermissions);
        }
        // setup drives the activity through create, start and resume; savedInstanceState is null,
        // so onCreate commits the home fragment.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as a committed fragment
        // transaction, before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        // Takes the oldest started intent not yet checked, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsHomeScreenAndAsksToLogIn() {
        MainActivity activity = start(false, false);
        assertEquals("证件照", ((TextView) activity.findViewById(R.id.txt_id_photo)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof IndexFragment);
        // With no token, the home screen toasts the request to log in first as soon as it starts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Stands for a fragment that uses the key. */
    public static class KeyFragment extends IndexFragment {
        /**
         * Last key code seen; it stays 0 until onKeyDown is called.
         */
        int key;

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            key = keyCode;
            return true;
        }
    }

    @Test
    public void keyGoesToShownFragmentFirst() {
        MainActivity activity = start(false, false);
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyFragment fragment = new KeyFragment();
        // commitNow applies the swap at once, so shown() finds this fragment for the next
        // onKeyDown.
        activity.switchFragments(fragment).commitNow();
        // The fragment used the key, so the activity returns true without calling super.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
        assertEquals(KeyEvent.KEYCODE_A, fragment.key);
        // The home screen leaves keys to the activity.
        activity.switchFragments(new IndexFragment()).commitNow();
        // IndexFragment returns false, so the key goes on to FragmentActivity, which returns false
        // for KEYCODE_A.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, key));
    }

    @Test
    public void gatedEntryWithoutTokenOpensLogin() {
        // Permissions are granted but there is no token, so the gated entry toasts and the first
        // started intent opens LoginActivity.
        MainActivity activity = start(false, true);
        click(activity, R.id.txkt);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void imageToolWithPermissionsOpensPicker() {
        MainActivity activity = start(true, true);
        click(activity, R.id.txkt);
        assertEquals(10, IndexFragment.current);
        Intent picker = started(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void imageToolWithoutPermissionsAsksForThem() {
        // current is static and can keep its value between tests, so it is reset to show that this
        // click leaves it unchanged.
        IndexFragment.current = 0;
        MainActivity activity = start(false, false);
        click(activity, R.id.txt_cut);
        // Without permissions, the click asks for them instead.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // Drains every started intent, so no picker can hide behind another start.
        for (Intent intent; (intent = started(activity)) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
        }
        assertEquals(0, IndexFragment.current);
    }

    @Test
    public void screenEntryOpensItsScreen() {
        MainActivity activity = start(true, true);
        click(activity, R.id.txt_work);
        assertEquals(WorkDemoActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void rlhcShowsBillPage() {
        MainActivity activity = start(false, true);
        click(activity, R.id.rlhc);
        // click idled the looper, so the transaction started by rlhc has run before the container
        // is checked.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BillFragment);
    }

    @Test
    public void pickedImagePathIsToasted() {
        MainActivity activity = start(false, true);
        click(activity, R.id.txt_cut);
        // receiveResult feeds the picker's result back through MainActivity.onActivityResult,
        // which passes it to the shown fragment; the file URI's path should be toasted.
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.jpg")));
        assertEquals("/sdcard/DCIM/a.jpg", ShadowToast.getTextOfLatestToast());
    }

    /** Answers every query with one row of the given columns. */
    public static class Provider extends ContentProvider {
        /**
         * Set by each case before querying. The one-value row needs exactly one column, or
         * MatrixCursor rejects it.
         */
        static String[] columns;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"/sdcard/DCIM/b.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void realFilePathFollowsTheUriKind() {
        Robolectric.setupContentProvider(Provider.class, "pics");
        Uri content = Uri.parse("content://pics/1");
        Provider.columns = new String[]{MediaStore.Images.ImageColumns.DATA};
        // A content URI whose cursor has the DATA column gives that row's path.
        assertEquals("/sdcard/DCIM/b.jpg", IndexFragment.getRealFilePath(RuntimeEnvironment.getApplication(), content));
        Provider.columns = new String[]{"other"};
        // A cursor without the DATA column gives null.
        assertNull(IndexFragment.getRealFilePath(RuntimeEnvironment.getApplication(), content));
        // An http URI gives null, and a URI with no scheme is returned as its own path.
        assertNull(IndexFragment.getRealFilePath(RuntimeEnvironment.getApplication(), Uri.parse("http://host/c.jpg")));
        assertEquals("/d.jpg", IndexFragment.getRealFilePath(RuntimeEnvironment.getApplication(), Uri.parse("/d.jpg")));
    }
}
