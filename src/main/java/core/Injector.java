package core;

import app.di2.Modules;

/**
 * The name some screens use for the module registry. It holds nothing itself: every lookup goes to
 * Modules, so the class asked for must be bound there (DordarenApplication), or the lookup throws.
 */
public final class Injector {
    private Injector() {
    }

    public static <T> T get(Class<T> moduleClass) {
        return Modules.get(moduleClass);
    }
}
