package controllers;

import java.io.File;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import adapters.EntryDetailActions;
import app.anonymization.DataChangeListener;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import dialogs.EntryActionsDialog;
import form.FormGroup;
import media.MediaItem;
import model.Photo;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.EntryDetailV2Activity;

/**
 * What a day's detail screen does with its rows and dialogs: a tap opens an entry in the entry
 * form, a long press lists its actions; photos open full screen; the weight opens in the weight
 * picker. The work is the entry controller's; every change loads the screen again.
 */
public class EntryDetailController implements EntryDetailActions.Listener {
    public final EntryController entries;
    /** The screen whose rows and dialogs lead here. */
    public EntryDetailV2Activity host;
    /** The action dialogs' choices, edit and delete through the screen, the others done here. */
    public final EntryActionsDialog.Listener actionsListener = new EntryActionsDialog.Listener() {
        @Override
        public void onEntryEdited(DayEntry entry) {
            host.onEntryEdit(entry);
        }

        @Override
        public void onEntryCopied(DayEntry entry) {
            entries.onEntryCopied(entry);
        }

        @Override
        public void onEntryMoved(DayEntry entry) {
            entries.onEntryMoved(entry);
        }

        @Override
        public void onEntryDeleted(DayEntry entry) {
            host.onEntryDelete(entry);
        }

        @Override
        public void onWeightEdited(WeightEntry weightEntry) {
            entries.onWeightEdited(weightEntry);
        }

        @Override
        public void onWeightDeleted(WeightEntry weightEntry) {
            entries.onWeightDeleted(weightEntry);
        }
    };

    public EntryDetailController(EntryDetailV2Activity activity, DataChangeListener listener, ActionCallback onOpened,
                                 ResultListener<DayEntry> entryOpener, boolean openOnTap, boolean isOpenedFromGallery) {
        this.entries = new EntryController(activity, weightEntry -> listener.onDataChanged(), listener::onDataChanged,
                onOpened, entryOpener, openOnTap, isOpenedFromGallery);
    }

    /** An entry picked in a list of entries opens; other items are the quick sheet's. */
    public void handleItemSelected(Object item, int listId) {
        if (item instanceof DayEntry) {
            onEntryClick((DayEntry) item);
        }
    }

    /** A weight picked in the number picker for a logged weight (item) is saved for it. */
    public void handleWeightSelected(float weight, int requestCode, Object item) {
        entries.onScrollChanged(weight, requestCode, item);
    }

    @Override
    public void onEntryClick(DayEntry entry) {
        entries.onEntryEdited(entry);
    }

    @Override
    public void onEntryLongClick(DayEntry entry) {
        EntryActionsDialog.show(entries.activity, entry, actionsListener);
    }

    public void onEntryEdit(DayEntry entry) {
        entries.onEntryEdited(entry);
    }

    public void onEntryDelete(DayEntry entry) {
        entries.onEntryDeleted(entry);
    }

    @Override
    public void onMediaClick(MediaItem mediaItem) {
        entries.dataManager.execute(new EntryController.PhotoAction(entries, new Photo(mediaItem.entry, mediaItem.asset)));
    }

    public void onMediaDelete(MediaItem mediaItem) {
        entries.onPhotoDeleted(new Photo(mediaItem.entry, mediaItem.asset));
    }

    /** A new entry of the day at the meal time's start, opened in the form. */
    @Override
    public void onMealTimeClick(MealTime mealTime) {
        DayEntry entry = new DayEntry(OffsetDateTime.now()).withDate(host.date).withTime(mealTime.getStartTime());
        entries.actionsHandler.openForm(entry, FormGroup.MEALS, false, false);
        entries.notifyOpened();
    }

    @Override
    public void onWeightEntryClick(WeightEntry weightEntry) {
        EntryActionsDialog.show(entries.activity, weightEntry, actionsListener);
    }

    public void onPhotoSelected(File file, LocalDateTime localDateTime) {
        entries.onPhotoTaken(file, localDateTime);
    }
}
