/*
 * Empty abstract class: it has nothing to call and no state to keep.
 */
package com.jalmebex.libcore.tools;

public abstract class ToolsStubU {
}
