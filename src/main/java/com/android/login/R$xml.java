/*
 * Holds seven static int identifiers for XML resources, consecutive from 2132082688 to 2132082694
 * in name order. The private constructor keeps the class from being instantiated.
 */
package com.android.login;

public final class R$xml {
  private R$xml() {}

  public static int bd_file_paths = 2132082688;

  public static int file_paths = 2132082689;

  public static int gdt_file_path = 2132082690;

  public static int mb_provider_paths = 2132082691;

  public static int network_security_config = 2132082692;

  public static int ps_file_paths = 2132082693;

  public static int util_code_provider_paths = 2132082694;
}
