/*
 * Callback that receives the result of a picture pick or a camera shot.
 */
package com.yalantis.ucrop.callback;

import java.util.ArrayList;

/**
 * The pictures a pick or shot produced: whether the camera was used, whether one picture was
 * asked for, the first path and all paths.
 */
public interface CusPhotoInterface {
    void onListenClink(boolean isCamera, boolean isSingle, String path, ArrayList<String> paths);
}
