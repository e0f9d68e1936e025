package controllers;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.concurrent.Executor;

import adapters.EntryDetailAdapter;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.di2.Modules;
import app.listeners.PinProtectedActivity;
import app.listeners.TrackedBaseActivity;
import app.ui4.EntryActionsHandler;
import app.util2.LinkOpener;
import databinding.ActivityEntryDetailBinding;
import dialogs.EntryActionsDialog;
import dialogs.MealTimeDialog;
import dialogs.PhotoDialog;
import dialogs.WeightDialog;
import form.FormGroup;
import listeners.EntryListener;
import managers.WeightManager;
import model.Photo;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.EntryDetailActivity;
import services.PhotoManager;

/**
 * What the entry detail screen does with its rows and dialogs: entries open in the entry form,
 * are duplicated, moved or deleted through the app's entry actions; the weight opens in the weight
 * picker; photos open full screen, are shared, moved or deleted.
 */
public class EntryController implements EntryDetailAdapter.EntryClickListener {
    public final TrackedBaseActivity activity;
    /** Told to load the day again after a change that the day entry data does not report. */
    public final EntryListener listener;
    /** Run after an entry or photo was opened from the screen; may be null. */
    public final ActionCallback onOpened;
    /** Opens an entry instead of the entry form when set. */
    public final ResultListener<DayEntry> entryOpener;
    /** When set, a tap on an entry opens it right away instead of listing its actions. */
    public final boolean openOnTap;
    /** Passed on to the full screen photo, which then offers no way back to the gallery. */
    public final boolean isOpenedFromGallery;
    public final EntryActionsHandler actionsHandler;
    public final WeightManager weightManager;
    public final PhotoManager photoManager;
    public final WeightDialog weightDialog;
    /** Runs the photo actions on the main thread. */
    public final Executor dataManager;
    /** The screen whose rows and dialogs lead here. */
    public EntryDetailActivity host;

    public <A extends PinProtectedActivity & WeightDialog.Listener> EntryController(A activity, EntryListener listener,
            ActionCallback onOpened, ResultListener<DayEntry> entryOpener, boolean openOnTap, boolean isOpenedFromGallery) {
        this(activity, activity, listener, onOpened, entryOpener, openOnTap, isOpenedFromGallery);
    }

    /** weightListener hears of each weight stored from the weight picker. */
    public EntryController(TrackedBaseActivity activity, WeightDialog.Listener weightListener, EntryListener listener,
            ActionCallback onOpened, ResultListener<DayEntry> entryOpener, boolean openOnTap, boolean isOpenedFromGallery) {
        this.activity = activity;
        this.listener = listener;
        this.onOpened = onOpened;
        this.entryOpener = entryOpener;
        this.openOnTap = openOnTap;
        this.isOpenedFromGallery = isOpenedFromGallery;
        this.actionsHandler = new EntryActionsHandler(activity, activity, activity, activity, null, false);
        this.weightManager = Modules.get(WeightManager.class);
        this.photoManager = Modules.get(PhotoManager.class);
        this.weightDialog = new WeightDialog(activity, weightManager, weightListener);
        this.dataManager = ContextCompat.getMainExecutor(activity);
    }

    @Override
    public void onEntryClicked(DayEntry entry) {
        if (openOnTap) {
            onEntryEdited(entry);
        } else {
            EntryActionsDialog.show(activity, entry, host);
        }
    }

    @Override
    public void onWeightClicked(WeightEntry weightEntry) {
        EntryActionsDialog.show(activity, weightEntry, host);
    }

    @Override
    public void onPhotoLongClicked(Photo photo) {
        PhotoDialog.show(activity, photo, host);
    }

    public void onEntryEdited(DayEntry entry) {
        if (entryOpener != null) {
            entryOpener.onResult(entry);
        } else {
            actionsHandler.openForm(entry, null, false, false);
        }
        notifyOpened();
    }

    public void notifyOpened() {
        if (onOpened != null) {
            onOpened.onAction();
        }
    }

    public void onEntryCopied(DayEntry entry) {
        actionsHandler.onEntryDuplicate(entry, null);
    }

    /** The entry opens with its date picker, where it gets its new day. */
    public void onEntryMoved(DayEntry entry) {
        actionsHandler.openForm(entry, null, true, false);
    }

    /** Asks first; the list follows once the entry is deleted. */
    public void onEntryDeleted(DayEntry entry) {
        actionsHandler.onEntryDelete(entry, null);
    }

    public void onWeightEdited(WeightEntry weightEntry) {
        weightDialog.show(weightEntry);
    }

    public void onWeightDeleted(WeightEntry weightEntry) {
        actionsHandler.onEntryDelete(weightEntry);
    }

    /** The weight stored for the day, shown at once. */
    public void onWeightSaved(WeightEntry weightEntry) {
        host.adapter.setWeight(weightEntry);
    }

    /** A weight picked in a number picker for the weight row's entry (extra) is saved for it. */
    public void onScrollChanged(float value, int requestCode, Object extra) {
        if (requestCode == EntryPresenter.WEIGHT_REQUEST_CODE && extra instanceof WeightEntry) {
            weightManager.saveWeight(((WeightEntry) extra).withDisplayValueWeight(value), listener::loadEntries);
        }
    }

    /** A new entry of the day at the meal time's start, opened in the form. */
    public void onMealTimeSelected(MealTime mealTime) {
        DayEntry entry = new DayEntry(OffsetDateTime.now()).withDate(host.date).withTime(mealTime.getStartTime());
        actionsHandler.openForm(entry, FormGroup.MEALS, false, false);
    }

    /** A new entry holding the photo, at the time the photo was taken, opened in the form. */
    public void onPhotoTaken(File photoFile, LocalDateTime photoDateTime) {
        OffsetDateTime dateTime = photoDateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
        DayEntry entry = new DayEntry(OffsetDateTime.now()).withDateTime(dateTime);
        photoManager.addPhoto(entry, photoFile, this::onEntryEdited);
    }

    /** Adding an entry starts with the choice of its meal time. */
    public void onAddEntry() {
        MealTimeDialog.show(activity, host);
    }

    public void onSelectAll() {
        host.adapter.selectAll();
        onSelectionChanged();
    }

    /** The header counts the selected entries while there are any. */
    public void onSelectionChanged() {
        int selected = host.adapter.selected.size();
        if (selected > 0) {
            ((ActivityEntryDetailBinding) host.binding).header.setTitle(selected + " / " + host.adapter.entries.size());
        } else {
            ((ActivityEntryDetailBinding) host.binding).header.setTitle(R.string.details);
        }
    }

    public void onPhotoDeleted(Photo photo) {
        photoManager.removePhoto(photo, saved -> listener.loadEntries());
    }

    /** The photo becomes an entry of its own, at the time of the entry it leaves. */
    public void onPhotoMoved(Photo photo) {
        File file = photoManager.getFile(photo);
        DayEntry entry = new DayEntry(OffsetDateTime.now()).withDateTime(photo.entry.getOffsetDateTime());
        photoManager.addPhoto(entry, file, added -> photoManager.removePhoto(photo, removed -> listener.loadEntries()));
    }

    public void onPhotoShared(Photo photo) {
        photoManager.sharePhoto(activity, photo);
    }

    public void onPhotosChanged() {
        listener.loadEntries();
    }

    /** Opens the photo full screen. */
    public static final class PhotoAction implements Runnable {
        public final EntryController controller;
        public final Photo photo;

        public PhotoAction(EntryController controller, Photo photo) {
            this.controller = controller;
            this.photo = photo;
        }

        @Override
        public void run() {
            LinkOpener.openPhotoFullScreen(controller.activity, controller.photoManager.getFile(photo),
                    photo.entry.getLocalDateTime(), "Entry detail photo opened", false, false,
                    controller.isOpenedFromGallery);
            controller.notifyOpened();
        }
    }
}
