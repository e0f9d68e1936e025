/*
 * Shows one day's entries in a vertical list under a header titled with that date, with a quick
 * bottom sheet for the same date below it. Each time the screen resumes, it asks the data loader
 * for the day and shows all of it as a single adapter item; when the day has no entries left, it
 * goes back. When the presenter reports changed data, the date moves to the first loaded entry's
 * date, and the sheet and list are refreshed. Clicks and dialog results are handed to the detail
 * controller, and item and weight picks also go to the sheet. The date and gallery flag are kept
 * across recreation under the keys "DATE" and "IS_OPENED_FROM_GALLERY".
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem;

import adapters.DetailAdapter;
import adapters.EntryDetailActions;

import dialogs.DialogActions;
import dialogs.EntryActions;
import dialogs.PickerActions;

import androidx.viewbinding.ViewBindings;

import controllers.BottomSheetController;
import controllers.EntryDetailController;
import controllers.SectionController;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

import config.EntryDetailConfig;

import results.EntryContent;

import utils.FeatureFlags;
import utils.TimeUtils;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MealTime;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;

import databinding.ActivityEntryDetailV2Binding;

import app.anonymization.DataChangeListener;

import app.ui2.ResultCallback;

import modules.DataLoader;
import modules.DataPresenter;
import managers.MealTimeManager;
import modules.ScreenTracker;

import prefs.Preferences;

import app.di2.Modules;

import analytics.Analytics;

import ui.binding.ListWithFabBinding;

import base.BaseActivity;
import base.ClickHandler;

/**
 * Implements the adapter, dialog and picker listener interfaces so those components can call back
 * into this screen, which passes almost every event on to the detail controller.
 */
public class EntryDetailV2Activity extends BaseActivity<ActivityEntryDetailV2Binding>
    implements DataChangeListener, EntryDetailActions.Listener, DialogActions.Listener, PickerActions.Listener, EntryActions.Listener {

  /**
   * Index of the presenter entry whose date onDataChanged adopts.
   */
  public static final int DEFAULT_POSITION = 0;

  public DataPresenter presenter;

  public SectionController quickSheetAdapter;
  public BottomSheetController bottomSheet;

  public DataLoader dataLoader;
  public DetailAdapter adapter;
  public EntryDetailController detailController;

  public Preferences preferences;
  public ScreenTracker tracker;

  /**
   * Day on screen; setupScreen refuses to build anything while it is null.
   */
  public LocalDate date;
  public boolean openedFromGallery;

  /**
   * Builds the binding by hand, looking up each required child only after the previous one was
   * found; if header and quick_sheet are found but recycler_view is not, id holds
   * R.id.recycler_view and the exception names that resource.
   */
  @Override
  public ActivityEntryDetailV2Binding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_entry_detail_v2, null, false);
    // Id of the view looked up last, named in the error when it is missing.
    int id = R.id.header;
    HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
    if (header != null) {
      id = R.id.quick_sheet;
      View quickSheet = ViewBindings.findChildViewById(view, R.id.quick_sheet);
      if (quickSheet != null) {
        ListWithFabBinding quickSheetBinding = ListWithFabBinding.bind(quickSheet);
        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
          id = R.id.toast_container;
          NoTouchRecyclerView toastContainer = (NoTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.toast_container);
          if (toastContainer != null) {
            // The layout's root must be a RelativeLayout, or this cast throws.
            return new ActivityEntryDetailV2Binding((RelativeLayout) view, header, quickSheetBinding, recyclerView, toastContainer);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void readState(Bundle bundle) {
    // Yields null when the key is absent, which makes setupScreen finish the screen.
    this.date = (LocalDate) bundle.getSerializable("DATE");
    this.openedFromGallery = bundle.getBoolean("IS_OPENED_FROM_GALLERY", false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Keys must match the ones readState reads back.
    outState.putSerializable("DATE", date);
    outState.putBoolean("IS_OPENED_FROM_GALLERY", openedFromGallery);
  }

  @Override
  public int getScreenColorRes() {
    return R.color.foreground_element;
  }

  @Override
  public String getScreenName() {
    return "EntryDetailV2Activity";
  }

  @Override
  public void setupScreen() {
    // Finishing here leaves presenter, tracker and dataLoader unset, so later lifecycle methods
    // must check for this.
    if (date == null) {
      Analytics.logError(new RuntimeException("Date is null. Should not happen!"));
      finish();
      return;
    }

    presenter = Modules.get(DataPresenter.class);
    // Removed again in onDestroy, whose null check covers the early return above.
    presenter.addListener(this);
    tracker = Modules.get(ScreenTracker.class);
    preferences = Modules.get(Preferences.class);
    dataLoader = Modules.get(DataLoader.class);

    binding.header.setBackClickListener(new ClickHandler(this, 0));

    adapter = new DetailAdapter(this, new ClickHandler(this, 1));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    // Create the quick sheet
    quickSheetAdapter = new SectionController(this, date, EntryDetailConfig.DETAIL, null);
    boolean isFollowMeEnabled = FeatureFlags.isEnabled();
    bottomSheet = new BottomSheetController(binding.quickSheet, quickSheetAdapter, quickSheetAdapter, quickSheetAdapter, false, false, date, true, !isFollowMeEnabled, false, false);
    // The section controller was built before the sheet existed, so it gets its sheet reference
    // here.
    quickSheetAdapter.bottomSheet = bottomSheet;

    // Create controller
    detailController = new EntryDetailController(this, this, null, null, false, openedFromGallery);
    detailController.host = this;
    // Entry events from the list go straight to the controller.
    adapter.entryListener = detailController;
    // Read once at setup, so meal times stay shown or hidden for this screen's life.
    adapter.showMealTimes = !Modules.get(MealTimeManager.class).isMealTimeHidden();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Skipped after the early finish in setupScreen, which would leave dataLoader and tracker
    // unset.
    if (!this.isFinishing()) {
      refreshContent();

      // Paired with tracker.stop in onPause.
      tracker.start(binding.toastContainer);
    }
  }

  @Override
  public void onPause() {
    tracker.stop();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.removeListener(this);
    }
    super.onDestroy();
  }

  public final void refreshContent() {
    // The title is set before loading, so it shows even while the day is still loading.
    binding.header.setTitle(TimeUtils.formatDate(this, date, true));
    dataLoader.loadDay(date, new ResultCallback() {
      @Override
      public void onResult(Object v) {
        EntryContent content = (EntryContent) v;
        // An empty day calls onBackPressed, which first offers the press to the bottom sheet.
        if (!content.entries.isEmpty()) {
          adapter.setItems(Collections.singletonList(
              new DetailAdapter.Item(content.header, content.entries,
                  content.details, content.footer)), false);
        } else {
          // No entries left for this day, so leave the screen.
          onBackPressed();
        }
      }
    });
  }

  @Override
  public void onItemSelected(Object item, int listId) {
    // The sheet updates before the controller handles the same pick.
    quickSheetAdapter.selectItem(item, listId);
    detailController.handleItemSelected(item, listId);
  }

  @Override
  public void onWeightSelected(float weight, int unit, Object item) {
    quickSheetAdapter.selectWeight(weight, unit);
    detailController.handleWeightSelected(weight, unit, item);
  }

  @Override
  public void onDataChanged() {
    // With entries dated D first, date becomes D, the presenter reloads, and refreshContent then
    // loads D; with no entries the date stays as it was.
    List<DayEntry> entries = this.presenter.getEntries();
    if (!entries.isEmpty()) {
      // Take the date from the first loaded entry.
      date = entries.get(DEFAULT_POSITION).getLocalDate();
      this.presenter.reload();
    }
    bottomSheet.refresh(false);

    refreshContent();
  }

  @Override
  public void onBackPressed() {
    // The screen closes only when the bottom sheet does not take the press.
    if (!bottomSheet.consumeBackPress()) {
      backPressHandler.handleBackPress();
    }
  }

  @Override
  public void onEntryClick(DayEntry entry) {
    detailController.onEntryClick(entry);
  }

  @Override
  public void onMediaClick(MediaItem mediaItem) {
    detailController.onMediaClick(mediaItem);
  }

  @Override
  public void onEntryEdit(DayEntry entry) {
    detailController.onEntryEdit(entry);
  }

  @Override
  public void onEntryLongClick(DayEntry entry) {
    detailController.onEntryLongClick(entry);
  }

  @Override
  public void onMealTimeClick(MealTime mealTime) {
    detailController.onMealTimeClick(mealTime);
  }

  @Override
  public void onWeightEntryClick(WeightEntry weightEntry) {
    detailController.onWeightEntryClick(weightEntry);
  }

  @Override
  public void onPhotoSelected(File file, LocalDateTime localDateTime) {
    detailController.onPhotoSelected(file, localDateTime);
  }

  @Override
  public void onEntryDelete(DayEntry entry) {
    detailController.onEntryDelete(entry);
  }

  @Override
  public void onMediaDelete(MediaItem mediaItem) {
    detailController.onMediaDelete(mediaItem);
  }
}
