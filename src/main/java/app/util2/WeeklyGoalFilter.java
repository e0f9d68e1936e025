/*
 * Maps each Goal to whether it is weekly, as a boxed Boolean.
 */
package app.util2;

import java.util.function.Function;

import net.dordaren.data.entities.goals.Goal;

public final class WeeklyGoalFilter implements Function {

    @Override
    public final Object apply(Object goal) {
        return ((Goal) goal).isWeekly();
    }
}
