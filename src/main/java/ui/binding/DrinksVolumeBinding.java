/*
 * Holds a drinks FlowLayout and a DrinksVolumeScaleView under a LinearLayout root. bind finds both
 * by ID in an inflated view and fails with the resource name of the first ID it cannot find.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.nex3z.flowlayout.FlowLayout;

import net.dordaren.R;
import net.dordaren.view.custom_views.charts.DrinksVolumeScaleView;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class DrinksVolumeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FlowLayout drinksContainer;

  public final DrinksVolumeScaleView scaleView;

  public DrinksVolumeBinding(LinearLayout rootView,
      FlowLayout drinksContainer, DrinksVolumeScaleView scaleView) {
    this.rootView = rootView;
    this.drinksContainer = drinksContainer;
    this.scaleView = scaleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The container is looked up before the scale view, so when both are absent the message names
   * container_drinks. The cast of the root to LinearLayout happens only after both lookups
   * succeed.
   */
  public static DrinksVolumeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_drinks;
      FlowLayout drinksContainer = (FlowLayout) UtilsHelper.findViewByIdRecursive(rootView, R.id.container_drinks);
      if (drinksContainer == null) {
        break missingId;
      }

      id = R.id.view_scale;
      DrinksVolumeScaleView scaleView = (DrinksVolumeScaleView) UtilsHelper.findViewByIdRecursive(rootView, R.id.view_scale);
      if (scaleView == null) {
        break missingId;
      }

      return new DrinksVolumeBinding((LinearLayout) rootView, drinksContainer, scaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
