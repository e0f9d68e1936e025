/*
 * A debug screen with one row per red-dot value, each row holding a checkbox that shows whether
 * RedDotUtils reports that dot as seen. createBinding supplies a HeaderLinesBinding with a
 * container and a header. onResume clears the container and builds all the rows again, so the
 * checkboxes reflect current state whenever the screen returns.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.CheckedChangeHandler;
import app.listeners.OnboardingCallback;
import app.listeners.PinProtectedActivity;

import app.ui.binding.RedDotKeys;
import app.ui.binding.UtilsHelper;
import app.util2.RedDotUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import ui.binding.HeaderLinesBinding;

import androidx.viewbinding.ViewBinding;

public class DebugRedDotsActivity extends PinProtectedActivity {

  @Override
  public final String getScreenName() {
    return "DebugRedDotsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((HeaderLinesBinding) binding).header.setBackClickListener(
        new OnboardingCallback(this));
  }

  /**
   * Rebuilding here rather than in onCreate picks up changes made while the screen was hidden.
   * removeAllViews runs first so rows don't pile up across resumes.
   */
  @Override
  public final void onResume() {
    super.onResume();

    ((HeaderLinesBinding) binding).layout.removeAllViews();
    LayoutInflater layoutInflater = getLayoutInflater();
    // One row for each red dot type
    for (int redDot : androidx.datastore.preferences.protobuf.IntEnums.values(6)) {
      ViewGroup viewGroup = ((HeaderLinesBinding) binding).layout;
      View debugRedDotRowView = layoutInflater.inflate(
          R.layout.layout_debug_red_dot_row,
          viewGroup,
          false);
      // The row is attached before its views are checked, so a row that lacks a view is already in
      // the container when the throw below runs.
      viewGroup.addView(debugRedDotRowView);

      int missingId = R.id.checkbox;
      CompoundButton checkbox = (CheckBox) UtilsHelper.findViewByIdRecursive(debugRedDotRowView, R.id.checkbox);
      if (checkbox != null) {
        missingId = R.id.name;
        TextView name = (TextView) UtilsHelper.findViewByIdRecursive(debugRedDotRowView, R.id.name);
        if (name != null) {
          // This cast throws ClassCastException unless the row layout's root is a LinearLayout.
          LinearLayout rowLayout = (LinearLayout) debugRedDotRowView;
          name.setText(
              RedDotKeys.getName(redDot).toLowerCase());
          // The seen state is applied before the listener is attached, so setting it does not go
          // through CheckedChangeHandler.
          checkbox.setChecked(RedDotUtils.isRedDotSeen(redDot));
          checkbox.setOnCheckedChangeListener(
              new CheckedChangeHandler(redDot));
          continue;
        }
      }
      String resourceName = debugRedDotRowView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_debug_red_dots, null, false);
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
      if (header != null) {
        // The root must be a LinearLayout for this cast. The container is checked before the
        // header, so missingId names whichever of the two is found missing first.
        return new HeaderLinesBinding((LinearLayout) view, container, header);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
