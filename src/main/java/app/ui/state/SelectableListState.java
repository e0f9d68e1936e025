/*
 * List state of FormItem values with a second FormItem list, selectedItems, beside it.
 */
package app.ui.state;

import app.stats2.FormItem;

import java.util.List;

public class SelectableListState extends ListState<FormItem> {

    public List<FormItem> selectedItems;

}
