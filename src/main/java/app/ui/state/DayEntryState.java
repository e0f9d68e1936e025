/*
 * ViewModel state holding one DayEntry and one FormGroup, both initially null.
 */
package app.ui.state;

import form.FormGroup;

import androidx.lifecycle.ViewModel;

import net.dordaren.data.entities.DayEntry;

public class DayEntryState extends ViewModel {

    public DayEntry entry;

    public FormGroup group;

}
