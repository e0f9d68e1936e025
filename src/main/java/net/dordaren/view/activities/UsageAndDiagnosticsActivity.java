/*
 * Settings screen with a single checkbox mirroring ScreenView.isReady(). createBinding verifies
 * four views and throws naming the first one missing. onCreate wires the back button, the checkbox
 * toggle listener and a click listener on the learn-more label. onResume re-reads the setting so
 * the box matches it each time the screen returns.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.CheckBoxItemBinding;
import app.di2.Modules;
import app.ui.DelegateCallback;
import androidx.viewbinding.ViewBinding;
import app.core2.ScreenView;
import app.listeners.TrackedBaseActivity;
import app.listeners.MultiClickListener2;
import app.listeners.UsageAndDiagnosticsToggleListener;
import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class UsageAndDiagnosticsActivity extends TrackedBaseActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public ScreenView settings;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_usage_and_diagnostics, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.checkbox;
        CheckBox checkBox = (CheckBox) UtilsHelper.findViewByIdRecursive(view, R.id.checkbox);
        if (checkBox != null) {
            // Moved forward before each lookup so the exception names the view that was not found.
            missingId = R.id.description_2;
            // description_2 must exist but is not kept in the binding.
            if ((TextView) UtilsHelper.findViewByIdRecursive(view, R.id.description_2) != null) {
                missingId = R.id.header;
                HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
                if (header != null) {
                    missingId = R.id.text_learn_more;
                    TextView label = (TextView) UtilsHelper.findViewByIdRecursive(view, R.id.text_learn_more);
                    if (label != null) {
                        // The inflated root must be a LinearLayout for this cast to succeed.
                        return new CheckBoxItemBinding((LinearLayout) view, checkBox, header, label);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "UsageAndDiagnosticsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = Modules.get(ScreenView.class);

        // Toolbar
        ((CheckBoxItemBinding) binding).header.setBackClickListener(new DelegateCallback(5, this));

        // Content
        ((CheckBoxItemBinding) binding).checkBox.setChecked(settings.isReady());
        ((CheckBoxItemBinding) binding).checkBox.setOnCheckedChangeListener(new UsageAndDiagnosticsToggleListener(this));
        ((CheckBoxItemBinding) binding).label.setOnClickListener(new MultiClickListener2(3, this));
    }

    /**
     * Re-syncs the box on every resume. The toggle listener is already attached by then, so if the
     * stored value differs from the box, the setChecked call triggers it.
     */
    @Override
    public final void onResume() {
        super.onResume();

        ((CheckBoxItemBinding) binding).checkBox.setChecked(settings.isReady());
    }
}
