package app.ui4;

import app.listeners.ActionCallbacks;
import app.store.MacronutrientType;
import ui.binding.ScaleBarBinding;

public final class GoalDataAdapter extends BasePresenter<ScaleBarBinding, GoalDataAdapter.GoalItem> {
    public ActionCallbacks listener;

    /**
     * Data for one bar. rate is boxed and may be null.
     */
    public static final class GoalItem {
        public MacronutrientType option;
        public int minValue;
        public int maxValue;
        public String label;
        public Float rate;
        public String unit;
    }
}
