/*
 * Shows the relation between two tags: each tag's icon on a faint circle of its own color, and a
 * label giving the relation strength as a percentage. The first icon's right margin is 8dp, or
 * -8dp when the model is mirrored. The circle opacity is higher in dark mode.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import app.util2.ViewUtils;
import ui.binding.IconTextBinding2;

public final class TagRelationItem extends BasePresenter<IconTextBinding2, TagRelationItem.TagRelationModel> {

    @SuppressLint("SetTextI18n")
    public final void bind(TagRelationModel data) {
        setData(data);

        binding.icon.setVisibility(View.VISIBLE);
        binding.actionIcon.setVisibility(View.VISIBLE);
        binding.label.setVisibility(View.VISIBLE);

        // progress is a fraction, scaled to a whole percent and clamped to 0..100. For example,
        // 0.456 gives 46 and 1.2 gives 100.
        int percent = Math.min(100, Math.max(0, Math.round(data.progress * 100)));
        // non-breaking space between the percentage and the label
        binding.label.setText(
                percent + "%" + '\u00a0' + getString(R.string.relation));

        binding.icon.setImageDrawable(data.tag.getTagIconDrawableInt(getContext(), data.tagColor));
        binding.actionIcon.setImageDrawable(data.secondTag.getTagIconDrawableInt(getContext(), data.secondTagColor));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.icon.getLayoutParams();
        // 8dp converted to pixels, negated when mirrored.
        params.rightMargin = ViewUtils.dpToPx(8, getContext()) * (data.mirrored ? -1 : 1);
        binding.icon.setLayoutParams(params);

        // Dark mode is read once and applied to both circles.
        boolean darkMode = ViewUtils.isDarkMode(getContext());
        binding.icon.setBackground(createCircleBackground(data.tagColor, darkMode));
        binding.actionIcon.setBackground(createCircleBackground(data.secondTagColor, darkMode));

        binding.icon.setVisibility(View.VISIBLE);
        binding.actionIcon.setVisibility(View.VISIBLE);
    }

    public static final class TagRelationModel {
        public final Tag tag;
        public final Tag secondTag;
        /**
         * Color ints used directly, both for the tag icon drawables and for the circle fills.
         */
        public final int tagColor;
        public final int secondTagColor;
        public final float progress;
        public final boolean mirrored;

        public TagRelationModel(Tag tag, int tagColor, Tag secondTag, int secondTagColor, float progress, boolean mirrored) {
            this.tag = tag;
            this.tagColor = tagColor;
            this.secondTag = secondTag;
            this.secondTagColor = secondTagColor;
            this.progress = progress;
            this.mirrored = mirrored;
        }
    }

    /**
     * Builds an oval filled with the given color at reduced opacity. Alpha is 0.3×255, truncated
     * to 76, in dark mode, and 0.1×255, truncated to 25, otherwise.
     */
    public static GradientDrawable createCircleBackground(int themeColor, boolean darkMode) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(themeColor);
        drawable.setAlpha((int) ((darkMode ? 0.3f : 0.1f) * 255));
        return drawable;
    }
}
