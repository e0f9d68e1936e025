/*
 * Debug screen for creating test goal data. A stepwise flow gathers a current weight, then a
 * target weight, then a start date, and passes all three to the goal store. A number-picker
 * callback turns a value chosen for a goal into a yes/no question about the current week. onCreate
 * looks up the goal services and the weight unit from the module registry and builds the two
 * weight pickers. It also obtains the picker-state view model and attaches listeners to the header
 * and the four menu items through the MenuListBinding3 that createBinding produces.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import dialogs.AppDialog;
import ui.binding.MenuListBinding3;
import app.compat.ControllerCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.ui4.FloatPickerViewModel;
import app.ui4.TextItemBinder;
import app.ui4.WeightPickerPresenter;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.core2.GoalDataScreen;
import app.core2.DataRequests;
import app.listeners.ActionCallbacks;
import app.listeners.GoalDialogCallback;
import app.listeners.GoalDialogCallback2;
import app.listeners.GoalResetClickListener;
import app.listeners.MultiActionListener4;
import app.listeners.PinProtectedActivity;
import app.navigation.LegacyNumberPickerSheet;
import app.model2.Unit;
import app.util2.DialogFactory;
import app.util2.MenuItemStyler;
import app.util2.WeightGoalUtils;
import app.ui.state.NumberPickerState;
import app.ui.binding.UtilsHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugGoalsActivity extends PinProtectedActivity implements LegacyNumberPickerSheet.ValueListener {

  public static final int DEFAULT_VALUE = 0;
  /**
   * -1 marks a weight not yet entered. showCreateSuccessWeeksDialog compares against it exactly,
   * so a real value of -1 would be read as missing.
   */
  public float currentWeight = -1f;
  public float targetWeight = -1f;
  public GoalDataScreen goalManager;
  public DataRequests secondaryGoalManager;
  public NumberPickerState viewModel;
  public FloatPickerViewModel currentWeightInput;
  public FloatPickerViewModel targetWeightInput;
  public Unit userProfile;

  /**
   * Each call handles only the first missing step. With no current weight it opens that picker;
   * otherwise, with no target weight, it opens the second picker. Only when both differ from -1
   * does it show the date picker, so the fields must change between calls for the flow to reach
   * the goal entry.
   */
  public final void showCreateSuccessWeeksDialog() {
    if (-1f == currentWeight) {
      String firstTitle = getString(R.string.current_weight);
      TextItemBinder.TextItemData firstLabelItem = new TextItemBinder.TextItemData(firstTitle, getString(R.string.save), true);

      // The picker is configured for the weight unit loaded in onCreate, with 75.0 as its value;
      // userProfile is null until onCreate has run.
      WeightPickerPresenter.PickerData firstNumberPickerData = WeightGoalUtils.createWeightPickerConfig(userProfile, 75.0f);
      currentWeightInput.setData(new FloatPickerViewModel.ValueState(firstLabelItem, firstNumberPickerData));
      currentWeightInput.save();
    } else if (-1f == targetWeight) {
      String secondTitle = getString(R.string.target_weight);
      TextItemBinder.TextItemData secondLabelItem = new TextItemBinder.TextItemData(secondTitle, getString(R.string.save), true);

      // Same setup as the first picker, but with 71.0 and the target-weight picker as owner.
      WeightPickerPresenter.PickerData secondNumberPickerData = WeightGoalUtils.createWeightPickerConfig(userProfile, 71.0f);
      targetWeightInput.setData(new FloatPickerViewModel.ValueState(secondLabelItem, secondNumberPickerData));
      targetWeightInput.save();
    } else {
      // The calendar opens on today with weeks starting on Monday. The lambda reads currentWeight
      // and targetWeight when a date is picked, not when the dialog is built, so their values at
      // that moment are what addEntry receives.
      DatePickerDialog calendarDialogFragment = DialogFactory.buildCalendarDialog(this, LocalDate.now(), DayOfWeek.MONDAY, selectedDate -> {
        goalManager.addEntry(selectedDate, currentWeight, targetWeight, new ActionCallbacks(1, this));
      });
      // The dialog's own toString serves as the fragment tag.
      calendarDialogFragment.show(getSupportFragmentManager(), calendarDialogFragment.toString());
    }
  }

  @Override
  public final String getScreenName() {
    return "DebugGoalsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The services are looked up before any listener is attached, so click handlers started from
    // this screen find these fields set.
    goalManager = Modules.get(GoalDataScreen.class);
    secondaryGoalManager = Modules.get(DataRequests.class);

    ((MenuListBinding3) binding).header.setBackClickListener(new MultiActionListener4(0, this));
    // The keys "current_weight" and "target_weight" keep the two pickers apart, and each gets its
    // own callback object built with this activity. Below, the menu items receive their listeners,
    // and userProfile is filled after both pickers exist but before any click can reach
    // showCreateSuccessWeeksDialog.
    currentWeightInput = new FloatPickerViewModel(this, "current_weight", new com.google.gson.internal.WeightGoalSetupCallbacks(1, this));
    targetWeightInput = new FloatPickerViewModel(this, "target_weight", new ControllerCallback(1, this));

    // Obtain the view model from this activity's store under the default key
    ViewModelStore viewModelStore = getViewModelStore();
    ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
    // Factory and creation extras both come from the activity's defaults, matching what a plain
    // ViewModelProvider lookup would use.
    ViewModelProvider storeProvider = ViewModelProvider.create(viewModelStore, viewModelFactory, getDefaultViewModelCreationExtras());
    KClass viewModelClass = Reflection.getOrCreateKotlinClass(NumberPickerState.class);
    String qualifiedName = viewModelClass.getQualifiedName();
    // Local and anonymous classes have no qualified name, so no default key could be formed for
    // them.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key joins the default-key prefix with the qualified class name, which is the key
    // ViewModelProvider uses for a class lookup. The instance therefore lives in this activity's
    // ViewModelStore and is shared with any other default lookup of NumberPickerState here.
    viewModel = (NumberPickerState) storeProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);

    ((MenuListBinding3) binding).menuItem2.setOnClickListener(new DebugGoalsDateClickListener(this));

    userProfile = Modules.get(UnitsModule.class).getWeightUnit();
    ((MenuListBinding3) binding).menuItem3.setOnClickListener(new GoalResetClickListener(this));
    ((MenuListBinding3) binding).menuItem1.setOnClickListener(new ActiveGoalsClickListener(this));
    ((MenuListBinding3) binding).menuItem4.setOnClickListener(new GoalPickerClickListener(this));

    // Dividers are added to the container once all menu items are wired.
    MenuItemStyler.addBottomDividers(((MenuListBinding3) binding).container);
  }


  @Override
  public final void onValueSelected(float value, int tag, Object attachedObject) {
    // Only tag 1034 is acted on, and values from pickers with any other tag are dropped silently.
    // The attached object must be the Goal the picker was opened for.
    if (1034 == tag) {
      if (attachedObject instanceof Goal) {
        Goal goal = (Goal) attachedObject;

        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
        builder.content = "Should current week be successful?";
        builder.primaryButtonText = "Yes";
        builder.secondaryButtonText = "No";
        // The picked float is truncated to an int for both answers, e.g. 3.9 becomes 3. Yes and No
        // each get their own callback carrying the same goal and number.
        builder.primaryCallback = new GoalDialogCallback(this, goal, (int) value);
        builder.secondaryCallback = new GoalDialogCallback2(this, goal, (int) value);
        builder.show();
      } else {
        // A 1034 value without a Goal is only logged, and no dialog appears.
        com.google.gson.internal.ErrorLogger.log("Tag is not goal. Should not happen!");
      }
    }
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflated with no parent and not attached; the root must be a LinearLayout for the cast in
    // the return.
    View rootView = getLayoutInflater().inflate(R.layout.activity_debug_goals, null, false);
    // viewId always holds the ID currently being looked up, and each successful lookup advances
    // it. When a lookup returns null, the exception below names exactly that view.
    int viewId = R.id.container;
    LinearLayout container = UtilsHelper.findViewByIdRecursive(rootView, R.id.container);
    if (container != null) {
      viewId = R.id.header;
      HeaderView header = UtilsHelper.findViewByIdRecursive(rootView, R.id.header);
      if (header != null) {
        viewId = R.id.item_create_success_weeks;
        MenuItemView itemCreateSuccessWeeks = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_create_success_weeks);
        if (itemCreateSuccessWeeks != null) {
          viewId = R.id.item_create_water_goal;
          MenuItemView itemCreateWaterGoal = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_create_water_goal);
          if (itemCreateWaterGoal != null) {
            viewId = R.id.item_create_weight_goal;
            MenuItemView itemCreateWeightGoal = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_create_weight_goal);
            if (itemCreateWeightGoal != null) {
              viewId = R.id.item_delete_success_weeks;
              MenuItemView itemDeleteSuccessWeeks = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_delete_success_weeks);
              if (itemDeleteSuccessWeeks != null) {
                return new MenuListBinding3((LinearLayout) rootView, container, header, itemCreateSuccessWeeks, itemCreateWaterGoal, itemCreateWeightGoal, itemDeleteSuccessWeeks);
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing; the resource name of the last tried ID goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
