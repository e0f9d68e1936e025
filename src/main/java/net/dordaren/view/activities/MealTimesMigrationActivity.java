/*
 * Shows a screen where each old meal time is listed with the reminder or daily summary it is
 * assigned to, and the user can finish once every entry is assigned. onCreate shows a loading
 * state, queues a one-second delayed reveal, logs the start and asks the subscription view model
 * to load migration data through an observer holding this activity. updateMealTimesList redraws
 * the rows from mealTimeAssignments, and onItemClick writes a picked value into that map for
 * lastSelectedMealTime before redrawing. finishMigration logs a duration bucket, clears the show
 * flag and moves on to reminders, the main screen or the previous screen.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import analytics.EventParams;

import androidx.viewbinding.ViewBinding;

import bindings.MealTimesMigrationBinding;

import com.google.gson.internal.ErrorLogger;

import app.util2.SharedLock;
import utils.ThemeManager;

import androidx.core.content.ContextCompat;

import app.di2.Modules;

import app.navigation.ItemSelectorFragment;


import app.model2.Emoji;
import enums.ReminderState;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.store.DateTimeValue;

import managers.ReminderStateManager;
import modules.SubscriptionViewModel;

import net.dordaren.R;
import net.dordaren.data.entities.MealTimeAssignments;
import net.dordaren.data.entities.OldMealTime;
import net.dordaren.view.custom_views.RectangleButton;

import app.listeners.TrackedBaseActivity;
import screens.ClickListenerAdapter;
import screens.SubscriptionStateObserver;

import app.html.EmojiText;

import utils.ConnectionUtils;

import app.ui.state.TagListState;

import androidx.viewbinding.ViewBindings;

public class MealTimesMigrationActivity extends TrackedBaseActivity implements ItemSelectorFragment.ItemClickListener {
    public static final int INITIAL_STATE_ID = 0;

    public SubscriptionViewModel subscriptionViewModel;
    public TagListState migrationViewModel;
    /**
     * Null until loaded; onItemClick changes its assignments map in place rather than replacing
     * the object.
     */
    public MealTimeAssignments mealTimeAssignments;
    public ReminderStateManager mealTimesState;

    /**
     * The row whose pick is pending; onItemClick drops any selection while this is null.
     */
    public OldMealTime lastSelectedMealTime;
    /**
     * Set once a non-empty list has been drawn; finishMigration can redirect to reminders only
     * when this is true.
     */
    public boolean hasAnyMealTime = false;
    /**
     * Main-thread handler for the delayed reveal; onDestroy clears its queue.
     */
    public Handler uiHandler;
    public long startTimeMillis = 0;

    @Override
    public final String getScreenName() {
        return "MealTimesMigrationActivity";
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_meal_times_migration, null, false);
        // Each required child is looked up in order, and missingId is advanced before each lookup
        // so the exception names the first one absent; the header is only checked, not kept.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            missingId = R.id.header;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.header) != null) {
                missingId = R.id.layout_content;
                RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_content);
                if (layoutContent != null) {
                    missingId = R.id.layout_loading;
                    RelativeLayout layoutLoading = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_loading);
                    if (layoutLoading != null) {
                        missingId = R.id.layout_progress;
                        RelativeLayout layoutProgress = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_progress);
                        if (layoutProgress != null) {
                            missingId = R.id.primary_button;
                            RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(view, R.id.primary_button);
                            if (primaryButton != null) {
                                missingId = R.id.progress;
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                if (progress != null) {
                                    missingId = R.id.text_description;
                                    TextView textDescription = (TextView) ViewBindings.findChildViewById(view, R.id.text_description);
                                    if (textDescription != null) {
                                        return new MealTimesMigrationBinding((RelativeLayout) view, container, layoutContent,
                                                layoutLoading, layoutProgress, primaryButton, progress, textDescription);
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscriptionViewModel = Modules.get(SubscriptionViewModel.class);
        mealTimesState = Modules.get(ReminderStateManager.class);
        migrationViewModel = new ViewModelProvider(this).get(TagListState.class);

        ((MealTimesMigrationBinding) binding).textDescription.setText(EmojiText.format(getString(R.string.discontinue_meal_times_description) + " " + Emoji.FOLDED_HANDS));

        ProgressBar progressBar = ((MealTimesMigrationBinding) binding).progress;
        // mutate gives this progress bar its own drawable state, so tinting it with the theme's
        // primary color does not also tint other views sharing that drawable.
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(ThemeManager.getCurrentTheme().getPrimaryColor(this), PorterDuff.Mode.SRC_IN);

        ((MealTimesMigrationBinding) binding).layoutProgress.setVisibility(View.GONE);

        uiHandler = new Handler(Looper.getMainLooper());

        ((MealTimesMigrationBinding) binding).layoutLoading.setVisibility(View.VISIBLE);
        ((MealTimesMigrationBinding) binding).layoutContent.setVisibility(View.GONE);

        ((MealTimesMigrationBinding) binding).primaryButton.setOnClickListener(v -> finishMigration("done"));

        ((MealTimesMigrationBinding) binding).layoutLoading.setVisibility(View.VISIBLE);
        // After one second the spinner is hidden and the list drawn; if the assignments have not
        // arrived by then, updateMealTimesList returns at once and no rows are added.
        uiHandler.postDelayed(() -> {
            ((MealTimesMigrationBinding) binding).layoutLoading.setVisibility(View.GONE);
            ((MealTimesMigrationBinding) binding).layoutContent.setVisibility(View.VISIBLE);
            updateMealTimesList();
        }, 1000L);

        // Null means "not loaded yet". updateMealTimesList and onItemClick do nothing
        // until it is set.
        mealTimeAssignments = null;

        // Taken after the reveal is queued, so the measured time includes the one-second loading
        // pause.
        startTimeMillis = System.currentTimeMillis();

        ConnectionUtils.logEvent("mt_migration_screen_started");

        // Loading starts last, after the null reset above, so data delivered to this activity
        // cannot be overwritten by that reset.
        subscriptionViewModel.loadMigrationData(new SubscriptionStateObserver(this));
    }

    /**
     * Clears the container and inflates one row per entry; LinkedHashMap keeps insertion order, so
     * rows stay in the same order on every redraw, whether called from the delayed reveal,
     * onResume or a pick.
     */
    public final void updateMealTimesList() {
        if(null == mealTimeAssignments) return;

        LinkedHashMap<OldMealTime, Object> data = mealTimeAssignments.assignments;

        // An empty map is treated as a failure: it is logged and the screen finishes with state
        // "error", which skips the reminders redirect unless an earlier non-empty draw already set
        // hasAnyMealTime.
        if(data.isEmpty()) {
            ConnectionUtils.logException(new RuntimeException("Empty data is assigned to variable. Should not happen!"));
            finishMigration("error");
            return;
        }

        hasAnyMealTime = true;

        ((MealTimesMigrationBinding) binding).layoutContent.setVisibility(View.VISIBLE);

        // The done button is enabled only when every entry is fully assigned; the gray color
        // applies while it is disabled.
        boolean hasFullAssignment = this.mealTimeAssignments.isFullyAssigned();
        ((MealTimesMigrationBinding) binding).primaryButton.setEnabled(hasFullAssignment);
        ((MealTimesMigrationBinding) binding).primaryButton.setDisabledColorInt(ContextCompat.getColor(this, R.color.medium_gray));

        ((MealTimesMigrationBinding) binding).container.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();

        for (Map.Entry<OldMealTime, Object> entry : data.entrySet()) {
            LinearLayout mealTimeItem = (LinearLayout) inflater.inflate(R.layout.list_item_meal_time_migration, ((MealTimesMigrationBinding) binding).container, false);
            ((MealTimesMigrationBinding) binding).container.addView(mealTimeItem);

            // each required view is looked up in turn; the first missing one is reported
            int missingId = R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(mealTimeItem, R.id.icon);
            TextView description = null;
            TextView name = null;
            if (iconView != null) {
                missingId = R.id.text_description;
                description = (TextView) ViewBindings.findChildViewById(mealTimeItem, R.id.text_description);
                if (description != null) {
                    missingId = R.id.text_name;
                    name = (TextView) ViewBindings.findChildViewById(mealTimeItem, R.id.text_name);
                }
            }
            // Checking name alone is enough, since it is non-null only when icon and description
            // were both found, so past this point all three are set.
            if (name == null) {
                String resourceName = mealTimeItem.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            OldMealTime oldMealTime = entry.getKey();
            Object assignment = entry.getValue();

            name.setText(oldMealTime.getName(this));

            // A null value means the old meal time is still unassigned: it gets its own icon in
            // black and a tap-to-assign prompt in the negative color.
            if(assignment != null) {
                // A DateTimeValue supplies its own icon and title resources; any other non-null
                // value is shown as assigned to the daily summary with the sunset icon.
                if(assignment instanceof DateTimeValue) {
                    DateTimeValue mt = (DateTimeValue)assignment;
                    iconView.setImageDrawable(ContextCompat.getDrawable(this, mt.iconRes));
                    description.setText(getString(R.string.string_with_colon, getString(R.string.assigned)) + " " + getString(mt.titleRes));
                } else {
                    Object placeholders = SharedLock.LOCK;
                    iconView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_64_sunset));
                    description.setText(getString(R.string.string_with_colon, getString(R.string.assigned)) + " " + getString(R.string.daily_summary));
                }
                description.setTextColor(ContextCompat.getColor(this, R.color.positive));
            } else {
                iconView.setImageDrawable(oldMealTime.getIconDrawable(this, R.color.black));
                description.setText(getString(R.string.tap_to_assign));
                description.setTextColor(ContextCompat.getColor(this, R.color.negative));
            }

            // Each redraw attaches a new listener to the new row, since the previous rows were
            // removed above.
            mealTimeItem.setOnClickListener(new ClickListenerAdapter(this, 0, oldMealTime));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Keeps the rows in step with the current map each time the screen returns to the
        // foreground; before data has loaded this returns at once.
        updateMealTimesList();
    }

    @Override
    public final void onDestroy() {
        // Drops the pending reveal so it cannot run against the views of a destroyed activity.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onItemClick(int assignmentRequestId, Object value) {
        // Only results for request code 1003 are handled; any other code is ignored.
        if (1003 != assignmentRequestId)
            return;

        // If any required piece is null, the case is reported through ErrorLogger.log and the selection is
        // dropped, leaving the list unchanged.
        if (null == value) {
            ErrorLogger.log("Selected meal time is null. Should not happen!");
            return;
        } else if (null == lastSelectedMealTime) {
            ErrorLogger.log("Last meal time is null. Should not happen!");
            return;
        } else if (null == mealTimeAssignments) {
            ErrorLogger.log("Data is null. Should not happen!");
            return;
        }

        // put replaces an earlier value for the same meal time, so picking again overwrites the
        // old choice; the redraw then re-checks whether the done button can be enabled.
        mealTimeAssignments.assignments.put(lastSelectedMealTime, value);
        updateMealTimesList();
    }

    /**
     * With this override the back key does nothing, so within this class the screen is left only
     * through finishMigration.
     */
    @Override
    public final void onBackPressed() {
        // intentionally disabled
    }

    public final void finishMigration(String finishState) {
        EventParams eventData = new EventParams().put("state", finishState);

        long startTime = this.startTimeMillis;
        long endTime = System.currentTimeMillis();
        // Truncated to whole seconds; a negative difference, as when the wall clock moves back, is
        // reported as "error". For example 47,900 ms gives 47 s, which is not under 30 but is
        // under 60, so "<1 minute".
        long differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);

        String duration;
        if(differenceInSeconds < 0) {
            duration = "error";
        } else if(differenceInSeconds < 5) {
            duration = "<5 seconds";
        } else if(differenceInSeconds < 30) {
            duration = "<30 seconds";
        } else if(differenceInSeconds < 60) {
            duration = "<1 minute";
        } else if(differenceInSeconds < 120) {
            duration = "<2 minute";
        } else if(differenceInSeconds < 180) {
            duration = "<3 minute";
        } else if(differenceInSeconds < 240) {
            duration = "<4 minute";
        } else if(differenceInSeconds < 300) {
            duration = "<5 minute";
        } else {
            duration = "5 minutes or more";
        }
        eventData.put("time", duration);

        ConnectionUtils.logEventWithParams("mt_migration_screen_finished", (Bundle) eventData.bundle);

        // Cleared before either branch below, so the flag is off however the screen is left.
        subscriptionViewModel.setShowMigrationScreen(false);

        // The redirect needs at least one drawn row and the AFTER_MEALS reminder state; the extra
        // marks the reminders launch as coming from this screen.
        if(hasAnyMealTime && ReminderState.AFTER_MEALS.equals(mealTimesState.getState())) {
            // redirect the user to reminders page
            ConnectionUtils.logEvent("mt_migration_redirected_to_reminders");
            finish();
            Intent intent = new Intent(this, RemindersActivity.class);
            intent.putExtra("IS_LAUNCHED_FROM_MIGRATION_SCREEN", true);
            startActivity(intent);
        } else {
            // As the task's root, finishing alone would end the task, so the main screen is
            // started; otherwise the superclass back handling is called directly, because this
            // class's own onBackPressed does nothing.
            if(isTaskRoot()) {
                finish();
                startActivity(new Intent(this, MainActivity.class));
            } else {
                super.onBackPressed();
            }
        }
    }
}
