/*
 * Supplies the 250-day milestone for DaysAchievement: its threshold, compared against the loaded
 * day count on each refresh, plus fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days250Achievement extends DaysAchievement {
  public Days250Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.halfway_to_third_hundred;
  }

  @Override public final int getDaysRequired() {
    return 250;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_250;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_if_we_have_the_attitude;
  }
}
