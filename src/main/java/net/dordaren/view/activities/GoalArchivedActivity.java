/*
 * Lists archived goals in a RecyclerView and handles the goal options sheet callbacks. The list is
 * reloaded through goalsLoader with a GoalArchivedListHandler on every resume and again after a
 * delete. onGoalEdit restores a goal only when the service's check returns true and otherwise
 * warns that a similar goal is active. onGoalDelete opens the goal's details, and onGoalArchive
 * shows a delete confirmation before removing the goal.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.listeners.PinProtectedActivity;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.listeners.ActionCallback2;
import app.listeners.ActivityCallbacks;
import app.listeners.GoalArchivedListHandler;

import app.ui3.GoalArchivedAdapter;

import java.util.ArrayList;
import java.util.Collections;

import ui.binding.HeaderRecyclerBinding;

import androidx.lifecycle.ViewModelStore;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.custom_views.HeaderView;

import app.util2.DialogFactory;
import app.util2.GoalHelper;

import app.core2.Navigator;
import app.core2.GoalsService;
import app.core2.DataRequests;

import app.analytics.ErrorReporter;

import app.ui.state.GoalItemState;

import app.navigation.GoalOptionsSheet;

import app.di2.Modules;

public class GoalArchivedActivity extends PinProtectedActivity implements GoalOptionsSheet.Callbacks {
  public static final int DEFAULT_VALUE;
  public GoalsService goalsManager;
  public GoalArchivedAdapter adapter;
  public GoalItemState viewModel;
  public Navigator goalsLoader;
  public GoalsService archivedGoalsService;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final String getScreenName() {
    return "GoalArchivedActivity";
  }

  /**
   * Only Boolean.TRUE goes ahead; a false or null result falls through to the warning dialog.
   */
  @Override
  public final void onGoalEdit(Goal goal) {
    archivedGoalsService.isGoalCompleted(
        goal,
        data -> {
          if (Boolean.TRUE.equals(data)) {
            // After updateGoal is requested, an analytics event is logged with source
            // "goal_archived".
            archivedGoalsService.updateGoal(
                goal,
                new ActivityCallbacks(1, this)
            );

            Bundle params = new Bundle();
            params.putString("source", "goal_archived");
            ErrorReporter.logEvent(params, "goal_archived");
            return;
          }
          // Shown when the check fails: a yellow warning dialog with a single close button
          // explaining that similar goals cannot be active together.
          dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
          builder.setPrimaryButtonText(R.string.close);
          DialogFactory.buildCustomDialog(
              builder,
              this,
              getString(R.string.similar_goal_is_already_active),
              getString(R.string.similar_goals_cannot_be_active_at_same_time),
              R.color.dialog_yellow,
              R.drawable.pic_dialog_warning,
              null
          ).show();
        }
    );
  }

  @Override
  public final void onGoalDelete(Goal goal) {
    // Opens the details screen for this goal's id, passing false as the flag.
    GoalHelper.openGoalDetails(
        this,
        goal.getId(),
        false
    );
  }

  @Override
  public final void onGoalArchive(Goal goal) {
    // deleteEntities runs from the dialog's callback, and the list reloads only after it calls
    // back.
    DialogFactory.buildDeleteGoalDialog(
        this,
        goal,
        () -> archivedGoalsService.deleteGoals(
            Collections.singletonList(goal),
            () -> {
              ErrorReporter.logEvent("goals_deleted_from_archived");

              // The same loader call as in onResume, so the list shows the goal gone.
              goalsLoader.loadGoals(this, new GoalArchivedListHandler(this));
            }
        ),
        null
    ).show();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    goalsManager = Modules.get(GoalsService.class);
    goalsLoader = Modules.get(Navigator.class);
    // Both GoalsService fields are fetched with the same Modules key.
    archivedGoalsService = Modules.get(GoalsService.class);

    // Obtain the view model from this activity's view model store.
    ViewModelStore viewModelStore = getViewModelStore();
    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
    // The key "DefaultKey:" plus the qualified class name matches the default key used by
    // ViewModelProvider.get(Class). The activity therefore reuses the same instance across
    // configuration changes.
    ViewModelProvider provider = ViewModelProvider.create(viewModelStore, factory, getDefaultViewModelCreationExtras());
    KClass modelClass = Reflection.getOrCreateKotlinClass(GoalItemState.class);
    String className = modelClass.getQualifiedName();
    // Local and anonymous classes have no qualified name, so no key can be built for them.
    if (className == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    viewModel = (GoalItemState) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
        modelClass);

    HeaderRecyclerBinding headerBinding = (HeaderRecyclerBinding) binding;
    headerBinding.header.setBackClickListener(new ActionCallback2(2, this));

    // The adapter's fields are set directly, and its item list starts empty until a load fills it.
    GoalArchivedAdapter goalAdapter = new GoalArchivedAdapter();
    goalAdapter.inflater = LayoutInflater.from(this);
    goalAdapter.activity = this;
    goalAdapter.items = new ArrayList<>();
    adapter = goalAdapter;
    headerBinding.recyclerView.setAdapter(goalAdapter);

    headerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Reloading on each resume picks up changes made on other screens.
    goalsLoader.loadGoals(this, new GoalArchivedListHandler(this));
  }

  @Override
  public final ViewBinding createBinding() {
    // missingId records the view being searched, so the exception names header or recycler_view,
    // whichever is absent first.
    View view = getLayoutInflater().inflate(R.layout.activity_goal_archived, null, false);
    int missingId = R.id.header;
    HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
    if (headerView != null) {
      missingId = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView != null) {
        return new HeaderRecyclerBinding((LinearLayout) view, headerView, recyclerView);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
