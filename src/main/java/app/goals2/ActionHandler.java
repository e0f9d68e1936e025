/*
 * Lets one class stand in for six listener interfaces: a menu switch listener, an activity result
 * callback, an action, a dialog button callback, a SQLite helper factory and a queued-task
 * condition. Each instance is built with a kind and a target. Every callback casts target to the
 * type it needs and then calls into it to log, navigate, set a flag or return a value. Only
 * onAction and onActivityResult branch on kind; the other callbacks ignore it.
 */
package app.goals2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.gson.internal.WeightGoalSetupCallbacks;

import java.time.LocalDate;


import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.custom_views.MenuItemView;

import app.util2.GoalSetupCallback;
import app.util2.ScreenNavigator;
import app.util2.DialogFactory;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;

import app.analytics.ErrorReporter;

import app.core2.WeightService;
import app.core2.UiNavigator;
import app.model2.QueuedTask;
import app.ui4.WeightGoalController;

import app.calendar.TagFilter;


import app.journal.JournalFragment;

import app.di2.Modules;

import org.parceler.Parcels;


import dialogs.AppDialog;
import dialogs.AppDialog.DialogButtonCallback;

/**
 * The type of target depends on which interface method is called. Each method casts it, so pairing
 * a method with the wrong target throws ClassCastException. onAction and onActivityResult read
 * kind: kind 0 is TagStatsDetailActivity's calendar link, 1 DebugFlagsActivity's credits switch,
 * 2 DebugPlusRelatedActivity's saved offer, 4 MainActivity's picker result, 8 a name dialog.
 */
public final class ActionHandler implements MenuItemView.OnCheckChangedListener, ActivityResultCallback, ActionCallback,
      DialogButtonCallback, SupportSQLiteOpenHelper.Factory, QueuedTask.Condition {
   /**
    * Read only by onAction, where 0 is checked against any other value, and by onActivityResult,
    * where 3, 4 and everything else are separate cases.
    */
   public final int kind;
   /**
    * Typed as Object, so each callback casts it on use. For example, create needs a Context, check
    * a WeightGoalController, onCheckedChanged a DebugFlagsActivity and onClick a ResultListener.
    */
   public final Object target;

   /**
    * Neither argument is validated, so a kind paired with the wrong target only fails at the first
    * callback's cast.
    */
   public ActionHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /** Opens the calendar filtered to the tag of TagStatsDetailActivity (kind 0). */
   private void openCalendarForTag() {
      TagStatsDetailActivity activity = (TagStatsDetailActivity)this.target;
      int unusedValue = TagStatsDetailActivity.DEFAULT_VALUE;
      activity.getClass();
      Bundle bundle = new Bundle();
      // The analytics event carries the screen title under "name", and it is logged before any
      // navigation happens.
      bundle.putString("name", activity.getScreenTitle());
      ErrorReporter.logEvent(bundle, "stats_detail_show_in_calendar_clicked");
      ((UiNavigator)Modules.get(UiNavigator.class)).showConfirmation("tag", new TagFilter((Tag)activity.entity, activity.color));
      Intent intent = new Intent((Context)activity, CalendarActivity.class);
      // The same entity goes to the calendar wrapped by Parcels, and the "tag" source matches the
      // key passed to showConfirmation above.
      intent.putExtra("CALENDAR_FILTER_CONSTRAINT", Parcels.wrap(activity.entity));
      intent.putExtra("CALENDAR_FILTER_SOURCE_TAG", "tag");
      activity.startActivity(intent);
   }

   @Override
   public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
      Context context = (Context)this.target;
      String name = configuration.name;
      SupportSQLiteOpenHelper.Callback callback = configuration.callback;
      // Both a null name and an empty name are rejected before the helper is built.
      if (name == null || name.length() == 0) {
         throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
      }
      // The first true selects the no-backup directory, which is the setting the error message
      // above refers to.
      return new FrameworkSQLiteOpenHelper(context, name, callback, true, true);
   }

   /**
    * Kind 7, a start check of the main screen (priority 4): suggests turning automatic backups on
    * when the module finds it due, and tells the queue whether that dialog was shown.
    */
   @Override
   public boolean check() {
      WeightGoalController controller = (WeightGoalController)this.target;
      // The boolean from showSuggestionIfNeeded goes back to the queue unchanged, using the
      // controller's own context.
      return controller.weightProvider.showSuggestionIfNeeded(controller.context);
   }

   @Override
   public void onCheckedChanged(boolean checked) {
      DebugFlagsActivity activity = (DebugFlagsActivity)this.target;
      // The switch state is forwarded as is, so turning the switch off passes false to
      // setCreditsEnabled.
      activity.flagsManager.setCreditsEnabled(checked);
   }

   @Override
   public void onClick(AppDialog dialog) {
      // target must implement ResultListener, and false is always passed as the second argument.
      DialogFactory.submitEnteredText(dialog, false, (ResultListener)this.target);
   }

   @Override
   public void onActivityResult(Object result) {
      // Any kind other than 3 or 4 falls to default, which casts target to JournalFragment and
      // result to ActivityResult.
      switch(this.kind) {
      case 3:
         FormAiActivity formActivity = (FormAiActivity)this.target;
         // Kind 3 ignores the result entirely and only sets the flag, whatever result code came
         // back.
         formActivity.shouldOpenPhotoPicker = true;
         break;
      case 4:
         MainActivity mainActivity = (MainActivity)this.target;
         ActivityResult mainResult = (ActivityResult)result;
         int unusedValue = MainActivity.DEFAULT_ZERO;
         int resultCode = mainResult.getResultCode();
         Intent data = mainResult.getData();
         // Code 107 refreshes the screen. Code 108 moves to a date only if the data carries DATE.
         // For example, 108 with null data does neither.
         if(107 == resultCode) {
            mainActivity.onRefresh();
         } else if(108 == resultCode && data != null && data.hasExtra("DATE")) {
            // The DATE extra must deserialize to a LocalDate, or the cast throws.
            mainActivity.showDate((LocalDate)data.getSerializableExtra("DATE"));
         }

         // Runs after the result-code checks for every result code, including codes that matched
         // neither branch.
         WeightGoalSetupCallbacks callback = new WeightGoalSetupCallbacks(2, mainActivity);
         WeightService weightService = (WeightService)Modules.get(WeightService.class);
         weightService.showChart(new GoalSetupCallback(mainActivity, callback, weightService));
         break;
      default:
         JournalFragment fragment = (JournalFragment)this.target;
         ActivityResult journalResult = (ActivityResult)result;
         fragment.getClass();
         // Only result code 110 sets the flag, and nothing in this method clears it.
         if(110 == journalResult.getResultCode()) {
            fragment.pendingScrollToTop = true;
         }
      }

   }

   @Override
   public void onAction() {
      // Kind 0 opens the calendar. Every other kind treats target as a DebugPlusRelatedActivity.
      if (this.kind == 0) {
         openCalendarForTag();
         return;
      }
      DebugPlusRelatedActivity activity = (DebugPlusRelatedActivity)this.target;
      int unusedIndex = DebugPlusRelatedActivity.defaultOfferIndex;
      activity.getClass();
      // The saved offer is seen on the status screen, opened without restoring purchases.
      ScreenNavigator.openStatusScreen(activity, false);
   }
}
