package ca.fb.status;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads classes under "kotlin." in its sandbox by default; this app keeps its
 * screens in kotlin.io.*, kotlin.js.* and kotlin.sequences.*, so every test class runs with this.
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration and changes only the one prefix.
        InstrumentationConfiguration.Builder builder =
                new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // Removing the prefix lets the sandbox load and instrument these classes, so their Android
        // calls reach Robolectric's shadows.
        builder.packagesToNotAcquire.remove("kotlin.");
        return builder.build();
    }
}
