// Stands in for the one-loader-per-library rule of a device: keeps the classes that load the native key
// stand-ins (libnetkeys.so, libbraviaKeys.so) out of Robolectric's sandbox class loaders. A JVM lets only one
// class loader load a native library, and every Robolectric sandbox (one per SDK / looper / graphics mode) has its
// own loader; left to the sandboxes, the second sandbox's System.loadLibrary would fail. Loaded once by the test
// JVM's own class loader, the two NDKStringManager classes are shared by all sandboxes.
// Registered for Robolectric's injector in src/test/resources/META-INF/services/org.robolectric.config.AndroidConfigurer.
package stubs.nativekeys;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

public class NativeKeysConfigurer extends AndroidConfigurer {

    public NativeKeysConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.doNotAcquireClass("com.obratia.networking.NDKStringManager");
        builder.doNotAcquireClass("com.obratia.bravialounge.managers.NDKStringManager");
    }
}
