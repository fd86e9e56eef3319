package com.syvirex.migu.view.ui;

import android.app.Activity;

/** ID photo screen; its title (the manifest's label) shows in the action bar. */
public class TempActivity extends Activity {
}
