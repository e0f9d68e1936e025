/*
 * Drives the stats detail screens and the form, tag, colour, page and meal editing screens through
 * the same buttons and rows a user taps. ScreenSteps taps a row by its text, opens the next
 * started activity, and hands a finished screen's result back to its caller. Data is seeded
 * through the DataRequests module by save and foodTakenThrice, each waiting in settle on its
 * callback. form then reads stored entities back by name to check what a screen persisted.
 * statsDetails, settings and editor lead from the main screen's tabs to the screen under test.
 * Assertions match the visible text from shown against newline-separated fragments.
 */
package net.dordaren;

import static net.dordaren.ScreenSteps.back;
import static net.dordaren.ScreenSteps.enter;
import static net.dordaren.ScreenSteps.find;
import static net.dordaren.ScreenSteps.next;
import static net.dordaren.ScreenSteps.open;
import static net.dordaren.ScreenSteps.row;
import static net.dordaren.ScreenSteps.sheetRow;
import static net.dordaren.ScreenSteps.shown;
import static net.dordaren.ScreenSteps.tap;
import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.journal.MoreFragment;
import app.journal.StatsOverviewFragment;
import app.listeners.EditFormEntityActivity;
import app.stats2.MainTab;
import app.store.PredefinedTagGroup;
import app.ui3.FormListItems;
import app.ui3.ItemListAdapter;
import app.ui3.ListAdapter;
import app.util2.ThemeColors;
import bindings.ActivityEditFormBinding;
import bindings.ActivityEditFormEntityBinding;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextFieldValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.Week;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.MealDescriptionActivity;
import net.dordaren.view.activities.MoveToAnotherGroupActivity;
import net.dordaren.view.activities.SelectColorActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.StatsCardView;
import ui.binding.ActivityMealDescriptionBinding;
import ui.binding.DetailsBinding;
import ui.binding.DragItemBinding;
import ui.binding.HeaderButtonBinding;
import ui.binding.MenuScreenBinding;
import ui.binding.RecyclerListBinding;
import ui.binding.RectangleListBinding;
import ui.binding.SelectorListBinding2;

/** The detail and editing screens, opened the way the app opens them, show and store what the user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class DetailEditScreensTest {

    @Test
    public void foodGroupDetailCountsItsTagsAndThoseOfAMealTime() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        TagGroupWithTags food = foodTakenThrice(main);
        Tag tag = food.getOrderedTags().get(0);
        Activity group = open(statsDetails(main, food.getName())[0]);
        // foodTakenThrice saved the first tag on three days, so the group screen lists it with 3.
        assertTrue(shown(group), shown(group).contains("Tags\n" + tag.getName() + "\n3\n"));
        tap(group, tag.getName());
        // The tag's own screen lists its period choices before the frequency, which counts all
        // three entries.
        assertTrue(shown(open(next())).startsWith(tag.getName() + "\nLast 7 days\nLast 30 days\nLast 3 months\nFrequency\n3\n"));
        // Only the two entries saved at 8 o'clock fall under Breakfast; the one at 13 does not, so
        // the breakfast screen counts 2.
        tap(group, "Breakfast");
        Activity breakfast = open(next());
        assertTrue(shown(breakfast), shown(breakfast).contains(tag.getName() + "\n2\n"));
    }

    @Test
    public void tagDetailOpenedFromAMealTimeCountsAllTheTagsEntries() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        TagGroupWithTags food = foodTakenThrice(main);
        Tag tag = food.getOrderedTags().get(0);
        tap(open(statsDetails(main, food.getName())[0]), "Breakfast");
        // Reached this time through the Breakfast screen, which counts the tag only twice.
        tap(open(next()), tag.getName());
        // The tag's own screen counts all three entries, as when opened from its group.
        String tagScreen = shown(open(next()));
        assertTrue(tagScreen, tagScreen.startsWith(tag.getName() + "\nLast 7 days\nLast 30 days\nLast 3 months\nFrequency\n3\n"));
    }

    @Test
    public void scaleDetailsShowTheAveragePerMeal() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        TextScaleWithValues health = (TextScaleWithValues) form("Health score");
        long protein = form("Protein").getId();
        // Both entries are saved at 8 o'clock, hence Breakfast 2×. The scale gets its second value
        // both times, shown as Score 2 with average 2.0. Protein averages (20 + 40) / 2 = 30 g.
        save(1, 8, new TextScaleValueId(health.getOrderedValues().get(1).getId(), health.getId()), new NumberScaleValue(protein, 20f));
        save(2, 8, new TextScaleValueId(health.getOrderedValues().get(1).getId(), health.getId()), new NumberScaleValue(protein, 40f));
        // statsDetails returns the opened intents in the order of the titles, so index 0 is the
        // health score and index 1 is protein.
        Intent[] details = statsDetails(main, "Health score", "Protein");
        assertTrue(shown(open(details[0])).contains("Average value per meal\nBreakfast 2×\nScore 2\n2.0\n"));
        assertTrue(shown(open(details[1])).contains("Average value per meal\nBreakfast 2×\n30 g\n"));
    }

    @Test
    public void scaleDetailsWithNoValueInThePeriodShowTheEmptyState() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // Picked 20 days ago only: the last 7 days, where the screen opens, hold no value, which is
        // no calculation error.
        TextScaleWithValues health = (TextScaleWithValues) form("Health score");
        save(20, 8, new TextScaleValueId(health.getOrderedValues().get(1).getId(), health.getId()));
        String screen = shown(open(statsDetails(main, "Health score")[0]));
        assertTrue(screen, screen.contains("History\n🤔\nNo data in this period\n"));
    }

    @Test
    public void tagRenamedOnItsScreenIsStoredInItsGroup() throws Exception {
        EditFormEntityActivity group = editor(StatsGoalsTest.onboardedMainScreen(), "Supplements");
        // Tapping the tag's row opens its own editing screen, which is the next started activity.
        tagRow(group, "Vitamin C").itemView.performClick();
        Intent opened = next();
        EditTagActivity tag = (EditTagActivity) open(opened);
        ((RectangleListBinding) tag.binding).container.performClick();
        // enter types the new name into the input that the container tap opened.
        enter("Vitamin K2");
        ((RectangleListBinding) tag.binding).actionButton.binding.container.performClick();
        // back hands the tag screen's result to the group editor so that the editor refreshes its
        // list.
        back(group, opened, tag);
        // The renamed tag keeps its place at the head of the group's ordered tags, as the editor's
        // text also shows.
        assertEquals("Vitamin K2", ((TagGroupWithTags) form("Supplements")).getOrderedTags().get(0).getName());
        assertTrue(shown(group).contains("\nVitamin K2\nVitamin D\n"));
    }

    @Test
    public void tagMovedToAnotherGroupIsStoredThere() throws Exception {
        EditFormEntityActivity group = editor(StatsGoalsTest.onboardedMainScreen(), "Supplements");
        tagRow(group, "Vitamin C").binding.iconMenu.performClick();
        // The row's menu icon opens a sheet; its move entry starts the group picker.
        sheetRow(group, "Move to another group");
        Intent opened = next();
        MoveToAnotherGroupActivity move = (MoveToAnotherGroupActivity) open(opened);
        tap(move, "Activities");
        ((RecyclerListBinding) move.binding).addButton.binding.container.performClick();
        // The picker's result is handed back only once it has finished.
        settle(move::isFinishing);
        back(group, opened, move);
        // The tag must now be in the target group and gone from both the source group and the
        // editor's list.
        assertTrue(((TagGroupWithTags) form("Activities")).getOrderedTags().stream().anyMatch(tag -> "Vitamin C".equals(tag.getName())));
        assertFalse(((TagGroupWithTags) form("Supplements")).getOrderedTags().stream().anyMatch(tag -> "Vitamin C".equals(tag.getName())));
        assertFalse(shown(group).contains("Vitamin C"));
    }

    @Test
    public void scaleAndNoteRenamedOnTheirScreensAreStored() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // Each pair holds a current name and the new name; both a scale and a text field are
        // renamed the same way.
        for (String[] names : new String[][] {{"Health score", "Meal score"}, {"Name", "Dish"}}) {
            EditFormEntityActivity screen = editor(main, names[0]);
            // Action 1 is the name row, which opens the text input that enter fills.
            menuRow(screen, 1).performClick();
            enter(names[1]);
            assertEquals(names[1], screen.entity.getName());
            // The entity stored under the new name keeps the editor's id, so the name changed on
            // the same entity and no new one was added.
            assertEquals(screen.entity.getId(), form(names[1]).getId());
        }
    }

    @Test
    public void colourChosenForAGroupIsStored() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // Only a paid user may recolour a group; the purchase is made here, as the tests alone may.
        AppPreferences.write(AppPreferences.isPremiumUser, true);
        EditFormEntityActivity group = editor(main, "Supplements");
        // Action 2 is the colour row, which opens the colour picker for a result.
        menuRow(group, 2).performClick();
        Intent opened = next();
        SelectColorActivity colors = (SelectColorActivity) open(opened);
        // Each circle shows its own colour, under a white selection mark.
        View seventh = (View) colors.colorViews.get(6);
        // Index 6 is the seventh circle, which must match CUSTOM_7 both in the drawn colour and in
        // the stored value below.
        assertEquals(colors.getColor(ThemeColors.CUSTOM_7.colorRes), ((GradientDrawable) ((ImageView) seventh.findViewById(R.id.circle_color)).getDrawable()).getColor().getDefaultColor());
        assertEquals(colors.getColor(R.color.white), ((GradientDrawable) ((ImageView) seventh.findViewById(R.id.circle_selection)).getBackground()).getColor().getDefaultColor());
        // The ripple view takes the tap that selects the circle; the header's action button then
        // confirms it.
        seventh.findViewById(R.id.ripple).performClick();
        ((HeaderButtonBinding) colors.binding).actionButton.binding.container.performClick();
        back(group, opened, colors);
        // The colour is read back from storage, not from the screen, so this proves it was saved.
        assertEquals(ThemeColors.CUSTOM_7, form("Supplements").getColor());
    }

    @Test
    public void weeklyReportCountsLastWeeksTags() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        TagGroupWithTags group = (TagGroupWithTags) form("Supplements");
        Tag tag = group.getOrderedTags().get(0);
        // Three entries in the first days of last week and one today.
        LocalDate lastWeek = Week.from(LocalDate.now()).getFrom().minusDays(7);
        for (LocalDate day : new LocalDate[] {lastWeek, lastWeek.plusDays(1), lastWeek.plusDays(2), LocalDate.now()}) {
            // Each date becomes a days-ago count for save; hour 0 puts each entry at the start of
            // its day. With the example above, the entries fall 9, 8, 7 and 0 days back.
            save((int) ChronoUnit.DAYS.between(day, LocalDate.now()), 0, taken(group, tag));
        }
        settings(main).itemWeeklyReports.binding.badgeLayout.performClick();
        String report = shown(open(next()));
        assertTrue(report, report.contains("Last week\n"));
        // Today's entry lies outside last week, so the tag counts 3, not 4.
        assertTrue(report, report.contains("Supplements\n" + tag.getName() + "\n3\n"));
    }

    @Test
    public void journalCardTurnedOffOnThePageEditorLeavesTheJournal() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        // The Fasting card must be visible first, or its absence later would prove nothing.
        settle(() -> shown(main).contains("\nFasting\n"));
        assertTrue(shown(main).contains("\nFasting\n"));
        ((DetailsBinding) ((JournalFragment) main.findFragmentOfType(JournalFragment.class)).binding).detailsSentence.titleSectionLeftView.performClick();
        // The journal's title section starts the page editor for a result, which back later
        // delivers.
        Intent opened = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Activity page = open(opened);
        // The switch on the Fasting row turns that card off.
        find(page.getWindow().getDecorView(), MenuItemView.class, "Fasting").binding.toggleSwitch.performClick();
        page.onBackPressed();
        // Back finishes the editor, and back then returns its result to the main screen.
        back(main, opened, page);
        assertFalse(shown(main), shown(main).contains("\nFasting\n"));
        // Supplements stays visible, so only the switched-off card left the journal.
        assertTrue(shown(main).contains("\nSupplements\n"));
    }

    @Test
    public void mealDescribedOnItsScreenReachesTheMealForm() throws Exception {
        // A new process and finished onboarding give a fresh app state before the meal form opens.
        StartApp.newProcess();
        AiAnalysisTest.finishOnboarding();
        FormAiActivity meal = AiAnalysisTest.openMealForm();
        meal.onDescribeMealClicked();
        // The description screen starts later than the click, so the test waits until it is
        // queued.
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = next();
        MealDescriptionActivity description = (MealDescriptionActivity) open(opened);
        ActivityMealDescriptionBinding screen = (ActivityMealDescriptionBinding) description.binding;
        // Save is a button's height, and the close button shows its icon.
        assertTrue(screen.buttonSave.getHeight() >= 48 * description.getResources().getDisplayMetrics().density);
        assertNotNull(screen.buttonClose.binding.icon.getDrawable());
        screen.textDescription.setText("Rice with beans");
        // Save returns the text to the meal form through the result that back then delivers.
        screen.buttonSave.performClick();
        back(meal, opened, description);
        assertTrue(meal.formValues.toString(), meal.formValues.toString().contains("Rice with beans"));
    }

    @Test
    public void mealPickedFromTheHistoryFillsTheMealForm() throws Exception {
        StartApp.newProcess();
        AiAnalysisTest.finishOnboarding();
        // Saved today at 13 o'clock with a name and 420 calories, which the journal card must
        // show.
        save(0, 13, new TextFieldValue(form("Name").getId(), "Lentil soup"), new NumberScaleValue(form("Calories").getId(), 420f));
        // The meal's journal card shows its calories beside their icon, and its Edit bar a label
        // that stands out from the bar.
        Activity journal = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle(() -> shown(journal).contains("Lentil soup"));
        TextView calories = journal.findViewById(R.id.text_calories);
        assertTrue(calories.isShown());
        assertEquals("420 kcal", calories.getText().toString());
        View edit = journal.findViewById(R.id.layout_edit_button);
        // The bar's colour is read from the layer with id item in the button's background.
        GradientDrawable bar = (GradientDrawable) ((LayerDrawable) edit.getBackground()).findDrawableByLayerId(R.id.item);
        assertNotEquals(bar.getColor().getDefaultColor(), ((TextView) edit.findViewById(R.id.text)).getCurrentTextColor());
        FormAiActivity meal = AiAnalysisTest.openMealForm();
        meal.onHistoryClicked();
        Intent opened = next();
        Activity history = open(opened);
        tap(history, "Lentil soup");
        // Handing the history's result back makes the meal form start a fresh form and finish
        // itself.
        back(meal, opened, history);
        // The form opens again with the picked meal merged into the new one.
        FormAiActivity merged = (FormAiActivity) open(next());
        assertTrue(meal.isFinishing());
        assertTrue(merged.formValues.toString(), merged.formValues.toString().contains("Lentil soup"));
    }

    private static DataRequests data() {
        return Modules.get(DataRequests.class);
    }

    /** The stored form entity of that name. */
    static FormEntity form(String name) throws InterruptedException {
        AtomicReference<List<FormEntity>> forms = new AtomicReference<>();
        data().loadFormEntities(true, forms::set);
        settle(() -> forms.get() != null);
        // findFirst().get() throws when no entity has the name; with duplicate names, the first in
        // load order is used.
        return forms.get().stream().filter(entity -> name.equals(entity.getName())).findFirst().get();
    }

    /** Adds the food group and saves its first tag at breakfast on two days and at lunch on a third; gives the group. */
    private static TagGroupWithTags foodTakenThrice(MainActivity main) throws InterruptedException {
        // A one-element array lets the callback lambda record completion; settle waits on it.
        boolean[] added = new boolean[1];
        data().saveFormEntity(PredefinedTagGroup.FOOD.createEntity(main, ThemeColors.CUSTOM_3, 20), () -> added[0] = true);
        settle(() -> added[0]);
        // The group is read back by its string resource name to get its stored id and tags.
        TagGroupWithTags food = (TagGroupWithTags) form(main.getString(R.string.object_food));
        Tag tag = food.getOrderedTags().get(0);
        save(1, 8, taken(food, tag));
        save(2, 8, taken(food, tag));
        save(3, 13, taken(food, tag));
        return food;
    }

    static TagIdsWithQuantities taken(TagGroupWithTags group, Tag tag) {
        // Each call records one unit of the tag for the group.
        return new TagIdsWithQuantities(group.getId(), Arrays.asList(new TagIdWithQuantity(tag.getId(), 1)));
    }

    /** Saves an entry of the given values at hour o'clock, daysAgo days ago, and waits for it to be stored. */
    static void save(int daysAgo, int hour, FormValue... values) throws InterruptedException {
        boolean[] saved = new boolean[1];
        // The time is built in the system zone and then turned into an offset time. For example,
        // save(3, 13, ...) stores an entry three days back at 13:00 local time.
        data().saveDayEntry(new DayEntry(LocalDate.now().minusDays(daysAgo).atTime(hour, 0).atZone(ZoneId.systemDefault())
                .toOffsetDateTime()).withFormValues(Arrays.asList(values)), () -> saved[0] = true);
        settle(() -> saved[0]);
    }

    /** Opens the Stats tab and presses the details button of each card titled so; gives the screens opened. */
    private static Intent[] statsDetails(MainActivity main, String... titles) throws InterruptedException {
        // Switching to the Stats tab creates its fragment only later, hence the wait.
        main.handleEvent(MainTab.STATS);
        settle(() -> main.findFragmentOfType(StatsOverviewFragment.class) != null);
        StatsOverviewFragment stats = (StatsOverviewFragment) main.findFragmentOfType(StatsOverviewFragment.class);
        RecyclerView list = ((SelectorListBinding2) stats.binding).list;
        Intent[] opened = new Intent[titles.length];
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            // A one-element array lets the lambda keep the found card between settle's checks.
            StatsCardView[] card = new StatsCardView[1];
            // The cards are tall: the list is scrolled through until the card is laid out.
            settle(() -> {
                // The loop ends once the card is found or every position has been scrolled to;
                // idling the looper lays out each position before find looks for the title.
                for (int position = 0; card[0] == null && position < stats.adapter.items.size(); position++) {
                    list.scrollToPosition(position);
                    ShadowLooper.idleMainLooper();
                    card[0] = find(list, StatsCardView.class, title);
                }
                return card[0] != null;
            });
            card[0].getPrimaryButton().binding.container.performClick();
            // The details button may start its screen later than the click, so the test waits
            // before next takes it.
            settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            opened[i] = next();
        }
        return opened;
    }

    private static MenuScreenBinding settings(MainActivity main) throws InterruptedException {
        main.handleEvent(MainTab.MORE);
        settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        return (MenuScreenBinding) ((MoreFragment) main.findFragmentOfType(MoreFragment.class)).binding;
    }

    /** Opens the form editor from the Settings tab, and from it the editing screen of the named form entity. */
    private static EditFormEntityActivity editor(MainActivity main, String name) throws Exception {
        // The entry form row starts the form list for a result from the main screen, which is why
        // it is read from getNextStartedActivityForResult.
        settings(main).itemEntryForm.binding.badgeLayout.performClick();
        EditFormActivity forms = (EditFormActivity) open(Shadows.shadowOf(main).getNextStartedActivityForResult().intent);
        // The form's row is found by its list item, not by text, because several rows can show
        // similar words.
        ListAdapter.RowHolder card = (ListAdapter.RowHolder) row(((ActivityEditFormBinding) forms.binding).recyclerView,
                item -> item instanceof FormListItems.FormItem && name.equals(((FormListItems.FormItem) item).entity.getName()));
        ((DragItemBinding) card.presenter).container.performClick();
        sheetRow(forms, "Edit");
        return (EditFormEntityActivity) open(next());
    }

    private static ItemListAdapter.TagHolder tagRow(EditFormEntityActivity group, String name) throws InterruptedException {
        // Matches the row whose item is a tag of that name; row finds it in the editor's recycler
        // list.
        return (ItemListAdapter.TagHolder) row(((ActivityEditFormEntityBinding) group.binding).recyclerView,
                item -> item instanceof ItemListAdapter.TagItem && name.equals(((ItemListAdapter.TagItem) item).tag.getName()));
    }

    /** The menu row of an editing screen that runs action (1 the name, 2 the colour), as the user taps it. */
    private static View menuRow(EditFormEntityActivity screen, int action) throws InterruptedException {
        // The action row's holder wraps a MenuItemView; its badge layout is the part that takes
        // the tap.
        return ((MenuItemView) ((ItemListAdapter.FormCardsHost) row(((ActivityEditFormEntityBinding) screen.binding).recyclerView,
                item -> item instanceof ItemListAdapter.ActionItem && ((ItemListAdapter.ActionItem) item).action == action)).holder.source).binding.badgeLayout;
    }
}
