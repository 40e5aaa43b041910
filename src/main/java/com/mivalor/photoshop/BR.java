/*
 * Data binding ids; _all, 0, stands for a change to every field of an observed object.
 */
package com.mivalor.photoshop;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
