package com.syvirex.migu.view.ui;

import android.app.Activity;

/** Half-length photo screen; its title (the manifest's label) shows in the action bar. */
public class BanShenDemoActivity extends Activity {
}
