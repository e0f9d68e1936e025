package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import activityresult.RegistryLauncher;

import app.callbacks2.CallbackAdapter;

import app.listeners.BaseActivity;
import app.listeners.DebugClickListener2;

import app.util2.ThemeColors;

import bindings.LayoutBinding;

import net.dordaren.view.custom_views.BackClickListener;

import ui.binding.ActivityGoalsBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import resultcontracts.StartForResult;

import viewlookup.ViewFinder;

/**
 * Entry screen for goals, with a button to create a new one.
 */
public class GoalsActivity extends BaseActivity {

  public static final int REQUEST_CODE_GOALS = 0;

  public RegistryLauncher resultLauncher;

  @Override
  public final String getScreenName() {
    return "GoalsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((ActivityGoalsBinding) binding).header.setBackClickListener(new BackClickListener(3, this));

    StartForResult contract = new StartForResult();
    // Registered during onCreate because the Activity Result API rejects registration once the
    // activity has started.
    resultLauncher =
      (RegistryLauncher) registerForResult(
        new CallbackAdapter(2, this),
        contract
      );

    ((ActivityGoalsBinding) binding).createGoalButton.setTextColor(getColor(ThemeColors.getCurrent().accentColor));
    ((ActivityGoalsBinding) binding).createGoalButton.setOnClickListener(new DebugClickListener2(2, this));
  }

  @Override
  public final LayoutBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_goals, null, false);
    // missingId tracks the current lookup so the exception names the missing view.
    int missingId = R.id.create_goal_button;
    TextView createGoalButton = (TextView) ViewFinder.findChildView(view, R.id.create_goal_button);
    if (createGoalButton != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewFinder.findChildView(view, R.id.header);
      if (header != null) {
        return new ActivityGoalsBinding((LinearLayout) view, createGoalButton, header);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
