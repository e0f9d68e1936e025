package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core2.DataRequests;
import app.di2.Modules;
import app.journal.StatsOverviewFragment;
import app.model2.Unit;
import app.stats.DrinkRangeLoader;
import app.stats2.MainTab;
import app.store.PredefinedTagGroup;
import app.ui3.GoalsAdapter;
import app.views.TagWithQuantityView;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.fragments.GoalsFragment;
import ui.binding.BadgeHeaderBinding;
import ui.binding.ListRecyclerBinding;

/** The main screen's Stats and Goals tabs show what was stored through the app's data layer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StatsGoalsTest {

    @Test
    public void savedEntriesAreCountedOnTheStatsTab() throws Exception {
        MainActivity main = onboardedMainScreen();
        DataRequests data = Modules.get(DataRequests.class);
        AtomicReference<List<FormEntity>> groups = new AtomicReference<>();
        data.loadTagGroups(FormGroup.SUPPLEMENTS, groups::set);
        settle(() -> groups.get() != null);
        TagGroupWithTags group = (TagGroupWithTags) groups.get().get(0);
        Tag tag = group.getOrderedTags().get(0);
        // Today, yesterday and 40 days ago; the tab's first period, the last 7 days, holds two.
        for (int daysAgo : new int[] {0, 1, 40}) {
            data.saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(daysAgo)).withFormValues(Collections.singletonList(
                    new TagIdsWithQuantities(group.getId(), Collections.singletonList(new TagIdWithQuantity(tag.getId(), 1))))));
        }
        settle(() -> false);

        main.handleEvent(MainTab.STATS);
        settle(() -> main.findFragmentOfType(StatsOverviewFragment.class) != null);
        StatsOverviewFragment stats = (StatsOverviewFragment) main.findFragmentOfType(StatsOverviewFragment.class);
        assertNotNull(stats);
        settle(() -> findTag(stats.getView(), tag.getName()) != null);
        TagWithQuantityView shown = findTag(stats.getView(), tag.getName());
        assertNotNull("the supplements card shows " + tag.getName(), shown);
        assertEquals("2", shown.binding.text3.getText().toString());
    }

    @Test
    public void waterGoalStartedFromTheGoalsTabIsListed() throws Exception {
        MainActivity main = onboardedMainScreen();
        GoalsFragment goals = goalsTab(main);
        assertEquals(0L, goalsNamed(goals, "Drink water"));

        // The user taps the water suggestion; its screen starts the goal with the proposed volume.
        Intent opened = tapSuggestion(main, goals, suggestionPosition(goals, "water"::equals));
        assertEquals(WaterNewGoalActivity.class.getName(), opened.getComponent().getClassName());
        WaterNewGoalActivity water = Robolectric.buildActivity(WaterNewGoalActivity.class, opened).setup().get();
        startGoal(main, opened, water, ((BadgeHeaderBinding) water.binding).button);

        // The list reloads: the goal shows once, among the daily goals, and is no longer suggested.
        settle(() -> goalsNamed(goals, "Drink water") > 0);
        assertEquals(1L, goalsNamed(goals, "Drink water"));
        assertEquals(-1, suggestionPosition(goals, "water"::equals));
    }

    @Test
    public void suggestedScaleGoalStartedOnTheNewGoalScreenIsListed() throws Exception {
        MainActivity main = onboardedMainScreen();
        GoalsFragment goals = goalsTab(main);
        // The first suggested scale goal that an unpaid user may start.
        int position = suggestionPosition(goals, goal -> goal instanceof NewTextScaleGoalDescription
                && !((NewTextScaleGoalDescription) goal).isAssociatedWithPremiumEntity());
        String name = ((GoalsAdapter.GoalSuggestionItem) goals.adapter.items.get(position)).name;
        Intent opened = tapSuggestion(main, goals, position);
        assertEquals(CreateNewGoalActivity.class.getName(), opened.getComponent().getClassName());
        // The user allows the goal's reminders when asked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateNewGoalActivity create = Robolectric.buildActivity(CreateNewGoalActivity.class, opened).setup().get();
        startGoal(main, opened, create, create.binding.proButton);
        settle(() -> goalsNamed(goals, name) > 0);
        assertEquals(1L, goalsNamed(goals, name));
    }

    @Test
    public void suggestedTagGoalOfAGroupNotYetAddedStarts() throws Exception {
        MainActivity main = onboardedMainScreen();
        GoalsFragment goals = goalsTab(main);
        // Exercises, then its suggestion Start exercising: the group, not added yet, comes with the
        // goal, which is measured by the group's Exercise tag.
        Activity suggestions = ScreenSteps.open(tapSuggestion(main, goals, suggestionPosition(goals, PredefinedTagGroup.EXERCISES::equals)));
        ScreenSteps.tap(suggestions, "Start exercising");
        Intent opened = Shadows.shadowOf(suggestions).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateNewGoalActivity create = Robolectric.buildActivity(CreateNewGoalActivity.class, opened).setup().get();
        String name = create.goalDescription.getGoalName(create);
        startGoal(main, opened, create, create.binding.proButton);
        settle(() -> goalsNamed(goals, name) > 0);
        assertEquals(1L, goalsNamed(goals, name));
        // Exercise logged today is one of the three a week that the goal asks for.
        TagGroupWithTags exercises = (TagGroupWithTags) DetailEditScreensTest.form(main.getString(R.string.object_exercises));
        Tag exercise = exercises.getOrderedTags().stream().filter(tag -> "Exercise".equals(tag.getName())).findFirst().get();
        DetailEditScreensTest.save(0, 0, DetailEditScreensTest.taken(exercises, exercise));
        // The loads that the save started answer first, so the list's last answer is this one.
        settle(() -> false);
        goals.onRefresh();
        settle(() -> goalItem(goals, name).progress > 0);
        assertEquals(33, goalItem(goals, name).progress);
    }

    @Test
    public void waterChartNamesTheMonthAboveItsFirstDay() {
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = LocalDate.of(2025, 1, 29); day.isBefore(LocalDate.of(2025, 2, 4)); day = day.plusDays(1)) {
            days.add(day);
        }
        DrinkRangeLoader.WaterIntakeData water = new DrinkRangeLoader.WaterIntakeData(days, Collections.nCopies(6, 500f), Collections.nCopies(6, false), 2000f, 0);
        BarChartView.BarChartData chart = ChartFactory.createBarChartData(RuntimeEnvironment.getApplication(), water, false, Unit.MILLILITER, 2);
        // The 1st of February is the fourth day, so the month is named above the fourth bar.
        assertEquals("", chart.milestones.get(2));
        assertTrue(chart.milestones.get(3), chart.milestones.get(3).startsWith("Feb"));
    }

    /** A fresh install whose onboarding is finished as its last page does; the main screen shows. */
    static MainActivity onboardedMainScreen() throws Exception {
        StartApp.newProcess();
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        StartApp.finishOnboarding((OnboardingActivity) StartApp.launch(main));
        return (MainActivity) StartApp.launch(main);
    }

    /** Selects the Goals tab and waits for its list, suggestions included. */
    static GoalsFragment goalsTab(MainActivity main) throws InterruptedException {
        main.handleEvent(MainTab.GOALS);
        settle(() -> main.findFragmentOfType(GoalsFragment.class) != null);
        GoalsFragment goals = (GoalsFragment) main.findFragmentOfType(GoalsFragment.class);
        settle(() -> suggestionPosition(goals, "water"::equals) >= 0);
        return goals;
    }

    /** Taps the list row at position, as the user does; gives the screen it opens for a result. */
    static Intent tapSuggestion(MainActivity main, GoalsFragment goals, int position) throws InterruptedException {
        RecyclerView list = ((ListRecyclerBinding) goals.binding).recycler;
        list.scrollToPosition(position);
        settle(() -> false);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** Presses the screen's start button as the user does, and hands its result back to the tab. */
    static void startGoal(MainActivity main, Intent opened, Activity screen, RectangleButton start) throws InterruptedException {
        settle(() -> false);
        start.binding.container.performClick();
        settle(screen::isFinishing);
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(main).receiveResult(opened, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }

    static GoalsAdapter.GoalItem goalItem(GoalsFragment goals, String name) {
        return (GoalsAdapter.GoalItem) goals.adapter.items.stream()
                .filter(item -> item instanceof GoalsAdapter.GoalItem && name.equals(((GoalsAdapter.GoalItem) item).name)).findFirst().get();
    }

    static long goalsNamed(GoalsFragment goals, String name) {
        return goals.adapter.items.stream()
                .filter(item -> item instanceof GoalsAdapter.GoalItem && name.equals(((GoalsAdapter.GoalItem) item).name)).count();
    }

    /** The position of the first suggestion whose goal matches, or -1. */
    static int suggestionPosition(GoalsFragment goals, Predicate<Object> goal) {
        List<?> items = goals.adapter.items;
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i) instanceof GoalsAdapter.GoalSuggestionItem && goal.test(((GoalsAdapter.GoalSuggestionItem) items.get(i)).goal)) {
                return i;
            }
        }
        return -1;
    }

    /** The tag view under view that shows the named tag, or null. */
    private static TagWithQuantityView findTag(View view, String name) {
        if (view instanceof TagWithQuantityView && name.contentEquals(((TagWithQuantityView) view).binding.text1.getText())) {
            return (TagWithQuantityView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TagWithQuantityView found = findTag(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the database's background tasks and the main looper run until done holds (at most 5 s). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
