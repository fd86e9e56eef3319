package com.syvirex.migu.util;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

public class SelectPicUtil {
    /** Opens the image picker; the picked images come back to the activity's onActivityResult. */
    public static void selectPic(Activity activity, int maxSelectable, int requestCode) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .maxSelectable(maxSelectable)
                .forResult(requestCode);
    }
}
