/*
 * Supplies the 300-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days300Achievement extends DaysAchievement {
  public Days300Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.third_hundred;
  }

  @Override public final int getDaysRequired() {
    return 300;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_300;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_people_who_wonder;
  }
}
