package com.syvirex.migu.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The editor's photo and cloth layers. */
public class MyImageView extends ImageView {
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
