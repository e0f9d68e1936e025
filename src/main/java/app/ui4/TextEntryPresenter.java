/*
 * Presents a meal-scale card from a model holding an id, title, subtitle and hint.
 */
package app.ui4;

import ui.binding.MealScaleBinding;

public final class TextEntryPresenter extends BasePresenter<MealScaleBinding, TextEntryPresenter.TextEntryModel> {
    public static final class TextEntryModel {
        public int id;
        public String subtitle;
        public String title;
        public String hint;
    }
}
