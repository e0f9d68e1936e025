package app.crashlytics;

import androidx.appcompat.app.AppCompatDelegate;

import app.model2.AppThemeMode;
import app.store.MoodItemType;
import net.dordaren.R;

/**
 * Constant parts of two enums: the night mode that AppThemeMode.DARK stands for, always on, and
 * the description of the coffee cups store item.
 */
public final class WorkSpecConverter implements AppThemeMode.LabelProvider, MoodItemType.TitleResProvider {

    @Override
    public int getLabel() {
        return AppCompatDelegate.MODE_NIGHT_YES;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_coffee_drinks_description;
    }
}
