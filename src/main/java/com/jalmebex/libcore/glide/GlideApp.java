/*
 * A static facade over Glide. Each method forwards its arguments unchanged to the Glide method of
 * the same name and returns its result, so callers get the global Glide instance and
 * lifecycle-bound RequestManagers. The class holds no state and cannot be instantiated.
 */
package com.jalmebex.libcore.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Static entry points to {@link Glide} that return its {@link RequestManager}.
 */
public final class GlideApp {

  /**
   * Private constructor so the class is used only through its static methods.
   */
  private GlideApp() { }


  // Public API.
  @SuppressWarnings("unused")
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void enableHardwareBitmaps() {
    // Turns on hardware bitmaps globally for later loads.
    Glide.enableHardwareBitmaps();
  }

  /**
  * @see Glide#init(Glide)
  */
  @Deprecated
  // Public API.
  @SuppressWarnings({"unused", "deprecation"})
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    // Installs an already built Glide instance as the global one.
    Glide.init(glide);
  }

  /**
   * @see Glide#init(Context, GlideBuilder)
   */
  // Public API.
  @SuppressWarnings("unused")
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Must run before the first get() or with() call, because it builds the global instance from
    // the given builder.
    Glide.init(context, builder);
  }

  // Public API.
  @SuppressWarnings("unused")
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void isInitialized() {
    Glide.isInitialized();
  }

  /**
  * @see Glide#get(Context)
  */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static Glide get(@NonNull Context context) {
    // Returns the global instance, creating it on first use.
    return Glide.get(context);
  }

  // Public API.
  @SuppressWarnings("unused")
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Releases the global instance, so the next get() builds a new one.
    Glide.tearDown();
  }

  /**
  * @see Glide#getPhotoCacheDir(Context)
  */
  // Public API.
  @SuppressWarnings("unused")
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    // May return null when no cache directory is available.
    return Glide.getPhotoCacheDir(context);
  }

  /**
  * @see Glide#getPhotoCacheDir(Context, String)
  */
  // Public API.
  @SuppressWarnings("unused")
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    // Same as the single-argument form, but with the named subfolder.
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
  * @see Glide#with(Context)
  */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static RequestManager with(@NonNull Context context) {
    // Requests tied to the given context's lifecycle; an application context ties them to the
    // whole app.
    return Glide.with(context);
  }

  /**
  * @see Glide#with(Activity)
  */
  // Public API.
  @SuppressWarnings({"unused", "deprecation"})
  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull Activity activity) {
    // Binds requests to the activity's lifecycle so they pause and clear with it.
    return Glide.with(activity);
  }

  /**
  * @see Glide#with(FragmentActivity)
  */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    // Binds requests to the FragmentActivity's lifecycle.
    return Glide.with(activity);
  }

  /**
   * @see Glide#with(android.app.Fragment)
   */
  // Public API.
  @SuppressWarnings({"unused", "deprecation"})
  @Deprecated
  @NonNull
  public static RequestManager with(@NonNull android.app.Fragment fragment) {
    // Platform fragment variant, kept for older callers.
    return Glide.with(fragment);
  }

  /**
  * @see Glide#with(Fragment)
  */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static RequestManager with(@NonNull Fragment fragment) {
    // Binds requests to the fragment's lifecycle, not to its activity.
    return Glide.with(fragment);
  }

  /**
  * @see Glide#with(View)
  */
  // Public API.
  @SuppressWarnings("unused")
  @NonNull
  public static RequestManager with(@NonNull View view) {
    // Glide looks up the fragment or activity that hosts the view and binds requests to that
    // lifecycle.
    return Glide.with(view);
  }
}
