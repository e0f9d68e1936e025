package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core2.DrinkService;
import app.core2.WeightService;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.journal.JournalFragment;
import app.model2.Unit;
import app.store.DrinkType;
import app.store.PredefinedGoal;
import app.ui4.DrinkEntryController;
import app.ui4.WeightEntryResultListener;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import ui.binding.CardScaleBinding;
import ui.binding.EditScreenBinding;
import ui.binding.EntryDetailBinding;
import ui.binding.SettingsMenuWithLayoutBinding;

/** From the journal, drinks of two kinds are logged through the drinks sheet and a weight through its picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DrinksWeightTest {

    /** Taps the drinks card's plus and waits for the sheet to draw its drinks. */
    private static EditScreenBinding openSheet(CardScaleBinding card, DrinkEntryController drinks) throws InterruptedException {
        card.button.performClick();
        settle(() -> drinks.sheet != null && drinks.sheet.getView() != null && drinks.sheet.controller.priceList.loaded);
        return (EditScreenBinding) drinks.sheet.controller.binding;
    }

    /** Touches the sheet's volume scale at a share of its height from the top; the volume it shows. */
    private static String setVolume(EditScreenBinding sheet, float fromTop) throws InterruptedException {
        String volume = sheet.capsule.titleText.getText().toString();
        View scale = sheet.scale.scaleBar;
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, scale.getWidth() / 2f, scale.getHeight() * fromTop, 0));
        settle(() -> !volume.equals(sheet.capsule.titleText.getText().toString()));
        return sheet.capsule.titleText.getText().toString();
    }

    /** A fresh install whose user picks the water goal in the onboarding, so the journal shows the drinks card. */
    private static ActivityController<MainActivity> mainScreenWithDrinks() throws InterruptedException {
        StartApp.newProcess();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.viewModel.setPeriod(PredefinedGoal.DRINK_WATER.getDefaultItem());
        StartApp.finishOnboarding(onboarding);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void drinksOfTwoKindsFromTheDrinksSheetAndWeightFromItsPickerAreStoredAndShown() throws Exception {
        ActivityController<MainActivity> main = mainScreenWithDrinks();
        JournalFragment journal = (JournalFragment) main.get().findFragmentOfType(JournalFragment.class);
        CardScaleBinding drinksCard = (CardScaleBinding) journal.cardController.moodSection.binding;
        String before = drinksCard.textTitle.getText().toString();

        // The drinks card's plus opens the drinks sheet for today, drawn as it opens: the drinks'
        // circles, each with its icon, the volume and the add button.
        DrinkEntryController drinks = journal.presenter.drinkEntryController;
        String water = main.get().getString(R.string.object_water);
        String coffee = main.get().getString(R.string.object_coffee);
        EditScreenBinding sheet = openSheet(drinksCard, drinks);
        String drawn = StartApp.shown(sheet.rootView);
        assertTrue(drawn, drawn.contains("\n" + water + "\n") && drawn.contains("\n+ " + water + "\n") && sheet.primaryButton.isShown());
        // A new water starts at its kind's own amount in the chosen unit, not at a fixed 100 ml.
        Unit unit = Modules.get(UnitsModule.class).getVolumeUnit();
        long amount = Math.round(Unit.MILLILITER.equals(unit) ? DrinkType.WATER.smallAmountMl : DrinkType.WATER.smallAmountOz);
        assertTrue(sheet.capsule.titleText.getText().toString(), sheet.capsule.titleText.getText().toString().startsWith(amount + " "));
        // Water at three quarters of its scale.
        String waterVolume = setVolume(sheet, 0.25f);
        sheet.primaryButton.binding.container.performClick();
        settle(() -> drinks.sheet == null);

        // Opened again, the coffee circle picks the second kind, filled to half of its scale.
        sheet = openSheet(drinksCard, drinks);
        ScreenSteps.clickableRow(sheet.recyclerView, coffee).performClick();
        EditScreenBinding coffeeSheet = sheet;
        settle(() -> StartApp.shown(coffeeSheet.rootView).contains("\n+ " + coffee + "\n"));
        String coffeeVolume = setVolume(sheet, 0.5f);
        assertTrue(waterVolume + " " + coffeeVolume, !waterVolume.equals(coffeeVolume));
        sheet.primaryButton.binding.container.performClick();
        settle(() -> drinks.sheet == null);

        AtomicReference<List<DrinkEntry>> stored = new AtomicReference<>();
        Modules.get(DrinkService.class).getEntriesOn(LocalDate.now(), stored::set);
        settle(() -> stored.get() != null);
        assertEquals(2, stored.get().size());
        assertTrue(stored.get().stream().anyMatch(e -> e.getDrink().getName(main.get()).equals(water))
                && stored.get().stream().anyMatch(e -> e.getDrink().getName(main.get()).equals(coffee)));

        // The card opens the drinks log of the day, which lists both kinds with their volumes and
        // the same total as the card, grown from nothing.
        drinksCard.layoutStart.performClick();
        String logged = ScreenSteps.shown(ScreenSteps.open(ScreenSteps.next()));
        assertTrue(logged, logged.contains(water + "\n" + waterVolume + ",") && logged.contains(coffee + "\n" + coffeeVolume + ","));
        settle(() -> logged.contains("\n" + drinksCard.textTitle.getText() + "\n"));
        String after = drinksCard.textTitle.getText().toString();
        assertTrue(before + " -> " + after, before.startsWith("0 ") && !after.startsWith("0 ") && logged.contains("\n" + after + "\n"));

        // The journal's weight item opens the picker for today; the wheel moves and Save stores it.
        WeightService weight = Modules.get(WeightService.class);
        weight.loadWeightEntry(LocalDate.now(), new WeightEntryResultListener(journal.presenter));
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pickerIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeightPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        WeightPickerActivity picker = Robolectric.buildActivity(WeightPickerActivity.class, pickerIntent).setup().get();
        settle(() -> false);
        float chosen = picker.updatedEntry.getWeight() + 1.5f;
        picker.weightWheelPicker.onValueChanged(chosen);
        ((EntryDetailBinding) picker.binding).clDelete.binding.container.performClick();
        settle(picker::isFinishing);
        assertTrue(picker.isFinishing());

        AtomicReference<WeightEntry> saved = new AtomicReference<>();
        weight.loadWeightEntry(LocalDate.now(), saved::set);
        settle(() -> saved.get() != null);
        assertEquals(chosen, saved.get().getWeight(), 0.01f);
        assertTrue(saved.get().isSavedInDb());
        // Back on the journal, today shows the weight.
        main.pause().resume();
        settle(() -> false);
        StringBuilder shown = new StringBuilder();
        StartApp.collectText(journal.getView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(saved.get().getWeightString(picker)));

        // In pounds, 72.1 kg (158.95 lb) opens the picker with its tenths wheel on 9, not on 0.
        Modules.get(UnitsModule.class).setWeightUnit(Unit.POUNDS);
        weight.saveWeightEntry(saved.get().withDatabaseValueWeight(72.1f), () -> { });
        settle(() -> false);
        weight.loadWeightEntry(LocalDate.now(), new WeightEntryResultListener(journal.presenter));
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        WeightPickerActivity pounds = Robolectric.buildActivity(WeightPickerActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(() -> false);
        assertEquals(9, pounds.weightWheelPicker.binding.picker3.getValue());
    }

    @Test
    public void drinkOpenedFromTheDrinksSheetsEditorShowsItsNameAndCalories() throws Exception {
        MainActivity main = mainScreenWithDrinks().get();
        JournalFragment journal = (JournalFragment) main.findFragmentOfType(JournalFragment.class);
        EditScreenBinding sheet = openSheet((CardScaleBinding) journal.cardController.moodSection.binding, journal.presenter.drinkEntryController);
        // The sheet's add/edit circle opens the drinks editor, whose water row opens the drink.
        sheet.recyclerView.scrollToPosition(0);
        settle(() -> false);
        ScreenSteps.clickableRow(sheet.recyclerView, main.getString(R.string.add) + "/" + main.getString(R.string.edit)).performClick();
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String water = main.getString(R.string.object_water);
        ScreenSteps.tap(ScreenSteps.open(ScreenSteps.next()), water);
        EditSpecificDrinkActivity drink = (EditSpecificDrinkActivity) ScreenSteps.open(ScreenSteps.next());
        SettingsMenuWithLayoutBinding screen = (SettingsMenuWithLayoutBinding) drink.binding;
        // The title is the drink's name; its calories stand in the calories row.
        assertEquals(water + "\n", StartApp.shown(screen.header));
        String[] row = StartApp.shown(screen.item1).split("\n");
        assertTrue(String.join("|", row), row.length == 2 && row[1].startsWith("0 "));
    }
}
