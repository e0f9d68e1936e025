/*
 * Supplies fixed values for one store item: an hours-colon-minutes unit, a thirty-day plural
 * label, a description string id, a filter that keeps only active tags, and a broadcast
 * PendingIntent for MonthlyReportReceiver.
 */
package app.store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.receivers.MonthlyReportReceiver;

import app.core2.MonthlyReportManager;

import app.model2.Unit;

import app.notification.Reminder;

import app.stats2.StatsPeriod;

import app.util2.PendingIntentFactory;


import functions.Transform;

public final class StressStoreItem implements AiMealType.UnitProvider, MoodItemType.TitleResProvider, Transform, Reminder.PendingIntentFactory, StatsPeriod.LabelProvider {
  @Override
  public Object apply(Object object) {
    // A non-Tag argument throws ClassCastException. Only an active tag is kept.
    Tag tag = (Tag) object;
    return tag.isActive() ? tag : null;
  }
  
  @Override
  public PendingIntent createPendingIntent(Context context) {
    LocalTime localTime = MonthlyReportManager.REPORT_TIME;
    // Request code 700000 with flags 0 identifies this broadcast; another PendingIntent with the
    // same code and an equal receiver intent would match this one, so the code must stay distinct.
    return PendingIntentFactory.createBroadcastIntent(context, 700000, new Intent(context, MonthlyReportReceiver.class), 0);
  }
  
  @Override
  public Unit getUnit() {
    return Unit.HOURS_COLON_MINUTES;
  }
  
  @Override
  public String getName(Context context) {
    Resources resources = context.getResources();
    // The first 30 chooses the plural form and the array's 30 fills the format placeholder.
    return resources.getQuantityString(R.plurals.days, 30, new Object[] { Integer.valueOf(30) });
  }
  
  @Override
  public int getTitleResId() {
    MoodItemType mood = MoodItemType.MOOD;
    return R.string.store_item_stress_description;
  }
  
  public boolean isEnabledByDefault() {
    return false;
  }
}
