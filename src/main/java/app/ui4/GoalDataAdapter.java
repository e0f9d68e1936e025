package app.ui4;

import app.listeners.ActionCallbacks;
import app.store.MacronutrientType;
import ui.binding.ScaleBarBinding;

public final class GoalDataAdapter extends BasePresenter<ScaleBarBinding, GoalDataAdapter.GoalItem> {
    public ActionCallbacks listener;

    /**
     * Data for one macronutrient bar: its icon and colour, its name, the grams as text and the
     * share of the goal from 0 to 1. progress is boxed and is null without a calorie goal.
     */
    public static final class GoalItem {
        public MacronutrientType type;
        public int iconResId;
        public int color;
        public String name;
        public Float progress;
        public String value;
    }
}
