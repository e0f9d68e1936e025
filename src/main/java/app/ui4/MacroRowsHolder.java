package app.ui4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import app.holders.OwnerHolder;
import app.photo2.PhotoFileCopier;
import app.store.MacronutrientType;
import app.sync.DatedSyncRequest;

import net.dordaren.R;
import ui.binding.PhotoDetailBinding2;

/**
 * The photo block of a journal meal entry made with the AI form: the meal photo with its
 * calories, health score, meal name and one row per macronutrient.
 */
public final class MacroRowsHolder extends BasePresenter<PhotoDetailBinding2, MacroRowsHolder.MacroRowModel> {
    /** The layouts of the macronutrient rows, in MacronutrientType order. */
    public static final int[] MACRO_LAYOUT_IDS = {R.id.layout_macro_1, R.id.layout_macro_2, R.id.layout_macro_3};

    /** Holds the entry's PhotoSection; a tap on the block edits that entry. */
    public OwnerHolder formatter;
    /** One GramsBinder per MACRO_LAYOUT_IDS entry. */
    public ArrayList rows;
    /** Reads the photo's size before the photo is shown. */
    public PhotoFileCopier photoLoader;

    /**
     * What the AI form stored for a meal: the last photo, the calories text, the health score, the
     * meal name and the grams per macronutrient. Each step of the builder makes a new model, so a
     * model is never changed once made.
     */
    public static final class MacroRowModel {
        public final DatedSyncRequest photo;
        public final String title;
        public final Integer healthScore;
        public final String note;
        public final SortedMap<MacronutrientType, GramsBinder.GramsData> macros;

        /** A model with nothing in it. */
        public MacroRowModel() {
            this(null, null, null, null, new TreeMap<MacronutrientType, GramsBinder.GramsData>());
        }

        public MacroRowModel(DatedSyncRequest photo, String title, Integer healthScore, String note,
                             SortedMap<MacronutrientType, GramsBinder.GramsData> macros) {
            this.photo = photo;
            this.title = title;
            this.healthScore = healthScore;
            this.note = note;
            this.macros = macros;
        }

        /**
         * True when there is nothing to show: no photo, calories, score or name, and no
         * macronutrient other than the EMPTY placeholders.
         */
        public boolean isEmpty() {
            if (photo != null || !TextUtils.isEmpty(title) || healthScore != null || !TextUtils.isEmpty(note)) {
                return false;
            }
            for (GramsBinder.GramsData data : macros.values()) {
                if (!GramsBinder.GramsData.EMPTY.equals(data)) {
                    return false;
                }
            }
            return true;
        }
    }
}
