// Stands in for what a device has and a test JVM lacks: one class loader for the app. Robolectric gives every sandbox
// (one per SDK / looper / graphics mode) its own class loader, so a class that must exist once per JVM is kept out of
// the sandboxes and loaded once by the test JVM's own class loader, shared by all of them:
// - the two NDKStringManager classes, which load the native key stand-ins (stubs/native: libnetkeys.so,
//   libbraviaKeys.so): a JVM lets only one class loader load a native library, so a second sandbox's
//   System.loadLibrary would fail;
// - the backend stand-in (stubs/server), so that all sandboxes share one server on its one port, with one state.
// It also puts Android's kind of HTTPS connection in place for the JVM (AndroidHttpsConnection), and the device's
// keystore (AndroidKeyStoreProvider), once.
// Registered for Robolectric's injector in src/test/resources/META-INF/services/org.robolectric.config.AndroidConfigurer.
package stubs.robolectric;

import java.net.URL;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

public class SharedClassesConfigurer extends AndroidConfigurer {

    static {
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? AndroidHttpsConnection.HANDLER : null);
        } catch (Error alreadySet) {
            System.err.println("[stand-ins] a URL handler factory is already set; HTTPS uses the JVM's connection");
        }
        java.security.Security.addProvider(new AndroidKeyStoreProvider());
    }

    public SharedClassesConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        // Unlike Robolectric's base configurer, which lets every sandbox load these, they stay
        // with the test JVM's loader.
        builder.doNotAcquireClass("com.obratia.networking.NDKStringManager");
        builder.doNotAcquireClass("com.obratia.bravialounge.managers.NDKStringManager");
        builder.doNotAcquirePackage("stubs.server.");
        builder.doNotAcquireClass(AndroidKeyStoreProvider.class.getName());
    }
}
