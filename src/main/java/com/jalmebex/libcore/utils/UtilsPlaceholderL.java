/*
 * An empty abstract class with no members, usable only through subclasses.
 */
package com.jalmebex.libcore.utils;

public abstract class UtilsPlaceholderL {
}
