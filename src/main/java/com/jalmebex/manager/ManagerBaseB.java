/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.jalmebex.manager;

public abstract class ManagerBaseB {
}
