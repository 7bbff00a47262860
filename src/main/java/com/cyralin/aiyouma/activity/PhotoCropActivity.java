/*
 * Decodes the picture behind the "SOURCE_URI" extra once in onCreate, cuts its centre square into
 * mCrop and displays it. save writes mCrop as a JPEG and closes with RESULT_CROP. mCrop is set
 * only when decoding succeeds; otherwise the screen closes before "完成" can be pressed.
 */
package com.cyralin.aiyouma.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.CameraUtil;
import com.cyralin.youga.aiyouma.R;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the picture of the "SOURCE_URI" extra to its centre square and shows it; "完成" writes it
 * to {@link CameraUtil#getImageFile()} and answers {@link #RESULT_CROP}, which the callers read as
 * "the crop is ready, upload it". Back leaves without a crop.
 */
public class PhotoCropActivity extends BaseActivity {

    public static final int RESULT_CROP = 999;

    @Bind(R.id.iv_crop)
    ImageView mIvCrop;

    private Bitmap mCrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("裁剪图片");
        actionBarView.setRightText("完成");
        actionBarView.setRightTextListener(v -> save());
        Bitmap source = null;
        Uri uri = getIntent().getParcelableExtra("SOURCE_URI");
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        // Reached when the extra is missing, the stream cannot be opened or read, or decodeStream
        // returns null.
        if (source == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 4000 by 3000 picture, size is 3000 and the square starts at x 500, y 0.
        mCrop = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        mIvCrop.setImageBitmap(mCrop);
    }

    private void save() {
        try (OutputStream out = new FileOutputStream(CameraUtil.getImageFile())) {
            // The JPEG is written at quality 90. The try block closes the stream before the result
            // is set.
            mCrop.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On a write error the screen stays open, so the user can press "完成" again.
            showToast("图片保存失败");
            return;
        }
        // No data intent is sent; the crop exists only as the written file.
        setResult(RESULT_CROP);
        finish();
    }
}
