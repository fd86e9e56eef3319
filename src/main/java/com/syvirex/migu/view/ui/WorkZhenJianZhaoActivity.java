/*
 * Edits a work photo in steps that share the photo field. The picker's result is decoded into
 * photo and shown in img. txt_tu puts a copy into the eraser view resultImg, and txt_set takes the
 * erased bitmap back as photo. txt_ok renders the rl layout, photo and cloth layers together, into
 * a PNG. The seek bar txtSek sets the eraser's stroke width.
 */
package com.syvirex.migu.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.util.ToastUtil;
import com.syvirex.migu.R;
import com.syvirex.migu.util.PicFingerToTest;
import com.syvirex.migu.util.SelectPicUtil;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Work-photo editor: pick a photo, erase its background, save it with the work clothes. */
public class WorkZhenJianZhaoActivity extends Activity {
    /**
     * Request code given to the picker and checked in onActivityResult; results with other codes
     * are ignored.
     */
    private static final int PICK_PHOTO = 1;

    TextView txtTitle;
    TextView txt_tip;
    MyImageView img;
    RelativeLayout llMeiYaa;
    RecyclerView llMeiyan;
    RecyclerView recyColor;
    LinearLayout llPaiban;
    RecyclerView llHuanzhuan;
    RadioGroup rgCheck;
    SeekBar seekBar;
    MyImageView imgCloth;
    TextView txtRight;
    RadioButton rbPic;
    RadioButton rbCloth;
    RadioGroup rg;
    LinearLayout ll_erase;
    SeekBar txtSek;
    TextView txtProgress;
    PicFingerToTest resultImg;
    ImageView imgYulan;
    RelativeLayout rl;
    RadioGroup rgCheck1;

    private Unbinder unbinder;
    /**
     * Null until a photo is picked; replaced by the erased copy on txt_set.
     */
    private Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_zhen_jian_zhao);
        unbinder = ButterKnife.bind(this);
        txtSek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The width is in the picture's own pixels, since the eraser draws on its bitmap.
                // A progress of 0 gives Android's one-pixel hairline.
                resultImg.setStrokeWidth(progress);
                txtProgress.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.sel_pic:
                SelectPicUtil.selectPic(this, 1, PICK_PHOTO);
                break;
            case R.id.txt_tu:
                if (photo == null) {
                    ToastUtil.getInstance().showErrorMsg("请先选择照片");
                    return;
                }
                // The eraser works on a copy, so photo is unchanged until txt_set takes the
                // result.
                resultImg.setImageBitmap(photo);
                // Set here too because the listener fires only on changes; otherwise the eraser
                // keeps its default width of 20.
                resultImg.setStrokeWidth(txtSek.getProgress());
                ll_erase.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_set:
                // If txt_tu never ran, the eraser has no bitmap, so photo becomes null and the
                // next txt_tu asks for a photo again.
                photo = resultImg.getBitmap();
                img.setImageBitmap(photo);
                ll_erase.setVisibility(View.GONE);
                break;
            case R.id.txt_ok:
                save();
                break;
        }
    }

    /** Saves what rl shows, photo and cloth, as a PNG in the app's files. */
    private void save() {
        // Uses rl's laid-out size; createBitmap throws when either side is zero, as it is before
        // layout.
        Bitmap picture = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.ARGB_8888);
        rl.draw(new Canvas(picture));
        // The millisecond timestamp gives each save its own file name.
        File file = new File(getFilesDir(), "work_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtil.getInstance().showErrorMsg(e.getMessage());
            // Returning here means the preview and the path toast appear only after a successful
            // write.
            return;
        }
        imgYulan.setImageBitmap(picture);
        ToastUtil.getInstance().showSuccessMsg(file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PICK_PHOTO) {
            return;
        }
        // The picker was asked for one image, so the first URI is the pick. decodeStream gives
        // null for data it cannot decode.
        try (InputStream in = getContentResolver().openInputStream(Matisse.obtainResult(data).get(0))) {
            photo = BitmapFactory.decodeStream(in);
            img.setImageBitmap(photo);
        } catch (IOException e) {
            ToastUtil.getInstance().showErrorMsg(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
