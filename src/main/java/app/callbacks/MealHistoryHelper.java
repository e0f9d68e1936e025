package app.callbacks;

import app.listeners.MealHistoryResultCallback;
import app.listeners.MultiResultHandler2;

import net.dordaren.R;
import net.dordaren.view.activities.MealHistoryActivity;

import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.callback.Refreshable;
import app.callback.ResultListener;

/**
 * Meal history operations, most of which call DataRequests.loadAllDayEntries with a loader for the
 * task at hand: the history screen or the meal editor. loadHistory answers true at once when the
 * hasItems preference is set; otherwise it loads all entries through a SettingsCallback. setFilter
 * stores the inverse of favorites as the flag for the given id. getSortOrder returns a string
 * resource id for an empty message, the favorites text only when b1 is true and b2 is false.
 */
public class MealHistoryHelper implements MealHistoryView {

    @Override
    public final void loadHistory(ResultListener<Boolean> h) {
        if (AppPreferences.read(AppPreferences.hasItems)) {
            h.onResult(true);
            return;
        }
        Modules.get(DataRequests.class).loadAllDayEntries(new SettingsCallback(0, h));
    }

    @Override
    public final void showDayDetails(MealHistoryActivity activity, String s, boolean b, MealHistoryResultCallback h) {
        Modules.get(DataRequests.class).loadAllDayEntries(new MealHistoryLoader(this, b, s, activity, h));
    }

    @Override
    public final void showMealEditor(long id, MultiResultHandler2 snapshot) {
        Modules.get(DataRequests.class).loadAllDayEntries(new MealEditorLoader(id, snapshot));
    }

    @Override
    public final void setFilter(boolean favorites, long id) {
        Modules.get(DataRequests.class).setFlagForId(id, !favorites, Refreshable.defaultOptions);
    }

    @Override
    public final int getSortOrder(boolean b1, boolean b2) {
        if (b1 && !b2) {
            return R.string.meals_marked_as_favorite_will_be_displayed_here;
        } else {
            return R.string.no_meals_found;
        }
    }
}
