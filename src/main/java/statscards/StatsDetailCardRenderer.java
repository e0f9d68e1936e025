/*
 * Base for detail cards that tags each premium-overlay click with the fixed source
 * "stats_detail_card".
 */
package statscards;

import app.stats.StatsRequest;
import app.stats.StatsValue;

import net.dordaren.view.custom_views.StatsCardView;

public abstract class StatsDetailCardRenderer<TRequest extends StatsRequest, TResult extends StatsValue> extends BaseStatsCardRenderer<TRequest, TResult> {
   public StatsDetailCardRenderer(StatsCardView cardView) {
      super(cardView, "stats_detail_card");
   }
}
