/*
 * Supplies the 100-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days100Achievement extends DaysAchievement {
  public Days100Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.first_hundred;
  }

  @Override public final int getDaysRequired() {
    return 100;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_100;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_if_people_are_doubting;
  }
}
