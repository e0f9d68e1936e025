/*
 * Declares a presenter over a photo card binding, with an immutable model for one entry's details,
 * a list of rows and three fixed macro layout ids.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.TreeMap;

import app.sync.DatedSyncRequest;
import net.dordaren.R;
import ui.binding.PhotoCardBinding;

public final class EntryDetailsSection extends BasePresenter<PhotoCardBinding, EntryDetailsSection.EntryDetailsModel> {

    public static final class EntryDetailsModel {

        public final long id;
        public final String name;
        public final String description;

        public final DatedSyncRequest color;
        public final Integer score;
        public final boolean selected;
        public final TreeMap values;

        /**
         * The parameter order differs from the field order: color comes before description, so
         * callers must pass them in that order.
         */
        public EntryDetailsModel(long id, String name, DatedSyncRequest color, String description, Integer score, boolean selected, TreeMap values) {
            this.id = id;
            this.name = name;
            this.color = color;
            this.description = description;
            this.score = score;
            this.selected = selected;
            this.values = values;
        }
    }

    public DatedSyncRequest helper;
    /**
     * Starts empty and is a raw list, so its element type is not checked at compile time.
     */
    public final ArrayList rows = new ArrayList<>();
    public final Listener listener;
    /**
     * Holds exactly three ids, so any index into it must stay between 0 and 2.
     */
    public static final int[] macroLayoutIds = new int[]{
            R.id.layout_macro_1, R.id.layout_macro_2, R.id.layout_macro_3
    };

    public EntryDetailsSection(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

    }

}
