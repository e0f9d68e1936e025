package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.navigation.NumberPickerSheet2;
import calendar.entries.DayEntry2;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.CalendarFilterActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.fragments.GoalsFragment;
import ui.binding.AppBarMenuBinding;
import ui.binding.DetailsBinding;
import ui.binding.HeaderListBinding2;
import ui.binding.ScreenPagerBinding;

/** A weight goal started from the Goals tab, and the calendar opened from the journal's top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CalendarWeightGoalTest {

    @Test
    public void weightGoalStartedFromTheGoalsTabIsStoredAndListed() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        GoalsFragment goals = StatsGoalsTest.goalsTab(main);
        String name = main.getString(R.string.track_weight);
        assertEquals(0L, StatsGoalsTest.goalsNamed(goals, name));
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, "weight"::equals));
        assertEquals(WeightNewGoalActivity.class.getName(), opened.getComponent().getClassName());
        WeightNewGoalActivity weight = Robolectric.buildActivity(WeightNewGoalActivity.class, opened).setup().get();
        // Start without weights: the screen asks for the current weight, then for the target; the
        // user saves each wheel as it is shown.
        AppBarMenuBinding binding = (AppBarMenuBinding) weight.binding;
        binding.button.binding.container.performClick();
        saveSheet(weight, "current_weight");
        saveSheet(weight, "target_weight");
        settle(weight::isFinishing);
        assertTrue(weight.isFinishing());
        assertTrue(weight.currentWeight > weight.targetWeight);

        // The goal is stored with both weights, and the Goals tab lists it instead of suggesting it.
        AtomicReference<GoalProgress2> stats = new AtomicReference<>();
        Modules.get(WeightService.class).loadWeightStats(stats::set);
        settle(() -> stats.get() != null);
        assertTrue(stats.get().hasGoal);
        assertEquals(weight.currentWeight, stats.get().startValue, 0.01f);
        assertEquals(weight.targetWeight, stats.get().targetValue, 0.01f);
        Shadows.shadowOf(main).receiveResult(opened, Shadows.shadowOf(weight).getResultCode(), Shadows.shadowOf(weight).getResultIntent());
        settle(() -> StatsGoalsTest.goalsNamed(goals, name) > 0);
        assertEquals(1L, StatsGoalsTest.goalsNamed(goals, name));
        assertEquals(-1, StatsGoalsTest.suggestionPosition(goals, "weight"::equals));
    }

    @Test
    public void calendarMarksASavedDayAndOpensAPastDayInTheJournal() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        LocalDate saved = LocalDate.now().minusDays(3);
        Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(3)));
        settle(() -> false);

        // The top bar's calendar button opens the calendar.
        ((ScreenPagerBinding) main.binding).emptyState.addButton.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CalendarActivity.class.getName(), opened.getComponent().getClassName());
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, opened).setup().get();
        settle(() -> position(calendar, saved) >= 0);
        int position = position(calendar, saved);
        assertTrue(position >= 0);
        assertNotEquals("the saved day is marked", 0, ((DayEntry2) calendar.adapter.items.get(position)).rating);
        assertEquals("a day without entry is not", 0, ((DayEntry2) calendar.adapter.items.get(position(calendar, saved.plusDays(1)))).rating);

        // The user taps the day: the journal shows it and the calendar closes.
        RecyclerView grid = ((HeaderListBinding2) calendar.binding).recyclerView;
        grid.scrollToPosition(position);
        settle(() -> false);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(calendar.isFinishing());
        Intent journal = Shadows.shadowOf(calendar).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), journal.getComponent().getClassName());
        main.onNewIntent(journal);
        settle(() -> false);
        assertEquals(saved, main.topBarController.topBarData.getVisibleDate());
    }

    /** The calendar's filter row opens the filter list; a tag picked there marks only its days. */
    @Test
    public void calendarFilterPickedFromItsRowMarksTheTagsDays() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        AtomicReference<List<FormEntity>> groups = new AtomicReference<>();
        Modules.get(DataRequests.class).loadTagGroups(FormGroup.SUPPLEMENTS, groups::set);
        settle(() -> groups.get() != null);
        TagGroupWithTags group = (TagGroupWithTags) groups.get().get(0);
        Tag tag = group.getOrderedTags().get(0);
        LocalDate tagged = LocalDate.now().minusDays(3);
        LocalDate other = LocalDate.now().minusDays(2);
        Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(3))
                .withFormValues(List.of(group.getEmptyValue().withSetValue(new TagIdWithQuantity(tag.getId(), 1)))));
        Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(2)));
        settle(() -> false);

        ((ScreenPagerBinding) main.binding).emptyState.addButton.performClick();
        ActivityController<CalendarActivity> screen = Robolectric.buildActivity(CalendarActivity.class, Shadows.shadowOf(main).getNextStartedActivityForResult().intent).setup();
        CalendarActivity calendar = screen.get();
        settle(() -> position(calendar, other) >= 0);
        String all = calendar.getString(R.string.all_entries);
        assertEquals(all, ((HeaderListBinding2) calendar.binding).label.getText().toString());
        assertNotEquals(0, ((DayEntry2) calendar.adapter.items.get(position(calendar, other))).rating);

        // The user taps the filter row and picks the tag from the list.
        ScreenSteps.tap(calendar, all);
        Intent opened = ScreenSteps.next();
        assertEquals(CalendarFilterActivity.class.getName(), opened.getComponent().getClassName());
        CalendarFilterActivity filters = (CalendarFilterActivity) ScreenSteps.open(opened);
        // The tag's row counts its one entry.
        ScreenSteps.tap(filters, tag.getName() + " (1\u00d7)");
        assertTrue(filters.isFinishing());

        // Back on the calendar, the row names the tag and only the tagged day is marked.
        screen.pause().resume();
        settle(() -> tag.getName().equals(((HeaderListBinding2) calendar.binding).label.getText().toString()));
        settle(() -> ((DayEntry2) calendar.adapter.items.get(position(calendar, other))).rating == 0);
        assertEquals(tag.getName(), ((HeaderListBinding2) calendar.binding).label.getText().toString());
        assertEquals(0, ((DayEntry2) calendar.adapter.items.get(position(calendar, other))).rating);
        assertNotEquals(0, ((DayEntry2) calendar.adapter.items.get(position(calendar, tagged))).rating);
    }

    /** The journal's day strip counts the days in a row with entries up to today, and the longest run. */
    @Test
    public void journalDayStripShowsTheCurrentStreak() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        AtomicReference<List<FormEntity>> groups = new AtomicReference<>();
        Modules.get(DataRequests.class).loadTagGroups(FormGroup.SUPPLEMENTS, groups::set);
        settle(() -> groups.get() != null);
        TagGroupWithTags group = (TagGroupWithTags) groups.get().get(0);
        // Entries 6 days ago and on each of the last four days: a run that began before yesterday.
        for (int daysAgo : new int[] {6, 3, 2, 1, 0}) {
            DetailEditScreensTest.save(daysAgo, 8, DetailEditScreensTest.taken(group, group.getOrderedTags().get(0)));
        }
        // The app opened again: the strip holds the top streak, then the current one, then the days.
        MainActivity again = (MainActivity) StartApp.launch(new Intent(main, MainActivity.class));
        RecyclerView strip = ((DetailsBinding) ((JournalFragment) again.findFragmentOfType(JournalFragment.class)).binding).recyclerView;
        assertEquals("Top streak\n4\n", cell(strip, 0));
        assertEquals("Streak\n4\n", cell(strip, 1));
        // The cells lie side by side at their own widths: today's day shows beside the streaks.
        assertTrue(strip.findViewHolderForAdapterPosition(2).itemView.getRight() <= strip.getWidth());
    }

    /** Presses the Save of the wheel sheet shown under tag. */
    static void saveSheet(WeightNewGoalActivity screen, String tag) throws InterruptedException {
        settle(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        NumberPickerSheet2 sheet = (NumberPickerSheet2) screen.getSupportFragmentManager().findFragmentByTag(tag);
        settle(() -> sheet.getView() != null);
        sheet.pickerAdapter.binding.button.performClick();
        settle(() -> false);
    }

    /** The text of the strip's cell at position, scrolled into view once the strip holds it. */
    private static String cell(RecyclerView strip, int position) throws InterruptedException {
        settle(() -> strip.getAdapter().getItemCount() > position);
        strip.scrollToPosition(position);
        settle(() -> false);
        return StartApp.shown(strip.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The position of the calendar's cell for date, or -1. */
    private static int position(CalendarActivity calendar, LocalDate date) {
        for (int i = 0; i < calendar.adapter.items.size(); i++) {
            Object item = calendar.adapter.items.get(i);
            if (item instanceof DayEntry2 && date.equals(((DayEntry2) item).date)) {
                return i;
            }
        }
        return -1;
    }
}
