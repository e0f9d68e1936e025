/*
 * Supplies the 200-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days200Achievement extends DaysAchievement {
  public Days200Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.second_hundred;
  }

  @Override public final int getDaysRequired() {
    return 200;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_200;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_everything_you_can_imagine;
  }
}
