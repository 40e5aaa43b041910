/*
 * Declares an abstract class with no members; it holds no state.
 */
package com.jalmebex.libcore.tools;

public abstract class ToolsStubT {
}
