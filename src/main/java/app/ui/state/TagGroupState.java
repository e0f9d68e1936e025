package app.ui.state;

import app.stats2.LabeledValue;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;

/**
 * State of the portions picker: its title, the whole-number and fraction options and the
 * selected one of each.
 */
public class TagGroupState extends ViewModel {

    public String title;
    public ArrayList wholeValues;
    public LabeledValue selectedWhole;
    public ArrayList fractionValues;
    public LabeledValue selectedFraction;

}
