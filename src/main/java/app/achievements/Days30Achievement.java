/*
 * Supplies the 30-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days30Achievement extends DaysAchievement {
  public Days30Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.one_month;
  }

  @Override public final int getDaysRequired() {
    return 30;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_30;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_the_best_time_to_plant_a_tree;
  }
}
