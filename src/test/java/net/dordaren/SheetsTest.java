/*
 * Drives three user flows through the app's bottom sheets under Robolectric, each starting from a
 * freshly onboarded main screen and data saved through the app's data layer. Each test opens a
 * sheet the way a tap does, waits for it with sheet, picks a row by child index and confirms the
 * dialog if one opens. It then checks the stored data, loaded back through the data services, and
 * the text the screen shows. Every wait goes through StatsGoalsTest.settle, which runs the main
 * looper and sleeps so background work can answer; find and StartApp.shown walk the view tree.
 */
package net.dordaren;

import static net.dordaren.StartApp.shown;
import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core2.CustomCardController;
import app.core2.DataRepository;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.journal.StatsOverviewFragment;
import app.listeners.ColorOrArchiveClickListener;
import app.navigation.ActionListSheet;
import app.navigation.EntryActionSheet;
import app.navigation.FrequencyPickerSheet;
import app.navigation.GoalOptionsSheet;
import app.navigation.GroupSelectionSheet;
import app.navigation.TagGroupSortSheet;
import app.navigation.WeightOptionsSheet;
import app.stats2.MainTab;
import app.ui4.ItemClickListener;
import app.util2.DateFormats;
import dialogs.AppDialog;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.SortType;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import net.dordaren.view.custom_views.StatsCardView;
import ui.binding.ActivityGoalSettingsBinding;

/** Bottom sheets opened as the app opens them, with the choice made in them stored and shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SheetsTest {

    @Test
    public void journalEntryAndWeightAreDeletedThroughTheirActionSheets() throws Exception {
        // Rebuilds the registry for this test's new Application, so services tied to an earlier
        // test's Application are not reused.
        StartApp.newProcess();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The first launch of a fresh install lands on onboarding; finishing it seeds the default
        // forms that saveSupplementEntry reads, so it must come before any save.
        StartApp.finishOnboarding((OnboardingActivity) StartApp.launch(intent));
        Tag tag = saveSupplementEntry(0).getOrderedTags().get(0);
        // A weight of 71.5 for today, saved before the main screen launches so the journal can
        // load it; the completion callback does nothing.
        Modules.get(WeightService.class).saveWeightEntry(new WeightEntry(LocalDate.now(), 71.5f), () -> { });
        MainActivity main = (MainActivity) StartApp.launch(intent);
        // A condition that never holds makes settle run all 250 rounds of 20 ms, about 5 s, so the
        // journal finishes loading.
        settle(() -> false);
        JournalFragment journal = (JournalFragment) main.findFragmentOfType(JournalFragment.class);
        assertTrue(shown(journal.getView()).contains(tag.getName()));

        // The entry's edit button opens its sheet; Delete asks, and the entry leaves the journal.
        journal.getView().findViewById(R.id.layout_edit_button).performClick();
        // Row 2 maps to child 6 of the sheet's list; pickAndConfirm then presses the primary
        // button of the dialog that opens.
        pickAndConfirm(sheet(journal.getParentFragmentManager(), EntryActionSheet.class), 2);
        AtomicReference<Object> entries = new AtomicReference<>();
        // loadStats answers on its callback; the reference stays null until then, which is what
        // settle polls for.
        Modules.get(DataRequests.class).loadStats(entries::set);
        settle(() -> entries.get() != null);
        // The value is compared as a boxed Integer 0, so an answer boxed as a Long 0 would not be
        // equal.
        assertEquals(0, entries.get());
        assertFalse(shown(journal.getView()).contains(tag.getName()));

        // The logged weight's header opens the weight sheet; its last row deletes the weight.
        String weight = main.getString(R.string.weight) + "\n";
        // Matches the view that carries an ItemClickListener and whose first shown line is the
        // weight label, skipping other rows and headers.
        find(journal.getView(), v -> Shadows.shadowOf(v).getOnClickListener() instanceof ItemClickListener
                && shown(v).startsWith(weight)).performClick();
        WeightOptionsSheet options = sheet(journal.getParentFragmentManager(), WeightOptionsSheet.class);
        // With n children (n even), row n/2 - 2 maps in pickAndConfirm to child 2 + 2*(n/2 - 2) =
        // n - 2; with 12 children that is row 4, child 10.
        pickAndConfirm(options, options.listLayout.getChildCount() / 2 - 2);
        AtomicReference<WeightEntry> left = new AtomicReference<>();
        // The test requires a non-null entry for today even after deletion, so it checks
        // isSavedInDb rather than null.
        Modules.get(WeightService.class).loadWeightEntry(LocalDate.now(), left::set);
        settle(() -> left.get() != null);
        assertFalse(left.get().isSavedInDb());
    }

    @Test
    public void goalFrequencyPickedInItsSettingsIsStoredAndTheArchivedGoalIsDeletedFromItsSheet() throws Exception {
        // goalsTab returns only once the water suggestion is listed, so the suggestion list is
        // loaded before positions are looked up.
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        net.dordaren.view.fragments.GoalsFragment goals = StatsGoalsTest.goalsTab(main);
        // The first scale suggestion not tied to a premium entity; tapSuggestion returns the
        // intent the tap started for a result.
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, g -> g instanceof NewTextScaleGoalDescription
                && !((NewTextScaleGoalDescription) g).isAssociatedWithPremiumEntity()));
        // Notification permission is granted before the screen is built, as a user allowing
        // reminders would.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CreateNewGoalActivity create = Robolectric.buildActivity(CreateNewGoalActivity.class, opened).setup().get();
        // startGoal presses the button, waits until the screen finishes, and hands its result code
        // and intent back to the main screen.
        StatsGoalsTest.startGoal(main, opened, create, create.binding.proButton);
        // lastGoal takes the last of all stored goals, here the one just started.
        Goal goal = lastGoal();
        // The stored count before editing; the edit below must raise it by exactly one.
        int count = goal.getConfiguration().getFrequencyConstraint().getCount();

        // The goal's settings open the frequency wheels; one more time a week is saved and shown.
        Intent settings = new Intent(main, GoalSettingsActivity.class).putExtra("GOAL", Parcels.wrap(goal));
        // setup runs the activity through resume, so the bound badge views exist before the click.
        GoalSettingsActivity screen = Robolectric.buildActivity(GoalSettingsActivity.class, settings).setup().get();
        ActivityGoalSettingsBinding binding = (ActivityGoalSettingsBinding) screen.binding;
        binding.itemFrequency.binding.badgeLayout.performClick();
        FrequencyPickerSheet frequency = sheet(screen.getSupportFragmentManager(), FrequencyPickerSheet.class);
        // scroll also calls the wheel's change listener, so the sheet sees a change from count to
        // count + 1.
        scroll(frequency.binding.frequencyNumberPicker, count + 1);
        frequency.binding.headerInclude.button.performClick();
        settle(() -> false);
        // Read back from the repository, so this checks what was stored, not just what the wheel
        // shows.
        assertEquals(count + 1, lastGoal().getConfiguration().getFrequencyConstraint().getCount());
        // The settings screen's own text; with a stored count of 3 it must contain "4 times".
        assertTrue(shown(binding.getRoot()).contains((count + 1) + " times"));

        // Archived, the goal is listed among the archived ones; its sheet's Delete removes it.
        binding.itemArchive.binding.badgeLayout.performClick();
        ((AppDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        // Lets the archive write finish before the archived list is built.
        settle(() -> false);
        GoalArchivedActivity archived = Robolectric.buildActivity(GoalArchivedActivity.class).setup().get();
        settle(() -> false);
        find(archived.getWindow().getDecorView(), v -> Shadows.shadowOf(v).getOnClickListener() instanceof ColorOrArchiveClickListener).performClick();
        GoalOptionsSheet options = sheet(archived.getSupportFragmentManager(), GoalOptionsSheet.class);
        // Same arithmetic as the weight sheet: child n - 2 for n children.
        pickAndConfirm(options, options.listLayout.getChildCount() / 2 - 2);
        Goal left = lastGoal();
        // Either no goal remains or the last one has another id.
        assertTrue(left == null || left.getId() != goal.getId());
        // Deleting from the sheet closes the archived screen.
        assertTrue(archived.isFinishing());
    }

    @Test
    public void tagGroupSortedOnTheStatsTabAndATagsLongestPeriodShownAndRelatedTagsComparedToAnotherGroup() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // Logged on three days in a row, then again today after two days without.
        TagGroupWithTags supplements = saveSupplementEntry(5, 4, 3, 0);
        Tag tag = supplements.getOrderedTags().get(0);
        main.handleEvent(MainTab.STATS);
        settle(() -> main.findFragmentOfType(StatsOverviewFragment.class) != null);
        StatsOverviewFragment stats = (StatsOverviewFragment) main.findFragmentOfType(StatsOverviewFragment.class);
        // Requires the group name as the card's first shown line, so cards that mention the group
        // further down are rejected.
        Predicate<View> groupCard = v -> v instanceof StatsCardView && shown(v).startsWith(supplements.getName() + "\n");
        settle(() -> find(stats.getView(), groupCard) != null);

        // The card's sort type opens the sort sheet; the alphabetical order is stored and shown.
        ((StatsCardView) find(stats.getView(), groupCard)).binding.container.performClick();
        // Child 6 is row 2 in pickAndConfirm's layout; the checks below require that row to be the
        // alphabetical order, and no dialog is confirmed.
        sheet(stats.getParentFragmentManager(), TagGroupSortSheet.class).listLayout.getChildAt(6).performClick();
        String alphabetical = main.getString(SortType.ALPHABETICAL.nameResId);
        settle(() -> shown(find(stats.getView(), groupCard)).contains(alphabetical));
        assertTrue(shown(find(stats.getView(), groupCard)).contains(alphabetical));
        // The sort type stored for the group, read through the controller rather than the card.
        assertEquals(SortType.ALPHABETICAL, CustomCardController.getTagSortType(supplements.getTagGroup()));

        // Its details show the tag; the tag's related tags are compared to a group picked in a sheet.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((StatsCardView) find(stats.getView(), groupCard)).binding.actionButton.binding.container.performClick();
        // The queue was cleared just before, so the intent polled for here can only come from the
        // action button.
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes that intent off the queue, so the call for the tag detail
        // below gets the intent openTagDetail starts.
        TagGroupStatsDetailActivity detail = Robolectric.buildActivity(TagGroupStatsDetailActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> false);
        assertTrue(shown(detail.getWindow().getDecorView()).contains(tag.getName()));
        TagGroupStatsDetailActivity.openTagDetail(detail, tag);
        TagStatsDetailActivity tagDetail = Robolectric.buildActivity(TagStatsDetailActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> false);
        // Its Longest period card shows the three days with the tag and the two days without.
        LocalDate today = LocalDate.now();
        // The card's text, one TextView per line, which the assertion below matches in sequence.
        String longestPeriod = shown(tagDetail.getWindow().getDecorView().findViewById(R.id.card_longest_period));
        // The card text is the failure message; entries 5, 4 and 3 days ago give "with" and 3,
        // while days 2 and 1 give "without" and 2.
        assertTrue(longestPeriod, longestPeriod.contains(
                DateFormats.formatShortDateRange(today.minusDays(5), today.minusDays(3)) + "\n" + main.getString(R.string.with) + "\n3\n"
                + DateFormats.formatShortDateRange(today.minusDays(2), today.minusDays(1)) + "\n" + main.getString(R.string.without) + "\n2\n"));
        tagDetail.getWindow().getDecorView().findViewById(R.id.layout_entity_picker).performClick();
        GroupSelectionSheet groups = sheet(tagDetail.getSupportFragmentManager(), GroupSelectionSheet.class);
        // The third child of the sheet's container; its trimmed text is the name looked for on the
        // screen after the pick.
        View other = ((ViewGroup) groups.binding.container).getChildAt(2);
        String picked = shown(other).trim();
        other.performClick();
        settle(() -> false);
        // After the pick, the picked name must sit on the line directly above the compare-to-group
        // label.
        assertTrue(picked, shown(tagDetail.getWindow().getDecorView()).contains(picked + "\n" + main.getString(R.string.compare_to_group)));
    }

    /** Saves an entry on each of the days back with the first supplement of the first supplements group; gives the group. */
    private static TagGroupWithTags saveSupplementEntry(int... daysAgo) throws InterruptedException {
        AtomicReference<List<FormEntity>> groups = new AtomicReference<>();
        Modules.get(DataRequests.class).loadTagGroups(FormGroup.SUPPLEMENTS, groups::set);
        settle(() -> groups.get() != null);
        // The first supplements group, cast because loadTagGroups answers with FormEntity.
        TagGroupWithTags group = (TagGroupWithTags) groups.get().get(0);
        for (int days : daysAgo) {
            // Each entry is dated now minus the days and holds one value: the group's first
            // ordered tag with quantity 1; no arguments save nothing.
            Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now().minusDays(days)).withFormValues(Collections.singletonList(new TagIdsWithQuantities(
                    group.getId(), Collections.singletonList(new TagIdWithQuantity(group.getOrderedTags().get(0).getId(), 1))))));
        }
        // Lets every save complete before the group is returned.
        settle(() -> false);
        return group;
    }

    /** The goal stored last, or null when none is left. */
    private static Goal lastGoal() throws InterruptedException {
        AtomicReference<List<Goal>> goals = new AtomicReference<>();
        Modules.get(DataRepository.class).getAllGoals(goals::set);
        settle(() -> goals.get() != null);
        // An empty list gives null; otherwise the element at size - 1.
        return goals.get().isEmpty() ? null : goals.get().get(goals.get().size() - 1);
    }

    /** Waits for the sheet of the type to show and gives it. */
    private static <T extends Fragment> T sheet(FragmentManager fragments, Class<T> type) throws InterruptedException {
        // Waits until a fragment of the type exists and has a view, so its rows are inflated;
        // after about 5 s it returns anyway.
        settle(() -> fragments.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // If no such fragment appeared, get() throws NoSuchElementException and the test fails.
        return type.cast(fragments.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Taps the action row (after the header) and confirms the dialog that it opens. */
    private static void pickAndConfirm(ActionListSheet<?, ?> sheet, int row) throws InterruptedException {
        // The first action row is child 2 and rows sit two children apart, so row r is child 2 +
        // 2r; row 0 is child 2 and row 2 is child 6.
        sheet.listLayout.getChildAt(2 + 2 * row).performClick();
        settle(() -> false);
        ((AppDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        settle(() -> false);
    }

    /** Turns the wheel to the value as a user's scroll does: the wheel's change listener hears it. */
    private static void scroll(NumberPicker picker, int value) throws Exception {
        // Read before setValue so the listener receives the real old value.
        int old = picker.getValue();
        picker.setValue(value);
        // The listener sits in a private field of NumberPicker, read by reflection; if none is
        // set, the call below throws NullPointerException.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, old, value);
    }

    /**
     * Depth-first, checking each view before its children and returning the first match or null;
     * for views that are not ViewGroups the loop condition fails at once.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
