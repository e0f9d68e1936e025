/*
 * Binds a scale row: a ScaleBarLineView plus four text views for goal, total, volume and warning,
 * all under a LinearLayout root. bind searches the IDs in a fixed order and records each one in id
 * first. A miss therefore breaks out of the labeled block and throws NullPointerException naming
 * that ID.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarLineView;

import app.ui.binding.UtilsHelper;

public final class ScaleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ScaleBarLineView scale;

  public final TextView textGoal;

  public final TextView textTotal;

  public final TextView textVolume;

  public final TextView textWarning;

  public ScaleBinding(LinearLayout rootView, ScaleBarLineView scale,
      TextView textGoal, TextView textTotal, TextView textVolume,
      TextView textWarning) {
    this.rootView = rootView;
    this.scale = scale;
    this.textGoal = textGoal;
    this.textTotal = textTotal;
    this.textVolume = textVolume;
    this.textWarning = textWarning;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ScaleBinding bind(View rootView) {
    int id;
    // The order matters only for the message: if both text_total and text_warning are missing, the
    // error names text_total because it is searched first.
    missingId: {
      id = R.id.scale;
      ScaleBarLineView scale;
      // The casts assume the layout's view types; a view of the wrong type raises
      // ClassCastException instead.
      scale = (ScaleBarLineView) UtilsHelper.findViewByIdRecursive(rootView, R.id.scale);
      if (scale == null) {
        break missingId;
      }
      id = R.id.text_goal;
      TextView textGoal;
      textGoal = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.text_goal);
      if (textGoal == null) {
        break missingId;
      }
      id = R.id.text_total;
      TextView textTotal;
      textTotal = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.text_total);
      if (textTotal == null) {
        break missingId;
      }
      id = R.id.text_volume;
      TextView textVolume;
      textVolume = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.text_volume);
      if (textVolume == null) {
        break missingId;
      }
      id = R.id.text_warning;
      TextView textWarning;
      textWarning = (TextView) UtilsHelper.findViewByIdRecursive(rootView, R.id.text_warning);
      if (textWarning == null) {
        break missingId;
      }
      // Reached only when all five views exist; the root itself must be a LinearLayout.
      return new ScaleBinding((LinearLayout) rootView, scale, textGoal, textTotal, textVolume,
          textWarning);
    }
    // getResourceName gives the full resource name of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
