package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowLooper;

import app.core2.DrinkService;
import app.core2.WeightService;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.store.PredefinedGoal;
import app.ui4.DrinkEntryController;
import app.ui4.WeightEntryResultListener;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import ui.binding.CardScaleBinding;
import ui.binding.EditScreenBinding;
import ui.binding.EntryDetailBinding;

/** From the journal, a glass of water is logged through the drinks sheet and a weight through its picker. */
@RunWith(RobolectricTestRunner.class)
public class DrinksWeightTest {

    @Test
    public void waterFromTheDrinksCardAndWeightFromItsPickerAreStoredAndShown() throws Exception {
        StartApp.newProcess();
        // The user picks the water goal in the onboarding, so the journal shows the drinks card.
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.viewModel.setPeriod(PredefinedGoal.DRINK_WATER.getDefaultItem());
        StartApp.finishOnboarding(onboarding);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> false);
        JournalFragment journal = (JournalFragment) main.get().findFragmentOfType(JournalFragment.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CardScaleBinding drinksCard = (CardScaleBinding) journal.cardController.moodSection.binding;
        String before = drinksCard.textTitle.getText().toString();

        // The drinks card's plus opens the drinks sheet for today; its button adds the glass.
        drinksCard.button.performClick();
        DrinkEntryController drinks = journal.presenter.drinkEntryController;
        settle(() -> drinks.sheet != null && drinks.sheet.getView() != null);
        assertNotNull(drinks.sheet);
        ((EditScreenBinding) drinks.sheet.controller.binding).primaryButton.binding.container.performClick();
        settle(() -> drinks.sheet == null);

        AtomicReference<List<DrinkEntry>> stored = new AtomicReference<>();
        Modules.get(DrinkService.class).getEntriesOn(LocalDate.now(), stored::set);
        settle(() -> stored.get() != null);
        assertEquals(1, stored.get().size());
        assertTrue(stored.get().get(0).getVolume() > 0);
        // The card's total for today grows from nothing to the glass.
        settle(() -> !before.equals(drinksCard.textTitle.getText().toString()));
        String after = drinksCard.textTitle.getText().toString();
        assertTrue(before + " -> " + after, before.startsWith("0 ") && !after.startsWith("0 ") && !after.equals(before));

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
    }
}
