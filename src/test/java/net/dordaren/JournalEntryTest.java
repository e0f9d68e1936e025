package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core2.DataRequests;
import app.core2.SettingsState;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.store.AiMealType;
import app.ui.MultiActionHandler;
import app.ui3.FormAdapter;
import app.util2.ThemeColors;
import databinding.ActivityFormBinding;
import dialogs.AppDialog;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import ui.binding.SaveButtonBinding;

/** A user who finished the onboarding logs an entry from the journal and sees it on that day. */
@RunWith(RobolectricTestRunner.class)
public class JournalEntryTest {

    private ActivityController<MainActivity> main;
    private JournalFragment journal;

    /** The journal as the user sees it once the onboarding is finished the way its last page does it. */
    @Before
    public void openJournal() throws Exception {
        StartApp.newProcess();
        PhotosTest.forgetFileProviderRoots();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        new MultiActionHandler(3, onboarding).refresh();
        settle(() -> Modules.get(SettingsState.class).isOnboardingFinished());
        assertTrue(Modules.get(SettingsState.class).isOnboardingFinished());

        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        journal = (JournalFragment) main.get().findFragmentOfType(JournalFragment.class);
        assertNotNull(journal);
        // Screens opened before (the purchase offer after the onboarding) are left behind.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void entrySavedFromTheJournalShowsOnThatDay() throws Exception {

        // The journal's add row of the supplements group opens the entry form for today.
        journal.presenter.scheduleEntry(LocalDate.now(), FormGroup.SUPPLEMENTS);
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent form = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(form);
        assertEquals(FormActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<FormActivity> formController = Robolectric.buildActivity(FormActivity.class, form).setup();
        FormActivity entryForm = formController.get();
        settle(() -> false);

        // The user taps the first tag of the supplements card, as its tag button does.
        FormAdapter.FormEntityItem card = null;
        for (Object item : entryForm.formAdapter.items) {
            if (item instanceof FormAdapter.FormEntityItem && ((FormAdapter.FormEntityItem) item).entity instanceof TagGroupWithTags) {
                card = (FormAdapter.FormEntityItem) item;
            }
        }
        assertNotNull(card);
        Tag tag = ((TagGroupWithTags) card.entity).getOrderedTags().get(0);
        long tagId = tag.getId();
        SaveButtonBinding save = (SaveButtonBinding) entryForm.fabController.binding;
        // Untouched, the save button is inactive and saves nothing.
        save.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(entryForm.isFinishing());
        entryForm.onItemChanged(((TagIdsWithQuantities) card.value).withSetValue(new TagIdWithQuantity(tagId, 1)));
        assertTrue(save.saveButton.isActivated());
        save.saveButton.performClick();
        settle(entryForm::isFinishing);
        assertTrue(entryForm.isFinishing());

        // Back on the journal, today's list holds the saved entry.
        formController.pause().stop().destroy();
        main.pause().resume();
        settle(() -> false);
        StringBuilder shown = new StringBuilder();
        collectText(journal.getView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(tag.getName()));
        // The entry is stored through the data layer: today holds one entry.
        AtomicReference<Object> stored = new AtomicReference<>();
        Modules.get(DataRequests.class).loadStats(stored::set);
        settle(() -> stored.get() != null);
        assertEquals(1, stored.get());
    }

    /**
     * The meal form opened from the journal at the meal time of today's supplements reopens that
     * entry; the meal saved there keeps the supplements with it.
     */
    @Test
    public void mealSavedOverTheSupplementsEntryKeepsThem() throws Exception {
        FormActivity supplements = (FormActivity) openForm(FormGroup.SUPPLEMENTS);
        FormAdapter.FormEntityItem card = null;
        for (Object item : supplements.formAdapter.items) {
            if (item instanceof FormAdapter.FormEntityItem && ((FormAdapter.FormEntityItem) item).entity instanceof TagGroupWithTags) {
                card = (FormAdapter.FormEntityItem) item;
            }
        }
        List<Tag> tags = ((TagGroupWithTags) card.entity).getOrderedTags();
        TagIdsWithQuantities taken = ((TagIdsWithQuantities) card.value)
                .withPartialValueApplied(List.of(new TagIdWithQuantity(tags.get(0).getId(), 1), new TagIdWithQuantity(tags.get(1).getId(), 1)));
        supplements.onItemChanged(taken);
        ((SaveButtonBinding) supplements.fabController.binding).saveButton.performClick();
        settle(supplements::isFinishing);

        // The meal form holds the stored entry, which stays stored while the form is open.
        FormAiActivity meal = (FormAiActivity) openForm(FormGroup.MEALS);
        assertTrue(meal.entry.isSavedInDb());
        assertEquals(Set.of(taken), stored().get(0).getFormValues());
        meal.onEditNameClicked();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        ScreenSteps.enter("Pasta");
        ((SaveButtonBinding) meal.swipeHelper.binding).saveButton.performClick();
        settle(meal::isFinishing);

        // One entry holds the meal's name and both supplements.
        List<DayEntry> entries = stored();
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).getFormValues().contains(taken));
        assertTrue(entries.get(0).getFormValues().toString(), entries.get(0).getFormValues().toString().contains("Pasta"));

        // The supplements form, opened over it again, drops one supplement: the meal stays.
        supplements = (FormActivity) openForm(FormGroup.SUPPLEMENTS);
        TagIdsWithQuantities one = taken.withSetValue(new TagIdWithQuantity(tags.get(0).getId(), 1));
        supplements.onItemChanged(one);
        ((SaveButtonBinding) supplements.fabController.binding).saveButton.performClick();
        settle(supplements::isFinishing);
        entries = stored();
        assertEquals(1, entries.size());
        assertTrue(entries.get(0).getFormValues().contains(one));
        assertFalse(entries.get(0).getFormValues().contains(taken));
        assertTrue(entries.get(0).getFormValues().toString(), entries.get(0).getFormValues().toString().contains("Pasta"));
    }

    /** A tap on the value of a number scale the user added opens the dialog to type the number in. */
    @Test
    public void numberScaleValueTappedAsksForTheNumber() throws Exception {
        boolean[] added = new boolean[1];
        Modules.get(DataRequests.class).saveFormEntity(new NumberScale(20, "Steps", AiMealType.CUSTOM.id, ThemeColors.CUSTOM_3, 100, "points", FormGroup.ACTIVITY), () -> added[0] = true);
        settle(() -> added[0]);
        FormActivity form = (FormActivity) openForm(FormGroup.ACTIVITY);
        RecyclerView list = ((ActivityFormBinding) form.binding).recyclerView;
        list.scrollToPosition(2);
        settle(() -> list.findViewHolderForAdapterPosition(2) != null);
        FormAdapter.NumberScaleViewHolder steps = (FormAdapter.NumberScaleViewHolder) list.findViewHolderForAdapterPosition(2);
        steps.binding.scale.findViewById(R.id.chip).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(((AppDialog) ShadowDialog.getLatestDialog()).builder.customView.findViewById(R.id.edit_text));
    }

    /** The journal's add row of the group opens the entry form for today. */
    private Activity openForm(FormGroup group) throws Exception {
        journal.presenter.scheduleEntry(LocalDate.now(), group);
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return ScreenSteps.open(ScreenSteps.next());
    }

    /** The day entries in the store. */
    private static List<DayEntry> stored() throws InterruptedException {
        AtomicReference<List<DayEntry>> entries = new AtomicReference<>();
        Modules.get(DataRequests.class).loadAllDayEntries(entries::set);
        settle(() -> entries.get() != null);
        return entries.get();
    }

    /** Appends the text of every visible TextView under view, one per line. */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
