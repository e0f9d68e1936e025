/*
 * Builds the body of a drink-volume stats card. createContent inflates the layout and hides the
 * card when the preview state is empty or invalid. Otherwise it shows the card and gives the
 * DrinksBinder held in adapter the layout binding plus a volume scale. That scale is built from
 * the state's entries, its maximum value, the locale and the default unit. The adapter field must
 * be set before that branch runs.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;

import ui.binding.DrinksVolumeBinding;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.MonthlyTrendDataLoader;
import app.stats.StatsPreviewData;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui4.DrinksBinder;
import app.util2.DrinkStats;
import app.util2.LocaleUtils;

import java.util.ArrayList;
import java.util.Locale;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class DrinksVolumeContent extends StatsDetailCardRenderer {
    public DrinksBinder adapter;

    @Override
    public final View createContent(ViewGroup viewGroup, StatsRequest statsRequest, StatsValue statsValue) {
        MonthlyTrendDataLoader.MonthlyTrendRequest monthlyTrendRequest = (MonthlyTrendDataLoader.MonthlyTrendRequest) statsRequest;
        StatsPreviewData.StatsPreviewState statsPreviewState = (StatsPreviewData.StatsPreviewState) statsValue;
        DrinksBinder drinksBinder = this.adapter;
        // Inflated even when the card ends up hidden, so a root view is always returned;
        // attachToRoot is false, leaving attachment to the caller.
        DrinksVolumeBinding bind = DrinksVolumeBinding.bind(this.inflater.inflate(R.layout.layout_drinks_volume_by_drink, viewGroup, false));
        if (statsPreviewState.isEmpty() || statsPreviewState.isInvalid()) {
            hide();
        } else {
            show();
            drinksBinder.binding = bind;
            // 4 is View.INVISIBLE, so the scale keeps its space, and 8 is View.GONE, so the drinks
            // container takes none, until the binder fills them.
            bind.scaleView.setVisibility(4);
            bind.drinksContainer.setVisibility(8);
            // A new list on each call, so item views from an earlier layout are not kept.
            drinksBinder.itemViews = new ArrayList<>();
            Locale locale = LocaleUtils.getLocale();
            ArrayList arrayList = statsPreviewState.entries;
            float f = statsPreviewState.maxValue;
            Unit unit = Modules.get(UnitsModule.class).getDefaultUnit();
            drinksBinder.bind(DrinkStats.buildVolumeScale(this.context, locale, arrayList, f, unit));
        }
        return bind.getRoot();
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public DrinksVolumeContent(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
