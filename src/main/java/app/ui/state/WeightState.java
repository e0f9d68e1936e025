package app.ui.state;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.WeightEntry;

/**
 * State of a weight entry together with its selected and enabled flags.
 */
public class WeightState extends ViewModel {

    public WeightEntry entry;
    /**
     * Both flags start false, the Java default for boolean fields.
     */
    public boolean selected;
    public boolean enabled;

}
