package backup;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;
import java.util.Set;

/**
 * Firebase component factory that the release build had merged into BackupMenuItem: it
 * builds the user-agent publisher from the library-version set and the shared registrar.
 * The served library holds its own; nothing in the app calls it, and it reads library
 * internals kept private by the served library, so this file stays out of the build.
 */
final class ComponentFactoryPart {

    @Override
    public Object create(ComponentContainer container) {
        Set set = container.setOf(Qualified.unqualified(LibraryVersion.class));
        // Lazily creates the shared registrar instance
        GlobalLibraryVersionRegistrar registrar = GlobalLibraryVersionRegistrar.INSTANCE;
        if (registrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, so two racing threads still end up with one instance.
                registrar = GlobalLibraryVersionRegistrar.INSTANCE;
                if (registrar == null) {
                    registrar = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.INSTANCE = registrar;
                }
            }
        }
        return new DefaultUserAgentPublisher(set, registrar);
    }
}
