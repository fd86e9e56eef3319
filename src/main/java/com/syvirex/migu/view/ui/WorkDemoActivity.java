/*
 * Shows one button built in code as the whole screen. Pressing it opens WorkZhenJianZhaoActivity
 * through StartActivityUtil, with this activity as the context.
 */
package com.syvirex.migu.view.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.common.util.StartActivityUtil;
import com.syvirex.migu.R;

/** Work photo screen: its button opens the work-photo editor. */
public class WorkDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.make_work_photo);
        button.setOnClickListener(v -> StartActivityUtil.startActivity(this, WorkZhenJianZhaoActivity.class));
        setContentView(button);
    }
}
