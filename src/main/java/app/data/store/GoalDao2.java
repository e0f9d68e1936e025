/*
 * Declares reads of goal rows, either all of them or one by id with a variant that allows null,
 * plus clearing.
 */
package app.data.store;

import java.util.List;

public interface GoalDao2 extends ListDao<NumberScaleRow> {
    List<NumberScaleRow> getAllGoals();

    NumberScaleRow getGoalByIdOrNull(long id);

    NumberScaleRow getGoalById(long id);

    void clear();
}
