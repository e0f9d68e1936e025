/*
 * Shows and edits the settings of one Goal that arrives Parceler-wrapped under the "GOAL" extra.
 * handleIntentExtras fills goal and the customize-item flag. onCreate then looks up services in
 * Modules, registers a result launcher, gets the GoalFrequencyState view model and attaches click
 * listeners to the binding's menu items. updateViews copies the goal's fields into those items,
 * and onRefresh repeats it, since the screen registers itself with goalsRepository only between
 * onResume and onPause. The goal field is the shared state: onFrequencySelected replaces it,
 * onSaveInstanceState stores it, and onBackPressed hands it back to the caller with RESULT_OK.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import activityresult.RegistryLauncher;

import app.listeners.ActivityBackCallback;
import app.listeners.ActivityClickListener4;
import app.listeners.TrackedBaseActivity;
import app.listeners.GoalDeleteClickListener;
import app.listeners.GoalNameClickListener;
import app.listeners.GoalSettingsCallbacks;
import app.listeners.MiscCallbacks;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener3;
import app.listeners.TitleOrGoalCallback;

import app.util2.DateFormats;
import app.util2.MenuItemStyler;

import app.core2.DataRequests;
import app.core2.FirstDayOfWeekSettings;
import app.core2.GoalsService;

import app.goals.GoalObjective;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.datepicker.FrequencyClickListener;
import com.google.android.material.datepicker.RemindersClickListener;

import app.di2.Modules;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.analytics.ErrorReporter;

import androidx.lifecycle.ViewModelProvider;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import anonymization.Refreshable;

import org.parceler.Parcels;

import app.navigation.FrequencyPickerSheet;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import results.ResultCallbacks;

import ui.binding.ActivityGoalSettingsBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.state.GoalFrequencyState;

public class GoalSettingsActivity extends TrackedBaseActivity implements Refreshable, FrequencyPickerSheet.Listener {

  public static final int REQUEST_CODE_GOAL = 0;
  /**
   * Read by onCreate to decide whether itemCustomizeGoal is shown and clickable, so it holds
   * whatever handleIntentExtras stored; getBoolean's default of false hides the item.
   */
  public boolean isCustomizeGoalItemVisible;
  /**
   * Replaced as a whole rather than changed in place: onFrequencySelected builds a new Goal
   * through withConfiguration. Everything in updateViews dereferences it, so it must be non-null
   * once views are drawn.
   */
  public Goal goal;

  /**
   * These three are filled from Modules in onCreate and are null until then; goalsRepository also
   * carries the register/unregister pairing done in onResume and onPause.
   */
  public DataRequests goalsRepository;
  public GoalsService goalAnalytics;
  public FirstDayOfWeekSettings reminderSettings;

  public RegistryLauncher resultLauncher;
  public GoalFrequencyState viewModel;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    // Parcels.unwrap reverses the Parcels.wrap used in onBackPressed and onSaveInstanceState,
    // which write under the same "GOAL" key.
    goal = (Goal) Parcels.unwrap(extras.getParcelable("GOAL"));
    isCustomizeGoalItemVisible = extras.getBoolean("IS_CUSTOMIZE_GOAL_ITEM_VISIBLE");
  }

  @Override
  public final void onScreenReady() {
    // finish() only asks for the activity to close; this method still returns normally afterwards.
    if (goal == null) {
      ErrorReporter.report(new RuntimeException("Goal is not defined. Should not happen!"));
      finish();
    }
  }

  @Override
  public final String getScreenName() {
    return "GoalSettingsActivity";
  }

  @Override
  public final void onRefresh() {
    updateViews();
  }

  @Override
  public final void onBackPressed() {
    // The possibly edited goal goes back under the same "GOAL" key the screen was opened with, so
    // the caller can unwrap it the same way. finish() is called directly instead of the default
    // back handling.
    Intent resultData = new Intent();
    resultData.putExtra("GOAL", Parcels.wrap(goal));
    setResult(Activity.RESULT_OK, resultData);
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    goalsRepository = Modules.get(DataRequests.class);
    goalAnalytics = Modules.get(GoalsService.class);
    reminderSettings = Modules.get(FirstDayOfWeekSettings.class);

    // The launcher sends results from screens started here to GoalSettingsCallbacks and is kept in
    // resultLauncher for the click listeners.
    StartActivityForResult contract = new StartActivityForResult();
    resultLauncher =
      (RegistryLauncher) registerForResult(
        new GoalSettingsCallbacks(this),
        contract
      );

    ViewModelStore store = getViewModelStore();
    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
    ViewModelProvider modelProvider =
      MiscCallbacks.create(factory, "factory", store, factory, getDefaultViewModelCreationExtras());
    // The provider key repeats ViewModelProvider's default key format ("DefaultKey:" plus the
    // qualified class name), so this returns the same instance that a plain get(Class) would
    // return from this activity's store.
    KClass modelClass = Reflection.getOrCreateKotlinClass(GoalFrequencyState.class);
    String qualifiedName = modelClass.getQualifiedName();
    // Local and anonymous classes have no qualified name, so no key can be built for them.
    if (qualifiedName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    viewModel =
      (GoalFrequencyState) modelProvider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
        modelClass
      );

    ((ActivityGoalSettingsBinding) binding).header.setBackClickListener(new ActivityBackCallback(1, this));

    ((ActivityGoalSettingsBinding) binding).itemName.setOnClickListener(new GoalNameClickListener(this));
    ((ActivityGoalSettingsBinding) binding).itemFrequency.setOnClickListener(new FrequencyClickListener(3, this));
    ((ActivityGoalSettingsBinding) binding).itemReminders.setOnClickListener(new RemindersClickListener(3, this));

    // The item stays in the layout either way. When the flag is false it is set to GONE and gets
    // no click listener.
    if (isCustomizeGoalItemVisible) {
      ((ActivityGoalSettingsBinding) binding).itemCustomizeGoal.setVisibility(View.VISIBLE);
      ((ActivityGoalSettingsBinding) binding).itemCustomizeGoal.setDescriptionMaxLines(2);
      ((ActivityGoalSettingsBinding) binding).itemCustomizeGoal.setOnClickListener(new SettingsClickListener3(2, this));
    } else {
      ((ActivityGoalSettingsBinding) binding).itemCustomizeGoal.setVisibility(View.GONE);
    }

    ((ActivityGoalSettingsBinding) binding).itemStartDate.setOnClickListener(new ActivityClickListener4(2, this));

    ((ActivityGoalSettingsBinding) binding).itemArchive.setOnClickListener(new ScreenNavigationClickListener(1, this));
    ((ActivityGoalSettingsBinding) binding).itemDelete.setOnClickListener(new GoalDeleteClickListener(this));
  }

  @Override
  public final void onPause() {
    // Unregistering before super.onPause, paired with registering in onResume, limits onRefresh
    // calls to the time the screen is in the foreground.
    goalsRepository.unregister(this);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Registering and then redrawing right away means a goal changed while the screen was paused
    // shows up on return, not only at the next refresh.
    goalsRepository.register(this);
    updateViews();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Uses the same keys and value types that handleIntentExtras reads, so a saved bundle has the
    // same shape as the launch extras.
    outState.putParcelable("GOAL", Parcels.wrap(goal));
    outState.putBoolean("IS_CUSTOMIZE_GOAL_ITEM_VISIBLE", isCustomizeGoalItemVisible);
  }

  @Override
  public final ViewBinding createBinding() {
    // Each required child is looked up in turn. missingId always names the view currently being
    // looked up, so if for example item_delete is absent, the exception reports item_delete and no
    // later ids are checked.
    View view = getLayoutInflater().inflate(R.layout.activity_goal_settings, null, false);
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        missingId = R.id.item_archive;
        MenuItemView itemArchive = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_archive);
        if (itemArchive != null) {
          missingId = R.id.item_customize_goal;
          MenuItemView itemCustomizeGoal = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_customize_goal);
          if (itemCustomizeGoal != null) {
            missingId = R.id.item_delete;
            MenuItemView itemDelete = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_delete);
            if (itemDelete != null) {
              missingId = R.id.item_frequency;
              MenuItemView itemFrequency = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_frequency);
              if (itemFrequency != null) {
                missingId = R.id.item_name;
                MenuItemView itemName = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_name);
                if (itemName != null) {
                  missingId = R.id.item_reminders;
                  MenuItemView itemReminders = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_reminders);
                  if (itemReminders != null) {
                    missingId = R.id.item_start_date;
                    MenuItemView itemStartDate = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_start_date);
                    if (itemStartDate != null) {
                      return new ActivityGoalSettingsBinding(
                        (RelativeLayout) view,
                        container,
                        header,
                        itemArchive,
                        itemCustomizeGoal,
                        itemDelete,
                        itemFrequency,
                        itemName,
                        itemReminders,
                        itemStartDate
                      );
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; the resource name turns the numeric id into a
    // readable one for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onFrequencySelected(GoalFrequencyConstraint frequency) {
    // A new configuration with the chosen frequency is built from the current one and wrapped in a
    // new Goal; the old goal object is not changed.
    goal = goal.withConfiguration(goal.getConfiguration().withFrequencyConstraint(frequency));

    // The updated goal is passed on with ResultCallbacks.EMPTY, so nothing here reacts to the
    // outcome, and this method does not call updateViews itself.
    goalAnalytics.archiveGoal(
      goal,
      ResultCallbacks.EMPTY
    );

    ErrorReporter.logEvent("goal_settings_frequency_changed");
  }

  /**
   * Fills each menu item's description from goal; the reminders text also uses the week-day items
   * from reminderSettings.
   */
  public final void updateViews() {
    ((ActivityGoalSettingsBinding) binding).itemName.setDescription(goal.getName(this));
    ((ActivityGoalSettingsBinding) binding).itemStartDate.setDescription(DateFormats.formatMediumDate(goal.getStartDate()));
    ((ActivityGoalSettingsBinding) binding).itemFrequency.setDescription(goal.getConfiguration().getFrequencyConstraint().getFormattedString(this));
    ((ActivityGoalSettingsBinding) binding).itemReminders.setDescription(goal.getRemindersString(this, reminderSettings.getWeekDayItems()));

    GoalObjective objective = goal.getObjective();
    // A badge is requested only for goals whose objective is SCALE, and the loaded result goes to
    // TitleOrGoalCallback.
    if (GoalObjective.SCALE.equals(objective)) {
      goalsRepository.loadGoalBadgeForGoal(
        goal,
        new TitleOrGoalCallback(this, 1)
      );
    }

    // Runs after the descriptions are set, on every refresh, so dividers are applied to the
    // container's current children.
    MenuItemStyler.addBottomDividers(((ActivityGoalSettingsBinding) binding).container);
  }
}
