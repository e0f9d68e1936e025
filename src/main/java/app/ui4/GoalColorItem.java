/*
 * Declares a presenter for an icon-and-text row, backed by a goal color model that holds a theme
 * color and a count, plus a selector adapter field. It defines only fields and the model, with no
 * methods of its own.
 */
package app.ui4;

import app.util2.ThemeColors;
import ui.CallbackAdapter;
import ui.binding.IconTextRowBinding2;

public final class GoalColorItem
        extends BasePresenter<IconTextRowBinding2, GoalColorItem.GoalColorModel> {

    public CallbackAdapter selector;

    public static final class GoalColorModel {
        /**
         * Shared default model with a null color and a count of 0.
         */
        public static final GoalColorModel DEFAULT = new GoalColorModel();

        public ThemeColors color;
        public int count;

        public GoalColorModel() {}

        /**
         * Ignores its argument and builds the same default as the no-argument constructor.
         */
        public GoalColorModel(int ignored) {}
    }
}
