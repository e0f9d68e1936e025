/*
 * Maps a Goal to its getCreatedAt value; any other input fails the cast.
 */
package app.core2;

import java.util.function.Function;

import net.dordaren.data.entities.goals.Goal;

public final class GoalCreatedAtGetter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((Goal) obj).getCreatedAt();
    }
}
