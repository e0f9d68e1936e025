/*
 * Backs the fasting screen: edits, deletions, starts and detail requests are forwarded to the
 * service returned by getFastingService(), while createViewState turns the current fasting state
 * from the ListenerHost module into one FastingBinder.FastingState. That state comes in five kinds
 * (active fast, eating window, time to start, ended fast, empty), each mapped in its own branch to
 * a title, progress circle, text section, two option rows, a button, pickers and a timer flag.
 * Codes 1001 to 1007 identify the option rows and buttons. The fasting and premium services are
 * listed as the controller's dependencies.
 */
package app.callbacks;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.di2.Modules;
import app.html.EmojiText;
import app.listeners.DebugResultHandler;
import app.listeners.MultiTypeCallback;
import app.model2.Emoji;
import app.base.BaseController;
import app.base.Presenter;
import app.ui4.ButtonPresenter;
import app.ui4.DateRangePresenter;
import app.ui4.FastingBinder;
import app.ui4.GoalEditorSection;
import app.ui4.OptionAdapter;
import app.ui4.ProgressPercentPresenter;
import app.ui4.SectionPresenter;
import app.ui4.TimePickerPresenter;
import app.ui4.ValueLabelPresenter;
import app.util2.DateFormats;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import billing.PremiumService;
import fasting.ActiveFastState;
import fasting.ConfigValueReader;
import fasting.EatingState;
import fasting.EmptyFastState;
import fasting.EndedFastState;
import fasting.FastingSchedule;
import fasting.FastTimer;
import fasting.FastingState;
import fasting.MetabolicState;
import fasting.TimeToStartFastingState;
import fasting.TimerData;

import net.dordaren.R;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.fragments.FastingFragment;

public class FastingScreenPresenter2 extends BaseController implements FastingView {
    @Override
    public final boolean isEntryValid() {
        return !getFastingService().isFastingActive();
    }

    @Override
    public final void loadFastingTimes(Context context, long goalId, ResultListener<GoalEditorSection.GoalEditState> callback) {
        // The callback gets exactly one state: the filled edit state, or EMPTY when the fast is
        // missing or has no end time; in both failure cases EMPTY is delivered first and the error
        // reported after.
        getFastingService().loadFastById(goalId, new ResultListener() {
            @Override
            public final void onResult(Object result) {
                Fast fast = (Fast) result;
                if (fast != null) {
                    LocalDateTime now = LocalDateTime.now();
                    LocalDateTime startDate = fast.getStartDateTime();
                    LocalDateTime maxDate = fast.getEndDateTime();
                    if (maxDate != null) {
                        // The start may move back up to one month before its current value and
                        // forward only to the fast's end, so it cannot pass the end.
                        DateRangePresenter.DateRange2 startDateRange = new DateRangePresenter.DateRange2(context.getString(R.string.edit_start), startDate, startDate.minusMonths(1L), maxDate);
                        // The end may move up to now; its lower bound comes from
                        // DateFormats.minDateTime over the start plus one minute and the current
                        // end.
                        DateRangePresenter.DateRange2 endDateRange = new DateRangePresenter.DateRange2(context.getString(R.string.edit_end), maxDate, DateFormats.minDateTime(startDate.plusMinutes(1L), maxDate), now);
                        long id = fast.getId();
                        // Premium status is read once, when the fast loads, and carried in the
                        // edit state.
                        boolean subscribed = ((PremiumService) Modules.get(PremiumService.class)).isSubscribed();
                        GoalEditorSection.GoalEditState state = new GoalEditorSection.GoalEditState(0);
                        state.goalId = id;
                        state.startDate = startDateRange;
                        state.endDate = endDateRange;
                        state.premium = subscribed;
                        callback.onResult(state);
                        return;
                    }
                    callback.onResult(GoalEditorSection.GoalEditState.EMPTY);
                    ErrorReporter.report(new RuntimeException("End date time is not defined. Should not happen!"));
                    return;
                }
                callback.onResult(GoalEditorSection.GoalEditState.EMPTY);
                ErrorReporter.report(new RuntimeException("Fast was not found. Should not happen!"));
            }
        });
    }

    @Override
    public final void setEntryDateTime(LocalDateTime newDate, long logId) {
        // Only the end of the fast with this id changes; the start goes through
        // setEntryStartDateTime with the same string.
        getFastingService().updateFastEnd(logId, newDate, "fasting_screen_text_label");
    }

    @Override
    public final void setEntryStartDateTime(LocalDateTime newDate, long logId) {
        getFastingService().updateFastStart(logId, newDate, "fasting_screen_text_label");
    }

    @Override
    public final void setScheduleStartTime(LocalTime time) {
        FastingPresenter presenter = getFastingService();
        FastingSchedule schedule = getFastingService().getFastingState();
        // Only the start time changes. Goal, custom hours, days and both reminder flags are carried
        // over from the current schedule.
        presenter.saveFastNote(new FastingSchedule(time, schedule.goal, schedule.customHours, schedule.days, schedule.remindersEnabled, schedule.mealRemindersEnabled), "fasting_screen");
    }

    @Override
    public final void changeValue(long entryId, int textResId) {
        getFastingService().addFastWithNote(entryId, textResId, "fasting_screen_text_label", Refreshable.defaultOptions);
    }

    @Override
    public final void deleteGoal(long entryId) {
        getFastingService().deleteFast(entryId, "fasting_screen");
    }

    @Override
    public final void showProgress() {
        getFastingService().deleteFastByName("fasting_screen_start_button");
    }

    @Override
    public final void hideProgress() {
        getFastingService().showFastingInfo();
    }

    @Override
    public final void showFastingDetail(DebugResultHandler callback) {
        // The detail result goes to a FastingSetHandler holding both this controller and the
        // caller's handler.
        getFastingService().showFastDetail(new FastingSetHandler(this, callback));
    }

    @Override
    public final void startFasting() {
        getFastingService().startFasting();
    }

    @Override
    public final void endFasting() {
        // Ending goes through the service's showError with the end-button string; no fast is ended
        // in this method itself.
        getFastingService().showError("fasting_screen_end_button");
    }

    @Override
    public final void showDayEditor(Context context, MultiTypeCallback callback, LocalDate date) {
        // The day's fasts are handed to a FastsForDayBuilder that holds the context, callback and
        // date.
        getFastingService().loadFastsForDay(date, new FastsForDayBuilder(context, callback, date));
    }

    // Keeps an unfinished fast visibly apart from both an empty and a full circle.
    public static float clampProgress(float progress) {
        // Only a reached or passed goal returns 1.0, i.e. a full circle.
        if (progress >= 1.0f) {
            return 1.0f;
        }
        // E.g. 0.001 gives 0.005, 0.5 stays, 0.999 gives 0.995, 1.3 gives 1.0, and a negative
        // value gives 0.005.
        return Math.max(0.005f, Math.min(0.995f, progress));
    }

    @Override
    public final FastingBinder.FastingState createViewState(Context context) {
        // The non-breaking space joins each label to its percent so the two stay on one line.
        Character nonBreakingSpace = '\u00a0';
        // The state is read once per call; its runtime class selects one of the branches below,
        // each returning a complete view state.
        FastingState measurementState = Modules.get(ListenerHost.class).getCurrentFastingState();
        ProgressPercentPresenter.ProgressState emptyProgress = ProgressPercentPresenter.ProgressState.EMPTY;
        // A running fast: colors, texts and the button depend on whether now is still before the
        // fast's goal end.
        if (measurementState instanceof ActiveFastState) {
            ActiveFastState fasting = (ActiveFastState) measurementState;
            // Timer mode here comes from the goal-hours setting, while the eating and
            // time-to-start branches use getFastGoalDays.
            int timerMode = getFastingService().getFastGoalHours();
            Fast fast = fasting.fast;
            // The state's data holds the current time, used for the goal check and as the latest
            // allowed start.
            LocalDateTime now = (LocalDateTime) fasting.data;
            LocalDateTime startDate = fast.getStartDateTime();
            LocalDateTime goalEndDate = fast.getGoalEndDateTime();
            String title = context.getString(R.string.you_are_fasting);
            // isBefore is false at the exact goal end, so reaching the end already counts as goal
            // reached, giving mint instead of orange colors.
            boolean beforeGoal = now.isBefore(goalEndDate);
            TimerData timerData = fasting.getTimerData();
            LocalDateTime timerNow = timerData.now;
            LocalDateTime timerStart = timerData.start;
            // Clamping keeps the circle between empty and full until the goal is reached.
            float progress = clampProgress(TimerData.getProgress(timerNow, timerStart, timerData.end));
            int bottomColor = context.getColor(!beforeGoal ? R.color.predefined_mint_gradient_bottom : R.color.predefined_orange_gradient_bottom);
            int topColor = context.getColor(!beforeGoal ? R.color.predefined_mint_gradient_top : R.color.predefined_orange_gradient_top);
            int foregroundColor = context.getColor(R.color.foreground_element);
            int grayColor = context.getColor(R.color.gray);
            FastingCircleView.FastingCircleData circleData = new FastingCircleView.FastingCircleData(progress, bottomColor, topColor, foregroundColor, grayColor);
            // A negative span, e.g. a timer start after now, becomes 0.
            long elapsedMillis = Math.max(0L, Duration.between(timerStart, timerNow).toMillis());
            MetabolicState[] values = MetabolicState.values();
            int length = values.length;
            // The loop picks the first metabolic state whose threshold, hours turned into
            // milliseconds, is at or above the elapsed time; e.g. with thresholds of 12 and 18
            // hours, 13 hours elapsed picks the 18-hour state. Past every threshold the loop ends
            // on the last value; ANABOLIC is kept only when there are no values.
            MetabolicState metabolicState = MetabolicState.ANABOLIC;
            for (int index = 0; index < length; index++) {
                metabolicState = values[index];
                if (TimeUnit.HOURS.toMillis(metabolicState.thresholdHours) >= elapsedMillis) {
                    break;
                }
            }
            // The timer built for the chosen mode supplies the percent and elapsed time shown
            // before the goal.
            FastTimer timer = fasting.getTimerData().createTimer(timerMode);
            String progressText = null;
            // Exactly one of the goal-reached text and the progress text is set, depending on
            // beforeGoal.
            String goalReachedText = !beforeGoal ? context.getString(R.string.goal_reached) : null;
            if (beforeGoal) {
                String timerTitle = context.getString(ConfigValueReader.getLabelResId(timerMode));
                // E.g. a label L and 42 percent give L, a non-breaking space, then "42%".
                progressText = timerTitle + nonBreakingSpace + timer.getProgressPercent() + "%";
            }
            // After the goal the duration is the raw time since the timer start, never negative;
            // before it, the timer's own elapsed value for the mode is shown.
            String durationText = !beforeGoal ? DateFormats.formatDurationHms(context, Math.max(0L, Duration.between(timerStart, timerNow).toMillis()), false) : DateFormats.formatDurationHms(context, timer.getElapsedMillis(), false);
            ValueLabelPresenter.ValueState valueState = new ValueLabelPresenter.ValueState(context.getString(metabolicState.titleResId), metabolicState.icon);
            SectionPresenter.SectionState sectionState = new SectionPresenter.SectionState(goalReachedText, progressText, durationText, null, null, valueState, emptyProgress);
            // The start row reads as relative day and time joined by a comma.
            String content = DateFormats.formatRelativeDay(context, startDate.toLocalDate()) + ", " + DateFormats.formatTime(context, startDate.toLocalTime());
            OptionAdapter.OptionState optionState = new OptionAdapter.OptionState(1004, context.getString(R.string.started), content, context.getString(R.string.edit_start));
            int goalHours = fast.getGoalNumberOfHours();
            // The goal row is the colon-suffixed goal label followed by the plural hours string,
            // e.g. 16 selects the form for 16 hours.
            String goal = context.getString(R.string.string_with_colon, context.getString(R.string.goal)) + " " + context.getResources().getQuantityString(R.plurals.hours, goalHours, Integer.valueOf(goalHours));
            String goal2 = DateFormats.formatRelativeDay(context, goalEndDate.toLocalDate()) + ", " + DateFormats.formatTime(context, goalEndDate.toLocalTime());
            OptionAdapter.OptionState optionState2 = new OptionAdapter.OptionState(1005, goal, goal2, context.getString(R.string.edit_goal));
            // After the goal the end button is filled with the accent color and has white text;
            // before it, light gray with accent text.
            int bgColor = !beforeGoal ? ThemeColors.current().accentColorRes : R.color.light_gray;
            int textColor = !beforeGoal ? R.color.white : ThemeColors.current().accentColorRes;
            ButtonPresenter.ButtonState buttonState = new ButtonPresenter.ButtonState(1002, bgColor, textColor, context.getString(R.string.end_fast), true);
            // The start may move back one month from its current value and forward only to now;
            // end range and time picker stay empty while fasting.
            DateRangePresenter.DateRange2 startDateRange = new DateRangePresenter.DateRange2(context.getString(R.string.edit_start), startDate, startDate.minusMonths(1L), now);
            long fastId = fast.getId();
            // The final flag is true only before the goal, the same slot the eating branch fills
            // with whether its timer shows.
            return new FastingBinder.FastingState(fastId, title, circleData, sectionState, optionState, optionState2, buttonState, startDateRange, TimePickerPresenter.TimePickerState.EMPTY, DateRangePresenter.DateRange2.EMPTY, beforeGoal);
        }
        Emoji steamingBowl = Emoji.STEAMING_BOWL;
        ValueLabelPresenter.ValueState emptyValue = ValueLabelPresenter.ValueState.EMPTY;
        // Between fasts, the next fast starts at the state's endTime and its goal ends that many
        // fasting hours later, e.g. 20:00 with 16 hours gives 12:00 the next day.
        if (measurementState instanceof EatingState) {
            FastingSchedule schedule = getFastingService().getFastingState();
            EatingState eatingResult = (EatingState) measurementState;
            LocalDateTime nextStart = eatingResult.endTime;
            int timerMode = getFastingService().getFastGoalDays();
            LocalDateTime goalEnd = nextStart.plusHours(schedule.getFastingHours());
            LocalDate startDate = nextStart.toLocalDate();
            LocalDate currentDate = ((LocalDateTime) eatingResult.data).toLocalDate();
            // Whole calendar days between the next start and today, taken as absolute; e.g. today
            // Monday and a start on Wednesday give 2.
            int days = Math.abs((int) ChronoUnit.DAYS.between(startDate, currentDate));
            String title;
            boolean showTimer;
            SectionPresenter.SectionState sectionState;
            // A start on a later day shows only a day text and hides the timer; a start today
            // shows the eating timer.
            if (days > 0) {
                title = context.getString(R.string.next_fast_starts);
                // One day reads as the "tomorrow" string lower-cased in the app locale; more use
                // the in_days plural, e.g. 3 selects the form for 3 days.
                String daysText = days == 1 ? context.getString(R.string.tomorrow).toLowerCase(LocaleUtils.getLocale()) : context.getResources().getQuantityString(R.plurals.in_days, days, Integer.valueOf(days));
                sectionState = new SectionPresenter.SectionState(null, null, daysText, null, null, emptyValue, emptyProgress);
                showTimer = false;
            } else {
                title = context.getString(R.string.get_ready_to_fast);
                FastTimer timer = eatingResult.getTimerData().createTimer(timerMode);
                String timerTitle = context.getString(ConfigValueReader.getLabelResId(timerMode));
                String progressText = timerTitle + nonBreakingSpace + timer.getProgressPercent() + "%";
                String durationText = DateFormats.formatDurationHms(context, timer.getElapsedMillis(), false);
                ValueLabelPresenter.ValueState valueState = new ValueLabelPresenter.ValueState(context.getString(R.string.eating), steamingBowl);
                sectionState = new SectionPresenter.SectionState(null, progressText, durationText, null, null, valueState, emptyProgress);
                showTimer = true;
            }
            TimerData timerData = eatingResult.getTimerData();
            // Circle progress comes from the state's timer data whichever section was chosen.
            float progress = clampProgress(TimerData.getProgress(timerData.now, timerData.start, timerData.end));
            int bottomColor = context.getColor(R.color.predefined_pink_gradient_bottom);
            int topColor = context.getColor(R.color.predefined_pink_gradient_top);
            int foregroundColor = context.getColor(R.color.foreground_element);
            int grayColor = context.getColor(R.color.gray);
            FastingCircleView.FastingCircleData circleData = new FastingCircleView.FastingCircleData(progress, bottomColor, topColor, foregroundColor, grayColor);
            String content = DateFormats.formatRelativeDay(context, startDate) + ", " + DateFormats.formatTime(context, nextStart.toLocalTime());
            OptionAdapter.OptionState optionState = new OptionAdapter.OptionState(1003, context.getString(R.string.next_fast_starts), content, context.getString(R.string.edit_start));
            int fastingHours = schedule.getFastingHours();
            String goal = context.getString(R.string.string_with_colon, context.getString(R.string.goal)) + " " + context.getResources().getQuantityString(R.plurals.hours, fastingHours, Integer.valueOf(fastingHours));
            String goal2 = DateFormats.formatRelativeDay(context, goalEnd.toLocalDate()) + ", " + DateFormats.formatTime(context, goalEnd.toLocalTime());
            OptionAdapter.OptionState optionState2 = new OptionAdapter.OptionState(1005, goal, goal2, context.getString(R.string.edit_goal));
            String startFastText = context.getString(R.string.start_fast);
            int accentColor = ThemeColors.current().accentColorRes;
            // Here the start button is light gray with accent text; the time-to-start branch fills
            // it with the accent color instead.
            ButtonPresenter.ButtonState buttonState = new ButtonPresenter.ButtonState(1001, R.color.light_gray, accentColor, startFastText, false);
            DateRangePresenter.DateRange2 emptyRange = DateRangePresenter.DateRange2.EMPTY;
            // The schedule's daily start time is offered for editing; fast id 0 and empty date
            // ranges are used since no fast exists yet.
            TimePickerPresenter.TimePickerState timePickerState = new TimePickerPresenter.TimePickerState(context.getString(R.string.edit_start), schedule.startTime);
            return new FastingBinder.FastingState(0L, title, circleData, sectionState, optionState, optionState2, buttonState, emptyRange, timePickerState, emptyRange, showTimer);
        }
        // The scheduled start has come: the goal end counts the fasting hours from the state's
        // data time, not from the schedule's start time.
        if (measurementState instanceof TimeToStartFastingState) {
            FastingSchedule schedule = getFastingService().getFastingState();
            TimeToStartFastingState timeToStart = (TimeToStartFastingState) measurementState;
            int timerMode = getFastingService().getFastGoalDays();
            LocalDateTime goalEnd = ((LocalDateTime) timeToStart.data).plusHours(schedule.getFastingHours());
            String title = context.getString(R.string.time_to_start_fasting);
            FastTimer timer = timeToStart.getTimerData().createTimer(timerMode);
            String timerTitle = context.getString(ConfigValueReader.getLabelResId(timerMode));
            String progressText = timerTitle + nonBreakingSpace + timer.getProgressPercent() + "%";
            String durationText = DateFormats.formatDurationHms(context, timer.getElapsedMillis(), false);
            ValueLabelPresenter.ValueState valueState = new ValueLabelPresenter.ValueState(context.getString(R.string.eating), steamingBowl);
            SectionPresenter.SectionState sectionState = new SectionPresenter.SectionState(null, progressText, durationText, null, null, valueState, emptyProgress);
            TimerData timerData = timeToStart.getTimerData();
            float progress = clampProgress(TimerData.getProgress(timerData.now, timerData.start, timerData.end));
            int bottomColor = context.getColor(R.color.predefined_pink_gradient_bottom);
            int topColor = context.getColor(R.color.predefined_pink_gradient_top);
            int foregroundColor = context.getColor(R.color.foreground_element);
            int grayColor = context.getColor(R.color.gray);
            FastingCircleView.FastingCircleData circleData = new FastingCircleView.FastingCircleData(progress, bottomColor, topColor, foregroundColor, grayColor);
            int fastingHours = schedule.getFastingHours();
            String goal = context.getString(R.string.string_with_colon, context.getString(R.string.goal)) + " " + context.getResources().getQuantityString(R.plurals.hours, fastingHours, Integer.valueOf(fastingHours));
            String goal2 = DateFormats.formatRelativeDay(context, goalEnd.toLocalDate()) + ", " + DateFormats.formatTime(context, goalEnd.toLocalTime());
            OptionAdapter.OptionState optionState2 = new OptionAdapter.OptionState(1005, goal, goal2, context.getString(R.string.edit_goal));
            String startFastText = context.getString(R.string.start_fast);
            int accentColor = ThemeColors.current().accentColorRes;
            // Unlike the eating branch, the start button is filled with the accent color and has
            // white text.
            ButtonPresenter.ButtonState buttonState = new ButtonPresenter.ButtonState(1001, accentColor, R.color.white, startFastText, false);
            DateRangePresenter.DateRange2 emptyRange = DateRangePresenter.DateRange2.EMPTY;
            TimePickerPresenter.TimePickerState timePickerState = new TimePickerPresenter.TimePickerState(context.getString(R.string.edit_start), schedule.startTime);
            // No start row is shown here, and the timer flag is always true.
            return new FastingBinder.FastingState(0L, title, circleData, sectionState, OptionAdapter.OptionState.EMPTY, optionState2, buttonState, emptyRange, timePickerState, emptyRange, true);
        }
        // A finished fast is always shown in mint, with its duration, a percent of the goal and
        // editable start and end rows.
        if (measurementState instanceof EndedFastState) {
            EndedFastState ended = (EndedFastState) measurementState;
            Fast fast = ended.fast;
            LocalDateTime now = (LocalDateTime) ended.data;
            LocalDateTime startDate = fast.getStartDateTime();
            LocalDateTime endDate = fast.getEndDateTime();
            // A missing end is logged and replaced by now, so the texts and ranges below still
            // have an end.
            if (endDate == null) {
                com.google.gson.internal.ErrorLogger.log("End time is null. Should not happen!");
                endDate = now;
            }
            TimerData timerData = ended.getTimerData();
            LocalDateTime timerEnd = timerData.end;
            LocalDateTime timerStart = timerData.start;
            LocalDateTime timerNow = timerData.now;
            float progress = clampProgress(TimerData.getProgress(timerNow, timerStart, timerEnd));
            int bottomColor = context.getColor(R.color.predefined_mint_gradient_bottom);
            int topColor = context.getColor(R.color.predefined_mint_gradient_top);
            int foregroundColor = context.getColor(R.color.foreground_element);
            int grayColor = context.getColor(R.color.gray);
            FastingCircleView.FastingCircleData circleData = new FastingCircleView.FastingCircleData(progress, bottomColor, topColor, foregroundColor, grayColor);
            String durationLabel = context.getString(R.string.duration);
            String durationText = DateFormats.formatDurationHms(context, Math.max(0L, Duration.between(timerStart, timerNow).toMillis()), false);
            // The percent uses the raw progress, not the clamped circle value; e.g. a raw 1.25
            // gives 125 while the circle shows full.
            int percent = Math.round(TimerData.getProgress(timerNow, timerStart, timerEnd) * 100.0f);
            ProgressPercentPresenter.ProgressState progressState = new ProgressPercentPresenter.ProgressState(percent);
            SectionPresenter.SectionState sectionState = new SectionPresenter.SectionState(null, durationLabel, durationText, null, null, emptyValue, progressState);
            String wellDone = context.getString(R.string.well_done);
            // The title is a CharSequence so EmojiText can format the confetti emoji.
            CharSequence title = EmojiText.format(wellDone + nonBreakingSpace + Emoji.CONFETTI);
            String startText = DateFormats.formatRelativeDay(context, startDate.toLocalDate()) + ", " + DateFormats.formatTime(context, startDate.toLocalTime());
            OptionAdapter.OptionState startOption = new OptionAdapter.OptionState(1006, context.getString(R.string.started), startText, context.getString(R.string.edit_start));
            String endText = DateFormats.formatRelativeDay(context, endDate.toLocalDate()) + ", " + DateFormats.formatTime(context, endDate.toLocalTime());
            OptionAdapter.OptionState endOption = new OptionAdapter.OptionState(1007, context.getString(R.string.ended), endText, context.getString(R.string.edit_end));
            String startFastText = context.getString(R.string.start_fast);
            int accentColor = ThemeColors.current().accentColorRes;
            ButtonPresenter.ButtonState buttonState = new ButtonPresenter.ButtonState(1001, R.color.light_gray, accentColor, startFastText, false);
            // The start may move back one month and forward to the end; the end's lower bound
            // comes from minDateTime over start plus one minute and the end, its upper bound is
            // now.
            DateRangePresenter.DateRange2 startDateRange = new DateRangePresenter.DateRange2(context.getString(R.string.edit_start), startDate, startDate.minusMonths(1L), endDate);
            DateRangePresenter.DateRange2 endDateRange = new DateRangePresenter.DateRange2(context.getString(R.string.edit_end), endDate, DateFormats.minDateTime(startDate.plusMinutes(1L), endDate), now);
            long fastId = fast.getId();
            // Both date ranges are filled here, no time picker is offered, and the timer flag is
            // false.
            return new FastingBinder.FastingState(fastId, title, circleData, sectionState, startOption, endOption, buttonState, startDateRange, TimePickerPresenter.TimePickerState.EMPTY, endDateRange, false);
        }

        // An empty state maps to the shared EMPTY view state; any unknown state is logged and gets
        // the same.
        if (measurementState instanceof EmptyFastState) {
            return FastingBinder.FastingState.EMPTY;
        }
        com.google.gson.internal.ErrorLogger.log("Unknown data. Should not happen!");
        return FastingBinder.FastingState.EMPTY;
    }

    @Override
    public final List<Presenter> getDependencies() {
        // The premium service listed here is also read while loading fast times.
        return Arrays.asList(new Presenter[]{getFastingService(), (PremiumService) Modules.get(PremiumService.class)});
    }

    @Override
    public final void setFragmentListener(ResultListener<Boolean> fragmentListener) {
        // The listener is handed to the fasting service and not kept on this controller.
        getFastingService().attachFragmentListener(fragmentListener);
    }
}
