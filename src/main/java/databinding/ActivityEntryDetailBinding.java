/*
 * Binds the entry detail screen's root to its header, empty placeholder, entry list, toast list
 * and the included quick sheet. bind looks each one up in turn under the root. The quick sheet is
 * not stored as a view but passed to ListWithFabBinding.bind, so the field holds that nested
 * binding. Once all five are found, the root is cast to RelativeLayout and everything is handed to
 * the constructor.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import ui.binding.ListWithFabBinding;

/**
 * Entry detail screen: a header, the entry list, the empty placeholder, the quick sheet and the toast container.
 */
public final class ActivityEntryDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final EmptyPlaceholderView layoutEmpty;

  @NonNull
  public final ListWithFabBinding quickSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoTouchRecyclerView toastContainer;

  public ActivityEntryDetailBinding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull EmptyPlaceholderView layoutEmpty,
      @NonNull ListWithFabBinding quickSheet,
      @NonNull RecyclerView recyclerView,
      @NonNull NoTouchRecyclerView toastContainer) {
    this.root = root;
    this.header = header;
    this.layoutEmpty = layoutEmpty;
    this.quickSheet = quickSheet;
    this.recyclerView = recyclerView;
    this.toastContainer = toastContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityEntryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptyPlaceholderView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.quick_sheet;
      // Fetched as a plain View because only the nested binding's bind needs it. The check here
      // covers the include's own view, and the nested bind runs before recycler_view is looked up.
      View quickSheetView = ViewBindings.findChildViewById(rootView, id);
      if (quickSheetView == null) {
        break missingId;
      }
      ListWithFabBinding quickSheet = ListWithFabBinding.bind(quickSheetView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toast_container;
      // Typed as NoTouchRecyclerView, so a plain RecyclerView with this id would fail the
      // assignment with ClassCastException.
      NoTouchRecyclerView toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      return new ActivityEntryDetailBinding((RelativeLayout) rootView, header, layoutEmpty, quickSheet, recyclerView,
        toastContainer);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
