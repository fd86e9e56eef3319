package com.syvirex.migu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.common.mvpbase.BaseFragment;
import com.syvirex.migu.fragment.ui.IndexFragment;

/** Launcher: holds the shown fragment in one container, the home screen first. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            switchFragments(new IndexFragment()).commit();
        }
    }

    /** Puts the fragment in the container; the caller commits the transaction. */
    public FragmentTransaction switchFragments(Fragment fragment) {
        return getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
    }

    private Fragment shown() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The image picker is started with this activity, so its result is handed to the fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = shown();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = shown();
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
