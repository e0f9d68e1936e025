/*
 * Builds the display state for one day's fasting detail screen and forwards the screen's edit
 * actions to the fasting service. Loading is asynchronous: showFastingDetail asks the service for
 * the day's fasts and hands the result to a FastingDayResultHandler, which calls the static
 * builders here to produce the progress circle and the duration section. Each edit method passes a
 * fast id and a new value straight to the service, tagged with the "detail_screen" source string.
 * getDependencies lists the fasting service as this presenter's only dependency.
 */
package app.callbacks;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

import app.base.BaseController;
import app.base.Presenter;
import app.callback.ResultListener;
import app.callback.Refreshable;
import app.di2.Modules;
import app.ui4.GoalEditorSection;
import app.ui4.ProgressPercentPresenter.ProgressState;
import app.ui4.SectionPresenter.SectionState;
import app.ui4.ValueLabelPresenter.ValueState;
import app.util2.DateFormats;
import fasting.TimerData;
import net.dordaren.R;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.activities.FastingDayDetailActivity;
import net.dordaren.view.activities.FastingDayDetailBinder;
import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.custom_views.FastingCircleView.FastingCircleData;

public class FastingDayDetailPresenter extends BaseController implements FastingDayView {
   /**
    * Clamps the timer progress into 0..1 so the circle never overdraws or goes negative: a fast
    * past its end with raw progress 1.3 draws as 1.0, and one whose start lies after now draws as
    * 0. The timer snapshot is taken at the moment of the call.
    */
   public static FastingCircleView.FastingCircleData buildRunningCircle(FastingDayDetailPresenter presenter, Fast fast, FastingDayDetailActivity activity) {
      TimerData timerData = fast.getTimerData(LocalDateTime.now());
      float progress = Math.min(1.0F, Math.max(0.0F, TimerData.getProgress(timerData.now, timerData.start, timerData.end)));
      int gradientBottom = activity.getColor(R.color.predefined_mint_gradient_bottom);
      int gradientTop = activity.getColor(R.color.predefined_mint_gradient_top);
      int foreground = activity.getColor(R.color.foreground_element);
      int gray = activity.getColor(R.color.gray);
      return new FastingCircleData(progress, gradientBottom, gradientTop, foreground, gray);
   }

   /**
    * Same mint palette as the running circle, but always fully filled; the result handler uses it
    * when the day counts as fasted throughout.
    */
   public static FastingCircleView.FastingCircleData buildFullCircle(FastingDayDetailPresenter presenter, FastingDayDetailActivity activity) {
      int gradientBottom = activity.getColor(R.color.predefined_mint_gradient_bottom);
      int gradientTop = activity.getColor(R.color.predefined_mint_gradient_top);
      int foreground = activity.getColor(R.color.foreground_element);
      int gray = activity.getColor(R.color.gray);
      return new FastingCircleData(1.0F, gradientBottom, gradientTop, foreground, gray);
   }

   /**
    * Fully filled ring drawn in grays instead of the mint gradient; gray is passed for both the
    * gradient top and the background slot.
    */
   public static FastingCircleView.FastingCircleData buildEmptyCircle(FastingDayDetailPresenter presenter, FastingDayDetailActivity activity) {
      int darkGray = activity.getColor(R.color.dark_gray);
      int gray = activity.getColor(R.color.gray);
      int foreground = activity.getColor(R.color.foreground_element);
      int background = activity.getColor(R.color.gray);
      return new FastingCircleData(1.0F, darkGray, gray, foreground, background);
   }

   /**
    * The duration text is the time elapsed from start to now, floored at zero so a start after now
    * shows zero rather than a negative value. The percent, unlike the circle, is not clamped: a
    * progress of 1.25 gives 125.
    */
   public static SectionState buildDurationItem(FastingDayDetailPresenter presenter, Fast fast, FastingDayDetailActivity activity) {
      TimerData timerData = fast.getTimerData(LocalDateTime.now());
      String label = activity.getString(R.string.duration);
      LocalDateTime start = timerData.start;
      LocalDateTime now = timerData.now;
      String durationText = DateFormats.formatDurationHms(activity, Math.max(0L, Duration.between(start, now).toMillis()), false);
      int percent = Math.round(TimerData.getProgress(now, start, timerData.end) * 100.0F);
      ProgressState progressState = new ProgressState(percent);
      ValueState valueState = ValueState.EMPTY;
      // Only the label, the duration text and the progress are set; the other text slots are null
      // and the value state is empty.
      return new SectionState((String)null, label, durationText, (String)null, (String)null, valueState, progressState);
   }

   /**
    * The view is updated only when the service calls the handler back, not during this call.
    */
   @Override
   public final void showFastingDetail(FastingDayDetailActivity activity, LocalDate date, FastingDayDetailBinder view) {
      (this.getFastingService()).loadFastsForDay(date, new FastingDayResultHandler(this, activity, date, view));
   }

   @Override
   public final void setFastDuration(long fastId, int goalHours) {
      (this.getFastingService()).addFastWithNote(fastId, goalHours, "detail_screen", Refreshable.defaultOptions);
   }

   @Override
   public final void deleteFasting(long fastId) {
      (this.getFastingService()).deleteFast(fastId, "detail_screen");
   }

   @Override
   public final void setFastingStart(LocalDateTime time, long fastId) {
      (this.getFastingService()).updateFastStart(fastId, time, "detail_screen");
   }

   @Override
   public final void setFastingEnd(LocalDateTime time, long fastId) {
      (this.getFastingService()).updateFastEnd(fastId, time, "detail_screen");
   }

   /**
    * Delegates to the FastingView module rather than to the fasting service; the listener receives
    * the goal edit state for the given fast.
    */
   @Override
   public final void loadFastingEntries(Context context, long fastId, ResultListener<GoalEditorSection.GoalEditState> listener) {
      (Modules.get(FastingView.class)).loadFastingTimes(context, fastId, listener);
   }

   @Override
   public final List<Presenter> getDependencies() {
      return Collections.singletonList(this.getFastingService());
   }
}
