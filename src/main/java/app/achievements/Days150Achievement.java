/*
 * Supplies the 150-day milestone for DaysAchievement: the threshold that onRefresh compares with
 * the loaded day count, along with fixed title, icon and quote values.
 */
package app.achievements;

import net.dordaren.R;

public final class Days150Achievement extends DaysAchievement {
  public Days150Achievement(String name) {
    super(name);
  }


  @Override public final int getTitleRes() {
    return R.string.halfway_to_second_hundred;
  }

  @Override public final int getDaysRequired() {
    return 150;
  }

  @Override public final int getIconRes() {
    return R.drawable.pic_achi_days_150;
  }

  @Override public final int getQuoteRes() {
    return R.string.quote_happiness_is_not_something_ready_made;
  }
}
