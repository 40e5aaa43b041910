/*
 * Stand-in for the support library Fragment that ARouter 1.5.2 tests navigation targets against;
 * the app has no such fragments, so it is empty.
 */
package android.support.v4.app;

public class Fragment {
}
