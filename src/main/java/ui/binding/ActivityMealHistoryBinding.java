/*
 * Gathers the meal history layout's views in final fields set once by the constructor, and getRoot
 * returns the outer LinearLayout. The search bar is held as its own nested SearchBarBinding rather
 * than as a single view, so its inner views are reached through layoutSearch.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

/**
 * The meal history screen (activity_meal_history): the header, the search bar, the favourites
 * selector, the list of meals and the text shown when the list is empty.
 */
public final class ActivityMealHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SelectorView selectorFavorites;

  /**
   * Nothing in this class switches visibility between this text and recyclerView; the code that
   * uses the binding must show or hide each one itself.
   */
  @NonNull
  public final TextView textEmpty;

  public ActivityMealHistoryBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull SearchBarBinding layoutSearch, @NonNull RecyclerView recyclerView,
      @NonNull SelectorView selectorFavorites, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.header = header;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.selectorFavorites = selectorFavorites;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
