package controllers;

import java.util.List;

import com.woxthebox.draglistview.DragListView;

import adapters.DrinksAdapter;
import app.ui4.DrinkRowListener;

/**
 * The drink list of the drinks settings screen: the drag list view, its adapter, the row listener
 * and the drinks last loaded into it.
 */
public final class DrinkListController {
    /** Told about taps on a drink row. */
    public DrinkRowListener listener;
    public DragListView dragListView;
    public DrinksAdapter adapter;
    /** The drinks the list shows, in their saved order. */
    public DragListState state = new DragListState();

    /** Keeps the loaded drinks, so that a drag can be read against them. */
    public void setState(DragListState state) {
        this.state = state;
    }

    /** The drinks of the list, in order. */
    public static final class DragListState {
        public List items;
    }
}
