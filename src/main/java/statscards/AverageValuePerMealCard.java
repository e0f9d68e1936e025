/*
 * Renders the per-meal average card: it inflates the content layout, binds it to a
 * FourItemsPresenter created in the constructor, and fills the four items from ChartFactory using
 * whichever scale has been assigned. The title color follows the chosen scale's color. textScale
 * and numberScale are public fields that nothing here assigns, so one of them must be set before
 * createContent runs; otherwise the card returns the layout with no items shown.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.callbacks.StoreCardViewHolder;
import app.model2.Emoji;
import app.stats.MealAverageProvider;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui4.FourItemsPresenter;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class AverageValuePerMealCard extends StatsDetailCardRenderer {
    /**
     * Created once per card and bound again to each newly inflated layout, so every createContent
     * call points it at the new views.
     */
    public final FourItemsPresenter itemAdapter;
    public NumberScale numberScale;
    public TextScaleWithValues textScale;

    public AverageValuePerMealCard(StatsCardView cardView) {
        super(cardView);
        cardView.setTitle(R.string.average_value_per_meal);
        itemAdapter = new FourItemsPresenter();
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }

    @Override
    public final String getEmptyMessage() {
        return context.getString(R.string.no_data_in_this_period);
    }

    @Override
    public final View createContent(
        ViewGroup parent,
        StatsRequest statsKey,
        StatsValue statsValue
    ) {
        MealAverageProvider.MealAverageRequest key = (MealAverageProvider.MealAverageRequest) statsKey;
        MealAverageProvider.MealAverageData data = (MealAverageProvider.MealAverageData) statsValue;
        StoreCardViewHolder binding = StoreCardViewHolder.bind(
                inflater.inflate(R.layout.card_content_stats_average_value_per_meal, parent, false));

        itemAdapter.bind(binding);

        // textScale is checked first, so if both scales are set the text scale wins and
        // numberScale is ignored.
        if (textScale != null) {
            cardView.setTitleColor(context.getColor(textScale.getColor().colorRes));
            itemAdapter.showItems(new FourItemsPresenter.FourItemsState(
                    ChartFactory.createMealAveragesData(context, data, textScale)));
        } else if (numberScale != null) {
            cardView.setTitleColor(context.getColor(numberScale.getColor().colorRes));
            itemAdapter.showItems(new FourItemsPresenter.FourItemsState(
                    ChartFactory.createMealAveragesData(context, data, numberScale)));
        } else {
            // With neither scale set, the error is only logged; the presenter stays bound but
            // receives no items.
            com.google.gson.internal.ErrorLogger.log("Wrong scale type detected. Should not happen!");
        }
        return (LinearLayout) binding.getRoot();
    }
}
