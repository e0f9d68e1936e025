package predicates;

import androidx.core.util.Predicate;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import net.dordaren.data.entities.MealTime;
import net.dordaren.view.activities.EditMealTimeActivity;

/**
 * True for another meal time than the one being edited that starts at the picked time (to the
 * minute): two meal times can't start together.
 */
public final class MealTimeIntersectionPredicate implements Predicate<MealTime> {
    public final EditMealTimeActivity activity;
    public final LocalTime startTime;

    public MealTimeIntersectionPredicate(EditMealTimeActivity activity, LocalTime startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public boolean test(MealTime mealTime) {
        return mealTime.getId() != activity.mealTime.getId()
                && mealTime.getStartTime().truncatedTo(ChronoUnit.MINUTES).equals(startTime.truncatedTo(ChronoUnit.MINUTES));
    }
}
