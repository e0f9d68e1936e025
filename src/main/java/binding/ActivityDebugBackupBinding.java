/*
 * Holds typed references to the views of the debug backup screen. bind looks up each required
 * child by id under the inflated root and builds the binding, or it throws, naming the first id it
 * could not find. getRoot returns that root for display.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Debug backup screen: a header and the import and export menu items in a container.
 */
public final class ActivityDebugBackupBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast rather than looked up by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemExportFile;

  @NonNull
  public final MenuItemView itemImportFile;

  public ActivityDebugBackupBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout container,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemExportFile,
      @NonNull MenuItemView itemImportFile) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.itemExportFile = itemExportFile;
    this.itemImportFile = itemImportFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityDebugBackupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves the failing id
    // behind for the message below.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_export_file;
      MenuItemView itemExportFile = ViewBindings.findChildViewById(rootView, id);
      if (itemExportFile == null) {
        break missingId;
      }

      id = R.id.item_import_file;
      MenuItemView itemImportFile = ViewBindings.findChildViewById(rootView, id);
      if (itemImportFile == null) {
        break missingId;
      }

      // rootView itself becomes root and must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityDebugBackupBinding((LinearLayout) rootView, container, header, itemExportFile, itemImportFile);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
