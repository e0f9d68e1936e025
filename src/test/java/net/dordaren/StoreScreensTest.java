/*
 * Robolectric tests that walk the app's screens as a user does. Each test taps a view, takes the
 * Intent the tap starts from a Robolectric shadow, and builds the next activity from that same
 * Intent, so it gets the extras the app passed. It then checks the text the screen shows through
 * StartApp.shown, or what the screen stored or returned. Most tests begin from
 * StatsGoalsTest.onboardedMainScreen() or StartApp.newProcess(), and they wait on
 * StatsGoalsTest.settle for the condition each check needs before reading views. settingsTab, tap
 * and findCard are the shared steps: reaching the MORE tab, clicking a menu row, and finding a
 * store card that can be added.
 */
package net.dordaren;

import static net.dordaren.StartApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.core2.CardHeader;
import app.core2.DataRequests;
import app.core2.StoreHeaderManager;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.journal.MoreFragment;
import app.stats2.MainTab;
import app.store.PredefinedGoal;
import app.store.PredefinedTagGroup;
import app.store.MoodItemType;
import app.ui3.StoreCardClickListener;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import app.util2.ThemeColors;
import form.FormGroup;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.StorePack;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DrinksLogActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import net.dordaren.view.activities.StoreActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StoreSmallCardView;
import net.dordaren.view.fragments.GoalsFragment;
import ui.binding.CardScaleBinding;
import ui.binding.EditScreenBinding;
import ui.binding.HeaderListBinding3;
import ui.binding.HeaderRecyclerBinding;
import ui.binding.ListScreenBinding;
import ui.binding.MenuScreenBinding;
import ui.binding.SettingsBinding;

/** The store, the reminders check, the drinks log and a tag group's goal suggestions, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StoreScreensTest {

    @Test
    public void storeFromTheSettingsTabListsItemsAndAddsTheOneOpened() throws Exception {
        MoreFragment more = settingsTab(StatsGoalsTest.onboardedMainScreen());
        // The "things to track" row's Intent is the one the store is built from, so the store
        // opens with the same extras the app gives it.
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                tap(((MenuScreenBinding) more.binding).itemThingsToTrack)).setup().get();
        // Waits until the adapter holds more than one item before the window is searched for
        // cards.
        StatsGoalsTest.settle(() -> store.mAdapter.getItemCount() > 1);
        // The first small card of an item that a free user may add and has not: it shows the item's name.
        StoreSmallCardView card = findCard(store.getWindow().getDecorView());
        // The card's click listener carries the entity it was bound to, and reading it through the
        // shadow names the item without relying on the card's layout.
        MoodItemType item = ((StoreCardClickListener) Shadows.shadowOf(card).getOnClickListener()).entity.storeItem;
        String name = store.getString(item.entityProvider.getNameResId());
        assertTrue(shown(card), shown(card).contains(name));

        // The card opens the item's dialog; its add button stores the item as a form.
        card.performClick();
        // The dialog opened by the click is held in mProgressDialog, and its window text must name
        // the same item as the card.
        assertTrue(shown(store.mProgressDialog.getWindow().getDecorView()).contains(name));
        store.mProgressDialog.primaryButton.performClick();
        AtomicReference<List<FormEntity>> forms = new AtomicReference<>();
        // DataRequests answers through a callback, so the forms are loaded again on each settle
        // poll until one created from the item appears. The AtomicReference carries the callback's
        // list out of the lambda.
        StatsGoalsTest.settle(() -> {
            Modules.get(DataRequests.class).loadFormEntities(true, forms::set);
            return forms.get() != null && forms.get().stream().anyMatch(f -> f.isCreatedFromStoreItem(item));
        });
        // Checks the same list more strictly: the form made from the item must also be active.
        assertTrue(forms.get().stream().anyMatch(f -> f.isActive() && f.isCreatedFromStoreItem(item)));
        store.onBackPressed();
        // Leaving the store sets its result Intent. The default of -1 makes a missing
        // CREATED_ENTITY_FROM_STORE_ITEM extra fail the comparison with the item's id.
        assertEquals(item.id, Shadows.shadowOf(store).getResultIntent().getIntExtra("CREATED_ENTITY_FROM_STORE_ITEM", -1));
    }

    @Test
    public void storeGroupsReadBackFromTheDaysCacheKeepTheirItems() throws Exception {
        StartApp.newProcess();
        // The CardHeader registered in Modules is cast to StoreHeaderManager, so any other
        // registered implementation ends the test with ClassCastException.
        StorePack built = ((StoreHeaderManager) Modules.get(CardHeader.class)).getConfig();
        // The next start reads the groups from the cached configuration: the same items, fat included.
        assertEquals(built.groupedItems, new StoreHeaderManager().getConfig().groupedItems);
    }

    @Test
    public void remindersCheckFromAboutFlagsBatteryOptimizationAndLeadsToItsSetting() throws Exception {
        MoreFragment more = settingsTab(StatsGoalsTest.onboardedMainScreen());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                tap(((MenuScreenBinding) more.binding).itemAbout)).setup().get();
        assertTrue(((SettingsBinding) about.binding).settingsVersionSwitch.getText().toString().startsWith(about.getString(R.string.dordaren_free)));
        // The manage row's Intent must name RemindersIssuesActivity, and that same Intent then
        // builds the screen.
        Intent opened = tap(((SettingsBinding) about.binding).settingsManageTag);
        assertEquals(RemindersIssuesActivity.class.getName(), opened.getComponent().getClassName());
        RemindersIssuesActivity issues = Robolectric.buildActivity(RemindersIssuesActivity.class, opened).setup().get();
        StatsGoalsTest.settle(() -> issues.isPending);

        // One row a check, notifications first; the battery optimization that a fresh device has on
        // is flagged, and its row leads to the setting.
        ViewGroup rows = ((HeaderListBinding3) issues.binding).headerContainer;
        assertTrue(shown(rows.getChildAt(0)).startsWith("\u2705\n" + issues.getString(R.string.system_notification_settings)));
        // Row 2 is the battery row. Its title and R.string.turned_on must sit on consecutive
        // lines, and the row text doubles as the failure message.
        String battery = shown(rows.getChildAt(2));
        assertTrue(battery, battery.contains(issues.getString(R.string.battery_optimization) + "\n" + issues.getString(R.string.turned_on)));
        rows.getChildAt(2).performClick();
        // The action is read from the Intent the row's click started, as recorded by the
        // activity's shadow.
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Shadows.shadowOf(issues).getNextStartedActivity().getAction());
    }

    @Test
    public void drinksLogFromTheJournalListsTheDrinkAddedThere() throws Exception {
        StartApp.newProcess();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Onboarding takes the drink-water goal's default item before it finishes, and the main
        // screen is then built fresh instead of coming from onboardedMainScreen().
        onboarding.viewModel.setPeriod(PredefinedGoal.DRINK_WATER.getDefaultItem());
        StartApp.finishOnboarding(onboarding);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StatsGoalsTest.settle(() -> false);
        JournalFragment journal = (JournalFragment) main.findFragmentOfType(JournalFragment.class);
        // Empties the queue of started activities, so the read below returns what the mood
        // section's tap starts and not an activity left over from onboarding.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((CardScaleBinding) journal.cardController.moodSection.binding).layoutStart.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        // The log opened from the journal is for today, so the DATE extra must equal
        // LocalDate.now().
        assertEquals(LocalDate.now(), opened.getSerializableExtra("DATE"));
        DrinksLogActivity log = Robolectric.buildActivity(DrinksLogActivity.class, opened).setup().get();
        StatsGoalsTest.settle(() -> false);
        String before = shown(log.getWindow().getDecorView());
        // The trailing space keeps the match exact: without it, a total such as "Total intake:
        // 0.25" would also count as zero.
        assertTrue(before, before.contains("Total intake: 0 "));

        // Its own add button opens the drinks sheet for that day; the glass added shows in the list.
        ((ListScreenBinding) log.binding).bottomButton.binding.container.performClick();
        // The sheet and its view exist only once the drinks sheet is shown, so both are awaited
        // before its primary button is clicked.
        StatsGoalsTest.settle(() -> log.drinkSheet.sheet != null && log.drinkSheet.sheet.getView() != null);
        ((EditScreenBinding) log.drinkSheet.sheet.controller.binding).primaryButton.binding.container.performClick();
        StatsGoalsTest.settle(() -> shown(log.getWindow().getDecorView()).contains("Water"));
        String after = shown(log.getWindow().getDecorView());
        // "Water" must end a line of the list, and the zero total must be gone, so the glass was
        // both listed and counted.
        assertTrue(after, after.contains("Water\n") && !after.contains("Total intake: 0 "));
    }

    @Test
    public void tagGroupSuggestionFromTheGoalsTabListsGoalsThatOpenTheNewGoalScreen() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        GoalsFragment goals = StatsGoalsTest.goalsTab(main);
        // The predicate picks a suggestion that is a PredefinedTagGroup, and tapSuggestion gives
        // the Intent that tap starts.
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, g -> g instanceof PredefinedTagGroup));
        assertEquals(TagGroupGoalSuggestionsActivity.class.getName(), opened.getComponent().getClassName());
        TagGroupGoalSuggestionsActivity screen = Robolectric.buildActivity(TagGroupGoalSuggestionsActivity.class, opened).setup().get();
        StatsGoalsTest.settle(() -> screen.suggestionsAdapter.getItemCount() > 0);
        String shown = shown(screen.getWindow().getDecorView());
        // The group comes back from the Intent's PREDEFINED_TAG_GROUP extra, so the heading check
        // follows whichever group was tapped.
        PredefinedTagGroup group = (PredefinedTagGroup) opened.getSerializableExtra("PREDEFINED_TAG_GROUP");
        assertTrue(shown, shown.startsWith(screen.getString(group.nameResId)));
        List<?> items = screen.suggestionsAdapter.items;
        // The adapter mixes item kinds, and the first GoalSuggestionItem's index is the position
        // clicked below. get() throws NoSuchElementException if the list holds no goal item.
        int position = items.indexOf(items.stream().filter(TagGroupGoalSuggestionsAdapter.GoalSuggestionItem.class::isInstance).findFirst().get());
        String title = ((TagGroupGoalSuggestionsAdapter.GoalSuggestionItem) items.get(position)).title;
        assertTrue(shown, shown.contains(title));

        // Clears earlier starts, so the queue read after the click holds only what the suggestion
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((HeaderRecyclerBinding) screen.binding).recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The suggestion starts CreateNewGoalActivity for a result, so its Intent is taken from
        // the for-result record.
        Intent create = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CreateNewGoalActivity.class.getName(), create.getComponent().getClassName());
        CreateNewGoalActivity goal = Robolectric.buildActivity(CreateNewGoalActivity.class, create).setup().get();
        StatsGoalsTest.settle(() -> false);
        // The new-goal screen's text must open with the tapped suggestion's title.
        assertTrue(shown(goal.getWindow().getDecorView()).startsWith(title));
    }

    @Test
    public void customTagGroupSuggestionListsItsGoalsUnderTheGroupsPicture() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // The user's own group, with a tag of its own.
        TagGroup group = new TagGroup(20, "Hobbies", ThemeColors.CUSTOM_3, TagGroupType.NOT_SET, FormGroup.SUPPLEMENTS);
        // A one-element array lets the save callback set a flag from inside the lambda, and settle
        // waits on that flag.
        boolean[] added = new boolean[1];
        Modules.get(DataRequests.class).saveFormEntity(new TagGroupWithTags(group, Arrays.asList(new Tag("Chess", 1, 1))), () -> added[0] = true);
        StatsGoalsTest.settle(() -> added[0]);
        GoalsFragment goals = StatsGoalsTest.goalsTab(main);
        // TagGroup.class::isInstance picks the suggestion built from a saved group such as the one
        // just added, and not one of the app's predefined groups.
        Intent opened = StatsGoalsTest.tapSuggestion(main, goals, StatsGoalsTest.suggestionPosition(goals, TagGroup.class::isInstance));
        TagGroupGoalSuggestionsActivity screen = Robolectric.buildActivity(TagGroupGoalSuggestionsActivity.class, opened).setup().get();
        StatsGoalsTest.settle(() -> screen.suggestionsAdapter.getItemCount() > 0);
        // The group's picture heads the list, as it does for a group the app offers.
        assertEquals(new TagGroupGoalSuggestionsAdapter.ImageItem(group.getSquareResId()), screen.suggestionsAdapter.items.get(0));
    }

    private static MoreFragment settingsTab(MainActivity main) throws InterruptedException {
        // The MORE tab is chosen through handleEvent, and the fragment is fetched only after
        // settle has seen MainActivity hold a MoreFragment.
        main.handleEvent(MainTab.MORE);
        StatsGoalsTest.settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        return (MoreFragment) main.findFragmentOfType(MoreFragment.class);
    }

    /** Taps a menu row as the user does (its clicks go through the row's badge layout); gives the screen it opens. */
    private static Intent tap(MenuItemView item) {
        item.binding.badgeLayout.performClick();
        // This consumes the next Intent from the queue, and it is null when the tap started
        // nothing.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown small store card of an item that is free and not added, or null. */
    private static StoreSmallCardView findCard(View view) {
        // An invisible view cuts off its whole subtree, so a card inside a hidden section is never
        // returned, even if the card itself is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof StoreSmallCardView) {
            // Every StoreSmallCardView is expected to carry a StoreCardClickListener; any other
            // listener throws ClassCastException.
            StoreItemWithFlag entity = ((StoreCardClickListener) Shadows.shadowOf(view).getOnClickListener()).entity;
            // A card ends the search down its branch. Its children are not searched, and a card
            // that fails the check returns null, so the caller's loop moves on to the next
            // sibling.
            return !entity.isAdded && !entity.storeItem.entityProvider.isHidden() ? (StoreSmallCardView) view : null;
        }
        // The instanceof test sits in the loop condition, so a plain View runs the loop zero times
        // and reaches the final null. The search goes depth-first, and the first match in child
        // order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StoreSmallCardView found = findCard(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
