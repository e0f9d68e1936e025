/*
 * Supplies the 365-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days365Achievement extends DaysAchievement {
  public Days365Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.one_year;
  }

  @Override public final int getDaysRequired() {
    return 365;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_365;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_some_people_want_it_to_happen;
  }
}
