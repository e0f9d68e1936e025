/*
 * List state whose items are ReminderInterval values; it adds no members.
 */
package app.ui.state;

import app.model2.ReminderInterval;

public class ListItemState extends ListState<ReminderInterval> {

}
