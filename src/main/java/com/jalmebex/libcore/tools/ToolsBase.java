/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.jalmebex.libcore.tools;

public abstract class ToolsBase {
}
