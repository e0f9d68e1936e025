/*
 * Base card renderer that colors the card title from the given theme once, at construction, and
 * passes null as the base renderer's second argument.
 */
package statscards;

import app.stats.StatsRequest;
import app.stats.StatsValue;

import app.util2.ThemeColors;

import net.dordaren.view.custom_views.StatsCardView;

public abstract class ColoredTitleStatsCard<TRequest extends StatsRequest, TResult extends StatsValue> extends BaseStatsCardRenderer<TRequest, TResult> {
    
    public ColoredTitleStatsCard(StatsCardView statsCardView, ThemeColors themeColors) {
        super(statsCardView, null);
        
        statsCardView.setTitleColor(context.getColor(themeColors.colorRes));
    }
}
