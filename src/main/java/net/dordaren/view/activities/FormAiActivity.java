/*
 * Shows one day entry's form as a RecyclerView list, lets the user change its values, date, meal
 * time, portions and photo, runs AI meal analysis, and saves the result. handleIntentExtras fills
 * entry, formValues, formGroup and aiMode, and onScreenReady takes a snapshot of the starting
 * values. Each edit goes through upsertFormValue or replaces entry with the DayEntry its with*
 * methods return, and then calls refreshAdapter to rebuild the list. Sheets, dialogs and launched
 * activities report back through listener objects and request codes, and the list shows analysis
 * progress through analysisState. onSaveClicked merges everything into one DayEntry and hands it,
 * with the photo, to the repository.
 */
package net.dordaren.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.FormAdapter;

import app.analytics.ErrorReporter;

import ui.binding.DialogBinding;
import ui.binding.RecyclerScreenBinding;
import ui.binding.SaveButtonBinding;
import ui.binding.TextScaleBinding;

import app.callback.PairConsumer;
import app.callback.ResultListener;

import app.ui4.CameraPermissionRequest;
import app.ui4.ConfirmDialogPresenter;
import app.ui4.FormAiPresenter;
import app.ui4.MacroPresenter;
import app.ui4.FoodCameraLauncher;
import app.ui4.TaskRunnable;
import app.listeners.MultiCallbackHandler;
import app.ui4.PhotoEntryItem;
import app.ui4.PhotoUploadPresenter;
import app.ui4.SparklesCtaBinder;
import app.ui4.TextScaleListener;
import app.ui4.TextScalePresenter;
import app.ui4.TextScalePresenter2;
import app.ui4.TimeEntryHolder;
import app.ui4.ToggleHolder;

import app.di2.AppPreferences;
import app.di2.Modules;

import app.listeners.DispatchingCallback;
import app.callbacks.AppComponent;
import app.listeners.MultiCallbackAdapter;
import app.callbacks.CallbackAdapter2;

import form.FormGroup;

import kotlin.Triple;

import anonymization.Refreshable;

import app.store.DateTimeValue;
import app.store.MacronutrientType;
import app.store.MoodItemType;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;
import net.dordaren.view.entities.PortionValue;

import org.parceler.Parcels;

import app.photo.PhotoPicker;
import app.photo.PhotoState;

import app.stats2.LabeledValue;

import billing.PremiumService;

import app.goals2.ActionHandler;

import app.listeners.AiFormActionHandler;
import app.listeners.AiKeyboardCallback;
import screens.CloseCallback;
import app.listeners.ConfirmResultHandler;
import app.listeners.DeepLinkCallback;
import app.listeners.FormAiInitializer;
import app.listeners.FormAiRunnable;
import app.listeners.FormAiScrollListener;
import app.listeners.FormAiTimeListener;
import keyboard.LayoutChangeListener;
import app.listeners.MultiActionListener4;
import app.photo.PhotoResultCallback;
import app.listeners.PinProtectedActivity;
import app.listeners.AiFormResultCallback;
import app.listeners.ViewRunnable;

import app.core2.CardActions;
import app.core2.DataRequests;
import app.photo2.PhotoCompressor;

import app.core2.SyncSettingsView;

import app.navigation.DaySelectionSheet;
import app.navigation.ItemSelectorFragment;
import app.navigation.MealTimeSheet;
import app.navigation.PortionValuePickerSheet;
import app.navigation.TimePickerSheet;

import app.util2.DialogFactory;
import app.util2.FormUtils;
import app.util2.FragmentResults;
import app.util2.GoalHelper;
import app.util2.GoalResultHandler;
import app.util2.ScreenNavigator;
import app.util2.SharedLock;
import app.util2.TextScaleSelectListener;
import app.util2.ThemeColors;

import app.ui.state.DateRangeState;
import app.ui.state.LegacyTimeState;
import app.ui.state.TagGroupState;
import app.ui.state.TagListState;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter, sheet, premium and text-scale listener interfaces, so list rows and
 * pickers call straight back into this activity. All its state lives in public fields that the
 * helper callbacks built in onCreate receive through their this argument.
 */
public class FormAiActivity extends PinProtectedActivity implements FormAdapter.Listener, Refreshable, FormAdapter.EntryListener, ItemSelectorFragment.ItemClickListener, TimePickerSheet.OnTimeSelectedListener, PremiumService.PremiumListener, ToggleHolder.ToggleListener, TextScalePresenter.TextScaleView {
    public static final int DEFAULT_REQUEST = 0;
    public FormAdapter adapter;
    /**
     * Bound to the top bar in onCreate and driven by a FormAiTimeListener that wraps this
     * activity.
     */
    public TimeEntryHolder dragHelper;
    public AppComponent repository;
    public FormGroup formGroup;
    public LinearLayoutManager layoutManager;
    /**
     * Bound to the bottom bar; its binding holds the save button whose activated state decides
     * what onSaveClicked does.
     */
    public ToggleHolder swipeHelper;
    /**
     * Read from the IS_LAUNCHED_AFTER_ONBOARDING extra, written back in onSaveInstanceState, and,
     * when true, starts a CardActions session at the end of onCreate.
     */
    public boolean launchedAfterOnboarding = false;
    /**
     * The entry being edited. Date, time and summary changes assign the DayEntry returned by its
     * with* methods instead of changing this field's object.
     */
    public DayEntry entry;
    /**
     * Working copy of the edited values. It is null until it is restored from FORM_VALUES_DIRTY or
     * copied from the entry in onScreenReady. upsertFormValue adds at most one value per unique id
     * and never adds an empty one.
     */
    public List<FormValue> formValues;
    /** The entities of the form's group, as last loaded; values that none of them owns are kept on save. */
    public List<FormEntity> formEntities = new ArrayList<>();
    /**
     * Snapshot of the entry's values taken in onScreenReady; confirmDiscard passes it with
     * formValues so the discard dialog can compare the two.
     */
    public ArrayList<FormValue> originalValues;
    /**
     * Both handlers run on the main looper. Only mainHandler is posted to here, and onDestroy
     * clears both so a delayed runnable cannot fire after destruction.
     */
    public Handler mainHandler;
    public Handler uiHandler;
    /**
     * Owns the photo flow; its photoSelection holds the original and current photos that
     * onCameraResult, confirmDiscard and onStop compare.
     */
    public PhotoUploadPresenter aiController;
    public FormAiPresenter aiPresenter;
    /**
     * Shown by onHealthScoreClicked; onStop dismisses it, and secondaryDialog, whenever either is
     * showing.
     */
    public dialogs.AppDialog healthScoreDialog;
    public dialogs.AppDialog secondaryDialog;
    /**
     * All five launchers are registered during onCreate, because the activity result API requires
     * registration before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> photoLauncher;
    public ActivityResultLauncher<Intent> describeMealLauncher;
    public ActivityResultLauncher<Intent> ingredientsLauncher;
    public ActivityResultLauncher<Intent> aiTipLauncher;
    public ActivityResultLauncher<Intent> historyLauncher;
    public FormAiListener photoPickerCallback;

    public boolean aiMode = false;
    /**
     * NONE while no analysis is running. runAnalysis sets a fresh state with progress 0, and
     * hasUnsavedChanges and applyAnalysisToItems read it.
     */
    public AnalysisState analysisState = AnalysisState.NONE;
    public boolean showAllQuickActions = false;
    /**
     * Comes from the PARAM_1 extra (false when absent), is saved with the instance state and is
     * passed to saveEntryWithAssets.
     */
    public boolean param1 = false;

    /**
     * Set only by finishActivity; onStop then dismisses the repository dialog instead of saving a
     * draft.
     */
    public boolean finishing = false;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed = false;
    /**
     * Chooses the path refreshAdapter takes: when true, similar entries are fetched before the
     * list is rebuilt.
     */
    public boolean animateUpdates = true;
    public TagListState timeViewModel;
    public DateRangeState dateViewModel;
    public LegacyTimeState summaryViewModel;
    /**
     * Both flags are one-shot: onResume clears each one when it acts on it.
     */
    public boolean shouldOpenDatePicker;
    public boolean shouldOpenPhotoPicker;
    public int backgroundColorRes;
    /** Whether the list has left its top; the time row shows its shadow while it is set. */
    public boolean isScrolled;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate so the field is already set while that call runs.
        repository = Modules.get(AppComponent.class);
        super.onCreate(savedInstanceState);

        photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.google.gson.internal.TagGroupPhotoAndColorCallbacks(2, this));
        describeMealLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new com.google.gson.internal.PurchaseCalendarAndDialogCallbacks(2, this));
        ingredientsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new app.callbacks.MultiActionHandler(3, this));
        aiTipLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionHandler(3, this));
        historyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackAdapter(1, this));

        adapter = new FormAdapter(this, this, this, this, null, null);
        layoutManager = new LinearLayoutManager(this);

        ((RecyclerScreenBinding) binding).recyclerView.setAdapter(adapter);
        ((RecyclerScreenBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((RecyclerScreenBinding) binding).recyclerView.addOnScrollListener(new FormAiScrollListener(this));
        ((RecyclerScreenBinding) binding).recyclerView.setItemAnimator(null);

        swipeHelper = new ToggleHolder(this);
        swipeHelper.initViews(((RecyclerScreenBinding) binding).bottomBar);

        FormAiTimeListener timeListener = new FormAiTimeListener(this);
        dragHelper = new TimeEntryHolder(timeListener);
        dragHelper.initViews(((RecyclerScreenBinding) binding).topBar);

        PhotoUploadPresenter photoPresenter = new PhotoUploadPresenter();
        photoPresenter.activity = this;
        photoPresenter.listener = this;
        photoPresenter.settings = Modules.get(SyncSettingsView.class);
        PhotoCompressor compressor = Modules.get(PhotoCompressor.class);
        photoPresenter.photoPicker = new PhotoPicker(this, photoPresenter, photoPresenter.settings);
        // The photo presenter's own launcher is also registered here, inside onCreate, for the
        // same registration-order rule as the fields above.
        photoPresenter.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallbackHandler(4, photoPresenter));
        photoPresenter.permissionRequester = new CameraPermissionRequest(this, this, true);
        aiController = photoPresenter;
        // Starts with no original and no current photo; later photo callbacks replace this
        // selection.
        photoPresenter.photoSelection = PhotoUploadPresenter.PhotoSelection.EMPTY;

        com.google.android.gms.internal.measurement.ObjectHolder portionsListener = new com.google.android.gms.internal.measurement.ObjectHolder(this);
        FormAiPresenter presenter = new FormAiPresenter();
        presenter.activity = this;
        // The "portions" key is the same tag onPortionsClicked uses to show the picker sheet, so
        // the picked PortionValue comes back through portionsListener.
        FragmentResults.listenForResult("portions", PortionValue.class, this, new CallbackAdapter2(8, portionsListener));
        // Scoped to this activity, so the portion sheet reads the same TagGroupState that
        // onPortionsClicked fills in.
        presenter.viewModel = new ViewModelProvider(this).get(TagGroupState.class);
        presenter.sheet = new PortionValuePickerSheet();
        aiPresenter = presenter;

        AiKeyboardCallback keyboardCallback = new AiKeyboardCallback(this);
        com.google.gson.internal.DebugBackAndListCallbacks keyboardListener = new com.google.gson.internal.DebugBackAndListCallbacks(6, keyboardCallback);
        Window window = getWindow();
        // Keyboard visibility can only be tracked when the window gets resized
        if ((window.getAttributes().softInputMode & 0x30) == 48) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }
        View content = findViewById(android.R.id.content);
        View rootView = ((ViewGroup) content).getRootView();
        LayoutChangeListener layoutListener = new LayoutChangeListener(this, keyboardListener);
        // A global layout listener on the root view sees every relayout, including resizes caused
        // by the keyboard, and forwards them to the keyboard callback.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        new WeakReference<>(this);
        new WeakReference<>(layoutListener);

        photoPickerCallback = new FormAiListener(this);
        // These view models are shared with the bottom sheets; onMealTimeClicked and onDateClicked
        // fill them just before showing a sheet.
        timeViewModel = new ViewModelProvider(this).get(TagListState.class);
        dateViewModel = new ViewModelProvider(this).get(DateRangeState.class);
        summaryViewModel = new ViewModelProvider(this).get(LegacyTimeState.class);
        // Registration lasts until onSaveClicked or onDestroy unregisters this activity.
        repository.register(this);
        repository.showEmptyState();

        uiHandler = new Handler(Looper.getMainLooper());
        mainHandler = new Handler(Looper.getMainLooper());

        backgroundColorRes = net.dordaren.R.color.background_element;
        // The flag is cleared along with the tip launch, so onResume will not also open the camera
        // for this start.
        if (repository.isEntryEditable(entry)) {
            aiTipLauncher.launch(new Intent(this, AiPhotoTipActivity.class));
            shouldOpenPhotoPicker = false;
        }

        if (launchedAfterOnboarding) {
            Modules.get(CardActions.class).onSessionStarted();
        }
    }

    /**
     * Handles a finished camera capture. With a current photo that is neither null nor EMPTY, the
     * list is refreshed and, in AI mode, analysis runs with no description. In every other case,
     * including a null selection, the repository clears the form fields.
     */
    public final void onCameraResult() {
        Object selection = aiController.photoSelection;
        if (selection != null) {
            PhotoState photo = ((PhotoUploadPresenter.PhotoSelection) selection).current;
            if (photo != null && !PhotoState.EMPTY.equals(photo)) {
                refreshAdapter();
                if (aiMode) {
                    runAnalysis(null, "take_meal_picture");
                }
                return;
            }
        }
        repository.clearFormFields();
    }

    @Override
    public final void onEditNameClicked() {
        repository.loadTextFieldValues(formValues, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TextFieldValue textFieldValue = (TextFieldValue) o;
                if (textFieldValue != null) {
                    String value = textFieldValue.getValue();
                    AiNameUpdateHandler handler = new AiNameUpdateHandler(FormAiActivity.this, textFieldValue);
                    Context context = FormAiActivity.this;
                    DialogFactory.buildEditTextDialog(context, value, context.getString(net.dordaren.R.string.name), 0, new MultiCallbackAdapter(9, handler)).show();
                }
            }
        });
    }

    @Override
    public final void onSaveClicked() {
        ViewBinding saveBinding = swipeHelper.binding;
        boolean enabled = saveBinding != null && ((SaveButtonBinding) saveBinding).saveButton.isActivated();
        Bundle bundle = new Bundle();
        bundle.putString("state", enabled ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "form_fab_button_clicked");

        if (enabled) {
            repository.setLoading(true);
            AppPreferences.write(AppPreferences.tipFormScreenAllPossible, Boolean.FALSE);

            // From here the activity stops receiving repository callbacks, before the save starts.
            repository.unregister(this);
            // Order matters: formValues are applied first, then values owned by entities outside
            // formEntities are copied back from the stored entry, and only then is the AI source
            // flag added in AI mode.
            DayEntry actualEntry = entry.withFormValues(formValues);
            actualEntry = FormUtils.withValuesOfOtherGroups(actualEntry, entry, formEntities);
            if (aiMode) {
                actualEntry = actualEntry.withAiSource();
            }

            ((RecyclerScreenBinding) binding).divider.setVisibility(View.VISIBLE);
            // ViewRunnable runs on mainHandler one second later. Both handlers' callbacks are
            // cleared in onDestroy.
            mainHandler.postDelayed(new ViewRunnable(this, 0), 1000L);
            // The save toggle is set to false before the save request starts.
            swipeHelper.setState(new ToggleHolder.ToggleModel(false));

            // Sends the merged entry, the current photo, whether the entry already exists in the
            // database, the form group and param1; AiFormActionHandler receives the outcome.
            repository.saveEntryWithAssets(actualEntry, aiController.getPhoto(), entry.isSavedInDb(), formGroup, param1, new AiFormActionHandler(this));
        } else {
            repository.setLoading(false);
        }
    }

    @Override
    public final void onSwitchToManualClicked() {
        aiMode = false;
        refreshAdapter();
        ErrorReporter.logEvent("ai_quick_action_switch_to_manual_clicked");
    }

    @Override
    public final void onDescribeClicked() {
        onDescribeMealClicked();
        ErrorReporter.logEvent("ai_quick_action_describe_clicked");
    }

    @Override
    public final void onTakePictureClicked() {
        // The permission request runs first, and FoodCameraLauncher opens the camera for the
        // presenter once the request completes.
        PhotoUploadPresenter presenter = this.aiController;
        presenter.permissionRequester.request(new FoodCameraLauncher(presenter));
        ErrorReporter.logEvent("ai_quick_action_take_picture_clicked");
    }

    @Override
    public final void onGalleryClicked() {
        PhotoUploadPresenter presenter = this.aiController;
        // The picker opens only when the presenter allows a photo, but the click is logged either
        // way.
        if (presenter.canTakePhoto()) {
            presenter.photoPicker.launchPicker();
        }
        ErrorReporter.logEvent("ai_quick_action_gallery_clicked");
    }

    @Override
    public final void onHistoryClicked() {
        ErrorReporter.logEvent("ai_quick_action_history_clicked");
        historyLauncher.launch(new Intent(this, MealHistoryActivity.class));
    }

    /**
     * Setting finishing before finish() makes the following onStop skip the draft save.
     */
    public final void finishActivity() {
        finishing = true;
        finish();
    }

    @Override
    public final void onScreenReady() {
        if (entry == null) {
            ErrorReporter.report(new RuntimeException("Day entry is not defined!"));
            finishActivity();
        } else if (formGroup == null) {
            ErrorReporter.report(new RuntimeException("Form group is not defined!"));
            finishActivity();
        } else {
            originalValues = new ArrayList<>(entry.getFormValues());
            if (formValues == null) {
                formValues = new ArrayList<>(entry.getFormValues());
            }
        }
    }

    @Override
    public final void handleIntentExtras(Bundle extras) {
        entry = (DayEntry) Parcels.unwrap(extras.getParcelable("DAY_ENTRY"));
        if (entry == null) {
            entry = new DayEntry(OffsetDateTime.now());
            com.google.gson.internal.ErrorLogger.log("Day-entry is null. Suspicious!");
        }

        // Null when the extra is absent; onScreenReady then copies the entry's values.
        formValues = (List<FormValue>) Parcels.unwrap(extras.getParcelable("FORM_VALUES_DIRTY"));
        launchedAfterOnboarding = extras.getBoolean("IS_LAUNCHED_AFTER_ONBOARDING", false);
        formGroup = (FormGroup) extras.getSerializable("FORM_GROUP");
        if (extras.getBoolean("SHOULD_OPEN_DATE_PICKER", false)) {
            shouldOpenDatePicker = true;
        }
        if (extras.getBoolean("SHOULD_OPEN_PHOTO_PICKER", false)) {
            shouldOpenPhotoPicker = true;
        }

        // The mode is chosen in this order: an explicit IS_AI_MODE extra wins; otherwise a new,
        // unsaved entry with no values uses hasAiFeature; any other entry keeps its own AI-source
        // flag. For example, a saved entry with no extra opens in AI mode only if it was stored as
        // AI-sourced.
        if (extras.containsKey("IS_AI_MODE")) {
            aiMode = extras.getBoolean("IS_AI_MODE");
        } else if (!entry.isSavedInDb() && entry.getFormValues().isEmpty()) {
            aiMode = repository.hasAiFeature();
        } else {
            aiMode = entry.isAiSource();
        }

        param1 = extras.getBoolean("PARAM_1");
    }

    @Override
    public final void onPhotoClicked(PhotoState photoState) {
        ActivityResultLauncher<Intent> launcher = photoLauncher;
        File file = photoState.file;
        LocalDateTime dateTime = entry.getLocalDateTime();
        ErrorReporter.logEvent("form_ai_photo_clicked");
        Intent intent = new Intent(this, PhotoFullScreenActivity.class);
        intent.putExtra("ORIGINAL_PHOTO", file);
        intent.putExtra("DATE_TIME", dateTime);
        intent.putExtra("IS_DELETE_ALLOWED", true);
        launcher.launch(intent);
    }

    // Opens the day selection sheet; its result arrives with request code 1004
    @Override
    public final void onDateClicked() {
        // Today and yesterday are computed at click time, so the sheet's presets follow the
        // current date.
        dateViewModel.today = LocalDate.now();
        dateViewModel.yesterday = LocalDate.now().minusDays(1L);
        dateViewModel.requestCode = 1004;
        new DaySelectionSheet().showInActivity(this);
    }

    // Opens the meal time sheet; its result arrives with request code 1003
    @Override
    public final void onMealTimeClicked() {
        // Fills the shared view model with every DateTimeValue and offers the daily summary
        // option.
        timeViewModel.items = DateTimeValue.getAll();
        timeViewModel.showDailySummary = true;
        if (LocalDate.now().equals(entry.getLocalDate())) {
            DateTimeValue value = DateTimeValue.fromTime(LocalTime.now());
            LocalTime time = value.time;
        }
        timeViewModel.requestCode = 1003;
        new MealTimeSheet().showInActivity(this);
    }

    /**
     * Replaces the entry's time and swaps the first header. Forms with a meal time get a
     * MealTimeHeader showing SharedLock.LOCK for a daily summary or the meal time otherwise; forms
     * without one get a DayHeader for the new date and time.
     */
    public final void applyTime(LocalTime time) {
        entry = entry.withTime(time);
        adapter.replaceFirstHeader(repository.hasMealTime(formGroup) ? new FormAdapter.MealTimeHeader(entry.isDailySummary() ? SharedLock.LOCK : entry.getMealTime()) : new FormAdapter.DayHeader(entry.getLocalDateTime()));
        refreshAdapter();
    }

    @Override
    public final void onEditFormClicked() {
        Intent i = new Intent(this, EditFormActivity.class);
        i.putExtra("FORM_GROUP", formGroup);
        startActivity(i);
        ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_edit_form_clicked" : "new_entry_form_screen_edit_form_clicked");
    }

    @Override
    public final void onPremiumCardClicked() {
        ScreenNavigator.openPurchaseDefault(this, "form_card");
    }

    @Override
    public final void onOptionSelected(MoodItemType option) {
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    @Override
    public final void onIngredientsClicked() {
        String description = repository.getAiPromptText(this, entry);
        Intent intent = new Intent(this, MealDescriptionActivity.class);
        intent.putExtra("TITLE", getString(net.dordaren.R.string.ingredients));
        intent.putExtra("DESCRIPTION", description);
        ingredientsLauncher.launch(intent);
    }

    @Override
    public final void onDescribeMealClicked() {
        repository.saveTextFieldValues(formValues, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TextFieldValue tfv = (TextFieldValue) o;
                if (tfv != null) {
                    FormAiActivity activity = FormAiActivity.this;
                    Intent intent = new Intent(activity, MealDescriptionActivity.class);
                    intent.putExtra("TITLE", activity.getString(net.dordaren.R.string.describe_meal));
                    intent.putExtra("DESCRIPTION", tfv.getValue());
                    activity.describeMealLauncher.launch(intent);
                }
            }
        });
    }

    @Override
    public final void onPortionsClicked() {
        FormAiPresenter presenter = aiPresenter;
        float portions = entry.getPortions();
        ArrayList<LabeledValue> wholeOptions = new ArrayList<>();
        int wholeNumber = 0;
        while (wholeNumber <= 100) {
            wholeOptions.add(new LabeledValue(wholeNumber, String.valueOf(wholeNumber)));
            wholeNumber += 1;
        }
        ArrayList<LabeledValue> fractionOptions = new ArrayList<>();
        fractionOptions.add(new LabeledValue(0.0F, "0"));
        fractionOptions.add(new LabeledValue(0.25F, "\u00bc"));
        fractionOptions.add(new LabeledValue(0.33F, "\u2153"));
        fractionOptions.add(new LabeledValue(0.5F, "\u00bd"));
        fractionOptions.add(new LabeledValue(0.66F, "\u2154"));
        fractionOptions.add(new LabeledValue(0.75F, "\u00be"));

        LabeledValue selectedWhole = wholeOptions.get(Math.max(0, Math.min(100, (int) portions)));
        float fraction = portions - (int) portions;
        LabeledValue selectedFraction = fractionOptions.get(0);
        for (LabeledValue opt : fractionOptions) {
            float v = opt.value;
            if (Math.abs(v - fraction) < 0.02f) {
                selectedFraction = opt;
                break;
            }
        }
        String title = getString(net.dordaren.R.string.portions);
        // Data is set just before the check below, so in this path the sheet is always shown.
        presenter.data = new FormAiPresenter.PortionsData();
        TagGroupState viewModel = presenter.viewModel;
        viewModel.title = title;
        viewModel.wholeValues = wholeOptions;
        viewModel.selectedWhole = selectedWhole;
        viewModel.fractionValues = fractionOptions;
        viewModel.selectedFraction = selectedFraction;
        FormAiPresenter current = aiPresenter;
        if (current.data != null) {
            // Showing under the "portions" tag ties the sheet to the result listener registered in
            // onCreate.
            current.sheet.showInActivityTagged(current.activity, "portions");
        } else {
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
        }
        ErrorReporter.logEvent("portions_clicked");
    }

    @Override
    public final void onGoalClicked(Goal goal) {
        List<?> goalRanges = GoalHelper.frequencyOptions;
        // GoalResultHandler receives the badge loaded for the clicked goal.
        Modules.get(DataRequests.class).loadGoalBadgeForGoal(goal, new GoalResultHandler(goal, this));
    }

    @Override
    public final void onCloseClicked() {
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    /**
     * True only while no analysis runs and there is content to lose, meaning formValues is not
     * empty, or the current photo is non-null and not EMPTY.
     */
    public final boolean hasUnsavedChanges() {
        return analysisState.equals(AnalysisState.NONE) && (!formValues.isEmpty() || (!PhotoState.EMPTY.equals(aiController.getPhoto())) && aiController.getPhoto() != null);
    }

    @Override
    public final void onBackPressed() {
        // Back goes through the discard check; the FormAiRunnable runs only if
        // ConfirmResultHandler lets it.
        confirmDiscard(new FormAiRunnable(0, this));
    }

    /**
     * Works out whether the photo changed and lets the repository decide on the discard dialog. A
     * null selection or two null photos count as unchanged; exactly one null counts as changed;
     * two photos are compared by checksum.
     */
    public final void confirmDiscard(Runnable runnable) {
        Object selection = aiController.photoSelection;
        boolean photoChanged = false;
        if (selection != null) {
            PhotoUploadPresenter.PhotoSelection photos = (PhotoUploadPresenter.PhotoSelection) selection;
            PhotoState currentPhoto = photos.current;
            PhotoState originalPhoto = photos.original;
            if (originalPhoto == null) {
                if (currentPhoto != null) {
                    photoChanged = true;
                }
            } else if (currentPhoto != null) {
                photoChanged = !originalPhoto.checksum.equals(currentPhoto.checksum);
            } else {
                photoChanged = true;
            }
        }
        repository.showAiSuggestionDialog(formGroup, originalValues, formValues, photoChanged, analysisState, new ConfirmResultHandler(this, runnable));
    }

    /**
     * Updates formValues by unique id. With no match, a non-empty value is appended and an empty
     * one is ignored. With a match, an empty value removes that entry and a non-empty one replaces
     * it in place. Clearing a field therefore removes it from the list instead of storing an empty
     * value.
     */
    public final void upsertFormValue(FormValue field) {
        int existOnIndex = -1;
        if (formValues != null) {
            int i = 0;
            while (i < formValues.size()) {
                FormValue existingField = formValues.get(i);
                // Stops at the first match, so only one position is updated even if the list holds
                // several values with this id.
                if (existingField.getUniqueId().equals(field.getUniqueId())) {
                    existOnIndex = i;
                    break;
                }
                i++;
            }
        }

        if (existOnIndex == -1) {
            if (!field.isEmpty()) {
                formValues.add(field);
            }
        } else {
            if (field.isEmpty()) {
                formValues.remove(existOnIndex);
            } else {
                formValues.set(existOnIndex, field);
            }
        }
    }

    @Override
    public final void onRefresh() {
        refreshAdapter();
    }

    @Override
    public final void onStop() {
        if (finishing) {
            this.repository.dismissDialog();
        } else {
            this.repository.saveDraft(entry.withFormValues(formValues));
            if (this.aiController != null) {
                Object selection = this.aiController.photoSelection;
                // With no selection the original is null, so any non-empty current photo counts as
                // new.
                PhotoState originalPhoto = selection != null ? ((PhotoUploadPresenter.PhotoSelection) selection).original : null;

                PhotoState currentPhoto = this.aiController.getPhoto();
                if (currentPhoto != null && !PhotoState.EMPTY.equals(currentPhoto) && !currentPhoto.equals(originalPhoto)) {
                    AppComponent entryView = this.repository;
                    PhotoUploadPresenter presenter = this.aiController;
                    entryView.showPhotoPreview(presenter != null ? presenter.getPhoto() : null);
                }
            }
        }

        if (this.healthScoreDialog != null && this.healthScoreDialog.isShowing()) {
            this.healthScoreDialog.dismiss();
        }

        if (this.secondaryDialog != null && this.secondaryDialog.isShowing()) {
            this.secondaryDialog.dismiss();
        }

        super.onStop();
    }

    @Override
    public final void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The list is rebuilt on every resume. A pending date picker takes priority and returns
        // early, leaving shouldOpenPhotoPicker set for a later resume. The camera opens
        // automatically only in AI mode and only when the CAMERA permission is already granted (0
        // is PERMISSION_GRANTED), so this path never asks for the permission.
        super.onResume();
        resumed = true;
        refreshAdapter();
        if (shouldOpenDatePicker) {
            shouldOpenDatePicker = false;
            this.onDateClicked();
            return;
        }
        if (aiMode && shouldOpenPhotoPicker) {
            shouldOpenPhotoPicker = false;
            PhotoUploadPresenter presenter = this.aiController;
            CameraPermissionRequest permissionHelper = presenter.permissionRequester;
            if (ContextCompat.checkSelfPermission(permissionHelper.activity, "android.permission.CAMERA") == 0) {
                presenter.permissionRequester.request(new FoodCameraLauncher(presenter));
            }
        }
    }

    @Override
    public final void onDestroy() {
        PhotoUploadPresenter presenter = this.aiController;
        presenter.listener = null;
        PhotoPicker photoPicker = presenter.photoPicker;
        photoPicker.listener = null;
        presenter.permissionRequester.reset();
        dialogs.AppDialog dialog = presenter.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        repository.unregister(this);
        repository.hideKeyboard();
        uiHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("DAY_ENTRY", Parcels.wrap(entry));
        outState.putParcelable("FORM_VALUES_DIRTY", Parcels.wrap(formValues));
        outState.putBoolean("IS_LAUNCHED_AFTER_ONBOARDING", launchedAfterOnboarding);
        outState.putSerializable("FORM_GROUP", formGroup);
        outState.putBoolean("IS_AI_MODE", aiMode);
        outState.putBoolean("PARAM_1", param1);
    }

    @Override
    public final void onTimeSelected(LocalTime time, int id, DateTimeValue dateTimeValue) {
        ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_time_changed" : "new_entry_form_screen_time_changed");

        if (!repository.hasMealTime(formGroup)) {
            entry = entry.withDailySummary(true);
        }

        applyTime(time);
    }

    /**
     * With a meal time, the repository adjusts the new date's time to the entry's meal time.
     * Without one, the entry becomes a daily summary and keeps its current time.
     */
    public final void changeDate(LocalDate date) {
        ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_date_changed" : "new_entry_form_screen_date_changed");
        entry = entry.withDate(date);
        if (repository.hasMealTime(formGroup)) {
            applyTime(repository.getAdjustedTime(entry.getLocalDateTime(), entry.getMealTime()));
        } else {
            entry = entry.withDailySummary(true);
            applyTime(entry.getLocalTime());
        }
    }

    @Override
    public final void onItemClick(int requestCode, Object item) {
        if (1003 == requestCode) {
            boolean isMealTime = item instanceof DateTimeValue;
            String newEntryEvent = "new_entry_form_screen_mt_changed";
            if (isMealTime) {
                DateTimeValue mealTime = (DateTimeValue) item;
                ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_mt_changed" : newEntryEvent);
                if (entry.isDailySummary()) {
                    ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_sum_changed_to_mt" : "new_entry_form_screen_sum_changed_to_mt");
                }
                DateTimeValue selected = !mealTime.isMainMeal() ? DateTimeValue.getDefault() : mealTime;
                // The assignment updates the field and keeps a local copy that is passed to
                // getAdjustedTime.
                DayEntry updated = entry = entry.withDailySummary(false);
                applyTime(repository.getAdjustedTime(updated.getLocalDateTime(), selected));
                return;
            }
            Object dailySummary = SharedLock.LOCK;
            if (dailySummary.equals(item)) {
                ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_mt_changed" : newEntryEvent);
                if (!entry.isDailySummary()) {
                    ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_mt_changed_to_sum" : "new_entry_form_screen_mt_changed_to_sum");
                }
                DayEntry updated = entry = entry.withDailySummary(true);
                applyTime(repository.getAdjustedTime(updated.getLocalDateTime(), dailySummary));
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Object is null. Should not happen!");
            return;
        }
        if (1004 == requestCode) {
            LocalDate date = (LocalDate) item;
            if (date == null) {
                // No preset day picked, fall back to the calendar picker
                com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = DialogFactory.buildCalendarDialog(this, entry.getLocalDate(), repository.getWeekDay(), new MultiActionListener4(1, this));
                picker.show(getSupportFragmentManager(), picker.toString());
                return;
            }
            changeDate(date);
        }
    }

    @Override
    public final void onAiButtonClicked(int type) {
        String source;
        if (1 == type) {
            aiMode = true;
            refreshAdapter();
            source = "gray_switch";
        } else if (2 == type) {
            runAnalysis(null, "run_ai_button");
            source = "yellow_run";
        } else if (3 == type) {
            ScreenNavigator.openPurchaseDefault(this, "form_ai_upgrade_button");
            source = "yellow_upgrade";
        } else {
            com.google.gson.internal.ErrorLogger.log("Unknown type. Should not happen!");
            source = "n/a";
        }
        com.google.gson.internal.SingleParamEventLogger.log("source", source, "ai_button_clicked");
    }

    @Override
    public final void onTagGroupClicked(TagGroupWithTags tagGroup) {
        Intent i = new Intent(this, EditTagGroupActivity.class);
        i.putExtra("FORM_ENTITY", Parcels.wrap(tagGroup));
        i.putExtra("OPEN_NEW_TAG_DIALOG", true);
        startActivity(i);
        ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_add_new_tag_click" : "new_entry_form_screen_add_new_tag_click");
    }

    @Override
    public final void onEntitySelected(FormEntity entity) {
        FormUtils.openEntityEditor(this, entity);
        ErrorReporter.logEvent(entry.isSavedInDb() ? "edit_entry_form_screen_context_menu_clic" : "new_entry_form_screen_context_menu_click");
    }

    @Override
    public final void onEntryClicked(StoreItemWithFlag item) {
        com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
    }

    @Override
    public final void showScaleEditor(TextScaleWithValues textScale) {
        DialogFactory.buildTextScaleValuesDialog(this, textScale, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TextScaleValue textScaleValue = (TextScaleValue) o;
                FormAiActivity activity = FormAiActivity.this;
                if (activity.isHostActive()) {
                    activity.onItemChanged(textScale.getEmptyValue().withPartialValueApplied(Long.valueOf(textScaleValue.getId())));
                }
            }
        }).show();
    }

    @Override
    public final void onItemChanged(FormValue updatedValue) {
        upsertFormValue(updatedValue);
        refreshAdapter();
    }

    @Override
    public final void onTextScaleValueChanged(TextScaleWithValues textScale, TextScaleValueId textScaleValueId) {
        onItemChanged(textScale.getEmptyValue().withPartialValueApplied(Long.valueOf(textScaleValueId.getId())));
        ErrorReporter.logEvent("ai_health_score_updated");
    }

    @Override
    public final void onHealthScoreClicked() {
        if (aiMode) {
            repository.showTextScaleFieldValues(formValues, new PairConsumer() {
                @Override
                public final void accept(Object o1, Object o2) {
                    TextScaleWithValues textScale = (TextScaleWithValues) o1;
                    TextScaleValueId textScaleValueId = (TextScaleValueId) o2;

                    CloseCallback closeListener = new CloseCallback(4, FormAiActivity.this);
                    FormAiActivity activity = FormAiActivity.this;
                    CallbackAdapter2 selectListener = new CallbackAdapter2(2, activity);

                    TextScalePresenter2 presenter = new TextScalePresenter2();
                    dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
                    builder.setCustomLayout(net.dordaren.R.layout.dialog_text_scale, true);
                    builder.setSecondaryButtonText(net.dordaren.R.string.cancel);
                    builder.setPrimaryButtonText(net.dordaren.R.string.save);
                    builder.secondaryCallback = closeListener;
                    builder.primaryCallback = new TextScaleSelectListener(presenter, selectListener, textScale);

                    // The custom view is read through an AppDialog built from the builder, and the
                    // dialog that is shown is built again from that same builder below.
                    View content = new dialogs.AppDialog(builder).builder.customView;
                    // Each nested lookup first sets missingViewId to the view it is about to look
                    // up, so falling out of the ifs reports the first missing view. For example, a
                    // missing text_title throws with that resource name. The break statements skip
                    // the throw.
                    bindViews:
                    if (content != null) {
                        int missingViewId = net.dordaren.R.id.scale;
                        TextScaleWithScaleBarView scaleBarView = (TextScaleWithScaleBarView) ViewBindings.findChildViewById(content, net.dordaren.R.id.scale);
                        if (scaleBarView != null) {
                            missingViewId = net.dordaren.R.id.text_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(content, net.dordaren.R.id.text_title);
                            if (titleText != null) {
                                missingViewId = net.dordaren.R.id.text_value;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(content, net.dordaren.R.id.text_value);
                                if (valueText != null) {
                                    presenter.binding = new TextScaleBinding((LinearLayout) content, scaleBarView, titleText, valueText);
                                    scaleBarView.binding.label.setVisibility(View.GONE);
                                    scaleBarView.setValueChangeListener(new TextScaleListener(presenter));

                                    TextScalePresenter2.TextScaleState newState = new TextScalePresenter2.TextScaleState(textScale, textScaleValueId);
                                    presenter.setData(newState);
                                    // An EMPTY state hides the presenter instead of binding the
                                    // scale, title and coloured value.
                                    if (!TextScalePresenter2.TextScaleState.EMPTY.equals(newState)) {
                                        presenter.show();
                                        ((TextScaleBinding) presenter.binding).scaleBar.bindValue(textScale, textScaleValueId);
                                        ((TextScaleBinding) presenter.binding).titleText.setText(textScale.getName());
                                        TextView valueView = ((TextScaleBinding) presenter.binding).valueText;
                                        ThemeColors color = textScale.getColor();
                                        valueView.setTextColor(presenter.getContext().getColor(color.colorRes));
                                        presenter.refreshLabel();
                                        break bindViews;
                                    }
                                    presenter.hide();
                                    break bindViews;
                                }
                            }
                        }
                        String missingId = content.getResources().getResourceName(missingViewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }

                    // Reached after a successful bind or when the builder had no custom view; the
                    // dialog is kept so onStop can dismiss it.
                    activity.healthScoreDialog = new dialogs.AppDialog(builder);
                    activity.healthScoreDialog.show();
                }
            });
        } else {
            com.google.gson.internal.ErrorLogger.log("Edit health score called, but not in AI mode. Should not happen!");
        }
    }

    @Override
    public final void onTextScaleClicked(TextScaleWithValues textScale) {
        DialogFactory.buildTextScaleValuesDialog(this, textScale, new ResultListener() {
            @Override
            public final void onResult(Object o) {
                TextScaleValue textScaleValue = (TextScaleValue) o;
                FormAiActivity activity = FormAiActivity.this;
                if (activity.isHostActive()) {
                    activity.onItemChanged(textScale.getEmptyValue().withPartialValueApplied(Long.valueOf(textScaleValue.getId())));
                }
            }
        }).show();
    }

    @Override
    public final void onNumberScaleClicked(NumberScale numberScale) {
        FormValue existingFormValue = null;
        if (formValues != null) {
            for (FormValue formValue : formValues) {
                if (formValue.getUniqueId().equals(numberScale.getUniqueId())) {
                    existingFormValue = formValue;
                    break;
                }
            }
        }

        Integer selectedValue = existingFormValue instanceof NumberScaleValue ? Integer.valueOf(Math.round(numberScale.toDisplayValue(((NumberScaleValue) existingFormValue).getValue().floatValue()))) : null;

        DialogFactory.buildIntRangeDialog(
                this,
                Math.round(numberScale.toDisplayValue(numberScale.getMinimum())),
                Math.round(numberScale.toDisplayValue(numberScale.getMaximum())),
                selectedValue,
                new ResultListener() {
                    @Override
                    public final void onResult(Object o) {
                        Integer value = (Integer) o;
                        if (isHostActive()) {
                            FormValue updatedValue = numberScale.getEmptyValue().withPartialValueApplied(Float.valueOf(numberScale.toDatabaseValue(value.intValue())));
                            upsertFormValue(updatedValue);
                            refreshAdapter();
                        }
                    }
                }
        ).show();
    }

    @Override
    public final void onMacronutrientClicked(MacronutrientType type) {
        repository.loadNumberScaleValues(formValues, type, new PairConsumer() {
            @Override
            public final void accept(Object o1, Object o2) {
                NumberScaleValue numberScale = (NumberScaleValue) o1;
                Integer maxValue = (Integer) o2;
                if (numberScale != null) {
                    Integer enteredValue;
                    if (numberScale.isEmpty()) {
                        enteredValue = null;
                    } else {
                        float value = numberScale.getValue();
                        enteredValue = Math.round(value / 1.0F);
                    }
                    int max = maxValue;
                    Context context = FormAiActivity.this;
                    String name = context.getString(type.nameResId);
                    AiMacronutrientUpdateHandler handler = new AiMacronutrientUpdateHandler(FormAiActivity.this, numberScale);
                    DialogFactory
                            .buildEditValueDialog(
                                    context,
                                    enteredValue,
                                    max,
                                    3000,
                                    name,
                                    context.getString(net.dordaren.R.string.enter_value),
                                    true,
                                    true,
                                    new app.callbacks.MultiActionHandler(11, handler))
                            .show();
                }
            }
        });
    }

    @Override
    public final String getScreenName() {
        return "FormAiActivity";
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = this.getLayoutInflater().inflate(net.dordaren.R.layout.activity_form_ai, null, false);
        int id = net.dordaren.R.id.layout_header;
        View header = ViewBindings.findChildViewById(rootView, net.dordaren.R.id.layout_header);
        if (header != null) {
            DialogBinding headerBinding = DialogBinding.bind(header);
            id = net.dordaren.R.id.layout_save;
            View save = ViewBindings.findChildViewById(rootView, net.dordaren.R.id.layout_save);
            if (save != null) {
                SaveButtonBinding saveBinding = SaveButtonBinding.bind(save);
                id = net.dordaren.R.id.loading_progress;
                if ((ProgressBar) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.loading_progress) != null) {
                    id = net.dordaren.R.id.loading_progress_text;
                    if ((TextView) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.loading_progress_text) != null) {
                        id = net.dordaren.R.id.overlay_loading;
                        RelativeLayout overlayLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.overlay_loading);
                        if (overlayLoading != null) {
                            id = net.dordaren.R.id.overlay_transparent;
                            View overlayTransparent = ViewBindings.findChildViewById(rootView, net.dordaren.R.id.overlay_transparent);
                            if (overlayTransparent != null) {
                                id = net.dordaren.R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, net.dordaren.R.id.recycler_view);
                                if (recyclerView != null) {
                                    return new RecyclerScreenBinding(
                                            (RelativeLayout) rootView,
                                            headerBinding,
                                            saveBinding,
                                            overlayLoading,
                                            overlayTransparent,
                                            recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }

        String rootName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(rootName));
    }

    @Override
    public final int getStatusBarColorResId() {
        return net.dordaren.R.color.background_element;
    }

    @Override
    public final void onPremiumSubscribed() {
        refreshAdapter();
    }

    /**
     * Every edit path ends here. When animateUpdates is true, the repository first fetches entries
     * similar to this one and AiFormResultCallback passes the result on together with the
     * initializer. Otherwise the initializer refreshes the list at once.
     */
    public final void refreshAdapter() {
        boolean animate = animateUpdates;
        FormAiInitializer initializer = new FormAiInitializer(this);
        if (animate) {
            repository.fetchSimilarEntries(entry, new AiFormResultCallback(this, initializer));
        } else {
            initializer.refresh();
        }
    }

    @Override
    public final void onAddPhotoClicked() {
        PhotoUploadPresenter presenter = this.aiController;
        if (presenter.canTakePhoto()) {
            DialogFactory.buildPhotoPickerDialog(presenter.activity, new TaskRunnable(2, presenter), new TaskRunnable(0, presenter)).show();
        }
    }

    @Override
    public final void onShowSuggestions() {
        repository.showSuggestions(formValues, new DeepLinkCallback(this));
    }

    /**
     * Starts AI analysis: the orientation is fixed, analysisState is set to progress 0 with the
     * analysing message, the list is refreshed so it shows that state, and the repository gets the
     * description, values, ingredients, portions, photo and source. photoPickerCallback receives
     * the outcome. Camera results and the run button pass a null description.
     */
    public final void runAnalysis(String description, String source) {
        // Lock the current orientation while the analysis is running
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A rotation would recreate the activity, and analysisState is not written by
            // onSaveInstanceState.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        analysisState = new AnalysisState(0.0f, getString(net.dordaren.R.string.analysing_meal_three_dots));
        refreshAdapter();
        repository.openEntryEditor(description, formValues, entry.getIngredients(), entry.getPortions(), aiController.getPhoto(), source, photoPickerCallback);
    }

    /**
     * Pushes analysisState into the list without a full refresh. It looks for the first item with
     * view type 15, and if that item is a TextScaleState, it rebuilds it with the progress and
     * message on the photo model and the loading flags on the macro state and the row. It then
     * replaces the item and notifies that position. If that item has another type, the loop stops
     * with no change.
     */
    public static void applyAnalysisToItems(FormAiActivity activity) {
        FormAdapter adapter = activity.adapter;

        // NONE becomes null here, so a finished analysis clears the photo's progress and message
        // and resets both flags to false.
        AnalysisState analysis = AnalysisState.NONE.equals(activity.analysisState) ? null : activity.analysisState;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (15 == adapter.getItemViewType(i)) {
                Object item = adapter.items.get(i);
                if (item instanceof TextScalePresenter.TextScaleState) {
                    TextScalePresenter.TextScaleState state = (TextScalePresenter.TextScaleState) item;
                    SparklesCtaBinder.SparklesCtaState ctaState = state.sparklesCtaState;
                    ConfirmDialogPresenter.ConfirmState confirmState = state.confirmState;
                    MacroPresenter.MacroState macroState = state.macroState;
                    PhotoState photo = state.photoEntryModel.photo;
                    TextScalePresenter.TextScaleState newState;
                    if (analysis != null) {
                        float progress = analysis.progress;
                        String message = analysis.message;
                        newState = new TextScalePresenter.TextScaleState(state.dayHeader, state.mealTimeHeader, confirmState,
                                new PhotoEntryItem.PhotoEntryModel(photo, progress, message), ctaState,
                                new MacroPresenter.MacroState(macroState.calories, macroState.protein, macroState.macros, macroState.fat, macroState.carbs, true, macroState.editable),
                                state.textScaleSelection, state.showHeader, true);
                    } else {
                        newState = new TextScalePresenter.TextScaleState(state.dayHeader, state.mealTimeHeader, confirmState,
                                new PhotoEntryItem.PhotoEntryModel(photo, null, null), ctaState,
                                new MacroPresenter.MacroState(macroState.calories, macroState.protein, macroState.macros, macroState.fat, macroState.carbs, false, macroState.editable),
                                state.textScaleSelection, state.showHeader, false);
                    }
                    adapter.items.set(i, newState);
                    adapter.notifyItemChanged(i);
                    return;
                }
                break;
            }
        }
    }

    /**
     * Progress and message of a running analysis. Equality is Object identity because equals is
     * not overridden, so AnalysisState.NONE.equals(x) is true only for the NONE instance itself;
     * NONE uses progress -1 and no message.
     */
    public static final class AnalysisState implements Serializable {
        public static final AnalysisState NONE = new AnalysisState(-1.0f, null);
        public final float progress;
        public final String message;

        public AnalysisState(float progress, String message) {
            this.progress = progress;
            this.message = message;
        }
    }
}
