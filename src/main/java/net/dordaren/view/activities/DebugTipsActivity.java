/*
 * A debug screen for tip visibility, built like the red-dot screen. onResume clears the container
 * and adds one checkbox row for each VisibleItem; here there is a single TipVisibilityPreference
 * labelled as all three form tips. Each toggle goes to a TipVisibilityCheckedListener that holds
 * that same preference object.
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

import app.listeners.ActionCallbacks;
import app.listeners.PinProtectedActivity;

import app.ui.binding.UtilsHelper;

import java.util.Collections;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import ui.binding.HeaderLinesBinding;

import androidx.viewbinding.ViewBinding;

public class DebugTipsActivity extends PinProtectedActivity {
  /**
   * Something a row can show and toggle: one boolean flag with a getter and a setter.
   */
  public interface VisibleItem {
    boolean isVisible();

    void setVisible(boolean visible);
  }

  @Override
  public final String getScreenName() {
    return "DebugTipsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((HeaderLinesBinding) binding).header.setBackClickListener(
        new ActionCallbacks(2, this));
  }

  @Override
  public final void onResume() {
    super.onResume();

    ((HeaderLinesBinding) binding).layout.removeAllViews();
    LayoutInflater layoutInflater = getLayoutInflater();
    // Collections.singletonList gives an immutable list with one element, so exactly one row is
    // built. A new preference object is created on every resume.
    for (VisibleItem tipVisibilityPreference : Collections.singletonList(
        new TipVisibilityPreference())) {
      ViewGroup viewGroup = ((HeaderLinesBinding) binding).layout;
      View debugTipRowView = layoutInflater.inflate(
          R.layout.layout_debug_tip_row,
          viewGroup,
          false);
      // The row is added before the lookups, so a row that lacks a checkbox or a name is already
      // attached when the throw runs.
      viewGroup.addView(debugTipRowView);

      int missingId = R.id.checkbox;
      CompoundButton checkbox = (CheckBox) UtilsHelper.findViewByIdRecursive(debugTipRowView, R.id.checkbox);
      if (checkbox != null) {
        missingId = R.id.name;
        TextView name = (TextView) UtilsHelper.findViewByIdRecursive(debugTipRowView, R.id.name);
        if (name != null) {
          LinearLayout rowLayout = (LinearLayout) debugTipRowView;
          name.setText("Form - All 3 tips");
          // The state is read from the preference before the listener is set, so the starting
          // value is not reported to TipVisibilityCheckedListener.
          checkbox.setChecked(tipVisibilityPreference.isVisible());
          checkbox.setOnCheckedChangeListener(
              new TipVisibilityCheckedListener(tipVisibilityPreference));
          continue;
        }
      }
      String resourceName = debugTipRowView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
  }

  @Override
  public final ViewBinding createBinding() {
    // The same two lookups as the red-dot screen: container first, then header, with missingId
    // naming the first one not found.
    View view = getLayoutInflater().inflate(R.layout.activity_debug_tips, null, false);
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
      if (header != null) {
        return new HeaderLinesBinding((LinearLayout) view, container, header);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
