package app.listeners;

import net.dordaren.view.activities.FormActivity;

/**
 * A kind of ScheduledActionRunnable that nothing in this version of the app creates: it names an analytics tracker on the form screen of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class ScheduledActionRunnableOtherKinds {
    public final TrackedBaseActivity owner;

    ScheduledActionRunnableOtherKinds(TrackedBaseActivity owner) {
        this.owner = owner;
    }

    public final void run(int kind) {
        switch (kind) {
         case 0:
            ((FormActivity) owner).analyticsTracker.flush();
            return;
        }
    }
}
