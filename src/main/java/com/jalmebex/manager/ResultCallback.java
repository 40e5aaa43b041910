package com.jalmebex.manager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** 创建自定义回调 */
public interface ResultCallback {
    /**
     * 相册权限回调
     */
    void onPermissionDenied(List<String> permissions, boolean all);

    /**
     * 结果回调
     */
    void onResult(ArrayList<LocalMedia> result);

    /** 取消 */
    void onCancel();
}
