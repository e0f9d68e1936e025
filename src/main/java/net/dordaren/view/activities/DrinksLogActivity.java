/*
 * Shows the drinks logged for one LocalDate in a RecyclerView. The screen also has add buttons, a
 * drink entry sheet and a helper built on a second list. The date arrives through
 * handleIntentExtras under the key DATE, and onSaveInstanceState writes it back under the same
 * key. onResume loads the drinks through the DrinksLogView view model and registers the sheet's
 * store, the view model and the helper. onPause undoes those registrations, and onDestroy clears
 * the helper and tears down the sheet.
 */
package net.dordaren.view.activities;

import app.callbacks.DrinksLogView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anonymization.Refreshable;

import app.analytics.ErrorReporter;
import app.di2.Modules;
import app.listeners.ActivityClickListener3;
import app.listeners.DispatchingCallback;
import app.listeners.DrinksLogResultListener;
import app.listeners.MainFabListener;
import app.listeners.MoreMenuClickListener;
import app.listeners.PinProtectedActivity;
import app.ui3.DrinksLogAdapter;
import app.ui.binding.UtilsHelper;
import app.ui4.DrinkEntryController;
import app.ui4.DrinksLogListener;
import app.ui4.GoalSaveCallback;
import app.ui4.ValidatedResultCallback;
import app.ui4.ListBinder2;
import app.ui4.WeightGoalController;
import app.util2.DateFormats;
import app.util2.ThemeColors;

import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import net.dordaren.view.custom_views.RectangleButton;

import ui.binding.ListScreenBinding;

import androidx.viewbinding.ViewBinding;

public class DrinksLogActivity extends PinProtectedActivity implements Refreshable {
  /**
   * Null until handleIntentExtras sets it; onScreenReady closes the screen if it is still null.
   */
  public LocalDate date;

  public ListBinder2 drinkList;

  public DrinkEntryController drinkSheet;

  public DrinksLogView viewModel;

  public WeightGoalController drinkSwipeHelper;

  /**
   * getSerializable returns null when DATE is absent, and the cast throws ClassCastException if a
   * value of another type is stored there.
   */
  @Override
  public final void handleIntentExtras(Bundle extras) {
    date = (LocalDate) extras.getSerializable("DATE");
  }

  /**
   * The problem is reported before finish, so it is recorded first. finish only asks the system to
   * close the activity and does not end methods that are already running.
   */
  @Override
  public final void onScreenReady() {
    if (date == null) {
      ErrorReporter.report(new RuntimeException("Date is not defined. Should not happen!"));
      finish();
    }
  }

  @Override
  public final String getScreenName() {
    return "DrinksLogActivity";
  }

  /**
   * Runs the same load as onResume, with a new DrinksLogResultListener each time.
   */
  @Override
  public final void onRefresh() {
    viewModel.loadDrinks(this, date, new DrinksLogResultListener(this));
  }

  /**
   * The title formats date here, so date must already be set when onCreate runs.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Fetched before anything else because onResume and onRefresh both call into it.
    viewModel = Modules.get(DrinksLogView.class);

    ((ListScreenBinding) binding).header.setBackClickListener(
        new DispatchingCallback(2, this));
    ((ListScreenBinding) binding).header.setTitle(
        getString(R.string.object_drinks) + ", " + DateFormats.formatMediumDate(date));

    MainFabListener fabController = new MainFabListener(this);
    // ListBinder2 is filled one field at a time: adapterHolder gets the fab listener, view gets
    // the RecyclerView, and listView gets the adapter created below. DrinksLogListener receives
    // this same binder.
    ListBinder2 listBinder = new ListBinder2();
    listBinder.adapterHolder = fabController;
    drinkList = listBinder;
    RecyclerView recyclerView = ((ListScreenBinding) binding).recyclerView;
    listBinder.view = recyclerView;
    // The layout manager is set before the adapter and uses the RecyclerView's own context;
    // LinearLayoutManager lays items out vertically by default.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    Context adapterContext = listBinder.view.getContext();
    DrinksLogListener drinksLogListener = new DrinksLogListener(listBinder);
    recyclerView.setAdapter(listBinder.listView = new DrinksLogAdapter(adapterContext, drinksLogListener));

    // Built with this activity passed twice and the tag drink_sheet. Its store registration
    // follows onResume and onPause.
    drinkSheet = new DrinkEntryController(this, this, "drink_sheet");

    NoTouchRecyclerView toastContainer = ((ListScreenBinding) binding).topRecyclerView;
    // Built on the binding's top list view; it is started in onResume and stopped in onPause.
    drinkSwipeHelper =
        new WeightGoalController(
            this,
            toastContainer);

    ((ListScreenBinding) binding).bottomButton.setText("+ " + getString(R.string.add_drink));
    ((ListScreenBinding) binding).bottomButton.setOnClickListener(
        new ActivityClickListener3(2, this));

    ((ListScreenBinding) binding).circleButton.setIconResWithColor(
        R.drawable.ic_menu_plus,
        ThemeColors.current().colorRes);

    ((ListScreenBinding) binding).circleButton.setOnClickListener(
        new MoreMenuClickListener(2, this));
  }

  /**
   * Runs before super.onDestroy: it clears the helper's goals, dismisses the sheet and unregisters
   * the sheet's edit launcher while the activity still exists.
   */
  @Override
  public final void onDestroy() {
    drinkSwipeHelper.goalsManager.clear();
    drinkSheet.dismissSheet();
    drinkSheet.editLauncher.unregister();

    super.onDestroy();
  }

  /**
   * Pairs with onResume: each register call there has a matching unregister here, and the helper
   * is stopped, all before super.onPause.
   */
  @Override
  public final void onPause() {
    drinkSwipeHelper.stop();
    viewModel.unregister(this);
    drinkSheet.drinkStore.unregister(drinkSheet);

    super.onPause();
  }

  /**
   * Reloads the drinks on every resume and registers the sheet's store and the view model. It then
   * restarts the helper and requests weight stats through a ValidatedResultCallback that wraps a
   * GoalSaveCallback for that helper.
   */
  @Override
  public final void onResume() {
    super.onResume();

    viewModel.loadDrinks(this, date, new DrinksLogResultListener(this));
    drinkSheet.drinkStore.register(drinkSheet);
    drinkSheet.refreshSheet();
    viewModel.register(this);
    drinkSwipeHelper.start();
    GoalSaveCallback goalSaveHandler = new GoalSaveCallback(drinkSwipeHelper);
    drinkSwipeHelper.goalsRepository.loadWeightStats(
        new ValidatedResultCallback(goalSaveHandler));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Stored under DATE, the same key handleIntentExtras reads.
    outState.putSerializable("DATE", date);
  }

  /**
   * Checks six ids in order. layout_header must exist but is not passed on, and the root must be a
   * RelativeLayout for the cast in the return.
   */
  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_drinks_log, null, false);
    int missingId = R.id.button_add;
    RectangleButton buttonAdd = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.button_add);
    if (buttonAdd != null) {
      missingId = R.id.button_plus;
      CircleButton buttonPlus = (CircleButton) UtilsHelper.findViewByIdRecursive(view, R.id.button_plus);
      if (buttonPlus != null) {
        missingId = R.id.header;
        HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
        if (header != null) {
          missingId = R.id.layout_header;
          if ((RelativeLayout) UtilsHelper.findViewByIdRecursive(view, R.id.layout_header) != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.recycler_view);
            if (recyclerView != null) {
              missingId = R.id.toast_container;
              NoTouchRecyclerView toastContainer =
                  (NoTouchRecyclerView) UtilsHelper.findViewByIdRecursive(view, R.id.toast_container);
              if (toastContainer != null) {
                return new ListScreenBinding((RelativeLayout) view, buttonAdd, buttonPlus, header, recyclerView,
                    toastContainer);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
