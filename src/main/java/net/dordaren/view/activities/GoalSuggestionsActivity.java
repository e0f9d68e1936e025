/*
 * Lists goal suggestions in a RecyclerView and opens the one the user picks. onCreate gets a
 * Navigator from Modules, registers a result launcher backed by SuggestionResultCallback and
 * installs a GoalsAdapter that reports clicks back to this activity. Each onResume asks the
 * Navigator again to show suggestions through a ResultDispatcher, so the list is reloaded every
 * time the screen returns. A clicked item is handed to GoalHelper together with the launcher, so
 * the result of the opened screen comes back through the registered callback.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activityresult.RegistryLauncher;
import androidx.activity.result.ActivityResultLauncher;

import app.listeners.TrackedBaseActivity;
import app.listeners.MultiFormListener;
import app.listeners.ResultDispatcher;

import app.ui3.GoalsAdapter;

import ui.binding.ActivityGoalSuggestionsBinding;

import app.util2.GoalHelper;

import app.core2.Navigator;

import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.SuggestionResultCallback;

import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.viewbinding.ViewBindings;

public class GoalSuggestionsActivity extends TrackedBaseActivity implements GoalsAdapter.ItemClickListener {

  public static final int REQUEST_CODE_SUGGESTION = 0;

  /**
   * Looked up in Modules in onCreate; onResume uses it to request suggestions.
   */
  public Navigator suggestionsViewModel;
  public GoalsAdapter suggestionsAdapter;
  /**
   * Registered once in onCreate and reused for every suggestion opened from this screen.
   */
  public RegistryLauncher resultLauncher;

  @Override
  public final String getScreenName() {
    return "GoalSuggestionsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    suggestionsViewModel = Modules.get(Navigator.class);

    StartActivityForResult contract = new StartActivityForResult();
    resultLauncher =
      (RegistryLauncher) registerForResult(
        new SuggestionResultCallback(3, this),
        contract
      );

    ((ActivityGoalSuggestionsBinding) binding).header.setBackClickListener(new MultiFormListener(1, this));

    suggestionsAdapter = new GoalsAdapter(this);
    // Without this assignment the adapter would have no listener to call, and onItemClicked would
    // never run.
    suggestionsAdapter.suggestionListener = this;
    ((ActivityGoalSuggestionsBinding) binding).recyclerView.setAdapter(suggestionsAdapter);
    ((ActivityGoalSuggestionsBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Called on every resume, not only the first, so suggestions are fetched again after returning
    // from an opened suggestion.
    suggestionsViewModel.showGoalSuggestions(
      this,
      new ResultDispatcher(2, this)
    );
  }

  @Override
  public final void onItemClicked(Object suggestion) {
    // Passes the launcher so that whatever screen GoalHelper opens reports back to
    // SuggestionResultCallback.
    GoalHelper.openGoalSuggestion(this, suggestion, (ActivityResultLauncher) resultLauncher);
  }

  @Override
  public final ViewBinding createBinding() {
    // Looks up header and then recycler_view; missingId names whichever lookup failed, so the
    // exception points at the first view missing from the layout.
    View view = getLayoutInflater().inflate(R.layout.activity_goal_suggestions, null, false);
    int missingId = R.id.header;
    HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
    if (header != null) {
      missingId = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
      if (recyclerView != null) {
        return new ActivityGoalSuggestionsBinding((LinearLayout) view, header, recyclerView);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
