/*
 * Runnable whose type selects one of three UI actions: unchecking the menu item of the water goal
 * disabled screen, hiding a view, or passing a day entry to the DayEntryListener module.
 */
package app.listeners;

import android.view.View;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import ui.binding.MenuBinding;
import app.core2.DayEntryListener;
import app.di2.Modules;
import app.tasks.CoroutineUtils;

import app.core2.AppComponent;

public final class MultiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MultiRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Stores only the entry with type 2, which run sends to the default branch; the callback
     * argument is not kept.
     */
    public MultiRunnable(DayEntry entry, AppComponent.EntryCallback callback) {
        this.type = 2;
        this.target = entry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                BaseBindingActivity waterGoalDisabledActivity = (WaterGoalDisabledActivity) obj;
                int zero = WaterGoalDisabledActivity.ZERO;
                ((MenuBinding) waterGoalDisabledActivity.binding).menuItem.setChecked(false);
                return;
            case 1:
                ((View) obj).setVisibility(8);
                return;
            default:
                // The listener is looked up from Modules on each run rather than held by this
                // object.
                Modules.get(DayEntryListener.class).onDayEntryClick((DayEntry) obj);
                return;
        }
    }
}
