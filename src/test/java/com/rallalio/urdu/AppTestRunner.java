/*
 * Robolectric's runner, changed so that classes of com.rallalio.standin load outside each test's
 * sandbox class loader; their statics, such as SharedServer's server, are therefore shared across
 * test classes.
 */
package com.rallalio.urdu;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Robolectric, with the stand-in server's classes loaded once for the whole run. */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from Robolectric's own configuration and only adds this one exclusion.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.rallalio.standin")
                .build();
    }
}
