package app.ui4;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import ui.binding.StatisticsCardBinding;

/**
 * Fields are public and are not set anywhere in this class.
 */
public final class MacronutrientsSection extends BasePresenter<StatisticsCardBinding, MacronutrientsSection.MacronutrientsModel> {
    public ArrayList items;

    /**
     * The calories card in calorie mode. With a calorie goal it shows the goal, what is left, what
     * was eaten, what was burned and the progress ring; without one the day's total, a hint to
     * set a goal and the burned calories line. macros holds one bar per macronutrient.
     */
    public static final class MacronutrientsModel {
        public static final MacronutrientsModel EMPTY = new MacronutrientsModel();
        public List<GoalDataAdapter.GoalItem> macros;
        public boolean hasGoal;
        public String goalText;
        public String remainingText;
        public String consumedText;
        /** Null when nothing was burned. */
        public String burnedText;
        /** Eaten part of the goal, from 0 to 1. */
        public float progress;

        public String title;
        public String totalText;
        public String hint;
        /** Null when nothing was burned. */
        public CharSequence burnedSummary;
    }

    /**
     * One layout view ID for each of the three macronutrient slots. Code that indexes into this
     * array must stay within 0..2.
     */
    public static final int[] macronutrientLayoutIds = {
        R.id.layout_macronutrient_1,
        R.id.layout_macronutrient_2,
        R.id.layout_macronutrient_3
    };
    public ScreenLauncher listener;

}
