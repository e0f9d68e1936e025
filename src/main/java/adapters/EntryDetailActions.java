package adapters;

import media.MediaItem;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;

/**
 * The taps on the rows of a day's detail list.
 */
public final class EntryDetailActions {

    private EntryDetailActions() {
    }

    public interface Listener {
        void onEntryClick(DayEntry entry);

        void onEntryLongClick(DayEntry entry);

        void onMediaClick(MediaItem mediaItem);

        /** The title row of a meal time, which adds an entry at that meal time. */
        void onMealTimeClick(MealTime mealTime);

        void onWeightEntryClick(WeightEntry weightEntry);
    }
}
