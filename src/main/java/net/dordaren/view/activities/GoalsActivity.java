/*
 * Shows a header and a create-goal button whose text color comes from the accent color of
 * ThemeColors.current(). onCreate wires the header's back click and the button's click to listener
 * objects and registers a result launcher that sends results to a CallbackAdapter.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import activityresult.RegistryLauncher;

import app.callbacks2.CallbackAdapter;

import app.listeners.TrackedBaseActivity;
import app.listeners.DebugClickListener2;

import app.util2.ThemeColors;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.BackClickListener;

import ui.binding.ActivityGoalsBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.viewbinding.ViewBindings;

public class GoalsActivity extends TrackedBaseActivity {

  public static final int REQUEST_CODE_GOALS = 0;

  /**
   * Registered in onCreate with a CallbackAdapter; it is public, so listeners outside this class
   * can start screens through it.
   */
  public RegistryLauncher resultLauncher;

  @Override
  public final String getScreenName() {
    return "GoalsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((ActivityGoalsBinding) binding).header.setBackClickListener(new BackClickListener(3, this));

    // The contract starts a plain Intent and returns its result code and data to CallbackAdapter.
    StartActivityForResult contract = new StartActivityForResult();
    resultLauncher =
      (RegistryLauncher) registerForResult(
        new CallbackAdapter(2, this),
        contract
      );

    ((ActivityGoalsBinding) binding).createGoalButton.setTextColor(getColor(ThemeColors.current().accentColorRes));
    ((ActivityGoalsBinding) binding).createGoalButton.setOnClickListener(new DebugClickListener2(2, this));
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_goals, null, false);
    // create_goal_button is checked before header, so if both are missing the exception names
    // create_goal_button.
    int missingId = R.id.create_goal_button;
    TextView createGoalButton = (TextView) ViewBindings.findChildViewById(view, R.id.create_goal_button);
    if (createGoalButton != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        return new ActivityGoalsBinding((LinearLayout) view, createGoalButton, header);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
