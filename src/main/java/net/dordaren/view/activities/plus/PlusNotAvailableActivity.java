/*
 * Shows a screen built from the activity_plus_not_available layout, with one close button, on top
 * of PinProtectedActivity. createBinding inflates the layout and checks its two required views.
 * onCreate attaches a DebugMenuClickListener to the bound button. Back returns to MainActivity
 * when this screen is the root of its task.
 */
package net.dordaren.view.activities.plus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.listeners.DebugMenuClickListener;
import app.listeners.PinProtectedActivity;

import app.ui.binding.UtilsHelper;

import ui.binding.ButtonLayoutBinding;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.custom_views.RectangleButton;

public class PlusNotAvailableActivity extends PinProtectedActivity {
    /** The screen's default request code, 0. */
    public static final int defaultValue = 0;


    @Override
    public final void onBackPressed() {
        // As a task root this screen has nothing below it, so it finishes and opens MainActivity
        // instead of letting the task close. In any other position the default back handling
        // applies.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final String getScreenName() {
        return "PlusNotAvailableActivity";
    }

    // Looks up the layout's views and reports the first missing one.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_plus_not_available, null, false);
        int id = R.id.bottom_box;
        // The lookups run in order and id moves to the next view only after the previous one is
        // found. With bottom_box missing, the message names bottom_box, and close_button is never
        // searched. Each cast throws ClassCastException if the view with that id has another type.
        if ((FrameLayout) UtilsHelper.findViewByIdRecursive(view, R.id.bottom_box) != null) {
            id = R.id.close_button;
            RectangleButton button = (RectangleButton) UtilsHelper.findViewByIdRecursive(view, R.id.close_button);
            if (button != null) {
                return new ButtonLayoutBinding((RelativeLayout) view, button);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ButtonLayoutBinding) binding).button.setOnClickListener(new DebugMenuClickListener(this, 3));
    }
}
