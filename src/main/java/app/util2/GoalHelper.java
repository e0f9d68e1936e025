/*
 * Static helpers for goal screens, which share no mutable state; the one constant, the frequency
 * option table, feeds the frequency picker setup. Streaks and gaps are computed from lists of
 * entry dates. Colors, hint text and scale-value subsets are chosen per goal. Tag and scale
 * previews are built into caller-supplied layouts. Goal screens are opened through intents, some
 * of them only after a goal badge or share result has been loaded asynchronously from services
 * obtained through Modules and delivered to a callback.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.internal.ErrorLogger;
import com.shawnlin.numberpicker.NumberPicker;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.callback.TaskCallback;
import app.common.FrequencyEntry;
import app.core2.ActivityLauncher;
import app.core2.AsyncRequestPresenter;
import app.core2.DataRequests;
import app.core2.GoalsRepository;
import app.di2.Modules;
import app.goals.GoalIdWithWeek;
import app.goals.GoalObjective;
import app.goals2.GoalBadge;
import app.listeners.PinProtectedActivity;
import app.model2.HostContext;
import org.parceler.Parcels;
import app.stats.GoalAccomplishmentLoader;
import app.stats.GoalStreakHandler;
import app.stats.StatsDetailType;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;
import app.store.PredefinedTagGroup;
import app.ui4.GoalHintItem;
import app.views.TagButtonView;

import androidx.activity.result.ActivityResultLauncher;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.data.entities.goals.GoalScaleConstraint;
import net.dordaren.data.entities.goals.data.TagGoalData;
import net.dordaren.data.entities.goals.data.TagGroupGoalData;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.InterceptFlowLayout;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

public final class GoalHelper
{
    // plural resource, period (0 = day, 1 = week), constraint (0 = or more, 1 = or less)
    public static final List<FrequencyEntry<Integer, Integer, Integer>> frequencyOptions = Arrays.asList(new FrequencyEntry(R.plurals.number_times_a_day_or_more, 0, 0),
                                                                                                         new FrequencyEntry(R.plurals.number_times_a_week_or_more, 1, 0),
                                                                                                         new FrequencyEntry(R.plurals.number_times_a_day_or_less, 0, 1),
                                                                                                         new FrequencyEntry(R.plurals.number_times_a_week_or_less, 1, 1));

    /**
     * Walks the dates in list order, counting a date only if it is in entrySet, and splits counted
     * dates into runs whose neighbours are at most one day apart; the result is (current streak,
     * longest streak). The current streak is the first run whose first visited date is today,
     * tomorrow or goalStart, depending on how the run ended. Example: today D, list [D, D-1, D-2,
     * D-4], all in the set: the run D..D-2 has length 3 and starts at today, so the result is (3,
     * 3).
     */
    public static GoalStreakHandler.GoalStreakResult calculateStreaks(ArrayList<LocalDate> datesWithEntries, HashSet<LocalDate> entrySet, LocalDate goalStart, LocalDate startOfTomorrow) {
        int daysInARow = 0, maxStreak = 0;
        // An empty list yields (0, 0) without touching the other arguments.
        if (!datesWithEntries.isEmpty()) {
            LocalDate startOfToday = startOfTomorrow.minusDays(1);

            int tempStreak = 0;
            LocalDate lastDateInStreak = null;
            LocalDate oldDate = null;

            // A date missing from entrySet closes the running streak, but oldDate is not moved, so
            // the next counted date is measured against the last counted one.
            for (LocalDate date : datesWithEntries) {
                if (entrySet.contains(date)) {
                    int distanceFromPrevious = 0;
                    if (oldDate != null) {
                        // Math.abs makes the distance independent of whether the list runs forward
                        // or backward in time; the first counted date has no predecessor and gets
                        // distance 0.
                        distanceFromPrevious = (int) Math.abs(ChronoUnit.DAYS.between(oldDate, date));
                    }

                    // A gap of two or more days ends the run: it is scored here, and a new run of
                    // length 1 starts at this date.
                    if (distanceFromPrevious > 1) {
                        if (tempStreak > 0) {
                            if (tempStreak > maxStreak) {
                                maxStreak = tempStreak;
                            }

                            // the current streak is the first one that reaches today or tomorrow
                            if (daysInARow == 0 && (lastDateInStreak.equals(startOfTomorrow) || lastDateInStreak.equals(startOfToday))) {
                                daysInARow = tempStreak;
                            }
                        }

                        // lastDateInStreak always holds the first visited date of the running
                        // streak and is set whenever tempStreak becomes positive, so the equals
                        // calls above never see null.
                        lastDateInStreak = date;
                        tempStreak = 1;
                    } else {
                        if (tempStreak == 0) {
                            lastDateInStreak = date;
                        }
                        tempStreak++;
                    }
                    oldDate = date;
                } else {
                    if (tempStreak > 0) {
                        if (tempStreak > maxStreak) {
                            maxStreak = tempStreak;
                        }

                        // Unlike the gap case, a run closed by an uncounted date or by the end of
                        // the list qualifies when it starts at goalStart or today, not tomorrow.
                        if (daysInARow == 0 && (lastDateInStreak.equals(goalStart) || lastDateInStreak.equals(startOfToday))) {
                            daysInARow = tempStreak;
                        }
                    }

                    tempStreak = 0;
                }
            }

            // The run still open after the last date is scored the same way as one closed by an
            // uncounted date.
            if (tempStreak > 0) {
                if (tempStreak > maxStreak) {
                    maxStreak = tempStreak;
                }

                if (daysInARow == 0 && (lastDateInStreak.equals(goalStart) || lastDateInStreak.equals(startOfToday))) {
                    daysInARow = tempStreak;
                }
            }
        }

        return new GoalStreakHandler.GoalStreakResult(daysInARow, maxStreak);
    }

    /**
     * Returns (days until the objective is lost, longest pause), with goalEndDate taken as the
     * exclusive end, so the day before it is "today". Example: today day 9, entries [7, 3], start
     * day 1: the first entry is 2 days from today, so daysUntilObjectiveLoss is 2; the gap 7..3
     * has 3 empty days; the tail 3..1 is 2; the result is (2, 3).
     */
    public static GoalStreakHandler.GoalStreakResult calculateGapDays(ArrayList<LocalDate> daysWithEntries,
                                               boolean haveDateObjectives,
                                               LocalDate goalStartDate,
                                               LocalDate goalEndDate,
                                               boolean wasLastGapWarningShown) {
        int daysUntilObjectiveLoss = 0, longestPause = 0;

        if (haveDateObjectives) {
            int tempGap = 0;
            LocalDate today = goalEndDate.minusDays(1);

            LocalDate lastDay = null;
            for (LocalDate day : daysWithEntries) {
                if (lastDay == null) {
                    // The first entry is measured from today, so an entry on today gives 0 and
                    // leaves daysUntilObjectiveLoss at 0.
                    tempGap = (int) Math.abs(ChronoUnit.DAYS.between(today, day));

                    if (!day.equals(goalEndDate) && tempGap > 0) {
                        daysUntilObjectiveLoss = tempGap;
                    }

                    if (tempGap > longestPause) {
                        longestPause = tempGap;
                    }
                } else {
                    // Subtracting one counts only the empty days strictly between two entries, so
                    // consecutive days give 0.
                    tempGap = (int) Math.abs(ChronoUnit.DAYS.between(lastDay, day)) - 1;

                    if (tempGap > 0 && tempGap > longestPause) {
                        longestPause = tempGap;
                    }
                }

                lastDay = day;
            }

            // With no entries, the whole span between start and end counts as the pause, one day
            // longer when the last gap warning was already shown.
            if (lastDay == null) {
                tempGap = (int) Math.abs(ChronoUnit.DAYS.between(goalEndDate, goalStartDate));
                if (wasLastGapWarningShown) {
                    tempGap++;
                }

                daysUntilObjectiveLoss = tempGap;
            } else {
                // The tail gap runs from the last visited entry back to the goal start and can
                // only raise longestPause.
                tempGap = (int) Math.abs(ChronoUnit.DAYS.between(lastDay, goalStartDate));
            }

            if (tempGap > longestPause) {
                longestPause = tempGap;
            }
        } else {
            // Without date objectives the entries are ignored and both values equal the full span
            // between start and end.
            daysUntilObjectiveLoss = (int) Math.abs(ChronoUnit.DAYS.between(goalEndDate, goalStartDate));

            daysUntilObjectiveLoss = Math.max(0, daysUntilObjectiveLoss);
            longestPause = daysUntilObjectiveLoss;
        }

        return new GoalStreakHandler.GoalStreakResult(daysUntilObjectiveLoss, longestPause);
    }

    // colors
    public static int getGoalTextColor(Context context, ThemeColors formValue, GoalObjective goalObjective) {
        if (goalObjective != null && goalObjective.isTaggedGoal()) {
            if (ViewUtils.isDarkMode(context)) {
                return context.getColor(formValue.secondaryColorRes);
            } else {
                return context.getColor(formValue.colorRes);
            }
        } else {
            return context.getColor(formValue.colorRes);
        }
    }

    public static int getGoalSecondaryColor(Context context, ThemeColors formValue, GoalObjective goalObjective) {
        if (goalObjective != null && goalObjective.isTaggedGoal()) {
            if (ViewUtils.isDarkMode(context)) {
                return context.getColor(formValue.colorRes);
            } else {
                return context.getColor(formValue.secondaryColorRes);
            }
        } else {
            return context.getColor(formValue.secondaryColorRes);
        }
    }

    /**
     * Calls resultListener exactly once, synchronously, on the calling thread. An empty model is
     * passed once the goal is older than seven days, and otherwise a hint in the goal's color.
     */
    public static void fetchGoalDescription(Context context, GoalBadge goalBadge, ResultListener<GoalHintItem.GoalHintModel> resultListener) {
        // the hint is shown only during the first week after the goal was created
        if (goalBadge.getGoal().getCreatedAt().plusDays(7).isBefore(OffsetDateTime.now())) {
            resultListener.onResult(GoalHintItem.GoalHintModel.EMPTY);
            return;
        }

        String hint;
        // The badge's runtime type picks the hint wording; tag goals also name the tag's group,
        // and any other badge type gets the generic journal-page hint.
        if (goalBadge instanceof TagGroupGoalData) {
            hint = context.getString(R.string.use_group_name_to_mark_your_goal, goalBadge.getAssociatedEntityName(context)) + ".";
        } else if (goalBadge instanceof TagGoalData) {
            hint = context.getString(R.string.use_tag_name_in_group_name_to_mark_your_goal, goalBadge.getAssociatedEntityName(context), ((TagGoalData) goalBadge).getTagGroupWithTags().getName()) + ".";
        } else if (goalBadge instanceof TextScaleGoalData) {
            hint = context.getString(R.string.use_scale_name_to_mark_your_goal, goalBadge.getAssociatedEntityName(context)) + ".";
        } else {
            hint = context.getString(R.string.use_items_on_journal_page_to_mark_your_progress);
        }

        resultListener.onResult(new GoalHintItem.GoalHintModel(goalBadge.getColor(), hint));
    }

    /**
     * Keeps the values whose index is at or below (isLess) or at or above the cut index, derived
     * as scaleSize times the count minus one, where scaleSize is capped at 1 and the result is
     * floored at 0. Example: 5 values, scaleSize 0.4, cut 1.0: isLess keeps indexes 0 and 1,
     * otherwise indexes 1 through 4. The cut index itself is kept in both modes, and an empty list
     * returns an empty list.
     */
    public static <T> ArrayList<T> filterByScale(List<T> values, float scaleSize, boolean isLess) {
        ArrayList<T> filteredValues = new ArrayList<>();

        float size = (float) values.size();
        float comparisonIndex = Math.max(0, Math.min(1, scaleSize) * size - 1);
        for (int i = 0; i < values.size(); i++) {
            boolean toAdd = (isLess)
                    ? i <= comparisonIndex
                    : i >= comparisonIndex;

            if (toAdd) {
                filteredValues.add(values.get(i));
            }
        }

        return filteredValues;
    }

    public static <T> ArrayList<T> filterByScaleConstraint(List<T> values, GoalScaleConstraint constraint) {
        // Constraint value 1 selects the lower part of the scale, and any other value the upper
        // part.
        return filterByScale(values, constraint.getValue(), 1 == constraint.getConstraint());
    }

    /**
     * Both pickers share one listener, which reports the combined constraint through
     * resultListener. When onlyValidPeriods is set, only periods with the objective's current
     * constraint kind are offered.
     */
    public static void setupFrequencyPickers(GoalFrequencyConstraint frequencyObjective,
                                       NumberPicker mTimesPicker,
                                       NumberPicker mPeriodPicker,
                                       boolean onlyValidPeriods,
                                       ResultListener<GoalFrequencyConstraint> resultListener) {
        Context context = mTimesPicker.getContext();

        // currentConstraint stays null unless onlyValidPeriods, and null means all four options
        // are offered.
        Integer currentConstraint = onlyValidPeriods ? frequencyObjective.getConstraint() : null;

        // For constraint 0 the count starts at 1, otherwise at 0, and it tops out at 35.
        mTimesPicker.setMinValue((currentConstraint != null && currentConstraint == 0) ? 1 : 0);
        mTimesPicker.setMaxValue(35);
        // The stored count is clamped into the picker range; for example, count 0 with constraint
        // 0 shows 1, and count 50 shows 35.
        mTimesPicker.setValue(Math.min(Math.max(frequencyObjective.getCount(), (currentConstraint != null && currentConstraint == 0) ? 1 : 0), 35));

        FrequencyPickerListener changeResultListener = new FrequencyPickerListener(mPeriodPicker, mTimesPicker, currentConstraint, resultListener);
        mTimesPicker.setOnValueChangedListener(changeResultListener);

        // setup period picker
        mPeriodPicker.setMinValue(0);

        List<FrequencyEntry<Integer, Integer, Integer>> availablePeriods;
        if (currentConstraint != null) {
            availablePeriods = new ArrayList<>();
            for (FrequencyEntry<Integer, Integer, Integer> entry : frequencyOptions) {
                if (entry.constraint.equals(currentConstraint)) {
                    availablePeriods.add(entry);
                }
            }
        } else {
            availablePeriods = frequencyOptions;
        }

        // With a constraint filter there are two rows (day and week), otherwise four.
        mPeriodPicker.setMaxValue(availablePeriods.size() - 1);
        int selectedIndex = 0;
        // The match is searched in the offered periods list; no match leaves index 0.
        for (int i = 0; i < availablePeriods.size(); i++) {
            FrequencyEntry<Integer, Integer, Integer> entry = availablePeriods.get(i);
            // Matches on period and constraint together, so with the filter active an objective of
            // the other constraint kind has no match and selects row 0.
            boolean shouldSelect = entry.period.intValue() == frequencyObjective.getPeriod() && entry.constraint.intValue() == frequencyObjective.getConstraint();
            if (shouldSelect) {
                selectedIndex = i;
                break;
            }
        }
        mPeriodPicker.setValue(selectedIndex);

        List<FrequencyEntry<Integer, Integer, Integer>> filteredFrequencyOptions;
        if (currentConstraint != null) {
            filteredFrequencyOptions = new ArrayList<>();
            for (FrequencyEntry<Integer, Integer, Integer> entry : frequencyOptions) {
                if (entry.constraint.equals(currentConstraint)) {
                    filteredFrequencyOptions.add(entry);
                }
            }
        } else {
            filteredFrequencyOptions = frequencyOptions;
        }

        List<String> pluralStrings = new ArrayList<>();
        for (FrequencyEntry<Integer, Integer, Integer> entry : filteredFrequencyOptions) {
            // The label is the plural text for quantity 10 with the digits "10" removed, leaving
            // only the words around the number.
            String pluralString = context.getResources().getQuantityString(entry.pluralRes, 10, 10).replace(String.valueOf(10), "");
            if (pluralString != null) {
                pluralStrings.add(pluralString);
            }
        }

        String[] periodStrings = pluralStrings.toArray(new String[0]);
        mPeriodPicker.setDisplayedValues(periodStrings);
        mPeriodPicker.setOnValueChangedListener(changeResultListener);

        int titleSizePx = DrawableUtils.getDimensionPixels(R.dimen.text_card_title_size, context);

        // the text size of the period picker is derived from its longest label
        List<FrequencyEntry<Integer, Integer, Integer>> petitFilterOptions;
        // Filtering again by the same constraint leaves the list as it was, so these labels are
        // the same ones just shown in the picker.
        if (currentConstraint != null) {
            petitFilterOptions = new ArrayList<>();
            for (FrequencyEntry<Integer, Integer, Integer> entry : filteredFrequencyOptions) {
                if (entry.constraint.equals(currentConstraint)) {
                    petitFilterOptions.add(entry);
                }
            }
        } else {
            petitFilterOptions = filteredFrequencyOptions;
        }
        List<String> petitPluralStrings = new ArrayList<>();
        for (FrequencyEntry<Integer, Integer, Integer> entry : petitFilterOptions) {
            String pluralString = context.getResources().getQuantityString(entry.pluralRes, 10, 10).replace(String.valueOf(10), "");
            if (pluralString != null) {
                petitPluralStrings.add(pluralString);
            }
        }

        int maxLength = 0;
        for (String petitString : petitPluralStrings) {
            maxLength = Math.max(maxLength, petitString.length());
        }
        // The size is 1300 divided by the longest label length, capped at the title size; a
        // 26-character label gives 50 px. With no labels the float division yields infinity, so
        // the title size wins.
        float textSize = Math.min(titleSizePx, 1300f / maxLength);
        mPeriodPicker.setTextSize(textSize);
        mPeriodPicker.setSelectedTextSize(textSize);
    }

    /**
     * Rebuilds the container from scratch with one non-clickable tag view per tag, all in the
     * goal's primary color, and limits it to two rows.
     */
    public static void showTagsPreview(InterceptFlowLayout container, View container2, ThemeColors formValue, List<Tag> tags, boolean canInteract) {
        Context context = container.getContext();
        container.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            Tag tag = tags.get(i);
            TagButtonView tagView = new TagButtonView(context);
            tagView.setQuantityAllowed(false);
            tagView.setClickable(false);
            tagView.bind(formValue.colorRes, tag, 0, canInteract, false, null);
            container.addView(tagView);
        }

        container.setMaxRows(2);
        // The second view is shown only when there are more than 8 tags.
        container2.setVisibility(tags.size() <= 8 ? View.GONE : View.VISIBLE);
    }

    /**
     * Draws the tags with the selected name-and-icon pair highlighted in the goal color and the
     * others in gray. The selected tag is made to sit among the first eight, inserted at the front
     * when it is missing or when it would appear later.
     */
    public static void showSelectedTags(InterceptFlowLayout container, View container2, ThemeColors value, List<Tag> tagsInput, String selectedTag, int selectedTagIcon, boolean canInteract) {
        Context context = container.getContext();
        container.removeAllViews();

        // Working on a copy keeps the caller's list unchanged by the moves below.
        List<Tag> tagsCopy = new ArrayList<>(tagsInput);

        // find if already exists
        int indexToHighlight = -1;
        for (int i = 0; i < tagsCopy.size(); i++) {
            Tag tag = tagsCopy.get(i);
            // A match needs both the same name and the same icon id.
            if (tag.getName().equals(selectedTag) && tag.getIconId() == selectedTagIcon) {
                indexToHighlight = i;
                break;
            }
        }

        if (indexToHighlight != -1) {
            // Example: with ten tags and the match at index 9, it is removed and re-added at the
            // front as a new Tag, so it is highlighted at index 0.
            if (indexToHighlight >= 8) { // move to the front
                tagsCopy.remove(indexToHighlight);
                tagsCopy.add(0, new Tag(selectedTag, selectedTagIcon, 0));

                indexToHighlight = 0;
            }
        } else {
            // not found
            tagsCopy.add(0, new Tag(selectedTag, selectedTagIcon, 0));

            indexToHighlight = 0;
        }

        for (int i = 0; i < tagsCopy.size(); i++) {
            TagButtonView tagView = new TagButtonView(context);
            tagView.setClickable(false);
            tagView.setQuantityAllowed(false);

            boolean shouldHighlight = i == indexToHighlight;
            Tag tag = tagsCopy.get(i);
            // Inactive tags are skipped unless highlighted, but they still count toward the
            // more-than-8 check below.
            if (!tag.isActive() && !shouldHighlight) // don't draw inactive tags
                continue;
            tagView.bind(shouldHighlight ? value.colorRes :  R.color.gray, tag, 0, shouldHighlight ? canInteract : null, false, null);

            container.addView(tagView);
        }
        container.setMaxRows(2);

        container2.setVisibility(tagsCopy.size() <= 8 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the scale bar to a position derived from the first value. It then fills the icon row
     * with one circle per scale step, showing a tick or a cross only on steps in values. values
     * must hold at least one element, since the first is read unconditionally.
     */
    public static void showScaleProgress(TextScaleWithScaleBarView scaleWithBarView,
                                         LinearLayout scaleIconsLayout,
                                         TextScaleWithValues scale,
                                         List<TextScaleValue> values,
                                         boolean isGoodValues) {
        TextScaleValue firstValue = values.get(0);

        // Normalized orders are 1-based. The bar index is one step lower for good values and two
        // steps lower for bad ones, floored at 0; order 3 gives 2 (good) or 1 (bad).
        int indexToHighlight = firstValue.getValueOrderNormalized(scale) - (isGoodValues ? 1 : 2);
        indexToHighlight = Math.max(0, indexToHighlight);

        // Both listeners are cleared first, so the programmatic updates below reach no listener.
        scaleWithBarView.setValueChangeListener(null);
        scaleWithBarView.binding.scaleBar.setListener(null);
        // The bar is rebound only when the scale differs from the one already shown.
        if (!scale.equals(scaleWithBarView.values)) {
            scaleWithBarView.values = scale;
            scaleWithBarView.binding.scaleBar.setTextScaleWithValues(scale);
        }
        scaleWithBarView.updateChip(scale, new TextScaleValueId(0));
        scaleWithBarView.binding.scaleBar.setValue(indexToHighlight);
        scaleWithBarView.setChipVisible(false);

        List<Integer> highlightedOrders = new ArrayList<>();
        for (TextScaleValue textScaleValue : values) {
            // Subtracting one turns each 1-based order into the 0-based position of its circle.
            highlightedOrders.add(textScaleValue.getValueOrderNormalized(scale) - 1);
        }
        HashSet<Integer> indexesToHighlight = new HashSet<>(highlightedOrders);

        Context context = scaleIconsLayout.getContext();
        scaleIconsLayout.removeAllViews();
        int scaleSize = scale.getSize();
        for (int i = 0; i < scaleSize; i++) {
            boolean shouldHighlight = indexesToHighlight.contains(i);

            CircleButton circle = new CircleButton(context);
            circle.initViews(context, null);
            circle.setSize(0);
            circle.setPadding(0);
            if (shouldHighlight) {
                if (isGoodValues) {
                    circle.setIconResWithColor(R.drawable.ic_16_tick, R.color.white);
                    circle.setBackgroundCircleColor(R.color.positive);
                } else {
                    circle.setIconResWithColor(R.drawable.ic_16_cross, R.color.white);
                    circle.setBackgroundCircleColor(R.color.negative);
                }
                circle.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps each unhighlighted circle's space, so circles
                // stay aligned with scale steps.
                circle.setVisibility(View.INVISIBLE);
            }
            scaleIconsLayout.addView(circle);

            // Zero-size spacers with weight 1 go only between circles (n circles, n-1 spacers) and
            // spread them evenly across the row.
            if (i < scaleSize - 1) {
                View dummy = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0, 1);
                dummy.setLayoutParams(lp);
                scaleIconsLayout.addView(dummy);
            }
        }
    }

    /**
     * True only for the id of a group the user made, whose goals are built like custom ones.
     */
    public static boolean isPredefinedGoalType(int type) {
        return PredefinedTagGroup.CUSTOM.id == type;
    }

    /**
     * Chooses the target screen by the suggestion's runtime type and starts it through the
     * launcher. Tag-group objects are sent as extras, most wrapped with Parcels. The "water" and
     * "weight" strings open their dedicated creation screens. Any other input is only logged and
     * nothing is launched.
     */
    public static void openGoalSuggestion(Context context, Object suggestionObject, ActivityResultLauncher<Intent> launcher) {
        Intent intent;

        if (suggestionObject instanceof PredefinedTagGroup) {
            intent = new Intent(context, TagGroupGoalSuggestionsActivity.class);
            intent.putExtra("PREDEFINED_TAG_GROUP", (PredefinedTagGroup) suggestionObject);

            launcher.launch(intent);
        } else if (suggestionObject instanceof TagGroup) {
            intent = new Intent(context, TagGroupGoalSuggestionsActivity.class);
            intent.putExtra("CUSTOM_TAG_GROUP", Parcels.wrap(suggestionObject));

            launcher.launch(intent);
        } else if (suggestionObject instanceof NewTextScaleGoalDescription) {
            intent = new Intent(context, CreateNewGoalActivity.class);
            intent.putExtra("NEW_GOAL_DESCRIPTION", Parcels.wrap(suggestionObject));
            intent.putExtra("SHOULD_USE_ONLY_DEFAULT_CONSTRAINT_TYPE", true);

            launcher.launch(intent);
        } else if (suggestionObject instanceof String) {
            String className = (String) suggestionObject;
            if ("water".equals(className)) {
                intent = new Intent(context, WaterNewGoalActivity.class);

                launcher.launch(intent);
            } else if ("weight".equals(className)) {
                intent = new Intent(context, WeightNewGoalActivity.class);

                launcher.launch(intent);
            } else {
                ErrorLogger.log("Suggestion string object not defined. Should not happen!");
            }
        } else {
            ErrorLogger.log("Suggestion object is of unknown type. Should not happen!");
        }
    }

    /**
     * Loads the goal badge asynchronously, and the callback then routes by whether the goal is
     * active and by its kind. Active goals open their detail screens, while inactive ones open the
     * purchase screen when locked. A null badge is only logged.
     */
    public static void openGoalDetails(HostContext context, long goalId, boolean isLocked) {
        Context cx = context.getHostContext();
        ResultListener<GoalBadge> onGoalFetchLister = new ResultListener<GoalBadge>() {
            @Override
            public void onResult(GoalBadge goalData) {
                if (goalData != null) {
                    Goal goal = goalData.getGoal();
                    if (goal.isActive()) {
                        if (goal.isWaterGoal()) {
                            Intent detailsIntent = new Intent(cx, WaterGoalDetailsActivity.class);
                            detailsIntent.putExtra("GOAL_DATA", Parcels.wrap(goalData));
                            // Water details open on the last-seven-days period.
                            detailsIntent.putExtra("PERIOD", StatsPeriod.LAST_SEVEN_DAYS);

                            cx.startActivity(detailsIntent);
                        } else if (goal.isWeightGoal()) {
                            WeightGoalUtils.onWeightGoalClicked(context);
                        } else if (goal.isCaloriesGoal()) {
                            // Calories goals need an extra repository load; CaloriesGoalOpener
                            // then opens the screen from the host context.
                            Modules.get(GoalsRepository.class).loadCaloriesGoalData(new CaloriesGoalOpener(cx));
                        } else if (goal.isEntityGoal()) {
                            Intent detailsIntent = new Intent(cx, GoalDetailsActivity.class);
                            detailsIntent.putExtra("GOAL_DATA", Parcels.wrap(goalData));
                            detailsIntent.putExtra("IS_LOCKED", isLocked);

                            cx.startActivity(detailsIntent);
                        } else {
                            ErrorLogger.log("Goal data unknown type. Suspicious!");
                        }
                    } else {
                        // For inactive goals, isLocked sends the user to the purchase screen with
                        // source "goal_archived" instead of any details.
                        if (isLocked) {
                            ScreenNavigator.openPurchaseDefault(cx, "goal_archived");
                        } else {
                            if (goal.isWeightGoal()) {
                                // Only lose-weight and gain-weight objectives have an accomplished
                                // screen; any other weight objective is reported as an error and
                                // opens nothing.
                                if (GoalObjective.LOSE_WEIGHT.equals(goal.getObjective()) || GoalObjective.GAIN_WEIGHT.equals(goal.getObjective())) {
                                    Intent detailsIntent = new Intent(cx, WeightGoalAccomplishedActivity.class);
                                    detailsIntent.putExtra("GOAL", Parcels.wrap(goal));
                                    detailsIntent.putExtra("HAS_BACK_BUTTON", true);

                                    cx.startActivity(detailsIntent);
                                } else {
                                    ErrorReporter.report(new RuntimeException("Unsupported goal objective clicked! - " + goal.getObjective().name()));
                                }
                            } else if (goal.isCaloriesGoal()) {
                                // nothing to open for archived calories goals
                            } else {
                                Intent detailsIntent = new Intent(cx, GoalDetailsActivity.class);
                                detailsIntent.putExtra("GOAL_DATA", Parcels.wrap(goalData));

                                cx.startActivity(detailsIntent);
                            }
                        }
                    }
                } else {
                    ErrorLogger.log("Goal data for given id is null. Suspicious!");
                }
            }
        };

        Modules.get(DataRequests.class).loadGoalBadge(goalId, onGoalFetchLister);
    }

    /**
     * Logs a "goal_shared" analytics event tagged with the source. It then requests the share
     * stats for the goal as of today, and on success opens the share dialog with the loaded
     * result.
     */
    public static void shareGoal(Context context, Goal goal, Integer dayOfAchievement, String sharedFrom, Refreshable refreshable) {
        Bundle bundle = new Bundle();
        bundle.putString("source", sharedFrom);
        ErrorReporter.logEvent(bundle, "goal_shared");

        AsyncRequestPresenter presenter = Modules.get(AsyncRequestPresenter.class);
        LocalDate today = LocalDate.now();

        GoalAccomplishmentLoader.GoalRequest request = new GoalAccomplishmentLoader.GoalRequest(StatsDetailType.GOAL_SHARE, new Object[]{today, goal});
        request.goal = goal;
        request.date = today;
        presenter.sendRequestWithCallback(request, new TaskCallback() {
            @Override
            public void onSuccess(StatsValue data) {
                GoalAccomplishmentLoader.GoalResult result = (GoalAccomplishmentLoader.GoalResult) data;
                // A null dayOfAchievement falls back to the count in the loaded result.
                Modules.get(ActivityLauncher.class).openDialog(context, result, dayOfAchievement == null ? result.count : dayOfAchievement, refreshable);
            }

            @Override
            public void onStart() {
                ErrorLogger.log("Goal share not successful. Should not happen!");
            }

            @Override
            public void onFinish() {
                ErrorLogger.log("Goal share not successful. Should not happen!");
            }
        });
    }

    /**
     * Takes the first pending goal id and loads its badge, handing GoalSuccessResultHandler the
     * shortened list, the done callback and a main-thread handler. An empty list does nothing here
     * and does not call done.
     */
    public static void processNextPendingGoal(PinProtectedActivity activity, ArrayList<GoalIdWithWeek> goalIds, ResultListener done) {
        if (!goalIds.isEmpty()) {
            Handler handler = new Handler(Looper.getMainLooper());

            // remove(0) shrinks the caller's own list, so each call consumes one entry.
            GoalIdWithWeek goalIdWithWeek = goalIds.remove(0);
            Modules.get(DataRequests.class).loadGoalBadge(goalIdWithWeek.goalId, new GoalSuccessResultHandler(
                    goalIdWithWeek,
                    activity,
                    goalIds,
                    done,
                    handler));
        }
    }

    /**
     * Clips the range to the goal's lifetime and to today: the later of the two starts and the
     * earliest of goal end, range end and today. Example: range days 1 to 31, goal days 10 to 20,
     * today day 15, result days 10 to 15. It returns null when nothing remains.
     */
    public static DateRange intersectDateRange(DateRange main, LocalDate today, Goal goal) {
        LocalDate from = DateFormats.maxDate(goal.getStartDate(), main.getFrom());
        LocalDate to = DateFormats.minDate(goal.getEndDate(), main.getTo(), today);

        if (from.isAfter(to)) {
            return null;
        } else {
            return new DateRange(from, to);
        }
    }
}
