/*
 * Debug screen that lists every ThemeColors constant as a row showing its key twice and a
 * horizontal gradient bar built from the constant's two color resources. createBinding inflates
 * the screen layout and wraps the root, its container and its header in a HeaderLayoutBinding2,
 * failing fast if either child is absent. onCreate then reads that inherited binding, wires the
 * header back action, and appends one inflated row per constant to the container in enum order.
 */
package net.dordaren.view.activities;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.listeners.TrackedBaseActivity;
import app.listeners.WeightNewGoalCallbacks;

import app.util2.ThemeColors;

import ui.binding.HeaderLayoutBinding2;

import net.dordaren.view.custom_views.HeaderView;

public class DebugColorsActivity extends TrackedBaseActivity {

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_debug_colors, null, false);
        // missingId is set to the id about to be looked up, so when the chain stops the exception
        // names the first view that was not found; for example a layout without the container
        // reports the container id even if the header is also absent.
        int missingId = net.dordaren.R.id.container;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, net.dordaren.R.id.container);
        if (layout != null) {
            missingId = net.dordaren.R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, net.dordaren.R.id.header);
            if (header != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one or
                // this throws ClassCastException instead of the message below.
                return new HeaderLayoutBinding2((LinearLayout) view, layout, header);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final String getScreenName() {
        return "DebugColorsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ((HeaderLayoutBinding2)binding).header.setBackClickListener(new WeightNewGoalCallbacks(this));

        LayoutInflater inflater = getLayoutInflater();

        for (ThemeColors themeColors : ThemeColors.values()) {
            final LinearLayout colorsContainer = ((HeaderLayoutBinding2)binding).container;

            // Passing the container as parent gives the row its LinearLayout layout params, while
            // attachToRoot false plus the explicit addView keeps the returned View the row itself
            // rather than the container.
            View colorRow = inflater.inflate(net.dordaren.R.layout.layout_debug_color_item, colorsContainer, false);
            colorsContainer.addView(colorRow);

            View colorObject = ViewBindings.findChildViewById(colorRow, net.dordaren.R.id.bar);
            if (colorObject == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(colorRow.getResources().getResourceName(net.dordaren.R.id.bar)));
            }
            TextView gradientView = (TextView) ViewBindings.findChildViewById(colorRow, net.dordaren.R.id.gradient);
            if (gradientView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(colorRow.getResources().getResourceName(net.dordaren.R.id.gradient)));
            }
            TextView colorNameView = (TextView) ViewBindings.findChildViewById(colorRow, net.dordaren.R.id.name);
            if (colorNameView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(colorRow.getResources().getResourceName(net.dordaren.R.id.name)));
            }

            colorNameView.setText("color " + themeColors.key);
            gradientView.setText("gradient " + themeColors.key);
            
            // Both ends go through getColor, so both theme fields must be color resource
            // ids, not ARGB values.
            GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {getColor(themeColors.secondaryColorRes), getColor(themeColors.colorRes)});
            // Every bar gets the same corner radius, read in pixels from a dimension resource.
            backgroundDrawable.setCornerRadius(getResources().getDimension(net.dordaren.R.dimen.corner_radius_normal));
            colorObject.setBackground(backgroundDrawable);
            
        }
    }
}
