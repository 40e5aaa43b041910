/*
 * Callback that receives the path of the file a crop wrote.
 */
package com.yalantis.ucrop.callback;

/**
 * The file a crop wrote.
 */
public interface CusPhotoCropInterface {
    void onListenCorpClink(String resultPath);
}
