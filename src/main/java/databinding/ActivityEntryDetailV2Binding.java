/*
 * Binds the second entry detail screen's root to its header, entry list, toast list and included
 * quick sheet; unlike the first version it has no empty placeholder. bind finds each view in turn
 * below the root and wraps the quick sheet's view in a ListWithFabBinding. It constructs the
 * binding only after all four are present.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import ui.binding.ListWithFabBinding;

/**
 * Entry detail screen (second version): a header, the entry list, the quick sheet and the toast container.
 */
public final class ActivityEntryDetailV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ListWithFabBinding quickSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoTouchRecyclerView toastContainer;

  public ActivityEntryDetailV2Binding(
      @NonNull RelativeLayout root,
      @NonNull HeaderView header,
      @NonNull ListWithFabBinding quickSheet,
      @NonNull RecyclerView recyclerView,
      @NonNull NoTouchRecyclerView toastContainer) {
    this.root = root;
    this.header = header;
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
  public static ActivityEntryDetailV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // ListWithFabBinding.bind runs right after this check and before recycler_view and
      // toast_container are searched, so anything it throws comes first.
      id = R.id.quick_sheet;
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
      NoTouchRecyclerView toastContainer = ViewBindings.findChildViewById(rootView, id);
      if (toastContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityEntryDetailV2Binding((RelativeLayout) rootView, header, quickSheet, recyclerView, toastContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException with this text; for example, a missing header gives a
    // message ending in id/header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
