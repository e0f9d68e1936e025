/*
 * Inflates a tag layout and binds its icon and name views into a public binding. If either view is
 * absent, construction fails with an exception naming the missing id.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.TagBinding;

import app.ui.binding.UtilsHelper;

import net.dordaren.R;

public class TagView extends LinearLayout {

    public final TagBinding binding;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_tag, this);

        // missingId is updated before each lookup, so on failure it names the view that could not
        // be found; it is R.id.name if only the name is absent.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(this, R.id.icon);
        if (icon != null) {
            missingId = R.id.name;
            TextView name = (TextView) UtilsHelper.findViewByIdRecursive(this, R.id.name);
            if (name != null) {
                // Set only when both views exist; every other path throws, so binding is never
                // null after construction.
                binding = new TagBinding(this, icon, name);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
