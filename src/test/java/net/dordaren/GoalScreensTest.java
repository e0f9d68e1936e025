/*
 * Drives the goal screens through Robolectric as a user would. Each screen is built from the
 * intent that the previous screen queued, and the result is checked either on the screen's text or
 * on the goal as the database now holds it. Most tests begin with goalsTab, or with a helper that
 * calls it, which sets the main and goals fields. tapGoal, goalPosition, itemPosition and archive
 * all read those fields, so they only work after that call. The chain open, startedForResult and
 * handBack stands in for the device: it creates the started screen, takes the intent a host
 * started for a result, and hands that screen's result back to its host.
 */
package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.goals2.GoalBadge;
import app.journal.MoreFragment;
import app.model2.Unit;
import app.navigation.GoalOptionsSheet;
import app.navigation.NumberPickerSheet2;
import app.store.PredefinedTagGroup;
import app.stats2.MainTab;
import app.ui3.CalendarAdapter;
import app.ui3.GoalArchivedAdapter;
import app.ui3.GoalsAdapter;
import app.util2.ThemeColors;
import app.util2.WeightGoalUtils;
import bindings.ItemWaterGoalMenuBinding;
import calendar.entries.DayEntry2;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import dialogs.AppDialog;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.Week;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.receivers.GoalReminderReceiver;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.GoalCustomizeSettingsActivity;
import net.dordaren.view.activities.GoalDescriptionCustomizeSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import net.dordaren.view.activities.WaterNewGoalActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.fragments.GoalsFragment;
import ui.binding.ActivityGoalSettingsBinding;
import ui.binding.ActivityGoalSuggestionsBinding;
import ui.binding.AdMenuBinding;
import ui.binding.AppBarMenuBinding;
import ui.binding.BadgeHeaderBinding;
import ui.binding.HeaderMenuBinding;
import ui.binding.HeaderMenuBinding2;
import ui.binding.HeaderRecyclerBinding;
import ui.binding.HomeScreenBinding;
import ui.binding.ListRecyclerBinding;
import ui.binding.MainScreenBinding;
import ui.binding.MainScreenBinding2;
import ui.binding.MenuBinding;
import ui.binding.MenuScreenBinding;
import ui.binding.RelativeHeaderBinding;
import ui.binding.StatsCardBinding2;

/**
 * The goal screens as the app opens them: a goal's details from the Goals tab, its settings,
 * reminders, customizing and archive; the water, weight and calories goals; the goal suggestions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class GoalScreensTest {

    /**
     * This is the main screen of the current test's fresh install. Helpers that start goals or
     * read string resources use it.
     */
    MainActivity main;
    /**
     * This is the Goals tab fragment. Its adapter's items are where every lookup by name or item
     * type looks.
     */
    GoalsFragment goals;

    @Test
    public void goalTappedInTheGoalsListShowsItsDetails() throws Exception {
        String name = startScaleGoal();
        GoalDetailsActivity details = (GoalDetailsActivity) open(tapGoal(name));
        // The first text view of the details shows the goal's name, taken from the row that was
        // tapped.
        assertEquals(name, ((MainScreenBinding2) details.binding).textView1.getText().toString());
        // The expected frequency text is formatted by the goal's own frequency constraint against
        // the details screen. The test therefore compares with whatever wording that constraint
        // produces, not with fixed text.
        assertEquals(details.goalBadge.getGoal().getConfiguration().getFrequencyConstraint().getFormattedString(details),
                ((MainScreenBinding2) details.binding).textView2.getText().toString());
    }

    @Test
    public void tagGoalDetailsCountTheEntriesLoggedSinceItStarted() throws Exception {
        // The food group is added through DataRequests, so a Fruits tag exists both for logging
        // and for the goal suggestion.
        foodGroupAdded();
        // The user has also logged Fruits yesterday and today.
        TagGroupWithTags food = (TagGroupWithTags) DetailEditScreensTest.form(main.getString(R.string.object_food));
        // The get() call fails the test if the food group has no tag named Fruits.
        Tag fruits = food.getOrderedTags().stream().filter(tag -> "Fruits".equals(tag.getName())).findFirst().get();
        // Entries are saved for yesterday first, then today, each at the current hour, so both
        // fall before and on the day the goal starts.
        for (int daysAgo : new int[] {1, 0}) {
            DetailEditScreensTest.save(daysAgo, LocalTime.now().getHour(), DetailEditScreensTest.taken(food, fruits));
        }
        // Goals tab, Eat healthy, Fruits: the goal starts at two a week or less, and today's
        // entry is checked against it.
        startFruits();
        // Its details count today's entry; yesterday's came before the goal.
        String shown = text(open(tapGoal("Fruits")).getWindow().getDecorView());
        // The weekly limit is two, and only today's entry counts, so 2 − 1 leaves one. Yesterday's
        // entry, made before the goal existed, would leave none if it were counted.
        assertTrue(shown, shown.contains("\nWeekly status\n") && shown.contains("\n1 or less left\n"));
    }

    @Test
    public void goalDetailsCalendarShowsItsMonthFromDayOneOn() throws Exception {
        GoalDetailsActivity details = (GoalDetailsActivity) open(tapGoal(startScaleGoal()));
        // The calendar grid is the recycler view inside the included header of the details screen.
        RecyclerView grid = (RecyclerView) ((MainScreenBinding2) details.binding).includeHeader.recyclerView;
        // Each result is an x, y pair of screen coordinates, so index 1 compares rows and index 0
        // compares places within a row.
        int[] title = onScreen(grid, CalendarAdapter.YearMonthItem.class::isInstance);
        int[] one = onScreen(grid, item -> item instanceof DayEntry2 && ((DayEntry2) item).date.getDayOfMonth() == 1);
        int[] two = onScreen(grid, item -> item instanceof DayEntry2 && ((DayEntry2) item).date.getDayOfMonth() == 2);
        // The month's title stands above its first day, and day 1 comes before day 2 as one reads.
        assertTrue(title[1] < one[1]);
        // Day 2 either sits on a lower row, or on the same row further along: that is reading
        // order in both cases.
        assertTrue(one[1] < two[1] || one[1] == two[1] && one[0] < two[0]);
    }

    /** Where the calendar grid draws its first cell of such an item. */
    static int[] onScreen(RecyclerView grid, Predicate<Object> item) {
        // These are the adapter's own items, which mix month title items with day entries.
        List<?> items = ((CalendarAdapter) grid.getAdapter()).items;
        int[] at = new int[2];
        // get() fails if no item matches. findViewHolderForAdapterPosition gives null for a
        // position that is not laid out, so the matching cell must already be on screen.
        grid.findViewHolderForAdapterPosition(items.indexOf(items.stream().filter(item).findFirst().get())).itemView.getLocationOnScreen(at);
        return at;
    }

    @Test
    public void goalRenamedInItsSettingsIsStored() throws Exception {
        // The renaming, reminder, customizing and archive tests each start from the settings of a
        // freshly started scale goal.
        GoalSettingsActivity settings = settingsOfANewGoal();
        ((ActivityGoalSettingsBinding) settings.binding).itemName.binding.badgeLayout.performClick();
        // The last dialog shown is taken to be the one the name row opened. Its custom view holds
        // the edit text.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.builder.customView.findViewById(R.id.edit_text)).setText("Eat greens");
        // The primary button confirms the new name. The stored goal is read back through
        // storedGoal, which first lets the save run.
        dialog.primaryButton.performClick();
        // The name is read from the database, not from the screen, so the assertion proves that
        // the rename was stored.
        assertEquals("Eat greens", storedGoal(settings.goal.getId()).getName(settings));
        assertTrue(text(settings.binding.getRoot()).contains("Eat greens"));
    }

    @Test
    public void goalRemindersTurnedOnForADayAreStored() throws Exception {
        GoalSettingsActivity settings = settingsOfANewGoal();
        ((ActivityGoalSettingsBinding) settings.binding).itemReminders.binding.badgeLayout.performClick();
        GoalRemindersSettingsActivity reminders = (GoalRemindersSettingsActivity) open(startedForResult(settings));
        HeaderMenuBinding2 binding = (HeaderMenuBinding2) reminders.binding;
        // A tap toggles the switch, so it is only tapped when off. Tapping an already checked
        // switch would turn the reminders off.
        if (!binding.secondItem.getSwitch().isChecked()) {
            binding.secondItem.getSwitch().performClick();
        }
        // This lets the switch's save and the redrawn day boxes settle before a box is looked up.
        settle(() -> false);
        // Each day's checkbox carries its DayOfWeek as its view tag.
        CheckBox sunday = binding.root.findViewWithTag(DayOfWeek.SUNDAY);
        // Sunday is flipped from whatever state it starts in. The assertion below compares with
        // the new state, so it holds either way.
        sunday.setChecked(!sunday.isChecked());
        Goal stored = storedGoal(settings.goal.getId());
        assertTrue(stored.getConfiguration().getIsReminderEnabled());
        assertEquals(sunday.isChecked(), stored.getConfiguration().getReminderDaysUnordered().contains(DayOfWeek.SUNDAY));
    }

    @Test
    public void scaleGoalCustomizedInItsSettingsIsStored() throws Exception {
        GoalSettingsActivity settings = settingsOfANewGoal();
        ((ActivityGoalSettingsBinding) settings.binding).itemCustomizeGoal.binding.badgeLayout.performClick();
        GoalCustomizeSettingsActivity customize = (GoalCustomizeSettingsActivity) open(startedForResult(settings));
        LinearLayout rows = ((RelativeHeaderBinding) customize.binding).container;
        // The customizing rows load after the screen is set up. Index 1 is the second row, so at
        // least two rows have to exist.
        settle(() -> rows.getChildCount() > 1);
        // This is the stored scale value before the toggle, the baseline the changed value must
        // differ from.
        float before = storedGoal(settings.goal.getId()).getConfiguration().getScaleConstraint().getValue();
        CheckBox second = rows.getChildAt(1).findViewById(R.id.checkbox);
        second.setChecked(!second.isChecked());
        // Toggling the second value must change the stored scale value by more than 0.001.
        assertNotEquals(before, storedGoal(settings.goal.getId()).getConfiguration().getScaleConstraint().getValue(), 0.001f);
    }

    @Test
    public void goalArchivedInItsSettingsIsListedAsArchived() throws Exception {
        GoalSettingsActivity settings = settingsOfANewGoal();
        // The name is read before archiving, since the settings screen finishes once the goal is
        // archived.
        String name = settings.goal.getName(settings);
        GoalArchivedActivity archive = archive(settings);
        assertTrue(storedGoal(settings.goal.getId()).isArchived());
        // goalsNamed gives a long count, so it is compared with 0L: the archived goal is no longer
        // among the active goals.
        assertEquals(0L, StatsGoalsTest.goalsNamed(goals, name));
        // On a fresh install this is the only archived goal, so the archive lists exactly one row,
        // and it has the goal's name.
        assertEquals(1, archive.adapter.getItemCount());
        assertEquals(name, archive.adapter.items.get(0).title);
    }

    @Test
    public void archivedGoalDeletedFromTheArchiveIsGone() throws Exception {
        GoalSettingsActivity settings = settingsOfANewGoal();
        GoalArchivedActivity archive = archive(settings);
        // The row's menu offers the goal's actions; Delete is the last, and its dialog confirms.
        RecyclerView list = ((HeaderRecyclerBinding) archive.binding).recyclerView;
        ((GoalArchivedAdapter.GoalArchivedViewHolder) list.findViewHolderForAdapterPosition(0)).binding.button.performClick();
        // This gives the options sheet time to be added before it is read.
        settle(() -> false);
        // The sheet is taken to be the archive screen's first fragment.
        GoalOptionsSheet sheet = (GoalOptionsSheet) archive.getSupportFragmentManager().getFragments().get(0);
        sheet.listLayout.getChildAt(sheet.listLayout.getChildCount() - 2).performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        // The test waits for the archive screen to finish, which happens once its last goal is
        // gone.
        settle(archive::isFinishing);
        assertTrue("the emptied archive closes", archive.isFinishing());
        // The sheet is used as a marker that is not null. The wait below can then tell no answer
        // yet apart from a null answer, which means the goal is gone; storedGoal waits for a
        // non-null answer, so it could not be used here.
        AtomicReference<Object> left = new AtomicReference<>(sheet);
        Modules.get(DataRequests.class).loadGoalBadge(settings.goal.getId(), left::set);
        settle(() -> left.get() != sheet);
        assertNull(left.get());
    }

    @Test
    public void archivedGoalIsRestoredUnlessASimilarGoalIsActive() throws Exception {
        foodGroupAdded();
        // An unpaid user with two goals stored finds archived goals locked, so the purchase is
        // made here, as the tests alone may.
        AppPreferences.write(AppPreferences.isPremiumUser, true);
        // The intent of the new goal screen is kept, because Fruits is started a second time from
        // that same intent later.
        Intent fruits = startFruits();
        GoalSettingsActivity settings = settingsOf("Fruits");
        // The id is kept because the settings screen finishes when the goal is archived.
        long id = settings.goal.getId();
        // Restore from the archive row's menu: the emptied archive closes, the goal is back on the tab.
        GoalArchivedActivity archive = archive(settings);
        ((GoalArchivedAdapter.GoalArchivedViewHolder) ((HeaderRecyclerBinding) archive.binding).recyclerView.findViewHolderForAdapterPosition(0)).binding.button.performClick();
        // The options sheet's row labelled with the restore string is tapped.
        ScreenSteps.sheetRow(archive, archive.getString(R.string.restore));
        settle(archive::isFinishing);
        // Both must hold: the emptied archive closes, and the stored goal is active again.
        assertTrue(archive.isFinishing() && storedGoal(id).isActive());
        // The tab does not reload by itself here, so a refresh is forced before its list is read.
        goals.onRefresh();
        settle(() -> StatsGoalsTest.goalsNamed(goals, "Fruits") > 0);
        // The label of the restored goal's item must appear in the text that the recycler shows.
        assertTrue(text(((ListRecyclerBinding) goals.binding).recycler).contains(StatsGoalsTest.goalItem(goals, "Fruits").label));
        // Archived again and Fruits started anew (the suggestions list no tag that has a goal,
        // archived or not, so its new goal screen is opened as they opened it): Restore from the
        // archived goal's details is refused.
        archive = archive(settingsOf("Fruits"));
        // The saved intent opens a new Fruits goal, which becomes the similar active goal.
        CreateNewGoalActivity create = (CreateNewGoalActivity) open(fruits);
        // startGoal is given the same intent, so the main screen gets the new goal as it would
        // from the suggestion.
        StatsGoalsTest.startGoal(main, fruits, create, create.binding.proButton);
        settle(() -> StatsGoalsTest.goalsNamed(goals, "Fruits") > 0);
        // Tapping the archived Fruits row in the archive queues its details screen, which next()
        // hands on.
        ScreenSteps.tap(archive, "Fruits");
        GoalDetailsActivity details = (GoalDetailsActivity) open(ScreenSteps.next());
        ((MainScreenBinding2) details.binding).menuItem3.binding.badgeLayout.performClick();
        settle(() -> false);
        assertTrue(text(((AppDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView()).contains(details.getString(R.string.similar_goal_is_already_active)));
        // The refusal leaves the old goal archived under its first id.
        assertTrue(storedGoal(id).isArchived());
    }

    @Test
    public void newGoalCustomizedBeforeItStartsIsStoredSo() throws Exception {
        CreateNewGoalActivity create = openScaleSuggestion();
        // The goal's icon opens its customizing; the user unticks the second value and goes back.
        create.binding.icon.performClick();
        // Tapping the icon starts the customizing screen for a result, and that intent is kept so
        // the result can be handed back with it.
        Intent customizing = startedForResult(create);
        GoalDescriptionCustomizeSettingsActivity customize = (GoalDescriptionCustomizeSettingsActivity) open(customizing);
        // The container's child 1 is the second value's row, and its checkbox is the one toggled.
        CheckBox second = ((HeaderMenuBinding) customize.binding).container.getChildAt(1).findViewById(R.id.checkbox);
        // The goal description is read directly before and after the toggle, so the change is
        // checked before anything is stored.
        float before = customize.goalDescription.getScaleConstraint().getValue();
        second.setChecked(!second.isChecked());
        float chosen = customize.goalDescription.getScaleConstraint().getValue();
        assertNotEquals(before, chosen, 0.001f);
        // Back ends the customizing screen with its result set. handBack then passes that result
        // to the new goal screen.
        customize.onBackPressed();
        handBack(create, customizing, customize);
        // The name is read before the goal starts, because the new goal screen finishes then.
        String name = create.goalDescription.getGoalName(create);
        StatsGoalsTest.startGoal(main, create.getIntent(), create, create.binding.proButton);
        settle(() -> StatsGoalsTest.goalsNamed(goals, name) > 0);
        // The Goals tab's item for the name gives the id that the stored goal is read by.
        GoalsAdapter.GoalItem item = (GoalsAdapter.GoalItem) goals.adapter.items.get(goalPosition(name));
        // The started goal must keep the value chosen on the customizing screen, not the suggested
        // one.
        assertEquals(chosen, storedGoal(item.goalId).getConfiguration().getScaleConstraint().getValue(), 0.001f);
    }

    @Test
    public void waterGoalTappedInTheGoalsListShowsItsDetails() throws Exception {
        goalsTab();
        // The suggestion whose goal equals the string water is the water suggestion.
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, "water"::equals));
        WaterNewGoalActivity water = (WaterNewGoalActivity) open(opened);
        // The start button of the water screen is the header's button. startGoal gets the intent
        // that opened it.
        StatsGoalsTest.startGoal(main, opened, water, ((BadgeHeaderBinding) water.binding).button);
        String name = main.getString(R.string.drink_water);
        settle(() -> StatsGoalsTest.goalsNamed(goals, name) > 0);
        // The goal start's list loads all answer before the water is saved, so none answers last with the day before it.
        settle(() -> false);
        // Water drunk past the day's target: the row shows the goal met with its tick, not locked.
        AtomicReference<List<Drink>> drinks = new AtomicReference<>();
        // The drinks load through a callback, so the reference stays null until settle sees the
        // list.
        Modules.get(DataRequests.class).loadEntities(Drink.class, drinks::set);
        settle(() -> drinks.get() != null);
        // The water drink is picked by its localized name, compared with the object_water string
        // on the main screen; get() fails if none matches.
        Drink waterDrink = drinks.get().stream().filter(drink -> main.getString(R.string.object_water).equals(drink.getName(main))).findFirst().get();
        boolean[] saved = {false};
        // Today's entry of 5000 of the water drink is meant to push the day past its target. The
        // flag turns true in the save's callback.
        Modules.get(DataRequests.class).saveEntity(new DrinkEntry(LocalDate.now(), waterDrink, 5000f), () -> saved[0] = true);
        settle(() -> saved[0]);
        // As when the user comes back to the tab: the list loads again once the loads that the save started have answered.
        settle(() -> false);
        // A refresh stands in for the user coming back to the tab.
        goals.onRefresh();
        // The test waits until the water goal's item reports 100 progress, which is its state once
        // the day's target is met.
        settle(() -> StatsGoalsTest.goalItem(goals, name).progress == 100);
        RecyclerView list = ((ListRecyclerBinding) goals.binding).recycler;
        // The row is scrolled into view, and the next settle lets it be laid out, so its view
        // holder exists.
        list.scrollToPosition(goalPosition(name));
        settle(() -> false);
        StatsCardBinding2 row = ((GoalsAdapter.GoalViewHolder) list.findViewHolderForAdapterPosition(goalPosition(name))).binding;
        // The row must show its action button, and its plus tag must be hidden.
        assertTrue(row.actionButton.isShown() && !row.plusTag.isShown());
        WaterGoalDetailsActivity details = (WaterGoalDetailsActivity) open(tapGoal(name));
        String shown = text(details.binding.getRoot());
        // The details must show the goal's name and the success rate label.
        assertTrue(shown, shown.contains(name) && shown.contains(details.getString(R.string.success_rate)));
    }

    @Test
    public void weightGoalTappedInTheGoalsListShowsItsDetails() throws Exception {
        String name = startWeightGoal().getString(R.string.track_weight);
        // Weights and meals logged 3 and 10 days ago: this week's and the week before's.
        int[] saved = new int[1];
        for (int daysAgo : new int[] {3, 10}) {
            // The weights are 70 plus the number of days ago: 73 kg three days back and 80 kg ten
            // days back. Each save's callback adds one to the counter.
            Modules.get(WeightService.class).saveWeightEntry(new WeightEntry(LocalDate.now().minusDays(daysAgo), 70f + daysAgo), () -> saved[0]++);
            // A day entry is saved on each of those days too, and it also adds one on saving.
            Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(daysAgo)), () -> saved[0]++);
        }
        // Today's weight, stored when the goal started, is changed to 70 kg.
        AtomicReference<WeightEntry> today = new AtomicReference<>();
        Modules.get(WeightService.class).loadWeightEntry(LocalDate.now(), today::set);
        settle(() -> today.get() != null);
        // The two passes of the loop give four saves, and this is the fifth, so the wait below is
        // for a counter of 5.
        Modules.get(WeightService.class).saveWeightEntry(today.get().withDatabaseValueWeight(70f), () -> saved[0]++);
        settle(() -> saved[0] == 5);
        WeightGoalDetailsActivity details = (WeightGoalDetailsActivity) open(tapGoal(name));
        String shown = text(details.binding.getRoot());
        assertTrue(shown, shown.contains(details.getString(R.string.lose_weight)));
        assertTrue(shown, shown.contains(details.getString(R.string.weight_to_reach_your_target, "")));
        // The trends compare the weights up to today's: today's is 10 kg under the week before's,
        // and the month's newest weight 10 kg under its oldest.
        String change = WeightGoalUtils.formatWeightChange(details, Modules.get(UnitsModule.class).getWeightUnit(), -10f);
        // The same formatted change must follow each trend's label on its own line.
        assertTrue(shown, shown.contains("\nLast 7 days\n" + change + "\n"));
        assertTrue(shown, shown.contains("\nLast 30 days\n" + change + "\n"));
        // Views that hold nothing take no room: the objective follows the page's header.
        View header = details.findViewById(R.id.header);
        View objective = ((MainScreenBinding) details.binding).menuTitle;
        int[] headerAt = new int[2];
        int[] objectiveAt = new int[2];
        // Window coordinates are used for both views, so the gap is measured in the same frame.
        header.getLocationInWindow(headerAt);
        objective.getLocationInWindow(objectiveAt);
        // The gap between the bottom of the header and the top of the objective must be smaller
        // than the objective's own height.
        assertTrue(headerAt[1] + " " + objectiveAt[1], objectiveAt[1] - headerAt[1] - header.getHeight() < objective.getHeight());
    }

    @Test
    public void weightGoalWhoseTargetIsReachedShowsAsAccomplished() throws Exception {
        WeightNewGoalActivity weight = startWeightGoal();
        // Today's weight, stored when the goal started, is changed to the target.
        AtomicReference<WeightEntry> today = new AtomicReference<>();
        Modules.get(WeightService.class).loadWeightEntry(LocalDate.now(), today::set);
        settle(() -> today.get() != null);
        // Saving the goal's target weight as today's weight makes the current weight equal the
        // target.
        Modules.get(WeightService.class).saveWeightEntry(today.get().withDatabaseValueWeight(weight.targetWeight), () -> { });
        settle(() -> false);
        // With the target reached, tapping the weight goal opens the accomplished screen, not the
        // details screen.
        WeightGoalAccomplishedActivity accomplished = (WeightGoalAccomplishedActivity) open(tapGoal(weight.getString(R.string.track_weight)));
        assertEquals(accomplished.getString(R.string.lose_weight), ((HomeScreenBinding) accomplished.binding).textGoalObjective.getText().toString());
        // The start, target and current weights above the scale each have their label.
        String shown = text(accomplished.binding.getRoot());
        HomeScreenBinding screen = (HomeScreenBinding) accomplished.binding;
        String labels = accomplished.getString(R.string.start) + "\n" + accomplished.getString(R.string.goal) + "\n" + accomplished.getString(R.string.current) + "\n";
        // The three labels are followed by the left and centre header values, in that order.
        assertTrue(shown, shown.contains(labels + screen.textHeaderValueLeft.getText() + "\n" + screen.textHeaderValueCenter.getText() + "\n"));
    }

    @Test
    public void goalScreensOpenedWithoutTheirGoalCloseQuietly() throws Exception {
        goalsTab();
        for (Class<? extends Activity> type : List.of(GoalDetailsActivity.class, WaterGoalDetailsActivity.class, CaloriesGoalDetailActivity.class,
                WeightGoalAccomplishedActivity.class, GoalRemindersSettingsActivity.class, GoalDescriptionCustomizeSettingsActivity.class)) {
            // The intent carries no goal, and only create() runs, because the screen is expected
            // to finish within it.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent(main, type)).create();
            // A screen finished in onCreate is destroyed next, with none of the rest of its lifecycle.
            assertTrue(type.getName(), screen.get().isFinishing());
            // Destroying the screen ends its lifecycle, so each screen type in the loop is built
            // and torn down on its own.
            screen.destroy();
        }
    }

    @Test
    public void caloriesGoalSetInTheOnboardingShowsItsDetails() throws Exception {
        // This test does not use goalsTab, because it goes through the onboarding itself.
        StartApp.newProcess();
        // The onboarding's calorie page sets the daily target; finishing it starts the goal.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // 1800 is set as the scale value on the onboarding's view model, and the details screen
        // later has to show it.
        onboarding.viewModel.setScaleValue(1800f);
        StartApp.finishOnboarding(onboarding);
        main = (MainActivity) StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The fields are set by hand here, so tapGoal can read the goals tab of this install.
        goals = StatsGoalsTest.goalsTab(main);
        CaloriesGoalDetailActivity details = (CaloriesGoalDetailActivity) open(tapGoal(main.getString(R.string.number_scale_calories)));
        String shown = text(details.binding.getRoot());
        // The daily target of 1800 must appear on the calories details screen.
        assertTrue(shown, shown.contains("1800"));
    }

    @Test
    public void waterGoalStartedFromTheSettingsTabWaterRowIsStored() throws Exception {
        MoreFragment more = settingsTab();
        ((MenuScreenBinding) more.binding).itemWater.binding.badgeLayout.performClick();
        // The Settings tab's water row, with no water goal yet, starts the disabled screen for a
        // result.
        WaterGoalDisabledActivity disabled = (WaterGoalDisabledActivity) open(startedForResult(more.requireActivity()));
        // The banner opens the new water goal screen; its start button stores the goal.
        ((MenuBinding) disabled.binding).bannerAd.performClick();
        // The banner's tap starts the new water goal screen for a result.
        Intent opened = startedForResult(disabled);
        WaterNewGoalActivity water = (WaterNewGoalActivity) open(opened);
        ((BadgeHeaderBinding) water.binding).button.binding.container.performClick();
        // The start button finishes the new goal screen once the goal is stored.
        settle(water::isFinishing);
        // Its result is handed to the disabled screen, which is then expected to finish.
        handBack(disabled, opened, water);
        assertTrue("the disabled screen hands the new goal on", disabled.isFinishing());
        AtomicReference<GoalProgress> progress = new AtomicReference<>();
        // The progress loads through a callback, so the test waits until it is set.
        more.reminderManager.loadEntries(progress::set);
        settle(() -> progress.get() != null);
        assertTrue(progress.get().isAboveGoal);
        // The row now opens the goal's settings, whose units row names the unit once.
        Modules.get(UnitsModule.class).setVolumeUnit(Unit.US_OUNCE);
        ((MenuScreenBinding) more.binding).itemWater.binding.badgeLayout.performClick();
        WaterGoalSettingsActivity settings = (WaterGoalSettingsActivity) open(startedForResult(more.requireActivity()));
        // The units row's title must be the unit's name alone, US ounces.
        assertEquals("US ounces", ((ItemWaterGoalMenuBinding) settings.binding).itemUnits.binding.titleText.getText().toString());
    }

    @Test
    public void currentWeightSavedFromTheSettingsTabWeightRowIsShown() throws Exception {
        MoreFragment more = settingsTab();
        ((MenuScreenBinding) more.binding).itemWeight.binding.badgeLayout.performClick();
        WeightGoalDisabledActivity disabled = (WeightGoalDisabledActivity) open(startedForResult(more.requireActivity()));
        MenuItemView row = ((AdMenuBinding) disabled.binding).currentWeightItem;
        row.binding.badgeLayout.performClick();
        // The weight sheet is looked up by its tag, current_weight, once the row's tap has added
        // it.
        settle(() -> disabled.getSupportFragmentManager().findFragmentByTag("current_weight") != null);
        NumberPickerSheet2 sheet = (NumberPickerSheet2) disabled.getSupportFragmentManager().findFragmentByTag("current_weight");
        // The sheet's picker is used through its view, so the test waits for the view to exist.
        settle(() -> sheet.getView() != null);
        // The button saves the weight the picker shows; no value is picked here.
        sheet.pickerAdapter.binding.button.performClick();
        settle(() -> false);
        AtomicReference<WeightEntry> saved = new AtomicReference<>();
        Modules.get(WeightService.class).loadWeightEntry(LocalDate.now(), saved::set);
        // The test waits until today's entry is loaded and its weight text matches the row's
        // title, so the save and the row update have both happened.
        settle(() -> saved.get() != null && saved.get().getWeightString(disabled).contentEquals(row.binding.titleText.getText()));
        // The entry must come from the database, not be a default that was never saved.
        assertTrue(saved.get().isSavedInDb());
        assertEquals(saved.get().getWeightString(disabled), row.binding.titleText.getText().toString());
    }

    @Test
    public void goalStartedFromTheTopBarsCreateGoalOpensItsDetails() throws Exception {
        goalsTab();
        // The title of the top bar is the create goal control, and it starts the suggestions for a
        // result.
        main.topBarController.binding.titleText.performClick();
        Intent listed = startedForResult(main);
        GoalSuggestionsActivity suggestions = (GoalSuggestionsActivity) open(listed);
        // suggestionPosition gives −1 while the items are not loaded, so this polls until the
        // water suggestion is there.
        settle(() -> suggestionPosition(suggestions.suggestionsAdapter.items, "water"::equals) >= 0);
        tap(((ActivityGoalSuggestionsBinding) suggestions.binding).recyclerView,
                suggestionPosition(suggestions.suggestionsAdapter.items, "water"::equals));
        Intent opened = startedForResult(suggestions);
        WaterNewGoalActivity water = (WaterNewGoalActivity) open(opened);
        ((BadgeHeaderBinding) water.binding).button.binding.container.performClick();
        settle(water::isFinishing);
        // The new goal goes back through the suggestions to the main screen, which opens it.
        handBack(suggestions, opened, water);
        assertTrue(suggestions.isFinishing());
        handBack(main, listed, suggestions);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The main screen opens the new goal's details on its own, so the test polls the
        // application's queue for it.
        settle(() -> app.peekNextStartedActivity() != null);
        assertEquals(WaterGoalDetailsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goalStartedWithItsReminderOnHasItsAlarmSet() throws Exception {
        String name = startScaleGoal();
        // The new scale goal is found by name on the Goals tab and read from the database by its
        // id.
        Goal goal = storedGoal(((GoalsAdapter.GoalItem) goals.adapter.items.get(goalPosition(name))).goalId);
        assertTrue(goal.getConfiguration().getIsReminderEnabled());
        Context app = RuntimeEnvironment.getApplication();
        // Its alarm goes to the goal reminder receiver, at its reminder time within the next day.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> new ComponentName(app, GoalReminderReceiver.class).equals(Shadows.shadowOf(a.operation).getSavedIntent().getComponent())
                        && Shadows.shadowOf(a.operation).getSavedIntent().getLongExtra("GOAL_ID", 0) == goal.getId())
                .findFirst().orElseThrow(() -> new AssertionError("no reminder alarm for the new goal"));
        // The trigger milliseconds are turned into a local date-time in the system zone.
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.getTriggerAtMs()), ZoneId.systemDefault());
        // The trigger must fall exactly at the goal's reminder time of day.
        assertEquals(goal.getConfiguration().getReminderTime(), at.toLocalTime());
        // It must also lie within the next 24 hours from now.
        assertTrue(at.isAfter(LocalDateTime.now()) && at.isBefore(LocalDateTime.now().plusDays(1)));
    }

    @Test
    public void weeklyGoalsStreakLeavesOutAWeekThatMissedIt() throws Exception {
        goalsTab();
        // Tapping the exercises suggestion opens a screen whose Start exercising row leads to the
        // new goal screen.
        Activity suggestions = open(StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, PredefinedTagGroup.EXERCISES::equals)));
        ScreenSteps.tap(suggestions, "Start exercising");
        Intent opened = startedForResult(suggestions);
        // The notification permission is granted before the new goal screen is created, as the
        // user would allow reminders.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateNewGoalActivity create = (CreateNewGoalActivity) open(opened);
        String name = create.goalDescription.getGoalName(create);
        StatsGoalsTest.startGoal(main, opened, create, create.binding.proButton);
        settle(() -> StatsGoalsTest.goalsNamed(goals, name) > 0);
        // The goal, three times a week, is set to start two weeks before this one; the user
        // exercised on three days of that week and on two of the next.
        LocalDate start = Week.now().getFrom().minusWeeks(2);
        GoalSettingsActivity settings = settingsOf(name);
        ((ActivityGoalSettingsBinding) settings.binding).itemStartDate.binding.badgeLayout.performClick();
        settle(() -> false);
        // The date picker is taken to be the first fragment of the settings screen.
        DatePickerDialog picker = (DatePickerDialog) settings.getSupportFragmentManager().getFragments().get(0);
        // The month is passed zero-based, as this picker expects: March is given as 2.
        picker.onDayOfMonthSelected(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        // Its OK button hands the picked day on.
        picker.notifyOnDateListener();
        TagGroupWithTags exercises = (TagGroupWithTags) DetailEditScreensTest.form(main.getString(R.string.object_exercises));
        Tag exercise = exercises.getOrderedTags().stream().filter(tag -> "Exercise".equals(tag.getName())).findFirst().get();
        // Days 0, 1 and 2 fall in the start week and meet three a week. Days 7 and 8 give only two
        // in the next week.
        for (int day : new int[] {0, 1, 2, 7, 8}) {
            // Each day is turned into days ago, at 8 o'clock. If today is start plus 15 days, day
            // 0 is 15 days ago and day 8 is 7 days ago.
            DetailEditScreensTest.save((int) ChronoUnit.DAYS.between(start.plusDays(day), LocalDate.now()), 8, DetailEditScreensTest.taken(exercises, exercise));
        }
        // The week that missed the goal adds nothing: the top streak is the first week's three.
        String shown = text(open(tapGoal(name)).getWindow().getDecorView());
        // Three days in the first week, and two in the next, which missed the goal, leave a top
        // streak of 3.
        assertTrue(shown, shown.contains("\nTop streak\n3\n"));
    }

    /** A fresh install on its Goals tab, whose user has added the food group. */
    void foodGroupAdded() throws Exception {
        goalsTab();
        boolean[] added = new boolean[1];
        // The food group is saved as a form entity with a theme colour and the value 20. The
        // callback sets the flag that the wait polls.
        Modules.get(DataRequests.class).saveFormEntity(PredefinedTagGroup.FOOD.createEntity(main, ThemeColors.CUSTOM_3, 20), () -> added[0] = true);
        settle(() -> added[0]);
    }

    /** Starts Fruits from the Goals tab's suggestion for the food group; gives its new goal screen's intent. */
    Intent startFruits() throws Exception {
        // The Goals tab is refreshed, so the food group added earlier shows its suggestion.
        goals.onRefresh();
        settle(() -> false);
        // The food suggestion opens a list whose Fruits row starts the new goal screen for a
        // result.
        Activity suggestions = open(StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, PredefinedTagGroup.FOOD::equals)));
        ScreenSteps.tap(suggestions, "Fruits");
        Intent opened = startedForResult(suggestions);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateNewGoalActivity create = (CreateNewGoalActivity) open(opened);
        StatsGoalsTest.startGoal(main, opened, create, create.binding.proButton);
        settle(() -> StatsGoalsTest.goalsNamed(goals, "Fruits") > 0);
        // The intent is returned, so a test can open a second Fruits goal from it later.
        return opened;
    }

    /** A fresh install whose onboarding is finished, on its Goals tab. */
    void goalsTab() throws Exception {
        main = StatsGoalsTest.onboardedMainScreen();
        goals = StatsGoalsTest.goalsTab(main);
    }

    /**
     * This is static and makes its own main screen, so it does not set the main or goals fields.
     */
    static MoreFragment settingsTab() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        main.handleEvent(MainTab.MORE);
        settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        return (MoreFragment) main.findFragmentOfType(MoreFragment.class);
    }

    /** Opens the first suggested scale goal that an unpaid user may start, on the new goal screen. */
    CreateNewGoalActivity openScaleSuggestion() throws Exception {
        goalsTab();
        // Only scale goals that are not tied to a premium entity are considered, so an unpaid user
        // can start the first one.
        int position = StatsGoalsTest.suggestionPosition(goals, goal -> goal instanceof NewTextScaleGoalDescription
                && !((NewTextScaleGoalDescription) goal).isAssociatedWithPremiumEntity());
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, position);
        // The user allows the goal's reminders when asked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return (CreateNewGoalActivity) open(opened);
    }

    /** Starts that scale goal as suggested; gives its name. */
    String startScaleGoal() throws Exception {
        CreateNewGoalActivity create = openScaleSuggestion();
        // The name is read while the new goal screen is still open, before starting the goal
        // finishes it.
        String name = create.goalDescription.getGoalName(create);
        // The screen's own intent is passed on as the one that opened it.
        StatsGoalsTest.startGoal(main, create.getIntent(), create, create.binding.proButton);
        settle(() -> StatsGoalsTest.goalsNamed(goals, name) > 0);
        return name;
    }

    /** A new scale goal's details, opened from the Goals tab, and its settings from the menu. */
    GoalSettingsActivity settingsOfANewGoal() throws Exception {
        return settingsOf(startScaleGoal());
    }

    /** The named goal's details, opened from the Goals tab, and its settings from the menu. */
    GoalSettingsActivity settingsOf(String name) throws Exception {
        GoalDetailsActivity details = (GoalDetailsActivity) open(tapGoal(name));
        ((MainScreenBinding2) details.binding).menuItem4.binding.badgeLayout.performClick();
        return (GoalSettingsActivity) open(startedForResult(details));
    }

    /** Starts a weight goal from its suggestion, answering the current and the target weight. */
    WeightNewGoalActivity startWeightGoal() throws Exception {
        goalsTab();
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, "weight"::equals));
        // The weight screen is built from the suggestion's intent, so the queued starts are left
        // in place.
        WeightNewGoalActivity weight = Robolectric.buildActivity(WeightNewGoalActivity.class, opened).setup().get();
        ((AppBarMenuBinding) weight.binding).button.binding.container.performClick();
        CalendarWeightGoalTest.saveSheet(weight, "current_weight");
        CalendarWeightGoalTest.saveSheet(weight, "target_weight");
        settle(weight::isFinishing);
        // The result goes to the main screen, which then lists the weight goal on the Goals tab.
        handBack(main, opened, weight);
        settle(() -> StatsGoalsTest.goalsNamed(goals, weight.getString(R.string.track_weight)) > 0);
        return weight;
    }

    /** Archives the goal from its settings; the Goals tab's archive row then opens the archive. */
    GoalArchivedActivity archive(GoalSettingsActivity settings) throws Exception {
        ((ActivityGoalSettingsBinding) settings.binding).itemArchive.binding.badgeLayout.performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        // Archiving finishes the settings screen once the dialog is confirmed.
        settle(settings::isFinishing);
        assertTrue(settings.isFinishing());
        goals.onRefresh();
        // The archive row is the tab's text button item, and it appears once a refresh finds an
        // archived goal.
        settle(() -> itemPosition(item -> item instanceof GoalsAdapter.TextButtonItem) >= 0);
        RecyclerView list = ((ListRecyclerBinding) goals.binding).recycler;
        int position = itemPosition(item -> item instanceof GoalsAdapter.TextButtonItem);
        // The row is scrolled to and laid out, so its view holder is not null.
        list.scrollToPosition(position);
        settle(() -> false);
        ((GoalsAdapter.TextButtonViewHolder) list.findViewHolderForAdapterPosition(position)).binding.text.performClick();
        // The archive screen is opened from the application's queue, because the tab starts it
        // without a result.
        GoalArchivedActivity archive = (GoalArchivedActivity) open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The archive's rows load after setup, so the test waits for at least one.
        settle(() -> archive.adapter.getItemCount() > 0);
        return archive;
    }

    /** Taps the Goals tab's row of the named goal, as the user does; gives the screen it opens. */
    Intent tapGoal(String name) throws InterruptedException {
        // tap clears the queued starts before the click, so the next started activity is the
        // screen this tap opens.
        tap(((ListRecyclerBinding) goals.binding).recycler, goalPosition(name));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        settle(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    int goalPosition(String name) {
        // The first goal item whose name matches is used. The result is −1 when none does.
        return itemPosition(item -> item instanceof GoalsAdapter.GoalItem && name.equals(((GoalsAdapter.GoalItem) item).name));
    }

    int itemPosition(Predicate<Object> matches) {
        // The scan follows the adapter's order and returns at the first match.
        for (int i = 0; i < goals.adapter.items.size(); i++) {
            if (matches.test(goals.adapter.items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    static int suggestionPosition(List<?> items, Predicate<Object> goal) {
        // A null list counts as not loaded, and gives −1 the same as a missing suggestion, so a
        // caller can keep polling.
        for (int i = 0; items != null && i < items.size(); i++) {
            // Only suggestion items are tested, and the predicate gets the suggestion's goal, not
            // the item.
            if (items.get(i) instanceof GoalsAdapter.GoalSuggestionItem && goal.test(((GoalsAdapter.GoalSuggestionItem) items.get(i)).goal)) {
                return i;
            }
        }
        return -1;
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // The scroll only takes effect after layout, and the settle lets it happen before the
        // holder is looked up.
        settle(() -> false);
        // Starts left over from earlier steps are dropped, so what is queued next comes from this
        // click.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The goal as the database holds it now. */
    static Goal storedGoal(long id) throws InterruptedException {
        AtomicReference<GoalBadge> badge = new AtomicReference<>();
        // Pending saves are given time to land first, so the load sees the latest state.
        settle(() -> false);
        Modules.get(DataRequests.class).loadGoalBadge(id, badge::set);
        // The test waits for a non-null badge. A goal that is gone would never answer that way,
        // which is why the delete test polls on its own marker.
        settle(() -> badge.get() != null);
        return badge.get().getGoal();
    }

    static Intent startedForResult(Activity host) throws InterruptedException {
        // The wait is on the application's queue, but the intent is taken from the host's record
        // of activities it started for a result.
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
    }

    /** Creates the screen of the intent as the device does; what it starts meanwhile is dropped. */
    static Activity open(Intent intent) throws Exception {
        // The screen's class is looked up from the component name of the intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the screen is shown as on a device.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        settle(() -> false);
        // Whatever the new screen started while setting up is dropped, so later waits only see
        // what the test's own taps start.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screen;
    }

    /** Delivers the result that screen set to the host that opened it with the intent. */
    static void handBack(Activity host, Intent opened, Activity screen) {
        // The result code and intent that screen set are delivered to the host's result handling
        // for the intent that opened the screen.
        Shadows.shadowOf(host).receiveResult(opened, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
    }

    static String text(View root) {
        StringBuilder shown = new StringBuilder();
        // The text is gathered by StartApp.collectText. The assertions in this class look for
        // pieces of it bounded by line breaks.
        StartApp.collectText(root, shown);
        return shown.toString();
    }
}
