/*
 * Reads the input and output uris and an optional aspect ratio from uCrop's extras, loads the
 * picture into the crop view and wires the back and done buttons. On done it crops to PNG, passes
 * the file path to the static PhotoSelectTools.photoCorpListen if one is set, and returns the uri
 * as RESULT_OK. Any failure, in loading or in cropping, goes through fail, which shows a toast and
 * returns RESULT_ERROR with the throwable.
 */
package com.yalantis.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.login.R;
import com.android.login.databinding.SetActivityHeadUcropBinding;
import com.jalmebex.libcore.utils.ToastUtil;
import com.yalantis.ucrop.PhotoSelectTools;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

/**
 * The crop screen that the picture flows open with uCrop's intent: it shows the picture in the
 * crop frame at the asked ratio, and on "完成" writes the crop to the output file, hands its path to
 * PhotoSelectTools.photoCorpListen and returns it as uCrop's result.
 */
public class CusUCropActivity extends AppCompatActivity {
    private SetActivityHeadUcropBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.set_activity_head_ucrop);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        GestureCropImageView image = binding.ucrop.getCropImageView();
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        // Set only when both parts are positive; 16 and 9 give about 1.78, while a missing extra
        // reads 0 and leaves the view's own ratio.
        if (x > 0 && y > 0) image.setTargetAspectRatio(x / y);
        try {
            image.setImageUri(input, output);
        } catch (Exception e) {
            // Returning here leaves the buttons without listeners; fail has already finished the
            // activity.
            fail(e);
            return;
        }
        binding.toolBarIvBack.setOnClickListener(v -> finish());
        binding.toolBarRight.setOnClickListener(v -> crop());
    }

    private void crop() {
        binding.ucrop.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.PNG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                // The static listener may be unset; it is told the path before the result is set
                // and the screen closes.
                if (PhotoSelectTools.photoCorpListen != null) {
                    PhotoSelectTools.photoCorpListen.onListenCorpClink(resultUri.getPath());
                }
                setResult(Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri));
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                fail(t);
            }
        });
    }

    private void fail(Throwable t) {
        ToastUtil.show("图片裁剪失败");
        // The throwable rides in EXTRA_ERROR so the caller can read why the crop failed.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
        finish();
    }
}
