package app.ui4;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.MainFabListener;
import app.ui3.ListAdapter;

/**
 * Presenter for a list of entries shown in a {@link RecyclerView}.
 * <p>
 * Data model for this presenter is {@link ListModel}.
 */
public final class ListBinder2 extends SimpleViewPresenter<RecyclerView, ListBinder2.ListModel> {
    public MainFabListener adapterHolder;
    public ListAdapter listView;

    /**
     * EMPTY and models from either constructor leave items null.
     */
    public static final class ListModel {
        public static final ListModel EMPTY = new ListModel();

        public ArrayList items;

        public ListModel() {}

        /**
         * The int argument is ignored; this builds the same empty model as the no-argument
         * constructor.
         */
        public ListModel(int i) {}
    }
}
