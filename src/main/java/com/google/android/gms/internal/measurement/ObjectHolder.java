package com.google.android.gms.internal.measurement;

import app.callback.Refreshable;
import net.dordaren.view.activities.GoalSettingsActivity;

/**
 * Holds one object for code that gets it back later through held: the red dot of the journal's
 * expiration banner (a RelativeLayout), or the FormActivity whose photo picker was opened. Built
 * around a GoalSettingsActivity, it is the callback of a goal save and redraws that screen.
 */
public final class ObjectHolder implements Refreshable {
    public final Object held;

    public ObjectHolder(Object held) {
        this.held = held;
    }

    /** The goal is saved: the settings screen shows it as stored. */
    @Override
    public void refresh() {
        ((GoalSettingsActivity) held).updateViews();
    }
}
