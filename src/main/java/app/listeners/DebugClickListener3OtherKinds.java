package app.listeners;

import android.view.View;

import net.dordaren.view.activities.DebugFlagsActivity;

/**
 * Kind 1 of DebugClickListener3, moved here line for line: nothing in this version of the app
 * creates it, and it names a flags module with numbered flags (toggleFlag) of another version, so
 * this file stays out of the build.
 */
final class DebugClickListener3OtherKinds implements View.OnClickListener {
    public final TrackedBaseActivity target;

    DebugClickListener3OtherKinds(TrackedBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
                ((DebugFlagsActivity) target).flagsModule.toggleFlag(35);
    }
}
