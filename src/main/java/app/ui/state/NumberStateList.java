/*
 * List state whose items are AggregationType values; it adds no members.
 */
package app.ui.state;

import app.stats2.AggregationType;

public class NumberStateList extends ListState<AggregationType> {

}
