/*
 * Supplies the 14-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days14Achievement extends DaysAchievement {
  public Days14Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.two_weeks;
  }

  @Override public final int getDaysRequired() {
    return 14;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_14;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_all_our_dreams_can_come_true;
  }
}
