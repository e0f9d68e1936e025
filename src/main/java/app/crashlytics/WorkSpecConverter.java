package app.crashlytics;

import androidx.appcompat.app.AppCompatDelegate;

import app.model2.AppThemeMode;
import app.store.MoodItemType;
import app.ui4.ListItemSection;
import net.dordaren.R;

/**
 * Constant parts of two enums: the night mode that AppThemeMode.DARK stands for, always on, and
 * the description of the coffee cups store item; also the click listener of the most influential
 * tags card's left row, which is shown as not clickable.
 */
public final class WorkSpecConverter implements AppThemeMode.LabelProvider, MoodItemType.TitleResProvider,
        ListItemSection.ItemClickListener {

    @Override
    public int getLabel() {
        return AppCompatDelegate.MODE_NIGHT_YES;
    }

    @Override
    public int getTitleResId() {
        return R.string.store_item_coffee_drinks_description;
    }

    /**
     * The left row (the scale itself) is bound as not clickable, so its taps are not handled.
     */
    @Override
    public void onItemClick() {
    }
}
