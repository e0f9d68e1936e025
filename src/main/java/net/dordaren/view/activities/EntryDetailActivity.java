/*
 * Shows the entries of one day in detail and lets the user act on them. The date and a gallery
 * flag come from the bundle in handleIntentExtras. onScreenReady then fetches the managers and
 * builds the adapter, an EntryPresenter, a QuickSheet driven by that presenter and an
 * EntryController, and wires them to each other. Day entries load through EntryDetailLoadCallback
 * on each resume and whenever loadEntries is called. Most listener methods only forward to
 * entryController or entryPresenter, so the behaviour lives there.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.Photo;

import adapters.EntryDetailAdapter;

import dialogs.EntryActionsDialog;
import dialogs.MealTimeDialog;
import core.app.ui.dialogs.NumberPickerDialog;
import dialogs.PhotoDialog;
import dialogs.WeightDialog;

import controllers.EntryController;
import controllers.EntryPresenter;
import controllers.QuickSheet;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import modes.SheetMode;

import databinding.ActivityEntryDetailBinding;

import androidx.viewbinding.ViewBinding;

import ui.binding.ListWithFabBinding;

import listeners.EntryListener;


import androidx.viewbinding.ViewBindings;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

import managers.DayEntryManager;
import managers.EntryFormatter;
import managers.MealTimeManager;
import managers.ToastQueue;
import managers.WeightManager;

import app.di2.Modules;

import services.PhotoManager;

import app.listeners.PinProtectedActivity;
import common.EntryDetailActionListener;
import common.EntryDetailLoadCallback;

import analytics.Analytics;

public class EntryDetailActivity extends PinProtectedActivity implements EntryListener, EntryDetailAdapter.Listener,
        EntryActionsDialog.Listener, MealTimeDialog.Listener, PhotoDialog.Listener, WeightDialog.Listener,
        NumberPickerDialog.Listener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onScreenReady only when a date is present, which is why onDestroy checks it for null.
     */
    public DayEntryManager dayEntryManager;
    public MealTimeManager settingsManager;
    public WeightManager weightManager;
    /**
     * Attached to the toast container in onResume and detached in onPause.
     */
    public ToastQueue analyticsTracker;
    public PhotoManager photoManager;
    public EntryController entryController;

    /**
     * Null if the bundle had no DATE, in which case onScreenReady logs the problem and finishes.
     */
    public LocalDate date;
    public EntryPresenter entryPresenter;
    public QuickSheet quickSheet;
    public EntryDetailAdapter adapter;

    /**
     * Passed to EntryController and saved with the instance state; it is false when the bundle
     * lacks it.
     */
    public boolean isOpenedFromGallery;
    public boolean isFirstLoad = true;

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_entry_detail, null, false);
        // Each lookup remembers its id so that a missing view can be named in the error
        int id = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            id = R.id.layout_empty;
            EmptyPlaceholderView layoutEmpty = (EmptyPlaceholderView) ViewBindings.findChildViewById(view,
                    R.id.layout_empty);
            if (layoutEmpty != null) {
                id = R.id.quick_sheet;
                View quickSheetView = ViewBindings.findChildViewById(view, R.id.quick_sheet);
                if (quickSheetView != null) {
                    // quick_sheet is bound as its own ListWithFabBinding rather than kept as a
                    // plain view.
                    ListWithFabBinding quickSheetBinding = ListWithFabBinding.bind(quickSheetView);
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.toast_container;
                        NoTouchRecyclerView toastContainer = (NoTouchRecyclerView) ViewBindings.findChildViewById(view,
                                R.id.toast_container);
                        if (toastContainer != null) {
                            return new ActivityEntryDetailBinding((RelativeLayout) view, header, layoutEmpty,
                                    quickSheetBinding, recyclerView, toastContainer);
                        }
                    }
                }
            }
        }
        // id holds the resource id of the first lookup that returned null, so the message names
        // that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onScreenReady() {
        // Without a date nothing below is set up; the exception is logged and the activity
        // finishes.
        if (date != null) {
            dayEntryManager = Modules.get(DayEntryManager.class);
            // Registered here and removed in onDestroy.
            dayEntryManager.addListener(this);
            settingsManager = Modules.get(MealTimeManager.class);
            weightManager = Modules.get(WeightManager.class);
            analyticsTracker = Modules.get(ToastQueue.class);
            photoManager = Modules.get(PhotoManager.class);

            ((ActivityEntryDetailBinding) binding).header
                    .setBackClickListener(new EntryDetailActionListener(this, 0));
            ((ActivityEntryDetailBinding) binding).header.setTitle(R.string.details);
            ((ActivityEntryDetailBinding) binding).layoutEmpty.setVisibility(View.GONE);

            adapter = new EntryDetailAdapter(this, EntryFormatter.DEFAULT, new EntryDetailActionListener(this, 1));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            ((ActivityEntryDetailBinding) binding).recyclerView.setAdapter(adapter);
            ((ActivityEntryDetailBinding) binding).recyclerView.setLayoutManager(layoutManager);
            ((ActivityEntryDetailBinding) binding).recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

            // The presenter is built before the sheet because QuickSheet takes it in three
            // parameters; the sheet is then handed back through the presenter's quickSheet field,
            // so each refers to the other.
            entryPresenter = new EntryPresenter(this, date, SheetMode.DETAIL, null);
            quickSheet = new QuickSheet(((ActivityEntryDetailBinding) binding).quickSheet,
                    entryPresenter,
                    entryPresenter,
                    entryPresenter,
                    false,
                    false,
                    date,
                    true,
                    true,
                    true,
                    false);
            entryPresenter.quickSheet = quickSheet;

            // The controller gets this activity twice and a listener with code 2. host and
            // adapter.entryListener are set afterwards, so adapter events reach the controller.
            entryController = new EntryController(this,
                    this,
                    new EntryDetailActionListener(this, 2),
                    null,
                    false,
                    isOpenedFromGallery);
            entryController.host = this;
            adapter.entryListener = entryController;
        } else {
            Analytics.logException(new RuntimeException("Date is null. Should not happen!"));
            finish();
        }
    }

    @Override
    public void handleIntentExtras(Bundle savedInstanceState) {
        date = (LocalDate) savedInstanceState.getSerializable("DATE");
        this.isOpenedFromGallery = savedInstanceState.getBoolean("IS_OPENED_FROM_GALLERY", false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the activity is finishing, for example after onScreenReady found no date, the
        // managers may be unset, so loading and attaching are skipped.
        if (!isFinishing()) {
            dayEntryManager.loadDayEntries(new EntryDetailLoadCallback(this));

            analyticsTracker.attach(
                    ((ActivityEntryDetailBinding) binding).toastContainer);
        }
    }

    @Override
    public void onDestroy() {
        if (dayEntryManager != null) {
            dayEntryManager.removeListener(this);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        analyticsTracker.detach();

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that handleIntentExtras reads back the same day and flag under these keys.
        outState.putSerializable("DATE", date);
        outState.putBoolean("IS_OPENED_FROM_GALLERY", isOpenedFromGallery);
    }

    @Override
    public void onBackPressed() {
        // The quick sheet gets the back press first; normal back navigation runs only when the
        // sheet does not consume it.
        if (!quickSheet.handleBackPress()) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public String getScreenName() {
        return "EntryDetailActivity";
    }

    @Override
    public int getStatusBarColorResId() {
        return R.color.foreground_element;
    }

    @Override
    public void onSelectAll() {
        entryController.onSelectAll();
    }

    @Override
    public void loadEntries() {
        // If entries were reported as changed, the screen follows the first one's date; with one
        // changed entry, the date becomes that entry's local date. The list is then cleared so the
        // change applies only once.
        List<DayEntry> dayEntries = dayEntryManager.getChangedEntries();
        if (!dayEntries.isEmpty()) {
            date = dayEntries.get(0).getLocalDate();
            dayEntryManager.clearChangedEntries();
        }

        // The sheet is collapsed before the entries reload.
        quickSheet.setExpanded(false);
        dayEntryManager.loadDayEntries(new EntryDetailLoadCallback(this));
    }

    @Override
    public void onItemClicked(Object item, int position) {
        entryPresenter.onItemSelected(item, position);
    }

    @Override
    public void onValuePicked(float dy, int totalDy, Object extra) {
        // Scroll values go to the presenter first, then to the controller together with the extra.
        entryPresenter.handleScroll(dy, totalDy);
        entryController.onScrollChanged(dy, totalDy, extra);
    }

    @Override
    public void onWeightSaved(WeightEntry weightEntry) {
        entryController.onWeightSaved(weightEntry);
    }

    @Override
    public void onMealTimeSelected(MealTime mealTime) {
        entryController.onMealTimeSelected(mealTime);
    }

    @Override
    public void onPhotoTaken(File mPhotoFile, LocalDateTime mPhotoDateTime) {
        entryController.onPhotoTaken(mPhotoFile, mPhotoDateTime);
    }

    @Override
    public void onSelectionChanged() {
        entryController.onSelectionChanged();
    }

    @Override
    public void onAddEntry() {
        entryController.onAddEntry();
    }

    @Override
    public void onPhotoClicked(Photo photo) {
        EntryController controller = entryController;
        // A photo click runs as an EntryController.PhotoAction on the controller's dataManager
        // rather than through a direct controller method.
        controller.dataManager.execute(new EntryController.PhotoAction(controller, photo));
    }

    @Override
    public void onPhotoDeleted(Photo photo) {
        entryController.onPhotoDeleted(photo);
    }

    @Override
    public void onPhotoMoved(Photo photo) {
        entryController.onPhotoMoved(photo);
    }

    @Override
    public void onPhotosChanged() {
        entryController.onPhotosChanged();
    }

    @Override
    public void onEntryEdited(DayEntry entry) {
        entryController.onEntryEdited(entry);
    }

    @Override
    public void onEntryDeleted(DayEntry entry) {
        entryController.onEntryDeleted(entry);
    }

    @Override
    public void onEntryMoved(DayEntry entry) {
        entryController.onEntryMoved(entry);
    }

    @Override
    public void onWeightEdited(WeightEntry weightEntry) {
        entryController.onWeightEdited(weightEntry);
    }

    @Override
    public void onPhotoShared(Photo photo) {
        entryController.onPhotoShared(photo);
    }

    @Override
    public void onWeightDeleted(WeightEntry weightEntry) {
        entryController.onWeightDeleted(weightEntry);
    }

    @Override
    public void onEntryCopied(DayEntry dayEntry) {
        entryController.onEntryCopied(dayEntry);
    }
}
