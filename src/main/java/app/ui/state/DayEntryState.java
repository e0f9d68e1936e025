package app.ui.state;

import form.FormGroup;

import base.StateBase;

import net.dordaren.data.entities.DayEntry;

/**
 * Pairs a day entry with a form group in one state.
 */
public class DayEntryState extends StateBase {

    public DayEntry entry;

    public FormGroup group;

}
