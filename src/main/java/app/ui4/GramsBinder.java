/*
 * Shows one macronutrient amount in an icon-and-text row. The icon is tinted from the nutrient's
 * icon and colour resources, and the grams are formatted with the gram unit in the current locale.
 * Passing GramsData.EMPTY hides the whole row instead.
 */
package app.ui4;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.model2.Unit;
import app.store.MacronutrientType;
import app.util2.DrawableUtils;
import app.util2.LocaleUtils;

import ui.binding.IconTextBinding3;

public final class GramsBinder extends BasePresenter<IconTextBinding3, GramsBinder.GramsData> {
    public final void bindGrams(final GramsData data) {
        this.setData(data);
        // GramsData does not override equals, so only the EMPTY instance itself hides the row. A
        // fresh GramsData() with null food is still drawn.
        if (!GramsData.EMPTY.equals(data)) {
            this.show();
            final ImageView icon = this.binding.icon;
            // 0 is View.VISIBLE; the icon and text are made visible on every bind in case an
            // earlier state hid them.
            icon.setVisibility(0);
            final MacronutrientType food = data.food;
            final Context context = this.getContext();
            icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(food.iconResId, food.colorResId, context));
            this.binding.text.setVisibility(0);
            final TextView text = this.binding.text;
            final MacronutrientType macro = data.food;
            final Context context2 = this.getContext();
            macro.getClass();
            text.setText(Unit.GRAM.formatWithUnit(data.grams, context2, LocaleUtils.getLocale()));
        } else {
            this.hide();
        }
    }

    public static final class GramsData {
        /**
         * Built with the no-argument constructor, so food is null and grams is 0.
         */
        public static final GramsData EMPTY = new GramsData();
        public MacronutrientType food;
        public float grams;

        public GramsData(final MacronutrientType food, final float grams) {
            this.food = food;
            this.grams = grams;
        }

        public GramsData() {
        }
    }
}
