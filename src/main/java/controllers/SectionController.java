package controllers;

import java.time.LocalDate;

import app.callback.ActionCallback;
import config.EntryDetailConfig;
import net.dordaren.view.activities.EntryDetailV2Activity;

/**
 * What the quick sheet of a day's detail screen does, under the names that screen uses. A weight
 * logged from the sheet loads the screen again.
 */
public class SectionController extends EntryPresenter {
    public BottomSheetController bottomSheet;

    public SectionController(EntryDetailV2Activity activity, LocalDate date, EntryDetailConfig config, ActionCallback onItemDone) {
        super(activity, weightEntry -> activity.onDataChanged(), date, config.sheetMode, onItemDone);
    }

    /** A quick sheet item, or a row of the day that adds to it, was picked. */
    public void selectItem(Object item, int listId) {
        onItemSelected(item, listId);
    }

    /** A weight picked in the number picker. */
    public void selectWeight(float weight, int requestCode) {
        handleScroll(weight, requestCode);
    }
}
