package app.ui4;

import java.util.ArrayList;

import net.dordaren.R;
import ui.binding.StatisticsCardBinding;

/**
 * Fields are public and are not set anywhere in this class.
 */
public final class MacronutrientsSection extends BasePresenter<StatisticsCardBinding, MacronutrientsSection.MacronutrientsModel> {
    public ArrayList items;

    public static final class MacronutrientsModel {
        public static final MacronutrientsModel EMPTY = new MacronutrientsModel();
        public ArrayList entries;
        public String hint;
        public String subtitle;
        public String title;
        public float ratio;

        public boolean hasAction;
        public CharSequence summary;
        public String label;
        public String value;
        public String unit;
        public String note;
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
