/*
 * Generic list state: a list of items plus BaseState's request code.
 */
package app.ui.state;

import java.util.List;

public class ListState<T> extends BaseState {

    public List<T> items;

}
