/*
 * Lists past meals that can be narrowed by a search term and by an all-or-favorites selector. The
 * search term and favoritesOnly form the screen state: they are read from extras, saved under the
 * same keys, and passed on each loadMeals call to viewModel.showDayDetails, whose result goes to
 * MealHistoryResultCallback. The search bar is driven by a TextInputAdapter with a filter
 * listener, and the selector has its own listener. updateEmptyText chooses an empty-state message
 * from the two filters and shows it only while the adapter has no items. onDestroy detaches the
 * search bar's keyboard watcher the same way MealDescriptionActivity does.
 */
package net.dordaren.view.activities;

import app.callbacks.MealHistoryView;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TrackedBaseActivity;
import app.listeners.MealHistoryCallbacks;
import app.listeners.MealHistoryFilterListener;
import app.listeners.MealHistoryFilterListener2;
import app.listeners.MealHistoryResultCallback;
import app.listeners.MultiActionCallbacks;

import app.ui3.MealHistoryAdapter;

import app.model2.KeyboardHelper;

import androidx.viewbinding.ViewBinding;

import app.di2.Modules;

import app.stats2.ItemFilter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import keyboard.KeyboardVisibilityWatcher;

import app.analytics.ErrorReporter;

import ui.binding.ActivityMealHistoryBinding;
import ui.binding.SearchBarBinding;

import app.ui4.TextInputAdapter;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

import androidx.viewbinding.ViewBindings;

public class MealHistoryActivity extends TrackedBaseActivity {

  public static final int REQUEST_CODE_HISTORY = 0;

  /**
   * May be null or empty; both count as no search, because every check here goes through
   * TextUtils.isEmpty.
   */
  public String searchTerm;
  /**
   * Comes from the "PARAM_1" extra, defaulting to false, and picks the selector's starting option.
   */
  public boolean favoritesOnly;

  public MealHistoryView viewModel;
  public TextInputAdapter searchController;
  public MealHistoryAdapter adapter;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    searchTerm = extras.getString("SEARCH_TERM");
    favoritesOnly = extras.getBoolean("PARAM_1", false);
  }

  @Override
  public final String getScreenName() {
    return "MealHistoryActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    viewModel = Modules.get(MealHistoryView.class);

    ((ActivityMealHistoryBinding) binding).header.setBackClickListener(new MultiActionCallbacks(this));

    searchController = new TextInputAdapter(this, new MealHistoryFilterListener(this));
    searchController.bindView(((ActivityMealHistoryBinding) binding).layoutSearch);

    // The selector offers only these two filters; its starting selection mirrors favoritesOnly, so
    // true selects FAVORITES and false selects ALL.
    ItemFilter[] filterOptions = new ItemFilter[]{ ItemFilter.ALL, ItemFilter.FAVORITES };
    ((ActivityMealHistoryBinding) binding).selectorFavorites.setObjects(filterOptions);
    ((ActivityMealHistoryBinding) binding).selectorFavorites.setSelectedObject(favoritesOnly ? ItemFilter.FAVORITES : ItemFilter.ALL);
    ((ActivityMealHistoryBinding) binding).selectorFavorites.setSelectionListener(new MealHistoryFilterListener2(this));

    adapter = new MealHistoryAdapter(this, new MealHistoryCallbacks(this));
    ((ActivityMealHistoryBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
    ((ActivityMealHistoryBinding) binding).recyclerView.setAdapter(adapter);

    ErrorReporter.logEvent("meal_history_screen_opened");

    // Runs after the adapter is attached, so the first results have a list to fill.
    loadMeals();
  }

  @Override
  public final void onDestroy() {
    // The keyboard helper belongs to the search controller, so teardown reaches it through
    // searchController. The layout listener is removed only when both weak references still
    // resolve, and then the references and helper fields are cleared before super.onDestroy.
    KeyboardHelper helper = searchController.keyboardHelper;
    helper.hideKeyboard();
    KeyboardVisibilityWatcher watcher = helper.visibilityWatcher;
    Reference activityRef = (WeakReference) watcher.activityRef;
    Activity activity = (Activity) activityRef.get();
    Reference listenerRef = (WeakReference) watcher.listenerRef;
    ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
    if (activity != null && listener != null) {
      View content = activity.findViewById(android.R.id.content);
      View rootView = ((ViewGroup) content).getRootView();
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
    activityRef.clear();
    listenerRef.clear();
    helper.visibilityWatcher = null;
    helper.activity = null;
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    searchController.keyboardHelper.hideKeyboard();
    super.onPause();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Same keys as handleIntentExtras reads, so a saved bundle has the shape of the launch extras.
    outState.putString("SEARCH_TERM", searchTerm);
    outState.putBoolean("PARAM_1", favoritesOnly);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_meal_history, null, false);
    int missingId = R.id.header;
    HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
    if (header != null) {
      missingId = R.id.layout_search;
      View searchView = ViewBindings.findChildViewById(view, R.id.layout_search);
      if (searchView != null) {
        // layout_search is an included layout, so it is wrapped in its own SearchBarBinding
        // instead of being cast.
        SearchBarBinding layoutSearch = SearchBarBinding.bind(searchView);
        missingId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
          missingId = R.id.selector_favorites;
          SelectorView selectorFavorites = (SelectorView) ViewBindings.findChildViewById(view, R.id.selector_favorites);
          if (selectorFavorites != null) {
            missingId = R.id.shadow;
            // The shadow view must exist but is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.shadow) != null) {
              missingId = R.id.text_empty;
              TextView textEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.text_empty);
              if (textEmpty != null) {
                return new ActivityMealHistoryBinding((LinearLayout) view, header, layoutSearch, recyclerView, selectorFavorites, textEmpty);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final void loadMeals() {
    // The third flag is true only for a non-empty term: "soup" gives true, while null or "" gives
    // false. The hint text comes from R.string.search_noun.
    searchController.bindData(new TextInputAdapter.TextInputState(searchTerm, getString(R.string.search_noun), !TextUtils.isEmpty(searchTerm)));

    // Both current filters go to the view model each time, so a change to either one needs a fresh
    // loadMeals call to take effect.
    viewModel.showDayDetails(
      this,
      searchTerm,
      favoritesOnly,
      new MealHistoryResultCallback(this)
    );
  }

  /**
   * Reads adapter.items, so it reflects the list only after the adapter has received new items.
   * The message depends on favoritesOnly and on whether a search term is set.
   */
  public final void updateEmptyText() {
    ((ActivityMealHistoryBinding) binding).textEmpty.setText(viewModel.getSortOrder(favoritesOnly, !TextUtils.isEmpty(searchTerm)));
    ((ActivityMealHistoryBinding) binding).textEmpty.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
  }
}
