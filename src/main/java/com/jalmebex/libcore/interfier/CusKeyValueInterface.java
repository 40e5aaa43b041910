/*
 * One-method callback, so it can be given as a lambda; LibWebJSInterface calls it with the type
 * first.
 */
package com.jalmebex.libcore.interfier;

/**
 * A result with its kind and two values (for example "success", a URL and an extra).
 */
public interface CusKeyValueInterface {
    void onListenClink(String type, String key, String value);
}
