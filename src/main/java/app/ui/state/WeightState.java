package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.WeightEntry;

/**
 * State of the weight options sheet: the entry, whether the stats row is offered, and whether the
 * create-goal row is (no weight goal yet).
 */
public class WeightState extends ViewModel {

    public WeightEntry entry;
    /**
     * Both flags start false, the Java default for boolean fields.
     */
    public boolean hasStats;
    public boolean canCreateGoal;

}
