/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package com.jalmebex.libcore.dialog;

public abstract class AbstractDialogHolder {
}
