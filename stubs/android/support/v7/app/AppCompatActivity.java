/*
 * Stand-in for the support library's AppCompatActivity, which uCrop 2.2.0's UCropActivity extends.
 * As the Android build's Jetifier would, it maps that class onto AndroidX's. uCrop's intent only
 * names UCropActivity; the app swaps in its own CusUCropActivity, so UCropActivity never runs.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
