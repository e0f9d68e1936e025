/*
 * Declares a presenter that flags goals by name, loads the set of tag names and loads goals
 * grouped by form group, each load answering through a ResultListener.
 */
package app.core2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.Presenter;
import app.callback.ResultListener;
import form.FormGroup;

import net.dordaren.data.entities.goals.Goal;

public interface GoalTagStore extends Presenter {
    void setTagFlag(String goalName, boolean selected);
    void loadTagNames(ResultListener<Set<String>> callback);
    void loadGoalsByTag(ResultListener<Map<FormGroup, List<Goal>>> callback);
}
