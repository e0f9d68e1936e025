/*
 * Contract for a presenter that loads status constants asynchronously and switches a named
 * reminder on or off.
 */
package app.callbacks;

import android.content.Context;

import app.base.Presenter;
import app.callback.ResultListener;
import app.stats2.StatsConstants;

public interface PreferencesView extends Presenter {
   void loadStatus(Context context, ResultListener<StatsConstants> resultListener);

   void setReminderEnabled(String screenReminders, boolean enabled);
}
