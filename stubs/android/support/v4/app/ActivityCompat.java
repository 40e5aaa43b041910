/*
 * Stand-in for the support library class that ARouter 1.5.2 (a support-library build) calls;
 * it is the AndroidX class under the old name.
 */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
}
