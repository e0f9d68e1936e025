/*
 * Position of a day relative to another: before, same or after. Each names itself through a string
 * resource looked up with the given context.
 */
package net.dordaren.data.entities;

import android.content.Context;

import anonymization.Named;
import net.dordaren.R;

public enum RelativeDay implements Named
{
  DAY_BEFORE(R.string.day_before), SAME_DAY(R.string.same_day), DAY_AFTER(R.string.day_after);

  public final int nameResId;

  RelativeDay(int nameResId)
  {
    this.nameResId = nameResId;
  }

  @Override
  public String getName(Context context)
  {
    return context.getString(nameResId);
  }
}
