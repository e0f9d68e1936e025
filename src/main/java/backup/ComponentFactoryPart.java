package backup;

import java.util.Set;

/**
 * Firebase component factory that the release build had merged into BackupMenuItem: it
 * builds the user-agent publisher from the library-version set and the shared registrar.
 * The served library holds its own; nothing in the app calls it, and it reads library
 * internals known only by their release names, so this file stays out of the build.
 */
final class ComponentFactoryPart {

    @Override
    public Object h(ze.r_2 container) {
        Set set = container.g(ze.q_2.a(gg.d_2.class));
        // Lazily creates the shared registrar instance
        gg.c_2 registrar = gg.c_2.b;
        if (registrar == null) {
            synchronized (gg.c_2.class) {
                // Read again under the lock, so two racing threads still end up with one instance.
                registrar = gg.c_2.b;
                if (registrar == null) {
                    registrar = new gg.c_2();
                    gg.c_2.b = registrar;
                }
            }
        }
        return new gg.b_2(set, registrar);
    }
}
