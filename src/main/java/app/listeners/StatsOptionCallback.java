/*
 * Implements four small interfaces with fixed answers: a title resource, a name chosen by kind,
 * and a dialog button handler. It also has a static hash combiner.
 */
package app.listeners;

import android.content.Context;

import app.callback.Nameable;
import dialogs.AppDialog;
import app.stats2.AverageMode;
import app.store.MoodItemType;
import net.dordaren.R;
import net.dordaren.view.activities.FormActivity;

public final class StatsOptionCallback implements AppDialog.DialogButtonCallback, Nameable, MoodItemType.TitleResProvider, AverageMode.Formatter {
    public final int kind;

    public StatsOptionCallback(int i) {
        this.kind = i;
    }

    /**
     * Adds i to the hash of l and multiplies the sum by i1. With i=2, i1=3 and l=5,
     * Long.hashCode(5) is 5, so the result is (5+2)*3 = 21. The int arithmetic wraps on overflow.
     */
    public static int combineHash(int i, int i1, long l) {
        return (Long.hashCode(l) + i) * i1;
    }

    @Override
    public final int getTitleResId() {
        // The returned resource is the same for every kind and every call; the MOOD local does not
        // affect it.
        MoodItemType moodItemType = MoodItemType.MOOD;
        return R.string.store_item_exercises_body_parts_description;
    }

    @Override
    public final String getName(Context context) {
        // Kind 3 returns the eat-with-friends string. Every other kind returns the monthly-average
        // string.
        switch (this.kind) {
            case 3:
                return context.getString(R.string.object_eat_with_friends);
            default:
                return context.getString(R.string.monthly_average);
        }
    }

    @Override
    public final void onClick(AppDialog dialog) {
        int i = FormActivity.UNUSED_ZERO;
    }
}
