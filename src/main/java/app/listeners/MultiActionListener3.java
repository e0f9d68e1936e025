/*
 * Bundles small callbacks for unrelated screens into one class sharing a type and a target. Each
 * method casts the target to the one class it expects, so an instance only serves the methods
 * matching the object it was built with, and a mismatched call throws ClassCastException. Only the
 * back handler reads type, to choose between two activities. The other methods forward a click,
 * read the latest weight entry, finish a date-time picker or build the broadcast intent for the
 * end of a special offer.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.notification.Reminder;
import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.core2.SpecialOfferModule;
import app.data.store.WeightEntryRecord;
import app.navigation.DateTimePickerSheet;
import app.ui4.TextItemBinder;
import app.ui4.ListItemSection;
import app.util2.PendingIntentFactory;
import dialogs.AppDialog;
import net.dordaren.receivers.SpecialOfferEndReceiver;
import net.dordaren.view.activities.WaterRemindersActivity;
import net.dordaren.view.activities.stats_detail.TagGroupAndMealTimeStatsDetailActivity;
import net.dordaren.view.custom_views.HeaderView;
import statscards.MostInfluentialTagsContent;

public final class MultiActionListener3 implements HeaderView.BackClickListener, ListItemSection.ItemClickListener,
        AppDialog.DialogButtonCallback, TextItemBinder.ClickListener, Loader, Reminder.PendingIntentFactory {
   public final int type;
   public final Object target;

   public MultiActionListener3(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public void onItemClick() {
      ((MostInfluentialTagsContent) target).detailsHandler.onAction();
   }

   @Override
   public Object load() {
      // Returns null when the DAO finds no latest record, otherwise that record converted to a
      // weight entry.
      WeightEntryRecord record = ((AppDatabaseAccess) target).database.weightEntryDao().getLatest();
      if (record != null) {
         return record.toWeightEntry();
      }
      return null;
   }

   @Override
   public void onButtonClick() {
      DateTimePickerSheet sheet = (DateTimePickerSheet) target;
      LocalDate date = sheet.datePresenter.getDate();
      LocalTime time = sheet.timePresenter.selectedTime();
      LocalDateTime dateTime;
      // A result is sent only when both a date and a time are picked; if either is null the error
      // is reported and the sheet closes without sending anything.
      if (date != null && time != null) {
         dateTime = LocalDateTime.of(date, time);
      } else {
         dateTime = null;
      }
      if (dateTime != null) {
         sheet.sendResult(dateTime, true);
         return;
      }
      ErrorReporter.report(new RuntimeException("Date time is null. Should not happen!"));
      sheet.dismiss();
   }

   @Override
   public PendingIntent createPendingIntent(Context context) {
      SpecialOfferModule module = (SpecialOfferModule) target;
      Context moduleContext = module.context;
      // The broadcast targets SpecialOfferEndReceiver and is built from the module's stored
      // context, with 500000 as the request code for this pending intent.
      return PendingIntentFactory.createBroadcastIntent(moduleContext, 500000, new Intent(moduleContext, SpecialOfferEndReceiver.class), 134217728);
   }

   @Override
   public void onBackClick() {
      Activity activity;
      switch (type) {
         // Type 0 expects a WaterRemindersActivity and any other value a
         // TagGroupAndMealTimeStatsDetailActivity; both are simply finished.
         case 0:
            activity = (WaterRemindersActivity) target;
            break;
         default:
            activity = (TagGroupAndMealTimeStatsDetailActivity) target;
            break;
      }
      activity.finish();
   }

   @Override
   public void onClick(AppDialog dialog) {
      ((ActionCallback) target).onAction();
   }
}
