/*
 * Shows one poster and saves it to the device gallery on request. coverUrl comes from the route
 * and either names a bundled template (pic0 to pic5) or is loaded as an image address.
 * initialViewData displays the poster, and the use button starts the save. A background thread
 * gets a bitmap and writes it through MediaStore on Android 10 and later, or to a file on older
 * versions. It then reports the result with a toast on the UI thread.
 */
package com.mivalor.photoshop.mvvm.poster;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalmebex.libcore.glide.GlideApp;
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity;
import com.jalmebex.libcore.mvvm.BaseViewModel;
import com.jalmebex.libcore.tools.XXPermissionsTools;
import com.jalmebex.libcore.utils.BitMapUtils;
import com.jalmebex.libcore.utils.GlideUtil;
import com.jalmebex.libcore.utils.StatusBarUtils;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.databinding.ActivityPosterDetailBinding;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 海报详情页
 */
@Route(path = "/app/ROUTER_ACT_POSTER_DETAIL")
public final class PosterDetailAct extends BaseNewMVVMActivity<ActivityPosterDetailBinding, BaseViewModel> {

    @Autowired(name = "poster_title")
    public String posterTitle = "";

    /**
     * Holds either a template key from pic0 to pic5 or an image address. Any other key that starts
     * with pic yields no bitmap when saving.
     */
    @Autowired(name = "cover_url")
    public String coverUrl = "";


    private void checkStoragePermissionAndSave() {// 处理存储权限检查并保存图片

        // Android 12 (API 31) 或更高版本
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // Android 12+ 直接保存，不请求 WRITE_EXTERNAL_STORAGE
            savePosterImage();
        } else {
            // Android 11 或以下，使用传统的存储读写权限检查

            String[] permissions = new String[]{
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
            };

            // Both entries must be reported as granted; if even one is missing, the dialog asks
            // for the permissions again.
            if (UIUtils.checkPermissionAllGranted(PosterDetailAct.this, permissions)) {
                // 如果已经拥有权限，直接保存图片
                savePosterImage();
            } else {
                // 没有权限，使用 XXPermissions 请求权限
                XXPermissionsTools.showPermissionDialog(PosterDetailAct.this, permissions,
                        "需要您授权文件读写权限，用于将海报保存到相册。",
                        (granted, permissionList, allGranted) -> {
                            // Saves only when every requested permission is granted. A refusal
                            // ends quietly, with no toast.
                            if (granted && allGranted) {
                                // 用户授予了权限，保存图片
                                savePosterImage();
                            }
                        });
            }
        }
    }

    /**
     * Maps the six template keys to bundled mipmap images and returns null for any other key,
     * which callers treat as a cover that is not a template.
     */
    private Integer getPosterMipmapRes(String key) {
        switch (key) {
            case "pic0":
                return Integer.valueOf(R.mipmap.img_home_mb_1);
            case "pic1":
                return Integer.valueOf(R.mipmap.img_home_mb_2);
            case "pic2":
                return Integer.valueOf(R.mipmap.img_home_mb_3);
            case "pic3":
                return Integer.valueOf(R.mipmap.img_home_mb_4);
            case "pic4":
                return Integer.valueOf(R.mipmap.img_home_mb_5);
            case "pic5":
                return Integer.valueOf(R.mipmap.img_home_mb_6);
            default:
                return null;
        }
    }

    private Bitmap obtainPosterBitmap() {
        // A pic-prefixed key with no matching template, such as pic9, returns null here rather
        // than falling through to the Glide path.
        if (coverUrl.startsWith("pic")) {
            Integer posterMipmapRes = getPosterMipmapRes(coverUrl);
            if (posterMipmapRes == null) return null;
            return BitmapFactory.decodeResource(getResources(), posterMipmapRes);
        }

        try {
            // submit().get() blocks until Glide finishes, so it has to run off the main thread, as
            // it does inside savePosterImage. Any load failure is turned into null.
            return GlideApp.with(getApplicationContext()).asBitmap().load(GlideUtil.normalizeImageUrl(coverUrl)).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private String saveBitmapToPublicAlbum(Bitmap bitmap) {
        //  Android10+ 和旧机型分别实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveWithMediaStore(bitmap);
        } else {
            // Before Android 10, BitMapUtils writes the bitmap to a file, and that path is then
            // passed to saveImageToGallery.
            String path = BitMapUtils.saveBitmapToDICM(PosterDetailAct.this, bitmap, "poster_" + System.currentTimeMillis());
            BitMapUtils.saveImageToGallery(PosterDetailAct.this, path);
            return path;
        }
    }

    private void savePosterImage() {// 保存海报图片

        showLoading(true);

        // Loading and writing run on a plain thread. Every outcome, exceptions included, hides the
        // loading indicator on the UI thread.
        new Thread(() -> {
            try {
                Bitmap bitmap = obtainPosterBitmap();

                if (bitmap == null) {
                    runOnUiThread(() -> {
                        hideLoading();
                        ToastUtil.show("图片保存失败");
                    });
                    return;
                }

                String path = saveBitmapToPublicAlbum(bitmap);
                // A decoded template bitmap is recycled after saving, so it must not be shared with any view;
                // a bitmap loaded by Glide belongs to Glide and is left as is.
                if (coverUrl.startsWith("pic") && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                runOnUiThread(() -> {
                    hideLoading();
                    // saveWithMediaStore returns null on every failure, so a null or empty path
                    // means nothing was saved.
                    if (path == null || path.length() == 0) {
                        ToastUtil.show("图片保存失败");
                    } else {
                        ToastUtil.show("图片已下载到:" + path);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideLoading();
                    ToastUtil.show("图片保存失败");
                });
            }
        }).start();
    }


    private String saveWithMediaStore(Bitmap bitmap) {

        // The millisecond timestamp keeps saves made at different moments from sharing a name.
        String fileName = "poster_" + System.currentTimeMillis() + ".jpg";
        // 保存到 Pictures/Poster 文件夹
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Poster";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // IS_PENDING set to 1 keeps the new entry hidden from other apps while data is
            // written. It is set back to 0 only after a successful write.
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        }

        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


        if (uri == null) {
            return null;
        }

        try {
            // try-with-resources closes the stream before the pending flag is cleared. On each
            // failure path the inserted row is deleted, so no empty entry is left behind.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    // 输出流为空，删除已创建的 URI 并返回失败
                    resolver.delete(uri, null, null);
                    return null;
                }

                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    // 压缩失败，删除 URI 并返回失败
                    resolver.delete(uri, null, null);
                    return null;
                }
            }

            // 标记文件已完成
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            }

            // 返回可读路径（仅用于提示）
            String legacyDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsolutePath();
            // Mirrors RELATIVE_PATH as Pictures/Poster/fileName under the public external
            // directory.
            return new File(legacyDir, "Poster" + File.separator + fileName).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // 保存失败，删除已创建的 URI
            resolver.delete(uri, null, null);
            return null;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_poster_detail;
    }


    @Override
    public void initialViewClick() {
        // 返回
        dataBinding.btnClose.setOnClickListener(v -> finish());

        // 去使用
        dataBinding.btnUse.setOnClickListener(v -> {
            checkStoragePermissionAndSave();
        });
    }

    @Override
    public void initialViewData() {
        StatusBarUtils.with(this, true).init();
        // 加载海报图片
        Integer posterMipmapRes = getPosterMipmapRes(coverUrl);
        // A template key shows the bundled image directly. Any other value, such as an address, is
        // loaded into ivPoster through GlideUtil.
        if (posterMipmapRes != null) {
            dataBinding.ivPoster.setImageResource(posterMipmapRes);
        } else {
            GlideUtil.into(this, coverUrl, dataBinding.ivPoster, R.color.black);
        }
    }

}
