package dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.di2.Modules;
import app.util2.DialogFactory;
import managers.MealTimeManager;
import net.dordaren.R;
import net.dordaren.data.entities.MealTime;

/**
 * The choice of a meal time for a new entry, among the user's meal times; an entry for one starts
 * at its start time.
 */
public final class MealTimeDialog {

    /** Lists the meal times once they are loaded. */
    @SuppressWarnings("unchecked")
    public static void show(Context context, Listener listener) {
        Modules.get(MealTimeManager.class).loadMealTimes(result -> {
            List<MealTime> mealTimes = (List<MealTime>) result;
            List<String> names = new ArrayList<>();
            for (MealTime mealTime : mealTimes) {
                names.add(mealTime.getName());
            }
            AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
            builder.title = context.getString(R.string.entry);
            builder.items(names);
            builder.listCallback = position -> listener.onMealTimeSelected(mealTimes.get(position));
            builder.show();
        });
    }

    public interface Listener {
        void onMealTimeSelected(MealTime mealTime);
    }
}
