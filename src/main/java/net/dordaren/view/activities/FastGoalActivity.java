/*
 * Shows fasting goal choices as rows built from the goal items that ReminderView returns. Every
 * row is tagged with its GoalItem, and refreshCheckedItems uses those tags to sync checked and
 * locked states with the view model. It also feeds the custom goal's hours to DataLoaderPresenter.
 * The activity registers with the view model on resume and unregisters on pause. onRefresh reruns
 * the same sync while registered.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import camera.control.CallbackAdapter;

import app.callbacks.ReminderView;

import com.google.gson.internal.ErrorLogger;

import app.listeners.ClickDispatcher;
import app.listeners.FastGoalCallback;
import app.listeners.FastGoalItemClickListener;
import app.listeners.PinProtectedActivity;
import app.listeners.PlusTagClickListener;
import app.listeners.ToggleRowListener;

import app.ui.binding.UtilsHelper;

import fasting.FastingGoal;

import java.util.ArrayList;
import java.util.List;

import app.di2.Modules;

import ui.binding.HeaderBinding;
import ui.binding.ListItemBinding;
import ui.binding.SpaceItemBinding;

import app.ui4.DataLoaderPresenter;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import anonymization.Refreshable;

import items.GoalItem;

import androidx.viewbinding.ViewBinding;

public class FastGoalActivity extends PinProtectedActivity implements Refreshable {
  public static final int DEFAULT_VALUE = 0;

  public ReminderView viewModel;
  public DataLoaderPresenter listAdapter;

  /**
   * Read from the extras and written back in onSaveInstanceState. onScreenReady only logs when it
   * is null.
   */
  public String source;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    source = extras.getString("SOURCE");
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_fast_goal, null, false);
    // missingId tracks the lookup in progress, so the exception names the view that was absent. If
    // the container exists but the header does not, the message names the header.
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
      if (header != null) {
        return new HeaderBinding((LinearLayout) view, container, header);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The view model comes from Modules, not from a ViewModelProvider.
    viewModel = Modules.get(ReminderView.class);

    listAdapter = new DataLoaderPresenter(
        this,
        "custom",
        new CallbackAdapter(3, this)
    );

    ((HeaderBinding)binding).header.setBackClickListener(new FastGoalCallback(1, this));

    // Build options
    List<GoalItem> goalItems = new ArrayList<>(viewModel.getGoalItems());
    LayoutInflater layoutInflater = getLayoutInflater();
    // Fixed goals get one checkable row. The custom goal gets a spacer, its own checkable row and
    // a MenuItemView showing its hours.
    for (GoalItem goalItem : goalItems) {
      FastingGoal fastingGoal = goalItem.goal;
      int hours = goalItem.hours;
      if (!FastingGoal.GOAL_CUSTOM.equals(fastingGoal)) {
        // Inflate the checkable row layout
        View rowView = layoutInflater.inflate(R.layout.list_item_checkable_with_plus_tag,
            ((HeaderBinding)binding).container, false);
        ((HeaderBinding)binding).container.addView(rowView);

        ListItemBinding listItemBinding = ListItemBinding.bindCheckable(rowView);

        // Set click listener
        RelativeLayout ll = (RelativeLayout) listItemBinding.root;
        // The hours text uses the plurals resource with the count as both quantity and argument.
        listItemBinding.secondaryText.setText(getResources().getQuantityString(R.plurals.hours, hours, hours));
        listItemBinding.primaryText.setVisibility(View.GONE);
        listItemBinding.extraView.setVisibility(View.GONE);
        // The GoalItem tag is how refreshCheckedItems finds this row again.
        ll.setTag(goalItem);
        ll.setOnClickListener(new PlusTagClickListener(this, listItemBinding, goalItem));
      } else {
        // Inflate the custom goal
        SpaceItemBinding.inflate(layoutInflater, ((HeaderBinding)binding).container, true);

        View rowView = layoutInflater.inflate(R.layout.list_item_checkable_with_plus_tag,
            ((HeaderBinding)binding).container, false);
        ((HeaderBinding)binding).container.addView(rowView);

        ListItemBinding rowBinding = ListItemBinding.bindCheckable(rowView);

        RelativeLayout ll = (RelativeLayout) rowBinding.root;
        rowBinding.secondaryText.setText(getString(R.string.custom_fast));
        rowBinding.primaryText.setVisibility(View.GONE);
        ll.setTag(goalItem);
        ll.setOnClickListener(new FastGoalItemClickListener(this, rowBinding, goalItem));

        MenuItemView menuItemView = new MenuItemView(this);
        menuItemView.setTitle(R.string.fast_goal);
        menuItemView.setDescription(getResources().getQuantityString(R.plurals.hours, hours, hours));
        // The menu item carries the same GoalItem tag, so refreshCheckedItems tells it apart from
        // the row with instanceof.
        menuItemView.setTag(goalItem);
        menuItemView.setOnClickListener(new ClickDispatcher(1, this));
        menuItemView.setCheckable(false);

        ((HeaderBinding)binding).container.addView(menuItemView);
      }
    }
  }

  @Override
  public final void onPause() {
    // Unregistered before the base pause, so no refresh arrives while paused.
    viewModel.unregister(this);

    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Syncs the rows before registering, so they match the view model as soon as callbacks can
    // arrive.
    refreshCheckedItems();
    viewModel.register(this);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Stored before the base call writes the rest of the state.
    outState.putString("SOURCE", source);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onRefresh() {
    refreshCheckedItems();
  }

  @Override
  public final void onScreenReady() {
    if (source == null) {
      ErrorLogger.log("Source is null. Should not happen!");
    }
  }

  @Override
  public final String getScreenName() {
    return "FastGoalActivity";
  }

  /**
   * Checks every child against every goal item. A row's extra view is shown when its goal is
   * locked, and the custom menu item is hidden when locked. The picker then loads with range 1 to
   * 168 and step 1, starting at the custom goal's hours. The start is 1 when no custom menu item
   * exists and 24 when the custom hours are 0 or below.
   */
  public final void refreshCheckedItems() {
    List<GoalItem> goalItems = viewModel.getGoalItems();
    int selectedGoalLength = 1;
    for (GoalItem goalItem : goalItems) {
      for (int i = 0; i < ((HeaderBinding)binding).container.getChildCount(); i++) {
        View childView = ((HeaderBinding)binding).container.getChildAt(i);
        Object tag = childView.getTag();

        FastingGoal existingGoal = goalItem.goal;
        boolean visible = goalItem.locked;

        if (tag instanceof GoalItem && ((GoalItem)tag).goal.equals(existingGoal) && !(childView instanceof MenuItemView)) {
          ListItemBinding listItemBinding = ListItemBinding.bindCheckable(childView);

          // Get the checkbox within this layout
          RadioButton checkbox = (RadioButton) listItemBinding.markerView;
          listItemBinding.extraView.setVisibility(visible ? View.VISIBLE : View.GONE);

          // Temporarily removing listener
          checkbox.setOnCheckedChangeListener(null);
          checkbox.setChecked(goalItem.checked);
          checkbox.setOnCheckedChangeListener(new ToggleRowListener(listItemBinding));
        } else if (childView instanceof MenuItemView && FastingGoal.GOAL_CUSTOM.equals(existingGoal)) {
          selectedGoalLength = goalItem.hours;
          MenuItemView menuItemView = (MenuItemView) childView;

          menuItemView.setDescription(getResources().getQuantityString(R.plurals.hours, selectedGoalLength, selectedGoalLength));
          menuItemView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
      }
    }

    // DataLoader's value should range from 1 to 168
    listAdapter.load(new DataLoaderPresenter.LoaderData(1, 168, 1, selectedGoalLength > 0 ? selectedGoalLength : 24, getString(R.string.select_goal), getString(R.string.unit_hours).toLowerCase()));
  }
}
