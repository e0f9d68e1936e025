/*
 * Small callbacks whose only field, kind, is read just by getName. The remaining methods return a
 * fixed title resource, save a backup preference, filter out empty grams data, and build a
 * ViewModelProvider.
 */
package app.listeners;

import android.content.Context;

import androidx.core.util.Predicate;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.callback.Nameable;
import app.di2.AppPreferences;
import app.stats2.AverageMode;
import app.store.MoodItemType;
import app.ui4.GramsBinder;
import kotlin.jvm.internal.Intrinsics;
import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class MiscCallbacks implements MenuItemView.OnCheckChangedListener, Nameable, MoodItemType.TitleResProvider, Predicate, AverageMode.Formatter {
    public final int kind;

    public MiscCallbacks(int i) {
        this.kind = i;
    }

    public static ViewModelProvider create(ViewModelProvider.Factory componentFactory, String str, ViewModelStore storeOwner, ViewModelProvider.Factory componentFactory2, CreationExtras extras) {
        // Throws if componentFactory is null, naming it with str; only componentFactory2 goes into
        // the new provider.
        Intrinsics.checkNotNullParameter(componentFactory, str);
        return new ViewModelProvider(storeOwner, componentFactory2, extras);
    }

    @Override
    public int getTitleResId() {
        MoodItemType moodItemType = MoodItemType.MOOD;
        // Returns the same string resource whatever kind is.
        return R.string.store_item_best_thing_today_description;
    }

    @Override
    public String getName(Context context) {
        // kind 2 gives the drink-water label; any other value, such as 0 or 1, gives the
        // daily-average label.
        switch (this.kind) {
            case 2:
                return context.getString(R.string.drink_water);
            default:
                return context.getString(R.string.daily_average);
        }
    }

    @Override
    public void onCheckedChanged(boolean z) {
        int i = BackupActivity.DEFAULT_ID;
        // Saves the new checked state straight away as the cellular-data asset transfer setting.
        AppPreferences.write(AppPreferences.isAssetsTransferOnCellularDataEnabled, z);
    }

    @Override
    public boolean test(Object obj) {
        // Keeps an item only when it is not equal to the EMPTY placeholder, so a filter with this
        // predicate drops just the empty entries.
        return !GramsBinder.GramsData.EMPTY.equals((GramsBinder.GramsData) obj);
    }
}
