/*
 * Lists goals in a vertical list and reloads them from the presenter on every resume. Clicking a
 * weight-loss or weight-gain goal opens its accomplished screen with the goal parceled under
 * "GOAL"; any other objective is only logged as an error. Deleting a goal first asks for
 * confirmation in a red dialog, then deletes it through the presenter, logs an event and reloads
 * the list.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GoalsAdapter;

import analytics.Analytics;

import app.di2.Modules;

import androidx.viewbinding.ViewBindings;

import dialogs.GoalActions;

import databinding.ActivityGoalAccomplishedBinding;

import modules.ActionListener;
import util.DialogUtils;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import app.goals.GoalObjective;
import net.dordaren.view.custom_views.HeaderView;

import app.callback.ConfirmListener;
import callbacks.DeleteListener;

import org.parceler.Parcels;

import dialogs.AppDialog;

import modules.BackClickListener;
import modules.DataPresenter;
import modules.GoalsCallback;

import viewmodels.GoalAccomplishedViewModel;

import base.BaseActivity;

/**
 * Receives goal clicks and deletes from the adapter and from goal actions.
 */
public class GoalAccomplishedActivity extends BaseActivity<ActivityGoalAccomplishedBinding>
    implements GoalsAdapter.Listener, GoalActions.Listener {

    public DataPresenter presenter;
    public GoalAccomplishedViewModel viewModel;

    public GoalsAdapter adapter;

    @Override
    public String getScreenName() {
        return "GoalAccomplishedActivity";
    }

    /**
     * Same lookup chain as other screens: the first missing child ends in a NullPointerException
     * naming it, and the root must be a LinearLayout.
     */
    @Override
    public ActivityGoalAccomplishedBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_goal_accomplished, null, false);
        // Id of the view looked up last, named in the error when it is missing.
        int id = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                return new ActivityGoalAccomplishedBinding((LinearLayout) view, header, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads binding right after super.onCreate, so the base class must have created it by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialise fields
        presenter = Modules.get(DataPresenter.class);
        // Scoped to this activity, so the view model outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(GoalAccomplishedViewModel.class);

        // initialise views
        binding.header.setBackClickListener(new BackClickListener(this));
        adapter = new GoalsAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the list is current after returning from a goal screen or a
        // delete.
        presenter.loadGoals(new GoalsCallback(this));
    }

    @Override
    public void onGoalClick(Goal goal) {
        openAccomplishedGoal(goal);
    }

    /**
     * A LOSE_WEIGHT or GAIN_WEIGHT goal opens the weight screen; any other objective is logged and
     * ignored.
     */
    public void openAccomplishedGoal(Goal goal) {
        if (!GoalObjective.LOSE_WEIGHT.equals(goal.getObjective())
            && !GoalObjective.GAIN_WEIGHT.equals(goal.getObjective())) {
            // the accomplished goal page is only available
            // for goals with objective for losing or gaining weight
            Analytics.logError(new RuntimeException("Unsupported goal objective clicked! - " + goal.getObjective().name()));
            return;
        }

        Intent intent = new Intent(this, WeightGoalAccomplishedActivity.class);
        // The receiving screen must unwrap this with Parcels.unwrap under the same key.
        intent.putExtra("GOAL", Parcels.wrap(goal));
        // show a back button on the opened screen
        intent.putExtra("HAS_BACK_BUTTON", true);
        startActivity(intent);
    }

    /**
     * Nothing is deleted until the primary button confirms; the cancel button gets no callback
     * here.
     */
    @Override
    public void onGoalDelete(Goal goal) {
        ConfirmListener confirm = new ConfirmListener() {

            @Override
            public void onConfirm() {

                presenter.deleteGoal(goal, new DeleteListener() {

                    @Override
                    public void onDeleted() {
                        // Logged and reloaded only after the delete reports success.
                        Analytics.logEvent("goals_deleted_from_accomplished");

                        // refresh goals
                        presenter.loadGoals(new GoalsCallback(GoalAccomplishedActivity.this));
                    }

                });
            }

        };

        // Fills the objective's title into the delete-goal text for the dialog title.
        String titleWithGoal = getString(R.string.delete_goal_name, getString(goal.getObjective().titleRes));
        AppDialog.DialogBuilder builder = DialogUtils.createBuilder(this);
        builder.setPrimaryButtonText(R.string.delete);
        AppDialog.DialogBuilder dialogBuilder = builder.setSecondaryButtonText(R.string.cancel);
        dialogBuilder.primaryCallback = new ActionListener(confirm, 23);
        // Red tint and trash picture mark the dialog as destructive; no message text is passed.
        DialogUtils.build(dialogBuilder, this, titleWithGoal, null, R.color.dialog_red, R.drawable.pic_dialog_trash).show();
    }
}
