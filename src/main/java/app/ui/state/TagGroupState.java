package app.ui.state;

import app.stats2.LabeledValue;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;

/**
 * Tag group with untyped tag and option lists, plus selected and default values.
 */
public class TagGroupState extends ViewModel {

    public String name;
    public ArrayList tags;
    public LabeledValue selected;
    public ArrayList options;
    public LabeledValue defaultValue;

}
