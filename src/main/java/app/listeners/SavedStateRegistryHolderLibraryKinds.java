/*
 * Restores and saves a SavedStateRegistryImpl's state, nested under one fixed bundle key.
 * performRestore must run once, before the owner reaches STARTED, and keeps the nested bundle as
 * restoredState. performSave builds a new bundle from restoredState plus every registered
 * provider's current state, and writes it under the same key.
 */
package app.listeners;

import android.os.Bundle;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import bundlereader.BundleReader;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.internal.SavedStateRegistryImpl;

/**
 * AndroidX SavedState's registry restore and save steps, which the release build had merged into
 * SavedStateRegistryHolder. The served savedstate library holds its own; nothing in the app
 * creates these, and they read SavedStateRegistryImpl's fields, which the served library keeps
 * private, and a BundleReader that exists nowhere in the tree, so this file stays out of the build.
 */
final class SavedStateRegistryHolderLibraryKinds {
    public final Object first;
    public final Object second;

    public SavedStateRegistryHolderLibraryKinds(SavedStateRegistryImpl registryImpl) {
        this.first = registryImpl;
        this.second = new SavedStateRegistry(registryImpl);
    }

    public void performRestore(Bundle bundle) {
        SavedStateRegistryImpl registryImpl = (SavedStateRegistryImpl) this.first;
        LifecycleOwner owner = registryImpl.owner;
        // The registry is attached before restoring, so a restore on an unattached registry
        // attaches it first.
        if (!registryImpl.attached) {
            registryImpl.performAttach();
        }
        // Lifecycle states are ordered, so this rejects STARTED and RESUMED; a restore while
        // CREATED passes.
        if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("performRestore cannot be called when owner is ");
            sb2.append(owner.getLifecycle().getCurrentState());
            throw new IllegalStateException(sb2.toString().toString());
        } else if (!registryImpl.isRestored) {
            // A null bundle or one without the key leaves restoredState null rather than empty.
            registryImpl.restoredState = (bundle == null || !bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) ? null : BundleReader.getBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key");
            registryImpl.isRestored = true;
        } else {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistryImpl registryImpl = (SavedStateRegistryImpl) this.first;
        Bundle savedState = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        Bundle bundle2 = registryImpl.restoredState;
        if (bundle2 != null) {
            // Restored entries go in first, so keys no provider claims are saved again, while a
            // provider with the same key overwrites its restored entry.
            savedState.putAll(bundle2);
        }
        // Providers are read under the registry's lock.
        synchronized (registryImpl.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) registryImpl.keyToProviders.entrySet()) {
                String str = (String) entry.getKey();
                Bundle providerState = ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState();
                Intrinsics.checkNotNullParameter(str, "key");
                savedState.putBundle(str, providerState);
            }
            Unit unitValue = Unit.INSTANCE;
        }
        // With no restored state and no providers the caller's bundle is left untouched, so a
        // later restore reads restoredState as null.
        if (!savedState.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState);
        }
    }
}
