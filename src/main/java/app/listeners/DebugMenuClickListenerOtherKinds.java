package app.listeners;

import net.dordaren.view.activities.DebugFlagsActivity;

/**
 * A kind of DebugMenuClickListener that nothing in this version of the app creates: it names a flags manager with numbered flags (toggleFlag) of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class DebugMenuClickListenerOtherKinds {
    public final TrackedBaseActivity baseActivity;

    DebugMenuClickListenerOtherKinds(TrackedBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void onClick(int kind) {
        switch (kind) {
            case 1: {
                DebugFlagsActivity flagsActivity = (DebugFlagsActivity) baseActivity;
                flagsActivity.flagsManager.toggleFlag(36);
                return;
            }
        }
    }
}
