/*
 * Binds the entry form screen's root to its form list, two overlays, four tips and two included
 * layouts: the header, wrapped as a DialogBinding, and the save button, wrapped as a
 * SaveButtonBinding. bind walks nine ids in field order under the root, builds each nested binding
 * as soon as its view is found, and breaks to the throw at the first one missing. Only a full set
 * reaches the constructor, which stores every reference unchanged for getRoot and the screen's
 * code to use.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.TipView;
import ui.binding.DialogBinding;
import ui.binding.SaveButtonBinding;

/**
 * Entry form screen: the time header, the save button, the form list, the loading and transparent overlays and the four tips.
 */
public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DialogBinding layoutHeader;

  @NonNull
  public final SaveButtonBinding layoutSave;

  @NonNull
  public final RelativeLayout overlayLoading;

  @NonNull
  public final View overlayTransparent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TipView tipSave;

  @NonNull
  public final TipView tipScale;

  @NonNull
  public final TipView tipTagGroup;

  @NonNull
  public final TipView tipTagGroup2;

  public ActivityFormBinding(
      @NonNull RelativeLayout root,
      @NonNull DialogBinding layoutHeader,
      @NonNull SaveButtonBinding layoutSave,
      @NonNull RelativeLayout overlayLoading,
      @NonNull View overlayTransparent,
      @NonNull RecyclerView recyclerView,
      @NonNull TipView tipSave,
      @NonNull TipView tipScale,
      @NonNull TipView tipTagGroup,
      @NonNull TipView tipTagGroup2) {
    this.root = root;
    this.layoutHeader = layoutHeader;
    this.layoutSave = layoutSave;
    this.overlayLoading = overlayLoading;
    this.overlayTransparent = overlayTransparent;
    this.recyclerView = recyclerView;
    this.tipSave = tipSave;
    this.tipScale = tipScale;
    this.tipTagGroup = tipTagGroup;
    this.tipTagGroup2 = tipTagGroup2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_header;
      // Read as a plain View and then wrapped; the nested binding's own bind is what gives
      // layoutHeader its type.
      View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderView == null) {
        break missingId;
      }
      // Runs before layout_save is looked up, so if layout_save is missing, the header binding has
      // already been built and is then dropped when the exception is thrown.
      DialogBinding layoutHeader = DialogBinding.bind(layoutHeaderView);

      id = R.id.layout_save;
      View layoutSaveView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveView == null) {
        break missingId;
      }
      SaveButtonBinding layoutSave = SaveButtonBinding.bind(layoutSaveView);

      id = R.id.overlay_loading;
      RelativeLayout overlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoading == null) {
        break missingId;
      }

      id = R.id.overlay_transparent;
      // Declared as View, so any widget with this id passes; only its presence is checked.
      View overlayTransparent = ViewBindings.findChildViewById(rootView, id);
      if (overlayTransparent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip_save;
      TipView tipSave = ViewBindings.findChildViewById(rootView, id);
      if (tipSave == null) {
        break missingId;
      }

      id = R.id.tip_scale;
      TipView tipScale = ViewBindings.findChildViewById(rootView, id);
      if (tipScale == null) {
        break missingId;
      }

      id = R.id.tip_tag_group;
      TipView tipTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tipTagGroup == null) {
        break missingId;
      }

      // This is a separate id from tip_tag_group, and both must exist. If only this one is absent,
      // the message names tip_tag_group_2.
      id = R.id.tip_tag_group_2;
      TipView tipTagGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tipTagGroup2 == null) {
        break missingId;
      }

      return new ActivityFormBinding((RelativeLayout) rootView, layoutHeader, layoutSave, overlayLoading,
        overlayTransparent, recyclerView, tipSave, tipScale, tipTagGroup, tipTagGroup2);
    }
    // This is the failed id's name; for example, a missing tip_scale gives a message ending in
    // id/tip_scale. An id unknown to the resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
