/*
 * Packs five unrelated deferred actions into one Runnable, chosen by the int kind passed with a
 * single target object. run() casts that object to the type its kind expects and performs one
 * step. Kind 0 hands a ComponentActivity to a static helper. Kind 1 may make a support screen's
 * view visible. Kind 2 passes a view and 1.2f to a helper. Kind 3 calls b() on a
 * DeferrableSurface. Any other kind decides whether a camera is reopened.
 */
package app.compat;

import android.view.View;

import androidx.camera.core.impl.DeferrableSurface;

import androidx.activity.ComponentActivity;

import net.dordaren.view.activities.ContactSupportActivity;
import net.dordaren.view.activities.FormActivity;

import app.util2.x1_2;

public final class ActivityRunnable implements Runnable {
    public final Object instance;
    public final int kind;

    public ActivityRunnable(int kind, Object instance) {
        this.instance = instance;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The kind must match the stored object's type, or the cast in that branch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ComponentActivity.W6((ComponentActivity) instance);
                return;
            case 1: {
                dl.q_2 contactSupportActivity = (ContactSupportActivity) instance;
                int ignored = ContactSupportActivity.p0;
                // The view is set to visibility 0 (View.VISIBLE) only when o1() returns true;
                // otherwise nothing changes.
                if (contactSupportActivity.o1()) {
                    ((mk.k_2) contactSupportActivity.h0).I.setVisibility(0);
                    return;
                }
                return;
            }
            case 2: {
                View view = (View) instance;
                int ignored = FormActivity.e1;
                x1_2.g(view, 1.2f);
                return;
            }
            case 3:
                ((DeferrableSurface) instance).b();
                return;
            default:
                u.y_2.e_2.a_2 reopenTask = (u.y_2.e_2.a_2) instance;
                // Only a camera still in the OPENING state moves on; any other state is logged
                // with its name and the task ends.
                if (reopenTask.this$1.this$0.J != u.y_2.f_2.OPENING) {
                    reopenTask.this$1.this$0.w("Camera skip reopen at state: " + reopenTask.this$1.this$0.J);
                    return;
                }
                reopenTask.this$1.this$0.w("Camera onError timeout, reopen it.");
                // The state becomes REOPENING after the log line and before N.b() is called.
                reopenTask.this$1.this$0.G(u.y_2.f_2.REOPENING);
                reopenTask.this$1.this$0.N.b();
                return;
        }
    }
}
