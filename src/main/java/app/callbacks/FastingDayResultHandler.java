/*
 * Receives the fasts loaded for one day and turns them into the full view state of the day detail
 * screen: progress circle, info section, header date with goal hours, and a log list. It starts
 * from an empty-day state, overwrites that state depending on which fasts match the shown date,
 * then maps every fast into list entries and passes everything to the binder in one call. Each
 * instance is created for one load request and keeps the presenter, activity, date and binder it
 * was given.
 */
package app.callbacks;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.ui.binding.UtilsHelper;
import app.ui4.DateStateBinder.DateState;
import app.ui4.ProgressPercentPresenter.ProgressState;
import app.ui4.SectionPresenter.SectionState;
import app.ui4.SelectableListPresenter.ItemsState;
import app.ui4.ValueLabelPresenter.ValueState;
import fasting.TimerData;
import net.dordaren.R;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.activities.FastingDayDetailActivity.ViewComponents;
import net.dordaren.view.activities.FastingDayDetailBinder;
import net.dordaren.view.custom_views.FastingCircleView.FastingCircleData;

public final class FastingDayResultHandler implements ResultListener<List<Fast>> {
   public final FastingDayDetailPresenter presenter;
   public final FastingDayDetailActivity activity;
   public final LocalDate date;
   public final FastingDayDetailBinder view;

   public FastingDayResultHandler(FastingDayDetailPresenter presenter, FastingDayDetailActivity activity, LocalDate date, FastingDayDetailBinder view) {
      this.presenter = presenter;
      this.activity = activity;
      this.date = date;
      this.view = view;
   }

   @Override
   public void onResult(List<Fast> fasts) {
      // A single clock reading is used to compare progress across fasts, although the builders
      // read the clock again on their own.
      LocalDateTime now = LocalDateTime.now();
      FastingCircleData circleData = FastingDayDetailPresenter.buildEmptyCircle(this.presenter, this.activity);
      String emptyTimeMessage = this.activity.getString(R.string.no_recorded_fast_this_day);
      ValueState emptyStartTime = ValueState.EMPTY;
      ProgressState emptyProgress = ProgressState.EMPTY;
      // Default state when no fast qualifies: gray circle, the no-fast message, empty progress,
      // and goal hours of zero.
      SectionState sectionState = new SectionState((String)null, (String)null, (String)null, (String)null, emptyTimeMessage, emptyStartTime, emptyProgress);
      ArrayList<Fast> activeFasts = new ArrayList<>();
      LocalDate endDate = this.date;
      int duration = 0;

      // Fasts that ended on the shown day
      if (fasts != null) {
         // A fast that is still running (null end) or that ended on another day is skipped; a null
         // list yields no matches.
         for(Fast fast : fasts) {
            if (fast.getEndDateTime() != null && fast.getEndDateTime().toLocalDate().equals(endDate)) {
               activeFasts.add(fast);
            }
         }
      }

      // When several fasts ended on the shown day, only the one with the strictly highest progress
      // is shown. A fast with zero or negative progress never replaces the empty state, and on a
      // tie the earlier fast in the list wins: progresses 0.6, 0.9, 0.9 select the second.
      if (!activeFasts.isEmpty()) {
         float bestFastProgress = 0.0F;

         // Show the fast with the highest progress
         for(Fast fast : activeFasts) {
            TimerData timerData = fast.getTimerData(now);
            float progress = TimerData.getProgress(timerData.now, timerData.start, timerData.end);
            if (progress > bestFastProgress) {
               circleData = FastingDayDetailPresenter.buildRunningCircle(this.presenter, fast, this.activity);
               sectionState = FastingDayDetailPresenter.buildDurationItem(this.presenter, fast, this.activity);
               duration = fast.getGoalNumberOfHours();
               bestFastProgress = progress;
            }
         }
      } else if (fasts != null) {
         // Reached when no fast ended on the shown day, so each fast here is either still running
         // or ended on another day. Each branch overwrites the state for every fast, so the last
         // fast in the list decides what is shown.
         for(Fast convertedFast : fasts) {
            LocalDateTime startDateTime = convertedFast.getStartDateTime();
            LocalDateTime endDateTime = convertedFast.getEndDateTime();
            if (endDateTime != null && this.date.equals(endDateTime.toLocalDate())) {
               circleData = FastingDayDetailPresenter.buildRunningCircle(this.presenter, convertedFast, this.activity);
               sectionState = FastingDayDetailPresenter.buildDurationItem(this.presenter, convertedFast, this.activity);
               com.google.gson.internal.ErrorLogger.log("Should not be invoked!");
            } else if (!startDateTime.toLocalDate().equals(this.date)) {
               // A fast that began on a different day from the shown one is treated as covering
               // the whole day, with a full circle and the whole-day message.
               circleData = FastingDayDetailPresenter.buildFullCircle(this.presenter, this.activity);
               String wholeDayMessage = this.activity.getString(R.string.fasted_whole_day);
               sectionState = new SectionState((String)null, (String)null, (String)null, wholeDayMessage, (String)null, ValueState.EMPTY, ProgressState.EMPTY);
               duration = convertedFast.getGoalNumberOfHours();
            } else {
               // For a fast that started on the shown day, the code measures from its start to the
               // last instant of that day and compares the whole hours with the goal. A start at
               // 06:30 gives 17 full hours, so a 16-hour goal counts as met and an 18-hour goal
               // does not.
               LocalDateTime endOfDay = LocalDateTime.of(startDateTime.toLocalDate(), LocalTime.MAX);
               Duration howLong = Duration.between(startDateTime, endOfDay);
               boolean hadLongEnoughFast = howLong.toHours() >= (long)convertedFast.getGoalNumberOfHours();
               if (hadLongEnoughFast) {
                  circleData = FastingDayDetailPresenter.buildFullCircle(this.presenter, this.activity);
                  String wholeDayMessage = this.activity.getString(R.string.fasted_whole_day);
                  sectionState = new SectionState((String)null, (String)null, (String)null, wholeDayMessage, (String)null, ValueState.EMPTY, ProgressState.EMPTY);
               } else {
                  circleData = FastingDayDetailPresenter.buildEmptyCircle(this.presenter, this.activity);
                  String wholeDayMessage = this.activity.getString(R.string.no_recorded_fast_this_day);
                  sectionState = new SectionState((String)null, (String)null, (String)null, (String)null, wholeDayMessage, ValueState.EMPTY, ProgressState.EMPTY);
               }

               // Goal hours are taken from this fast whether or not the goal was reached.
               duration = convertedFast.getGoalNumberOfHours();
            }
         }
      }

      // Every fast, not only the one chosen above, is offered to the mapper; entries for which it
      // returns null are dropped, and a null list maps to nothing.
      ArrayList entries = UtilsHelper.mapNotNull(fasts != null ? fasts : new ArrayList<Fast>(), new FastDayMapper(this.activity, this.date));
      DateState dateState = new DateState();
      dateState.date = this.date;
      dateState.goalHours = duration;
      ItemsState logList;
      // An empty mapping uses the shared empty items state rather than wrapping an empty list.
      if (entries.isEmpty()) {
         logList = ItemsState.EMPTY;
      } else {
         logList = new ItemsState(entries);
      }

      ViewComponents components = new ViewComponents();
      components.circleView = circleData;
      components.circleInfo = sectionState;
      components.headerTexts = dateState;
      components.logList = logList;
      // All four parts reach the binder together in a single callback.
      this.view.onResult(components);
   }
}
