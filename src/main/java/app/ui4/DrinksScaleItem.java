/*
 * Draws a drinks scale: a bar filled to a percentage, three texts around it, and an optional
 * alcohol warning. setupScale must run first. It stores the binding, hides every part, and sets
 * the bar's fixed colors and the warning text. Each bind then shows the parts and fills them from
 * a DrinksScaleModel. The model's equality covers every field, so two models with the same
 * contents count as equal.
 */
package app.ui4;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import net.dordaren.R;
import net.dordaren.view.custom_views.ScaleBarLineView;
import app.html.EmojiText;
import app.model2.Emoji;
import app.util2.DrawableUtils;
import androidx.core.graphics.ColorUtils;
import ui.binding.ScaleBinding;

public final class DrinksScaleItem
        extends BasePresenter<ScaleBinding, DrinksScaleItem.DrinksScaleModel> {

    /**
     * Stores the given binding as this presenter's binding instead of creating one. bind writes
     * through the binding stored here, so this call must come first.
     */
    public final void setupScale(ScaleBinding scaleBinding) {
        binding = scaleBinding;
        binding.textTotal.setVisibility(View.INVISIBLE);
        binding.textGoal.setVisibility(View.INVISIBLE);
        binding.textVolume.setVisibility(View.INVISIBLE);

        ScaleBarLineView scaleView = binding.scale;

        // The bar starts invisible and becomes visible only in bind, so a scale that is set up but
        // never bound shows nothing.
        scaleView.setVisibility(View.INVISIBLE);
        // The background is the gradient's bottom blue blended toward white with a ratio of 0.9.
        // That keeps only a tenth of the blue.
        scaleView.setBackgroundColor(ColorUtils.blendARGB(
                getContext().getColor(R.color.predefined_blue_gradient_bottom),
                getContext().getColor(R.color.white), 0.9f));
        // Both overlay ends share the foreground color, while the fill runs from the gradient's
        // top blue to its bottom blue.
        scaleView.overlayEndColor = scaleView.overlayStartColor = getContext().getColor(R.color.foreground_element);
        scaleView.startColor = getContext().getColor(R.color.predefined_blue_gradient_top);
        scaleView.endColor = getContext().getColor(R.color.predefined_blue_gradient_bottom);

        // The warning text is set once here. It stays GONE until a bound model has isActive set.
        binding.textWarning.setVisibility(View.GONE);
        binding.textWarning.setText(EmojiText.format(Emoji.WARNING_SIGN + " "
                + getContext().getString(R.string.due_to_the_alcohol_intake_negative_hydration)));
    }

    public final void bind(DrinksScaleModel data) {
        setData(data);

        binding.textVolume.setVisibility(View.VISIBLE);
        binding.textVolume.setText(data.title);
        // isLarge switches both the volume and goal texts between the body and small body sizes,
        // given in pixels. For the goal it also changes the color from text gray to black.
        binding.textVolume.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.isLarge
                ? DrawableUtils.getDimensionPixels(R.dimen.text_body_size, getContext())
                : DrawableUtils.getDimensionPixels(R.dimen.text_body_small_size, getContext()));

        binding.textGoal.setVisibility(View.VISIBLE);
        binding.textGoal.setText(data.subtitle);
        binding.textGoal.setTextColor(getContext().getColor(
                data.isLarge ? R.color.black : R.color.text_gray));
        binding.textGoal.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.isLarge
                ? DrawableUtils.getDimensionPixels(R.dimen.text_body_size, getContext())
                : DrawableUtils.getDimensionPixels(R.dimen.text_body_small_size, getContext()));

        binding.textTotal.setVisibility(View.VISIBLE);
        binding.textTotal.setText(data.hint);

        // hasLine chooses the bar's height: the drinks scale height when true, the seek bar line
        // width when false.
        ViewGroup.LayoutParams params = binding.scale.getLayoutParams();
        params.height = DrawableUtils.getDimensionPixels(
                data.hasLine ? R.dimen.drinks_scale_height : R.dimen.seek_bar_line_width,
                getContext());
        binding.scale.setLayoutParams(params);
        binding.scale.setVisibility(View.VISIBLE);

        // percentage is a whole-number percent, passed on as a fraction. For example, 75 becomes
        // 0.75. The value is not clamped here.
        binding.scale.setPercentage(data.percentage / 100f);

        binding.textWarning.setVisibility(data.isActive ? View.VISIBLE : View.GONE);
    }

    public static final class DrinksScaleModel {
        /**
         * Shared default instance with every field null, zero or false.
         */
        public static final DrinksScaleModel EMPTY = new DrinksScaleModel();
        public String title;
        public String subtitle;
        public int percentage;
        public String hint;
        public boolean isActive;
        public boolean isLarge;
        public boolean hasLine;

        public DrinksScaleModel() {}

        /**
         * The int argument is never read. This builds the same all-default model as the
         * no-argument constructor.
         */
        public DrinksScaleModel(int ignored) {}

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DrinksScaleModel that = (DrinksScaleModel) o;
            return percentage == that.percentage &&
                    isActive == that.isActive &&
                    isLarge == that.isLarge &&
                    hasLine == that.hasLine &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(subtitle, that.subtitle) &&
                    Objects.equals(hint, that.hint);
        }

        @Override
        public int hashCode() {
            // Combines every field that equals compares in a chain that multiplies by 31 at each
            // step. Booleans count as 1 or 0.
            int result = Objects.hashCode(title);
            result = result * 31 + Objects.hashCode(subtitle);
            result = result * 31 + percentage;
            result = result * 31 + Objects.hashCode(hint);
            result = result * 31 + (isActive ? 1 : 0);
            result = result * 31 + (isLarge ? 1 : 0);
            result = result * 31 + (hasLine ? 1 : 0);
            return result;
        }
    }
}
