/*
 * Wraps each Robolectric test in two resets, called by reflection on the TestApp loaded inside the
 * test's sandbox. Process-wide state is cleared before the framework creates the test's
 * Application, and the preferences helper is cleared again after it has been created.
 */
package com.mivalor.photoshop;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, with every test beginning from a new process's state: what the app keeps
 * for the life of its process is forgotten before the test's Application starts, and what work
 * left from the previous test may have bound to the old Application is forgotten once it has.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // This must be the sandbox's own copy of TestApp. The copy loaded by the runner's class
        // loader has separate static fields, and the test never sees them.
        Class<?> app = sandbox.bootstrappedClass(TestApp.class);
        app.getMethod("resetProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        app.getMethod("forgetPreferencesHelper").invoke(null);
    }
}
