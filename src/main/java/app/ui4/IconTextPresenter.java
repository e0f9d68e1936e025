/*
 * Shows an icon, a title and a description: onBind hides all three views, and render makes them
 * visible and fills them from an IconTextData.
 */
package app.ui4;

import android.view.View;

import app.util2.DrawableUtils;
import net.dordaren.R;
import ui.binding.IconTitleBinding;

public final class IconTextPresenter extends BasePresenter<IconTitleBinding, IconTextPresenter.IconTextData> {

    public final void onBind(final IconTitleBinding binding) {
        this.binding = binding;
        binding.icon.setVisibility(View.INVISIBLE);
        binding.title.setVisibility(View.INVISIBLE);
        binding.description.setVisibility(View.INVISIBLE);
    }

    public final void render(final IconTextData data) {
        setData(data);
        binding.icon.setVisibility(View.VISIBLE);
        // iconRes is a drawable resource id. The tint is always the white color resource, whatever
        // the data holds.
        binding.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(data.iconRes, R.color.white, getContext()));
        binding.title.setVisibility(View.VISIBLE);
        binding.title.setText(data.title);
        binding.description.setVisibility(View.VISIBLE);
        binding.description.setText(data.subtitle);
    }

    /**
     * Holds the values for one render call, in final fields.
     */
    public static final class IconTextData {
        public final int iconRes;
        public final String title;
        public final String subtitle;

        public IconTextData(final int iconRes, final String title, final String subtitle) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
