/*
 * Binds a ColoredOptionModel into an hours card. It sets a top-to-bottom gradient background from
 * the model's theme color, the title and subtitle texts, the plus tag's visibility, a tick button
 * shown only when checked, and a click listener on the root. Every bind rewrites all of these, so
 * a reused card carries nothing over from its previous model.
 */
package app.ui4;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import net.dordaren.R;
import app.listeners.DebugListCallback;
import app.ui3.DispatchingClickListener;
import app.util2.ThemeColors;
import ui.binding.HoursCardBinding;

public final class ColoredOptionItem
        extends BasePresenter<HoursCardBinding, ColoredOptionItem.ColoredOptionModel> {

    public DebugListCallback callback;

    public final void bind(ColoredOptionModel data) {
        setData(data);

        // The three views are forced visible first. plusTag's final visibility is then set from
        // data.visible further down.
        binding.plusTag.setVisibility(View.VISIBLE);
        binding.hoursText.setVisibility(View.VISIBLE);
        binding.unitText.setVisibility(View.VISIBLE);

        ThemeColors theme = data.color;
        // With no theme, both colors fall back to dark gray. Otherwise both read the theme's
        // colorRes, so the two gradient stops get the same color.
        int darkColor = theme == null
                ? getContext().getColor(R.color.dark_gray)
                : getContext().getColor(theme.colorRes);
        int lightColor = theme == null
                ? getContext().getColor(R.color.dark_gray)
                : getContext().getColor(theme.colorRes);

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{darkColor, lightColor});
        gradient.setShape(GradientDrawable.RECTANGLE);

        binding.content.setBackground(gradient);
        binding.hoursText.setText(data.title);
        binding.plusTag.setVisibility(data.visible ? View.VISIBLE : View.INVISIBLE);
        // A new listener is built on every bind with this item and the model just bound, so a
        // click always carries the current data.
        binding.root.setOnClickListener(new DispatchingClickListener(1, this, data));

        // When checked, the tick button gets a white background and the tick icon tinted in
        // darkColor. Otherwise it is set to GONE and takes no layout space.
        if (data.checked) {
            binding.tickButton.setVisibility(View.VISIBLE);
            binding.tickButton.setBackgroundColors(R.color.white, 0);
            binding.tickButton.setIconAndColor(R.drawable.ic_16_tick, darkColor);
        } else {
            binding.tickButton.setVisibility(View.GONE);
        }

        binding.unitText.setText(data.subtitle);
    }

    /**
     * Immutable row state. The constructor takes checked before subtitle, which is not the order
     * the fields are declared in.
     */
    public static final class ColoredOptionModel {
        public final ThemeColors color;
        public final boolean visible;
        public final String title;
        public final String subtitle;
        public final boolean checked;

        public ColoredOptionModel(ThemeColors color, boolean visible, String title, boolean checked, String subtitle) {
            this.color = color;
            this.visible = visible;
            this.title = title;
            this.checked = checked;
            this.subtitle = subtitle;
        }
    }
}
