/*
 * Shows and edits the form values of one day entry for a single form group. The header shows the
 * date and time, or the meal time when meal times are on for the meals group. The list shows the
 * group's entity cards, store cards, a photo field and a save button. handleIntentExtras and
 * onSaveInstanceState move the entry, the edited values, the photo states, the tip step and the
 * store-section flag through the same bundle keys. reloadForm runs on resume and after most
 * changes: it fetches the group's entities asynchronously, prunes formValues to values that a
 * loaded entity owns, and rebuilds the adapter items. Card edits come back through onItemChanged,
 * which keeps formValues current and moves tipState forward. onSaveClicked merges the values into
 * the entry and hands it to entryService. onStop keeps a draft unless finishWithoutSaving was
 * called first.
 */
package net.dordaren.view.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ErrorReporter;
import anim.BounceRunnable;
import app.welratro.EntryAssetsModule;
import app.core2.SyncSettingsView;
import app.photo2.PhotoTempDirs;
import app.photo.PhotoPicker;
import androidx.viewbinding.ViewBindings;
import app.callback.ResultListener;
import app.callbacks2.CallbackDispatcher;
import app.store.DateTimeValue;
import app.store.EntityItem;
import app.store.MoodItemType;
import common.DateResultCallback;
import com.google.gson.internal.ErrorLogger;
import com.google.gson.internal.DebugBackAndListCallbacks;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.MultiActionListener4;
import databinding.ActivityFormBinding;
import ui.binding.DialogBinding;
import bindings.PhotoCardBinding;
import ui.binding.SaveButtonBinding;
import bindings.TagGroupCardBinding;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import app.di2.AppPreferences;
import app.di2.Modules;
import dialogs.AppDialog;
import app.html.EmojiText;
import app.model2.Emoji;
import app.sync.SyncItem;
import app.ui3.FormAdapter;
import app.stats2.ReportStats;
import app.util2.SharedLock;
import app.util2.DialogFactory;
import app.util2.FormUtils;
import app.util2.GoalHelper;
import app.util2.GoalResultHandler;
import app.util2.ScreenNavigator;
import app.util2.TextFormatUtils;
import app.util2.TipKind;
import app.util2.ViewUtils;
import app.ui4.EntityActionHandler;
import app.ui4.PredefinedFormResultHandler;
import app.ui4.EntryDetailsHolder;
import app.ui4.TimeEntryHolder;
import app.ui4.ToggleHolder;
import keyboard.LayoutChangeListener;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import launchers.EntityResultCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.photo2.DraftStore;
import app.core2.FileUriProvider;
import app.core2.FirstDayOfWeekSettings;
import app.core2.DataStore;
import app.core2.CardActions;
import app.photo2.PhotoCompressor;
import app.core2.TimeSettings;
import org.parceler.Parcels;
import app.photo.CameraPermissionRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import app.photo.PhotoCaptureSession;
import app.photo.PhotoFieldController;
import app.photo.PhotoState;
import app.navigation.DaySelectionSheet;
import app.navigation.ItemSelectorFragment;
import app.navigation.MealTimeSheet;
import app.navigation.TimePickerSheet;
import billing.PremiumService;
import anonymization.Refreshable;
import screens.BackNavigationCallback;
import screens.BackPressedAction;
import screens.DialogDismissAction;
import app.listeners.FormEntrySaveCallback;
import app.listeners.FormResultHandler;
import app.listeners.FormScrollListener;
import app.listeners.FormTimePickerListener;
import app.listeners.FormItemRefresher;
import app.listeners.FormValidationCallback;
import app.core2.DataRequests;
import app.listeners.PinProtectedActivity;
import screens.SaveTipListener;
import app.listeners.FormActionCallback;
import app.listeners.TagGroupCallback2;
import app.listeners.ViewActionRunnable;
import app.listeners.FormStoreCallback;
import app.listeners.FormTagGroupCallback;
import tips.DelayedTipHider;
import kotlin.Triple;
import form.FormEntryType;
import form.FormGroup;
import form.ValueFlagPair;
import androidx.viewbinding.ViewBinding;
import app.ui.state.DateRangeState;
import app.ui.state.LegacyTimeState;
import app.ui.state.TagListState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.TipView;

public class FormActivity extends PinProtectedActivity implements FormAdapter.Listener, Refreshable,
        FormAdapter.EntryListener, ItemSelectorFragment.ItemClickListener, TimePickerSheet.OnTimeSelectedListener,
        PremiumService.PremiumListener, FormAdapter.Host, ToggleHolder.ToggleListener {
    public static final int DEFAULT_CODE = 0;
    public static final int UNUSED_ZERO;

    /**
     * Obtained in onCreate from the activity's ViewModelStore under the default key for
     * LegacyTimeState.
     */
    public LegacyTimeState timeViewModel;
    /**
     * Holds the shown photo (photo) and the photo the entry started with (previousPhoto);
     * hasChanges, onStop and onSaveInstanceState read both.
     */
    public PhotoFieldController photoController;
    public EntityActionHandler formLauncher;
    public TimeEntryHolder timeSection;
    /**
     * Comes from the bundle, or else from the entry's first asset, or else PhotoState.EMPTY;
     * onCreate copies it into photoController.previousPhoto.
     */
    public PhotoState originalPhoto;
    /**
     * Defaults to originalPhoto when the bundle has none, so an unchanged photo compares equal to
     * the original in onStop.
     */
    public PhotoState currentPhoto;
    public PhotoCardBinding photoBinding;
    public LinearLayoutManager layoutManager;
    /**
     * Main-looper handler that runs the delayed post-save action queued by onSaveClicked.
     */
    public Handler saveHandler;
    public FormGroup formGroup;
    /**
     * Null until onCreate resolves it from formGroupModule.isVisible; onCloseClicked flips it and
     * reloadForm reads TRUE as expanded.
     */
    public Boolean isStoreSectionExpanded;
    public AppDialog activeDialog;
    /**
     * Scroll target for the next reloadForm, matched against cards created from this store item;
     * used only when pendingScrollEntity is null, and cleared after every reload.
     */
    public MoodItemType pendingStoreItem;
    /**
     * Scroll target for the next reloadForm; takes precedence over pendingStoreItem and is cleared
     * after each reload, found or not.
     */
    public FormEntity pendingScrollEntity;
    public ToggleHolder fabController;
    /**
     * First active, unlocked scale or tag-group entity, picked in reloadForm; it is the target of
     * tip steps 1 and 2.
     */
    public FormEntity firstTipEntity;
    /**
     * Next eligible entity after firstTipEntity whose type differs from it; it is the target of
     * tip steps 3 and 4.
     */
    public FormEntity secondTipEntity;
    /**
     * Scroll listeners tied to the tips; showCurrentTip removes all of them from the list and
     * empties the map when it reaches the save tip.
     */
    public HashMap scrollListeners;
    public Handler uiHandler;
    /**
     * Set in onCreate when tips are on; highlightTipTarget clears it after its first try, so the
     * tag bounce plays at most once.
     */
    public boolean tagGroupTipPending;
    /**
     * Same as tagGroupTipPending, for the scale-bar pulse.
     */
    public boolean scaleTipPending;
    /**
     * Starts as an empty list so that the first reloadForm fetches the shuffled list; later
     * reloads reuse it, which keeps the store cards in the same order.
     */
    public List<MoodItemType> storeItems;
    /**
     * One-shot request from the bundle; onResume clears it and opens the date sheet.
     */
    public boolean shouldOpenDatePicker;
    public int backgroundColorRes;
    public DayEntry dayEntry;
    public FormAdapter formAdapter;
    /**
     * Edited values of this form. onItemChanged keeps at most one entry per unique id by replacing
     * the first match and never adds an empty value. May be null until onScreenReady sets it when
     * the bundle carried none.
     */
    public List<FormValue> formValues;
    /** The entities of the form's group, as last loaded; values that none of them owns are kept on save. */
    public List<FormEntity> formEntities = new ArrayList<>();
    /**
     * Snapshot of the entry's values taken in onScreenReady, before any edit.
     */
    public ArrayList originalFormValues;
    public app.callbacks.AppComponent draftStore;
    public TimeSettings timeSettings;
    public PremiumService premiumManager;
    public FirstDayOfWeekSettings firstDayOfWeekSettings;
    public EntryAssetsModule entryService;
    public EntryAssetsModule assetsModule;
    public CardActions onboardingModule;
    public DataStore formGroupModule;
    public TagListState mealTimeViewModel;
    public DateRangeState dateViewModel;
    /**
     * Read by onStop: when true, drafts are cleared instead of saved.
     */
    public boolean isFinishingWithoutSave = false;
    public boolean isScrolling = false;
    public boolean onboardingPending = false;
    /**
     * Set from data.sortOrder on every reload; it starts at 1.
     */
    public int tipAnchorIndex = 1;
    // -1: tips disabled, 0: not started, 1-4: scale / tag group tips, 5: save tip
    public int tipState = -1;
    /**
     * Passed unchanged into every TimeEntryModel built here.
     */
    public boolean isSummaryTimeSet = false;

    static {
        UNUSED_ZERO = 0;
    }

    /**
     * Upserts a card's value by unique id. Not found and non-empty: append. Found and empty:
     * remove. Found and non-empty: replace in place. Not found and empty: no change. After that it
     * refreshes the save state. A non-empty value for the entity of the current scale step (1 for
     * the first tip entity, 3 for the second) moves to the following tag-group step. Any other
     * non-empty value dismisses a shown tag-group step (2 or 4). Example: tipState 1 with a value
     * for firstTipEntity gives tipState 2.
     */
    @Override
    public final void onItemChanged(FormValue value) {
        List<FormValue> values = this.formValues;
        int index = -1;
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i).getUniqueId().equals(value.getUniqueId())) {
                    index = i;
                    break;
                }
            }
        }
        if (index == -1) {
            if (!value.isEmpty()) {
                this.formValues.add(value);
            }
        } else if (value.isEmpty()) {
            this.formValues.remove(index);
        } else {
            this.formValues.set(index, value);
        }
        // Runs before the tip logic, so the save button and header show the new change count even
        // when the method returns early.
        updateSaveState();
        if (!value.isEmpty()) {
            FormEntity first = firstTipEntity;
            if (first != null && tipState == 1 && first.getUniqueId().equals(value.getUniqueId())) {
                nextTip();
                return;
            }
            FormEntity second = secondTipEntity;
            if (second != null && tipState == 3 && second.getUniqueId().equals(value.getUniqueId())) {
                nextTip();
                return;
            }
            skipTagGroupTip();
        }
    }

    /**
     * Fetches the group asynchronously, then opens EditFormActivity. The group extra is null when
     * no entity is active and data.tags is empty; the editor therefore gets no group for a form
     * that has nothing to show. The logged event differs for saved and new entries.
     */
    @Override
    public final void onEditFormClicked() {
        formGroupModule.fetchEntries(formGroup, result -> {
            ReportStats data = result;
            boolean hasActiveEntity = false;
            if (data.entries != null) {
                for (FormEntity entity : data.entries) {
                    if (entity.isActive()) {
                        hasActiveEntity = true;
                        break;
                    }
                }
            }
            boolean isFormEmpty = !hasActiveEntity && data.tags.isEmpty();
            Intent intent = new Intent(FormActivity.this, EditFormActivity.class);
            intent.putExtra("FORM_GROUP", isFormEmpty ? null : formGroup);
            startActivity(intent);
            ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_edit_form_clicked"
                    : "new_entry_form_screen_edit_form_clicked");
        });
        // Runs right away, before the fetch result arrives.
        skipTagGroupTip();
    }

    @Override
    public final void onPremiumCardClicked() {
        ScreenNavigator.openPurchaseDefault(this, "form_card");
    }

    @Override
    public final void onCreateCustomPremiumClicked() {
        ScreenNavigator.openPurchaseDefault(this, "edit_form_create_custom");
    }

    /**
     * Reads launch extras or restored state; the keys match those written by onSaveInstanceState.
     * entryService must already be set here, because it resolves the file for the entry's first
     * asset.
     */
    @Override
    public final void handleIntentExtras(Bundle bundle) {
        // A missing entry is replaced with a new one at the current time and logged, so the screen
        // can still open.
        if ((dayEntry = (DayEntry) Parcels.unwrap(bundle.getParcelable("DAY_ENTRY"))) == null) {
            dayEntry = new DayEntry(OffsetDateTime.now());
            ErrorLogger.log("Day-entry is null. Suspicious!");
        }
        // May be null; onScreenReady then fills it from the entry, while a restored list keeps
        // unsaved edits.
        formValues = (List) Parcels.unwrap(bundle.getParcelable("FORM_VALUES_DIRTY"));
        originalPhoto = (PhotoState) bundle.getParcelable("ORIGINAL_PHOTO");
        currentPhoto = (PhotoState) bundle.getParcelable("CURRENT_PHOTO");
        if (originalPhoto == null) {
            Asset firstAsset = dayEntry.getFirstAsset();
            if (firstAsset == null) {
                originalPhoto = PhotoState.EMPTY;
            } else {
                originalPhoto = new PhotoState(firstAsset, entryService.getAssetFile(firstAsset));
            }
        }
        if (currentPhoto == null) {
            currentPhoto = originalPhoto;
        }
        onboardingPending = bundle.getBoolean("IS_LAUNCHED_AFTER_ONBOARDING", false);
        tipState = bundle.getInt("TIP_STATE", -1);
        formGroup = (FormGroup) bundle.getSerializable("FORM_GROUP");
        // Null only when the key is absent, which lets onCreate choose the default.
        // onSaveInstanceState always writes the key, so restored state is never null here.
        isStoreSectionExpanded = bundle.containsKey("IS_STORE_SECTION_EXPANDED")
                ? Boolean.valueOf(bundle.getBoolean("IS_STORE_SECTION_EXPANDED")) : null;
        // Only ever set to true here; onResume consumes it.
        if (bundle.getBoolean("SHOULD_OPEN_DATE_PICKER", false)) {
            shouldOpenDatePicker = true;
        }
    }

    /**
     * DayEntry is replaced rather than changed, because withTime returns the new entry. The header
     * is item 0 of the adapter, so only that item is swapped, and the date/time holder is
     * refreshed to match.
     */
    public final void setTime(LocalTime time) {
        dayEntry = dayEntry.withTime(time);
        formAdapter.replaceFirstHeader(createHeaderItem());
        updateDateTimeSection();
    }

    /**
     * Aborts with a report when the entry or group is missing. The original values are always
     * copied from the entry, while formValues is filled only when handleIntentExtras left it null,
     * so restored edits are not overwritten.
     */
    @Override
    public final void onScreenReady() {
        if (dayEntry == null) {
            ErrorReporter.report(new RuntimeException("Day entry is not defined!"));
            finishWithoutSaving();
            return;
        }
        if (formGroup == null) {
            ErrorReporter.report(new RuntimeException("Form group is not defined!"));
            finishWithoutSaving();
            return;
        }
        originalFormValues = new ArrayList<>(dayEntry.getFormValues());
        if (formValues == null) {
            formValues = new ArrayList<>(dayEntry.getFormValues());
        }
    }

    @Override
    public final String getScreenName() {
        return "FormActivity";
    }

    // Animates the card a visible tip points to, once per tip.
    public final void highlightTipTarget(TipView tip, int tipY) {
        // Does nothing unless the tip is visible and tipY is more than 200 px inside both the top
        // and bottom of the list. Example: with a 1500 px list, only tipY from 201 to 1299 goes
        // on.
        try {
            if (tip.getVisibility() != View.VISIBLE || tipY <= 200
                    || tipY >= ((ActivityFormBinding) binding).recyclerView.getHeight() - 200) {
                return;
            }
            int position = -1;
            // For the scale tip, the target is firstTipEntity when it is a text or number scale,
            // otherwise secondTipEntity under the same test. The check position > 0 skips the
            // header at index 0, and a missing view (scrolled off) just skips the pulse.
            if (tip.equals(((ActivityFormBinding) binding).tipScale) && scaleTipPending) {
                FormEntryType numberScale = FormEntryType.NUMBER_SCALE;
                FormEntryType textScale = FormEntryType.TEXT_SCALE;
                FormEntity first = firstTipEntity;
                if (first != null && (textScale.equals(first.getEntityType())
                        || numberScale.equals(firstTipEntity.getEntityType()))) {
                    position = formAdapter.indexOfEntity(firstTipEntity);
                } else {
                    FormEntity second = secondTipEntity;
                    if (second != null && (textScale.equals(second.getEntityType())
                            || numberScale.equals(secondTipEntity.getEntityType()))) {
                        position = formAdapter.indexOfEntity(secondTipEntity);
                    }
                }
                if (position > 0) {
                    View itemView = layoutManager.findViewByPosition(position);
                    if (itemView != null) {
                        ViewUtils.pulseScale(itemView.findViewById(R.id.scale_bar), 1.05F);
                    }
                }
                // Cleared even when no card was pulsed, so this branch runs once per activity
                // instance.
                scaleTipPending = false;
                return;
            }
            if (!tip.equals(((ActivityFormBinding) binding).tipTagGroup) || !tagGroupTipPending) {
                return;
            }
            FormEntryType tagGroup = FormEntryType.TAG_GROUP;
            FormEntity first = firstTipEntity;
            if (first != null && tagGroup.equals(first.getEntityType())) {
                position = formAdapter.indexOfEntity(firstTipEntity);
            } else {
                FormEntity second = secondTipEntity;
                if (second != null && tagGroup.equals(second.getEntityType())) {
                    position = formAdapter.indexOfEntity(secondTipEntity);
                }
            }
            if (position > 0) {
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView != null) {
                    TagGroupCardBinding card = TagGroupCardBinding.bind(itemView);
                    // Bounces the first four tag chips, or five on large screens, starting 100 ms
                    // apart: delays 0, 100, 200, 300 (and 400). Missing chips are skipped.
                    for (int i = 0; i < (ViewUtils.isLargeScreen(this) ? 5 : 4); i++) {
                        View child = card.tags.getChildAt(i);
                        if (child != null) {
                            child.postDelayed(new BounceRunnable(2, child), i * 100);
                        }
                    }
                }
            }
            tagGroupTipPending = false;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Meal-time layout needs both the time setting and the meals group; every other combination
     * uses the plain date/time header.
     */
    public final boolean isMealTimeMode() {
        return timeSettings.isEnabled() && FormGroup.MEALS.equals(formGroup);
    }

    @Override
    public final void onEntitySelected(FormEntity entity) {
        FormUtils.openEntityEditor(this, entity);
        ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_context_menu_clic"
                : "new_entry_form_screen_context_menu_click");
    }

    /**
     * In meal-time mode, SharedLock.LOCK stands for the daily summary in the header, the same
     * marker onItemClick accepts back from the meal-time sheet.
     */
    public final Object createHeaderItem() {
        if (isMealTimeMode()) {
            return new FormAdapter.MealTimeHeader(dayEntry.isDailySummary() ? SharedLock.LOCK : dayEntry.getMealTime());
        }
        return new FormAdapter.DayHeader(dayEntry.getLocalDateTime());
    }

    @Override
    public final void onCreateTagGroupClicked() {
        formLauncher.showCreateGroupDialog();
    }

    @Override
    public final void onCreateNumberScaleClicked() {
        formLauncher.showConfirmDialog();
    }

    /**
     * Steps 2 and 4 are the tag-group follow-up tips; any other interaction ends them by moving to
     * the next step, while the other steps are left alone.
     */
    public final void skipTagGroupTip() {
        int state = tipState;
        if (state != 2 && state != 4) {
            return;
        }
        nextTip();
    }

    @Override
    public final void onGoalClicked(Goal goal) {
        List<?> palette = GoalHelper.frequencyOptions;
        Modules.get(DataRequests.class).loadGoalBadgeForGoal(goal, new GoalResultHandler(goal, this));
    }

    /**
     * The sheet is set up through mealTimeViewModel: every meal time, plus the daily summary
     * option, and request code 1003, which onItemClick checks when the choice comes back.
     */
    @Override
    public final void onMealTimeClicked() {
        this.mealTimeViewModel.items = DateTimeValue.getAll();
        this.mealTimeViewModel.showDailySummary = true;
        if (LocalDate.now().equals(dayEntry.getLocalDate())) {
            DateTimeValue current = DateTimeValue.fromTime(LocalTime.now());
            LocalTime time = current.time;
        }
        // 1003: meal time picker
        this.mealTimeViewModel.requestCode = 1003;
        new MealTimeSheet().showInActivity(this);
        skipTagGroupTip();
    }

    /**
     * The flag must be set before finish(), because onStop reads it to decide between clearing and
     * saving drafts.
     */
    public final void finishWithoutSaving() {
        isFinishingWithoutSave = true;
        finish();
    }

    /**
     * True when any value is held or any photo is set. It does not compare against
     * originalFormValues, so an existing entry with values counts as changed.
     */
    public final boolean hasChanges() {
        return !formValues.isEmpty() || !PhotoState.EMPTY.equals(photoController.photo);
    }

    /**
     * The activated state of the save button decides the outcome; a tap on an inactive button is
     * only reported to onboardingModule. On save it turns off the all-tips preference and
     * unregisters from draftStore. It then builds the entry from formValues, keeping values owned
     * by other groups, and hands it, with the photo as one SyncItem or an empty list, to
     * entryService.
     */
    @Override
    public final void onSaveClicked() {
        ViewBinding saveBinding = fabController.binding;
        boolean isEnabled = saveBinding != null && ((SaveButtonBinding) saveBinding).saveButton.isActivated();
        Bundle bundle = new Bundle();
        bundle.putString("state", isEnabled ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "form_fab_button_clicked");
        if (isEnabled) {
            onboardingModule.onSaveEnabledClicked();
            AppPreferences.write(AppPreferences.tipFormScreenAllPossible, Boolean.FALSE);
            draftStore.unregister(this);
            DayEntry entry = dayEntry.withFormValues(formValues);
            entry = FormUtils.withValuesOfOtherGroups(entry, dayEntry, formEntities);
            ((ActivityFormBinding) binding).overlayTransparent.setVisibility(View.VISIBLE);
            saveHandler.postDelayed(new ViewActionRunnable(0, this), 1000L);
            // Deactivating the button straight away means a second tap reaches the disabled branch
            // instead of saving twice.
            fabController.setState(new ToggleHolder.ToggleModel(false));
            formGroupModule.hide(formGroup);
            FormEntrySaveCallback callback = new FormEntrySaveCallback(this, entry);
            PhotoState photo = photoController.photo;
            List assets = PhotoState.EMPTY.equals(photo) ? Collections.EMPTY_LIST
                    : Collections.singletonList(new SyncItem(photo.file, photo.checksum, null, photo.isTemporary));
            entryService.saveDayEntry(entry, assets, callback);
            return;
        }
        onboardingModule.onSaveDisabledClicked();
    }

    /**
     * Outside meal-time mode, any time the user picks marks the entry as a daily summary before
     * the time is applied.
     */
    @Override
    public final void onTimeSelected(LocalTime time, int pickerId, DateTimeValue mealTime) {
        ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_time_changed" : "new_entry_form_screen_time_changed");
        if (!isMealTimeMode()) {
            dayEntry = dayEntry.withDailySummary(true);
        }
        setTime(time);
    }

    /**
     * showCurrentTip may call back here to skip steps whose target is missing or already filled,
     * so one call can advance several steps. Example: step 0 to 1 with no firstTipEntity goes on
     * to 2, and then to 3.
     */
    public final void nextTip() {
        tipState++;
        showCurrentTip();
    }

    @Override
    public final void onCreateTextScaleClicked() {
        formLauncher.showConfirmDialog();
    }

    /**
     * In meal-time mode the time is resolved again for the entry's meal time on the new date.
     * Otherwise the entry becomes a daily summary and keeps its clock time. In both cases setTime
     * redraws the header.
     */
    public final void setDate(LocalDate date) {
        ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_date_changed" : "new_entry_form_screen_date_changed");
        dayEntry = dayEntry.withDate(date);
        if (isMealTimeMode()) {
            setTime(timeSettings.resolveTime(dayEntry.getLocalDateTime(), dayEntry.getMealTime()));
            return;
        }
        setTime((dayEntry = dayEntry.withDailySummary(true)).getLocalTime());
    }

    /**
     * The dialog is kept in activeDialog so onStop can dismiss it if it is still showing.
     */
    @Override
    public final void onEntryClicked(StoreItemWithFlag item) {
        (activeDialog = DialogFactory.buildStoreItemDialog(this, new EntryDetailsHolder(this, item, premiumManager.isSubscribed()),
                item.storeItem.entityProvider.getFormGroup(), !item.isAdded, false, new FormStoreCallback(this, item),
                new DialogDismissAction(0))).show();
    }

    /**
     * Opens the tag group editor with its new-tag dialog already open; the group goes in as a
     * Parceler wrapper.
     */
    @Override
    public final void onTagGroupClicked(TagGroupWithTags tags) {
        Intent intent = new Intent(this, EditTagGroupActivity.class);
        intent.putExtra("FORM_ENTITY", Parcels.wrap(tags));
        intent.putExtra("OPEN_NEW_TAG_DIALOG", true);
        startActivity(intent);
        ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_add_new_tag_click"
                : "new_entry_form_screen_add_new_tag_click");
    }

    @Override
    public final void onDateClicked() {
        // today and yesterday are computed at the moment of the click, so the sheet's presets stay
        // right across midnight.
        dateViewModel.today = LocalDate.now();
        dateViewModel.yesterday = LocalDate.now().minusDays(1L);
        // 1004: date picker
        dateViewModel.requestCode = 1004;
        new DaySelectionSheet().showInActivity(this);
        skipTagGroupTip();
    }

    @Override
    public final void onRefresh() {
        reloadForm();
    }

    /**
     * Single path for rebuilding the list. The first call replaces the empty storeItems with the
     * shuffled list; all other work runs in the fetch callback, which reads and writes formValues,
     * the tip fields, formEntities and the pending scroll targets.
     */
    public final void reloadForm() {
        if (storeItems.isEmpty()) {
            storeItems = formGroupModule.getShuffledForms(formGroup);
        }
        formGroupModule.fetchEntries(formGroup, result -> {
            ReportStats data = result;
            int entityCount = data.sortOrder;
            tipAnchorIndex = entityCount;
            formLauncher.pendingCount = entityCount;
            boolean isPremium = premiumManager.isSubscribed();
            List<FormEntity> entities = data.entries;
            // Tip targets are chosen again on each reload while tips are on. Eligible entities are
            // active scales and tag groups not locked for free users. The first becomes
            // firstTipEntity; the next one of a different type becomes secondTipEntity. Example:
            // [NumberScale A, NumberScale B, TagGroup C] gives A and C.
            if (tipState != -1) {
                firstTipEntity = null;
                secondTipEntity = null;
                for (FormEntity entity : entities) {
                    if (!entity.isActive() || !(entity instanceof TextScaleWithValues) && !(entity instanceof NumberScale)
                            && !(entity instanceof TagGroupWithTags) || entity.isLockedForFree(isPremium)) {
                        continue;
                    }
                    FormEntity first = firstTipEntity;
                    if (first == null) {
                        firstTipEntity = entity;
                        continue;
                    }
                    if (!first.getEntityType().equals(entity.getEntityType())) {
                        secondTipEntity = entity;
                        break;
                    }
                }
                // A fresh start (step 0) begins at 1 when a first target exists. secondTipEntity
                // can only be set after firstTipEntity, so with no targets it starts at 3, and
                // showCurrentTip then skips 3 and 4 to the save tip. Restored steps of 1 or more
                // are kept.
                if (tipState < 1) {
                    if (firstTipEntity != null) {
                        tipState = 1;
                    } else if (secondTipEntity == null) {
                        tipState = 3;
                    }
                }
                // With no targets the current tip is shown now; otherwise a listener is installed
                // on the adapter and nothing is shown here.
                if (firstTipEntity == null && secondTipEntity == null) {
                    showCurrentTip();
                } else {
                    formAdapter.scaleBarListener = new com.google.gson.internal.BackDialogAndTipCallbacks(4, this);
                }
            }
            FormAdapter adapter = formAdapter;
            // A change in subscription state redraws every card, since locks depend on it.
            if (isPremium != adapter.isPremium) {
                adapter.isPremium = isPremium;
                adapter.notifyDataSetChanged();
            }
            Collection<FormEntity> allEntities = data.entries;
            formEntities = data.entries;
            // Prunes the edits against the loaded entities. A value whose entity is gone is
            // removed. Otherwise the owner's cleanValue result replaces it, or the value is
            // removed when the cleaned result is empty. Example: a value for a deleted scale
            // disappears, and hasChanges may turn false.
            ListIterator<FormValue> iterator = formValues.listIterator();
            while (iterator.hasNext()) {
                FormValue value = iterator.next();
                FormEntity owner = null;
                if (allEntities != null) {
                    for (FormEntity entity : allEntities) {
                        int unused = FormActivity.UNUSED_ZERO;
                        if (entity.getUniqueId().equals(value.getUniqueId())) {
                            owner = entity;
                            break;
                        }
                    }
                }
                if (owner != null) {
                    FormValue cleaned = owner.cleanValue(value);
                    if (!cleaned.isEmpty()) {
                        iterator.set(cleaned);
                        continue;
                    }
                    iterator.remove();
                    continue;
                }
                iterator.remove();
            }
            // Item order: header at index 0, the entity cards, an empty placeholder when no entity
            // is active, then either an inline save toggle, a hint and the store cards (empty
            // form), or the store header with the cards only when expanded, then the
            // create-your-own header, and finally the edit link.
            ArrayList items = new ArrayList<>();
            items.add(createHeaderItem());
            Collection<FormValue> values = formValues;
            Collection goals = data.sortedEntries;
            ArrayList entityItems = new ArrayList<>();
            for (FormEntity entity : data.entries) {
                // Collects each goal that the entity reports as related; every card gets its own
                // list.
                ArrayList relatedGoals = new ArrayList<>();
                if (goals != null) {
                    for (Object goal : goals) {
                        ValueFlagPair goalWithProgress = (ValueFlagPair) goal;
                        int unused = FormActivity.UNUSED_ZERO;
                        if (entity.isRelatedToGoal(goalWithProgress.value.getGoal())) {
                            relatedGoals.add(goal);
                        }
                    }
                }
                FormValue entityValue = null;
                if (values != null) {
                    for (FormValue candidate : values) {
                        int unused = FormActivity.UNUSED_ZERO;
                        if (entity.getUniqueId().equals(candidate.getUniqueId())) {
                            entityValue = candidate;
                            break;
                        }
                    }
                }
                // Entities with a held value always get a card. Entities without one get a card
                // with their empty value only when active, so inactive entities appear only while
                // they hold data.
                if (entityValue != null) {
                    entityItems.add(new FormAdapter.FormEntityItem(entity, entityValue, relatedGoals));
                }
                if (entityValue == null && entity.isActive()) {
                    FormValue emptyValue = entity.getEmptyValue();
                    entityItems.add(new FormAdapter.FormEntityItem(entity, emptyValue, relatedGoals));
                }
            }
            items.addAll(entityItems);
            boolean hasActiveEntity = false;
            if (data.entries != null) {
                for (FormEntity entity : data.entries) {
                    if (entity.isActive()) {
                        hasActiveEntity = true;
                        break;
                    }
                }
            }
            if (!hasActiveEntity) {
                items.add(new FormAdapter.EmptyItem());
            }
            boolean showStoreItems;
            // For an empty form the store cards are always listed and the save toggle is placed
            // inline. The no-break space keeps the pointing emoji on the same line as the hint's
            // last word.
            if (data.isEmpty) {
                boolean changed = hasChanges();
                items.add(new ToggleHolder.ToggleModel(changed));
                String hintText = getString(R.string.here_you_can_add_more_cards_to_your_form);
                Pattern pattern = TextFormatUtils.tagPattern;
                CharSequence hint = EmojiText.format(hintText + '\u00a0' + Emoji.BACKHAND_INDEX_POINTING_DOWN);
                FormAdapter.MealItem hintItem = new FormAdapter.MealItem();
                hintItem.text = hint;
                items.add(hintItem);
                showStoreItems = true;
            } else {
                showStoreItems = Boolean.TRUE.equals(isStoreSectionExpanded);
                FormAdapter.StoreItemsHeader storeHeader = new FormAdapter.StoreItemsHeader();
                storeHeader.expanded = showStoreItems;
                items.add(storeHeader);
            }
            if (showStoreItems) {
                // Follows the order of storeItems. Only items present in data.tags, which
                // carry the added flag, are shown.
                for (MoodItemType storeItem : storeItems) {
                    Collection flaggedItems = data.tags;
                    StoreItemWithFlag match = null;
                    if (flaggedItems != null) {
                        for (Object flagged : flaggedItems) {
                            if (((StoreItemWithFlag) flagged).storeItem.equals(storeItem)) {
                                match = (StoreItemWithFlag) flagged;
                                break;
                            }
                        }
                    }
                    if (match != null) {
                        items.add(match);
                    }
                }
                String label = getString(R.string.store_group_create_your_own);
                FormAdapter.SectionHeader createOwnItem = new FormAdapter.SectionHeader();
                createOwnItem.title = label;
                items.add(createOwnItem);
            }
            items.add(new FormAdapter.EditLinkItem());
            formAdapter.setItems(items, data.isEmpty);
            // Scroll target lookup: pendingScrollEntity matches by entity, otherwise
            // pendingStoreItem matches a card created from that store item; only FormEntityItem
            // rows qualify.
            int position = -1;
            FormEntity scrollEntity = pendingScrollEntity;
            if (scrollEntity != null) {
                for (int i = 0; i < formAdapter.items.size(); i++) {
                    Object item = formAdapter.items.get(i);
                    if (item instanceof FormAdapter.FormEntityItem && ((FormAdapter.FormEntityItem) item).entity.equals(scrollEntity)) {
                        position = i;
                        break;
                    }
                }
            } else {
                MoodItemType storeItem = pendingStoreItem;
                if (storeItem != null) {
                    for (int i = 0; i < formAdapter.items.size(); i++) {
                        Object item = formAdapter.items.get(i);
                        if (item instanceof FormAdapter.FormEntityItem
                                && ((FormAdapter.FormEntityItem) item).entity.isCreatedFromStoreItem(storeItem)) {
                            position = i;
                            break;
                        }
                    }
                }
            }
            // A visible target is just scrolled to. Otherwise it is placed 30% of the screen
            // height below the top; on a 2000 px screen that is a 600 px offset. The row is
            // refreshed 500 ms later.
            if (-1 != position) {
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (firstVisible <= position && position <= lastVisible) {
                    layoutManager.scrollToPosition(position);
                } else {
                    layoutManager.scrollToPositionWithOffset(position,
                            (int) (getResources().getDisplayMetrics().heightPixels * 0.3F));
                }
                ((ActivityFormBinding) binding).recyclerView.postDelayed(new FormItemRefresher(this, position), 500L);
            }
            // Both targets are cleared even when nothing matched, so a stale target cannot scroll
            // a later reload.
            pendingScrollEntity = null;
            pendingStoreItem = null;
        });
    }

    /**
     * Rebuilds the header model from its current state, or DEFAULT when none exists yet. Meal-time
     * mode takes the date from the entry and keeps the holder's time; plain mode keeps the
     * holder's date and takes the time from the entry. Both carry the current hasChanges value.
     */
    public final void updateDateTimeSection() {
        boolean changed = hasChanges();
        Object currentState = timeSection.data;
        TimeEntryHolder.TimeEntryModel state;
        if (currentState == null) {
            state = TimeEntryHolder.TimeEntryModel.DEFAULT;
        } else {
            state = (TimeEntryHolder.TimeEntryModel) currentState;
        }
        LocalDate date = state.date;
        LocalTime time = state.time;
        boolean summaryTimeSet = this.isSummaryTimeSet;
        if (isMealTimeMode()) {
            TimeEntryHolder holder = timeSection;
            LocalDate localDate = dayEntry.getLocalDate();
            holder.setState(new TimeEntryHolder.TimeEntryModel(localDate, time, changed, summaryTimeSet));
            return;
        }
        TimeEntryHolder holder = timeSection;
        LocalTime localTime = dayEntry.getLocalTime();
        holder.setState(new TimeEntryHolder.TimeEntryModel(date, localTime, changed, summaryTimeSet));
    }

    /**
     * Results from the bottom sheets, dispatched on the request code set before they were shown:
     * 1003 for meal time, 1004 for date.
     */
    @Override
    public final void onItemClick(int requestCode, Object item) {
        if (1003 == requestCode) {
            String newEntryEvent = "new_entry_form_screen_mt_changed";
            if (item instanceof DateTimeValue) {
                DateTimeValue mealTime = (DateTimeValue) item;
                ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_mt_changed" : newEntryEvent);
                if (dayEntry.isDailySummary()) {
                    ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_sum_changed_to_mt"
                            : "new_entry_form_screen_sum_changed_to_mt");
                }
                // A meal that is not a main meal is replaced by the default meal time.
                // Daily-summary mode is switched off before the time is resolved.
                DateTimeValue selected = !mealTime.isMainMeal() ? DateTimeValue.getDefault() : mealTime;
                DayEntry entry = dayEntry = dayEntry.withDailySummary(false);
                setTime(timeSettings.resolveTime(entry.getLocalDateTime(), selected));
                return;
            }
            // The summary marker turns daily-summary mode on and resolves the time for it;
            // anything else coming back is only logged.
            Object summary = SharedLock.LOCK;
            if (summary.equals(item)) {
                ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_mt_changed" : newEntryEvent);
                if (!dayEntry.isDailySummary()) {
                    ErrorReporter.logEvent(dayEntry.isSavedInDb() ? "edit_entry_form_screen_mt_changed_to_sum"
                            : "new_entry_form_screen_mt_changed_to_sum");
                }
                DayEntry entry = dayEntry = dayEntry.withDailySummary(true);
                setTime(timeSettings.resolveTime(entry.getLocalDateTime(), summary));
                return;
            }
            ErrorLogger.log("Object is null. Should not happen!");
            return;
        }
        if (1004 == requestCode) {
            LocalDate date = (LocalDate) item;
            if (date == null) {
                // No preset day chosen: fall back to the full date picker
                DatePickerDialog picker = DialogFactory.buildCalendarDialog(this, dayEntry.getLocalDate(),
                        firstDayOfWeekSettings.getFirstDayOfWeek2(), new DateResultCallback(2, this));
                picker.show(getSupportFragmentManager(), picker.toString());
                return;
            }
            setDate(date);
        }
    }

    /**
     * Needs the store item's predefined entity. The handler's tagService loads all form entities
     * and passes them, with that entity, to PredefinedFormResultHandler; a missing entity is
     * reported instead.
     */
    @Override
    public final void onOptionSelected(MoodItemType storeItem) {
        EntityActionHandler handler = formLauncher;
        EntityItem predefinedEntity = storeItem.entityProvider;
        if (predefinedEntity != null) {
            handler.tagService.loadFormEntities(false, new PredefinedFormResultHandler(handler, predefinedEntity));
            return;
        }
        ErrorReporter.report(new RuntimeException("Predefined form entity is null. Suspicious!"));
    }

    /**
     * Does nothing until both the controller and the photo card binding exist. INVISIBLE rather
     * than GONE keeps the photo area's layout space while the add-photo prompt shows.
     */
    public final void updatePhotoSection() {
        PhotoFieldController controller = photoController;
        if (controller != null && photoBinding != null) {
            if (!PhotoState.EMPTY.equals(controller.photo)) {
                photoBinding.photoWithPlaceholders.root.setVisibility(View.VISIBLE);
                photoBinding.tapToAddPhoto.setVisibility(View.GONE);
                return;
            }
            photoBinding.photoWithPlaceholders.root.setVisibility(View.INVISIBLE);
            photoBinding.tapToAddPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaving is handed to draftStore.confirmExit for this group; the callback chain decides what
     * happens next.
     */
    @Override
    public final void onBackPressed() {
        BackPressedAction backAction = new BackPressedAction(this, 0);
        draftStore.confirmExit(formGroup, false, new BackNavigationCallback(this, backAction));
    }

    /**
     * Dependencies are resolved before super.onCreate, because handleIntentExtras reads
     * entryService. Both activity result launchers are registered here, while the activity is
     * still being created, as the Activity Result API requires registration before the activity
     * starts.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        entryService = Modules.get(EntryAssetsModule.class);
        draftStore = Modules.get(app.callbacks.AppComponent.class);
        timeSettings = Modules.get(TimeSettings.class);
        premiumManager = Modules.get(PremiumService.class);
        firstDayOfWeekSettings = Modules.get(FirstDayOfWeekSettings.class);
        assetsModule = Modules.get(EntryAssetsModule.class);
        onboardingModule = Modules.get(CardActions.class);
        formGroupModule = Modules.get(DataStore.class);
        super.onCreate(bundle);
        formAdapter = new FormAdapter(this, this, null, this, this, this);
        layoutManager = new LinearLayoutManager(this);
        ((ActivityFormBinding) binding).recyclerView.setAdapter(formAdapter);
        ((ActivityFormBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityFormBinding) binding).recyclerView.addOnScrollListener(new FormScrollListener(this));
        ActivityResultContracts.StartActivityForResult editContract = new ActivityResultContracts.StartActivityForResult();
        ActivityResultLauncher editLauncher = registerForActivityResult(
                editContract, new EntityResultCallback(2, this));
        FormGroup group = formGroup;
        formLauncher = new EntityActionHandler(this, editLauncher, group);
        (fabController = new ToggleHolder(this)).initViews(((ActivityFormBinding) binding).layoutSave);
        FormTimePickerListener headerListener = new FormTimePickerListener(this);
        (timeSection = new TimeEntryHolder(headerListener)).initViews(((ActivityFormBinding) binding).layoutHeader);
        SyncSettingsView photoLoader = Modules.get(SyncSettingsView.class);
        PhotoCompressor compressor = Modules.get(PhotoCompressor.class);
        // The controller starts with both photos EMPTY and redraws after each step: previousPhoto
        // becomes originalPhoto, then photo becomes currentPhoto, so the restored state is what
        // ends up shown.
        PhotoFieldController controller = new PhotoFieldController();
        controller.photo = controller.previousPhoto = PhotoState.EMPTY;
        controller.activity = this;
        controller.formActivity = this;
        controller.photoPicker = new PhotoPicker(this, controller, photoLoader);
        PhotoCaptureSession captureSession = new PhotoCaptureSession();
        captureSession.listener = controller;
        ActivityResultContracts.TakePicture captureContract = new ActivityResultContracts.TakePicture();
        captureSession.cameraLauncher = registerForActivityResult(
                captureContract, new CallbackDispatcher(3, captureSession));
        captureSession.timer = photoLoader;
        File directory = captureSession.photoDir = Modules.get(PhotoTempDirs.class).captureTempDir();
        // Every capture uses the same file name in the capture temp directory, so a new capture
        // overwrites the last one.
        captureSession.photoUri = FileUriProvider.getUri(this, captureSession.photoFile = new File(directory, "recently_captured.jpg"));
        captureSession.cameraPermission = new CameraPermissionRequest(this, this, this);
        controller.captureSession = captureSession;
        controller.checksumStore = compressor;
        controller.callback = new MultiActionListener4(5, controller);
        controller.updateView(null);
        photoController = controller;
        controller.previousPhoto = originalPhoto;
        controller.updateView(null);
        PhotoFieldController restoredController = photoController;
        restoredController.photo = currentPhoto;
        restoredController.updateView(null);
        // A photo kept when the form was last left unsaved comes back as the current photo.
        Modules.get(DraftStore.class).loadLatestDraft(new FormResultHandler(this));
        ((ActivityFormBinding) binding).tipScale.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipTagGroup.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipTagGroup2.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipSave.setVisibility(View.GONE);
        // A stored step is kept; with none stored and the all-tips preference on, the tip sequence
        // starts at 0.
        if (tipState == -1 && AppPreferences.read(AppPreferences.tipFormScreenAllPossible)) {
            tipState = 0;
        }
        // Listeners are bound to the four tip views only while tips are on; the views themselves
        // were hidden just above in every case.
        if (tipState != -1) {
            TipView scaleTip = ((ActivityFormBinding) binding).tipScale;
            FormActionCallback scaleTipListener = new FormActionCallback(this);
            TipKind.FORM_SCALE.binder.bind(scaleTip, scaleTipListener);
            TipView tagGroupTip = ((ActivityFormBinding) binding).tipTagGroup;
            FormTagGroupCallback tagGroupTipListener = new FormTagGroupCallback(this);
            TipKind.FORM_TAG_GROUP.binder.bind(tagGroupTip, tagGroupTipListener);
            TipView tagGroupTip2 = ((ActivityFormBinding) binding).tipTagGroup2;
            TagGroupCallback2 tagGroupTip2Listener = new TagGroupCallback2(this);
            TipKind.FORM_TAG_GROUP_2.binder.bind(tagGroupTip2, tagGroupTip2Listener);
            TipView saveTip = ((ActivityFormBinding) binding).tipSave;
            SaveTipListener saveTipListener = new SaveTipListener(0, this);
            TipKind.FORM_SAVE.binder.bind(saveTip, saveTipListener);
        }
        int state = tipState;
        tagGroupTipPending = state != -1;
        scaleTipPending = state != -1;
        FormValidationCallback keyboardStateCallback = new FormValidationCallback(this);
        DebugBackAndListCallbacks keyboardCallback = new DebugBackAndListCallbacks(6, keyboardStateCallback);
        Window window = getWindow();
        // 0x30 masks the adjust bits of softInputMode; ADJUST_NOTHING would stop the window from
        // resizing, which the keyboard layout listener depends on, so creation fails fast.
        if ((window.getAttributes().softInputMode & 0x30) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        View content = findViewById(android.R.id.content);
        View rootView = ((ViewGroup) content).getRootView();
        LayoutChangeListener keyboardListener = new LayoutChangeListener(this, keyboardCallback);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        new WeakReference<>(this);
        new WeakReference<>(keyboardListener);
        ViewModelStore mealTimeStore = getViewModelStore();
        ViewModelProvider.Factory mealTimeFactory = getDefaultViewModelProviderFactory();
        // Each view model is fetched under the same default key that ViewModelProvider.get(Class)
        // builds, so any other lookup of that class from this activity's store gets the same
        // instance.
        ViewModelProvider mealTimeProvider = ViewModelProvider.create(mealTimeStore, mealTimeFactory, getDefaultViewModelCreationExtras());
        KClass mealTimeClass = Reflection.getOrCreateKotlinClass(TagListState.class);
        String mealTimeClassName = mealTimeClass.getQualifiedName();
        if (mealTimeClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        mealTimeViewModel = (TagListState) mealTimeProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(mealTimeClassName), mealTimeClass);
        ViewModelStore dateStore = getViewModelStore();
        ViewModelProvider.Factory dateFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider dateProvider = ViewModelProvider.create(dateStore, dateFactory, getDefaultViewModelCreationExtras());
        KClass dateClass = Reflection.getOrCreateKotlinClass(DateRangeState.class);
        String dateClassName = dateClass.getQualifiedName();
        if (dateClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        dateViewModel = (DateRangeState) dateProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dateClassName), dateClass);
        ViewModelStore timeStore = getViewModelStore();
        ViewModelProvider.Factory timeFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider timeProvider = ViewModelProvider.create(timeStore, timeFactory, getDefaultViewModelCreationExtras());
        KClass timeClass = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String timeClassName = timeClass.getQualifiedName();
        if (timeClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        timeViewModel = (LegacyTimeState) timeProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(timeClassName), timeClass);
        draftStore.register(this);
        premiumManager.addPremiumListener(this);
        onboardingModule.onScreenVisited();
        // Both handlers run on the main looper. uiHandler's pending messages, such as the save-tip
        // hider, are dropped in onDestroy.
        scrollListeners = new HashMap<>();
        Looper mainLooper = Looper.getMainLooper();
        uiHandler = new Handler(mainLooper);
        Looper saveLooper = Looper.getMainLooper();
        saveHandler = new Handler(saveLooper);
        Boolean expanded = isStoreSectionExpanded;
        // When neither the bundle nor restored state set it, the store section starts as
        // formGroupModule reports it visible.
        isStoreSectionExpanded = expanded == null ? formGroupModule.isVisible(formGroup) : expanded.booleanValue();
        // Left empty on purpose so the first reloadForm fetches and shuffles the store items.
        storeItems = Collections.EMPTY_LIST;
        backgroundColorRes = R.color.background_element;
        if (onboardingPending) {
            Modules.get(CardActions.class).onSessionStarted();
        }
    }

    /**
     * Cuts the photo controller's links to this activity, unregisters both result launchers and
     * dismisses any open photo dialogs. It also removes this activity from draftStore and
     * premiumManager and drops queued UI messages before the base teardown.
     */
    @Override
    public final void onDestroy() {
        PhotoFieldController controller = photoController;
        controller.formActivity = null;
        PhotoPicker galleryLauncher = controller.photoPicker;
        galleryLauncher.listener = null;
        galleryLauncher.launcher.unregister();
        PhotoCaptureSession captureSession = controller.captureSession;
        captureSession.listener = null;
        captureSession.cameraLauncher.unregister();
        AppDialog sourceDialog = controller.dialog;
        if (sourceDialog != null) {
            sourceDialog.dismiss();
        }
        AppDialog deleteDialog = controller.errorDialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        draftStore.unregister(this);
        premiumManager.removePremiumListener(this);
        onboardingModule.onSessionEnded();
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Rebuilds the list on every resume, so changes made on screens started from here show when
     * the user comes back. The pending date-picker request fires once and is then cleared.
     */
    @Override
    public final void onResume() {
        super.onResume();
        reloadForm();
        updateSaveState();
        updatePhotoSection();
        updateDateTimeSection();
        if (shouldOpenDatePicker) {
            shouldOpenDatePicker = false;
            onDateClicked();
        }
    }

    /**
     * Writes the same keys that handleIntentExtras reads. The store flag is always written, with
     * null saved as false.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("DAY_ENTRY", Parcels.wrap(dayEntry));
        bundle.putParcelable("FORM_VALUES_DIRTY", Parcels.wrap(formValues));
        bundle.putParcelable("ORIGINAL_PHOTO", photoController.previousPhoto);
        bundle.putParcelable("CURRENT_PHOTO", photoController.photo);
        bundle.putBoolean("IS_LAUNCHED_AFTER_ONBOARDING", onboardingPending);
        bundle.putInt("TIP_STATE", tipState);
        bundle.putSerializable("FORM_GROUP", formGroup);
        Boolean expanded = isStoreSectionExpanded;
        bundle.putBoolean("IS_STORE_SECTION_EXPANDED", expanded != null && expanded);
    }

    /**
     * Leaving without saving discards drafts. Otherwise the current values are saved as a draft,
     * and the photo is saved as a draft only when it differs from the original. A showing store
     * dialog is dismissed either way.
     */
    @Override
    public final void onStop() {
        if (isFinishingWithoutSave) {
            draftStore.dismissDialog();
            Modules.get(DraftStore.class).clearDrafts();
        } else {
            draftStore.saveDraft(dayEntry.withFormValues(formValues));
            PhotoFieldController controller = photoController;
            if (controller != null) {
                PhotoState original = controller.previousPhoto;
                if (!controller.photo.equals(original)) {
                    EntryAssetsModule assets = this.assetsModule;
                    PhotoFieldController current = photoController;
                    Modules.get(DraftStore.class).saveDraft(current != null ? current.photo : null);
                }
            }
        }
        Dialog dialog = activeDialog;
        if (dialog != null && dialog.isShowing()) {
            activeDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Sends one change flag to the save button and the adapter. The header model is then rebuilt
     * with its existing date and time and a freshly computed flag.
     */
    public final void updateSaveState() {
        boolean changed = hasChanges();
        ToggleHolder.ToggleModel saveState = new ToggleHolder.ToggleModel(changed);
        fabController.setState(saveState);
        formAdapter.setSaveState(saveState);
        TimeEntryHolder holder = timeSection;
        Object currentState = holder.data;
        TimeEntryHolder.TimeEntryModel state;
        if (currentState == null) {
            state = TimeEntryHolder.TimeEntryModel.DEFAULT;
        } else {
            state = (TimeEntryHolder.TimeEntryModel) currentState;
        }
        boolean changedNow = hasChanges();
        LocalDate date = state.date;
        LocalTime time = state.time;
        boolean summaryTimeSet = this.isSummaryTimeSet;
        holder.setState(new TimeEntryHolder.TimeEntryModel(date, time, changedNow, summaryTimeSet));
    }

    /**
     * A null flag counts as collapsed, so the first tap expands the section.
     */
    @Override
    public final void onCloseClicked() {
        isStoreSectionExpanded = !Boolean.TRUE.equals(isStoreSectionExpanded);
        reloadForm();
    }

    /**
     * Hides every tip first, so at most one tip is visible after any call. Steps -1 and 0 show
     * nothing, and steps above 5 also show nothing.
     */
    public final void showCurrentTip() {
        ((ActivityFormBinding) binding).tipScale.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipTagGroup.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipTagGroup2.setVisibility(View.GONE);
        ((ActivityFormBinding) binding).tipSave.setVisibility(View.GONE);
        int state = tipState;
        if (state == -1 || state == 0) {
            return;
        }
        FormEntryType tagGroup = FormEntryType.TAG_GROUP;
        // Step 1 points at firstTipEntity; it is skipped when that target is missing or already
        // has a value. The view depends on the type: tag-group tip for a tag group, scale tip
        // otherwise. It appears only once layout has given it a non-zero top margin.
        if (state == 1) {
            FormEntity first = firstTipEntity;
            if (first == null) {
                nextTip();
                return;
            }
            List<FormValue> values = this.formValues;
            if (values != null) {
                for (FormValue value : values) {
                    if (value.getUniqueId().equals(first.getUniqueId()) && !value.isEmpty()) {
                        // The user already filled this card in, move on
                        nextTip();
                        return;
                    }
                }
            }
            View tip;
            if (tagGroup.equals(firstTipEntity.getEntityType())) {
                tip = ((ActivityFormBinding) binding).tipTagGroup;
            } else {
                tip = ((ActivityFormBinding) binding).tipScale;
            }
            if (((ViewGroup.MarginLayoutParams) tip.getLayoutParams()).topMargin != 0) {
                tip.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Step 2 is the second tag-group tip and applies only when firstTipEntity is a tag group;
        // every other case moves to step 3.
        if (state == 2) {
            FormEntity first = firstTipEntity;
            if (first == null || !tagGroup.equals(first.getEntityType())) {
                nextTip();
                return;
            }
            if (((ViewGroup.MarginLayoutParams) ((ActivityFormBinding) binding).tipTagGroup2.getLayoutParams()).topMargin != 0) {
                ((ActivityFormBinding) binding).tipTagGroup2.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Step 3 mirrors step 1 for secondTipEntity.
        if (state == 3) {
            FormEntity second = secondTipEntity;
            if (second == null) {
                nextTip();
                return;
            }
            List<FormValue> values = this.formValues;
            if (values != null) {
                for (FormValue value : values) {
                    if (value.getUniqueId().equals(second.getUniqueId()) && !value.isEmpty()) {
                        nextTip();
                        return;
                    }
                }
            }
            View tip;
            if (tagGroup.equals(secondTipEntity.getEntityType())) {
                tip = ((ActivityFormBinding) binding).tipTagGroup;
            } else {
                tip = ((ActivityFormBinding) binding).tipScale;
            }
            if (((ViewGroup.MarginLayoutParams) tip.getLayoutParams()).topMargin != 0) {
                tip.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Step 4 mirrors step 2 for secondTipEntity.
        if (state == 4) {
            FormEntity second = secondTipEntity;
            if (second == null || !tagGroup.equals(second.getEntityType())) {
                nextTip();
                return;
            }
            if (((ViewGroup.MarginLayoutParams) ((ActivityFormBinding) binding).tipTagGroup2.getLayoutParams()).topMargin != 0) {
                ((ActivityFormBinding) binding).tipTagGroup2.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Step 5 ends the card tips by removing the scale-bar listener and every stored scroll
        // listener, then shows the save tip and hides it 10 s later.
        if (state == 5) {
            formAdapter.scaleBarListener = null;
            for (RecyclerView.OnScrollListener listener : (Collection<RecyclerView.OnScrollListener>) scrollListeners.values()) {
                ((ActivityFormBinding) binding).recyclerView.removeOnScrollListener(listener);
            }
            scrollListeners.clear();
            ((ActivityFormBinding) binding).tipSave.setVisibility(View.VISIBLE);
            uiHandler.postDelayed(new DelayedTipHider(1, this), 10000L);
        }
    }

    /**
     * Looks up each required child in a fixed order. missingId always holds the id checked last,
     * so the exception names the first view that is absent; for example, with no tip_scale view
     * the message names tip_scale.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_form, null, false);
        int missingId = R.id.layout_header;
        View header = ViewBindings.findChildViewById(view, R.id.layout_header);
        if (header != null) {
            DialogBinding headerBinding = DialogBinding.bind(header);
            missingId = R.id.layout_save;
            View save = ViewBindings.findChildViewById(view, R.id.layout_save);
            if (save != null) {
                SaveButtonBinding saveBinding = SaveButtonBinding.bind(save);
                missingId = R.id.loading_progress;
                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress) != null) {
                    missingId = R.id.loading_progress_text;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.loading_progress_text) != null) {
                        missingId = R.id.overlay_loading;
                        RelativeLayout overlayLoading = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.overlay_loading);
                        if (overlayLoading != null) {
                            missingId = R.id.overlay_transparent;
                            View overlayTransparent = ViewBindings.findChildViewById(view, R.id.overlay_transparent);
                            if (overlayTransparent != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.tip_container;
                                    if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.tip_container) != null) {
                                        missingId = R.id.tip_save;
                                        TipView tipSave = (TipView) ViewBindings.findChildViewById(view, R.id.tip_save);
                                        if (tipSave != null) {
                                            missingId = R.id.tip_scale;
                                            TipView tipScale = (TipView) ViewBindings.findChildViewById(view, R.id.tip_scale);
                                            if (tipScale != null) {
                                                missingId = R.id.tip_tag_group;
                                                TipView tipTagGroup = (TipView) ViewBindings.findChildViewById(view,
                                                        R.id.tip_tag_group);
                                                if (tipTagGroup != null) {
                                                    missingId = R.id.tip_tag_group_2;
                                                    TipView tipTagGroup2 = (TipView) ViewBindings.findChildViewById(view,
                                                            R.id.tip_tag_group_2);
                                                    if (tipTagGroup2 != null) {
                                                        return new ActivityFormBinding((RelativeLayout) view, headerBinding,
                                                                saveBinding, overlayLoading, overlayTransparent, recyclerView,
                                                                tipSave, tipScale, tipTagGroup, tipTagGroup2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lock state and card rendering depend on subscription, so any change rebuilds the list.
     */
    @Override
    public final void onPremiumChanged(boolean isPremium) {
        reloadForm();
    }

    /**
     * The chosen value's id is applied to the scale's empty value to form the new card value. The
     * update is skipped when the host is no longer active, because the dialog result can arrive
     * later.
     */
    @Override
    public final void onTextScaleClicked(TextScaleWithValues scale) {
        DialogFactory.buildTextScaleValuesDialog(this, scale, result -> {
            TextScaleValue value = (TextScaleValue) result;
            if (isHostActive()) {
                onItemChanged(scale.getEmptyValue().withPartialValueApplied(Long.valueOf(value.getId())));
                reloadForm();
            }
        }).show();
    }

    /**
     * The dialog range and preselection are in display units: minimum, maximum and current value
     * pass through toDisplayValue and are rounded to whole numbers. The picked integer is
     * converted back with toDatabaseValue before it is stored.
     */
    @Override
    public final void onNumberScaleClicked(NumberScale scale) {
        List<FormValue> values = this.formValues;
        FormValue currentValue = null;
        if (values != null) {
            for (FormValue value : values) {
                if (value.getUniqueId().equals(scale.getUniqueId())) {
                    currentValue = value;
                    break;
                }
            }
        }
        Integer selected = currentValue instanceof NumberScaleValue
                ? Integer.valueOf(Math.round(scale.toDisplayValue(((NumberScaleValue) currentValue).getValue().floatValue())))
                : null;
        DialogFactory.buildIntRangeDialog(this, Math.round(scale.toDisplayValue(scale.getMinimum())),
                Math.round(scale.toDisplayValue(scale.getMaximum())), selected, result -> {
                    Integer number = result;
                    if (isHostActive()) {
                        onItemChanged(scale.getEmptyValue()
                                .withPartialValueApplied(Float.valueOf(scale.toDatabaseValue(number.intValue()))));
                        reloadForm();
                    }
                }).show();
    }

    @Override
    public final int getStatusBarColorResId() {
        // Same color resource as backgroundColorRes, set in onCreate.
        return R.color.background_element;
    }
}
