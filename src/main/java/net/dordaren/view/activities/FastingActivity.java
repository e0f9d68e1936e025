/*
 * A fasting screen that holds only a header, whose back click goes to FastingHeaderListener. It
 * keeps the SOURCE extra across saved state.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.FastingHeaderListener;
import app.listeners.PinProtectedActivity;

import app.ui.binding.UtilsHelper;

import ui.binding.HeaderOnlyBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import androidx.viewbinding.ViewBinding;

public class FastingActivity extends PinProtectedActivity {

  public String source;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    // Stored again in onSaveInstanceState so it survives recreation.
    source = extras.getString("SOURCE");
  }

  @Override
  public final ViewBinding createBinding() {
    // Builds the binding by hand and throws naming the header when the layout lacks it.
    View view = getLayoutInflater().inflate(R.layout.activity_fasting, null, false);
    HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
    if (header == null) {
      String resourceName = view.getResources().getResourceName(R.id.header);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new HeaderOnlyBinding((LinearLayout) view, header);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((HeaderOnlyBinding)binding).header.setBackClickListener(new FastingHeaderListener(this));
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("SOURCE", source);
  }

  @Override
  public final String getScreenName() {
    return "FastingActivity";
  }
}
