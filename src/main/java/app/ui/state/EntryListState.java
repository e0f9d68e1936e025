/*
 * List state whose items are WeightReminderFrequency values; it adds no members.
 */
package app.ui.state;

import net.dordaren.data.entities.WeightReminderFrequency;

public class EntryListState extends ListState<WeightReminderFrequency> {

}
