/*
 * Supplies the 7-day milestone for DaysAchievement: its threshold, compared against the loaded day
 * count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days7Achievement extends DaysAchievement {
  public Days7Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.first_week;
  }

  @Override public final int getDaysRequired() {
    return 7;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_7;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_the_secret_of_getting_ahead;
  }
}
