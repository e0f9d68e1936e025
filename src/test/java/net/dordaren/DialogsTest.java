/*
 * Robolectric tests that bring a fresh install through onboarding to the journal and then drive
 * three dialogs reached from the entry form: the prompt shown when backing out with changes, a
 * tapped goal's details, and the health score scale of the AI meal form. The setup method leaves
 * the journal fragment in a field. openForm uses that fragment's presenter to schedule an entry,
 * then builds the FormActivity from the intent it starts. settle, imported from StatsGoalsTest, is
 * called after each asynchronous step with the condition the test waits on. shown gathers a
 * dialog's text so assertions can match strings.
 */
package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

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

import ai.MealAnalysisServer;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.ui.MultiActionHandler;
import app.ui3.FormAdapter;
import dialogs.AppDialog;
import form.FormGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

/** The entry form's dialogs, opened as the form opens them from the journal. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private JournalFragment journal;

    /**
     * A fresh install, without the last test's file provider roots, whose onboarding is finished
     * as its last page does; the journal shows.
     */
    @Before
    public void onboardedJournal() throws Exception {
        StartApp.newProcess();
        // sCache is a static field, so it outlives the previous test's application in the same
        // JVM; clearing it keeps roots resolved for an earlier application from being reused.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        new MultiActionHandler(3, onboarding).refresh();
        settle(() -> false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        journal = (JournalFragment) main.findFragmentOfType(JournalFragment.class);
        // The empty loop consumes every queued started activity, so openForm's later peek sees
        // only the intent the form's scheduling starts.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void leavingTheFormWithChangesAsksAndDiscardingSavesNothing() throws Exception {
        ActivityController<FormActivity> formController = openForm(FormGroup.SUPPLEMENTS);
        FormActivity form = formController.get();
        FormAdapter.FormEntityItem card = null;
        // Keeps the last tag-group card found; if the supplements group has none, card stays null
        // and the next line throws.
        for (Object item : form.formAdapter.items) {
            if (item instanceof FormAdapter.FormEntityItem && ((FormAdapter.FormEntityItem) item).entity instanceof TagGroupWithTags) {
                card = (FormAdapter.FormEntityItem) item;
            }
        }
        long tagId = ((TagGroupWithTags) card.entity).getOrderedTags().get(0).getId();
        // Setting the group's first tag to quantity 1 is what marks the form as changed, so back
        // must ask before leaving.
        form.onItemChanged(((TagIdsWithQuantities) card.value).withSetValue(new TagIdWithQuantity(tagId, 1)));

        // Back with a tag picked asks first; the form stays open until the user answers.
        form.onBackPressed();
        ShadowLooper.idleMainLooper();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shown(dialog).contains(form.getString(R.string.dialog_exit_and_discard_changes_title)));
        assertFalse(form.isFinishing());

        // Exit and discard closes the form; nothing is stored and no draft comes back.
        assertEquals(form.getString(R.string.exit_and_discard), dialog.primaryButton.getText().toString());
        dialog.primaryButton.performClick();
        assertTrue(form.isFinishing());
        // The form is driven through pause, stop and destroy before counting, so any storing tied
        // to those callbacks has run by the time stats are loaded.
        formController.pause().stop().destroy();
        // The callback fills the reference later; null means no answer yet, which is what settle
        // waits on.
        AtomicReference<Integer> entries = new AtomicReference<>();
        Modules.get(DataRequests.class).loadStats(entries::set);
        settle(() -> entries.get() != null);
        assertEquals(0, (int) entries.get());
        // A freshly opened form without changes shows that no draft of the discarded pick was
        // restored.
        assertFalse(openForm(FormGroup.SUPPLEMENTS).get().hasChanges());
    }

    @Test
    public void goalTappedOnTheFormShowsItsDetails() throws Exception {
        FormActivity form = openForm(FormGroup.SUPPLEMENTS).get();
        AtomicReference<List<Goal>> goals = new AtomicReference<>();
        Modules.get(DataRequests.class).loadGoals(goals::set);
        settle(() -> goals.get() != null);
        // The calories goal set in the onboarding, tapped as its goal row reports it.
        Goal goal = goals.get().get(0);
        form.onGoalClicked(goal);
        // The details dialog appears asynchronously, so the test waits for it rather than reading
        // it straight away.
        settle(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        String text = shown(dialog);
        assertTrue(text, text.contains(goal.getName(form)));
        assertTrue(text, text.contains(form.getString(R.string.daily_status)));
        ((AppDialog) dialog).primaryButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void healthScoreOfAnAnalysedMealIsEditedInItsDialog() throws Exception {
        // The local server's url goes into the aiServerUrl preference so the meal form's analysis
        // requests reach it; the finally block stops it even when an assertion fails.
        MealAnalysisServer server = new MealAnalysisServer();
        server.start();
        try {
            AppPreferences.write(AppPreferences.aiServerUrl, server.url());
            FormAiActivity form = AiAnalysisTest.openMealForm();
            AiAnalysisTest.describeMeal(form, "200 g rice, chicken");
            AiAnalysisTest.waitForAnalysis(form);

            // The health score row opens its scale in a dialog; the user picks its last value
            // and saves, and the entry holds that score.
            form.onHealthScoreClicked();
            settle(() -> form.healthScoreDialog != null);
            assertTrue(form.healthScoreDialog.isShowing());
            TextScaleWithScaleBarView scale = form.healthScoreDialog.findViewById(R.id.scale);
            assertTrue(shown(form.healthScoreDialog).contains(scale.values.getName()));
            List<TextScaleValue> values = scale.values.getOrderedValues();
            // The last entry of the ordered values is picked, e.g. the third of three, so the
            // choice does not depend on how many values the scale has.
            TextScaleValue picked = values.get(values.size() - 1);
            // Selection goes through the view's listener rather than a touch; the id pairs the
            // value's id with its scale's id, as the form stores it.
            scale.valueChangeListener.onValueSelected(new TextScaleValueId(picked.getId(), scale.values.getId()));
            assertTrue(shown(form.healthScoreDialog).contains(picked.getName()));
            form.healthScoreDialog.primaryButton.performClick();
            assertFalse(form.healthScoreDialog.isShowing());
            // The saved value is looked up by an id built the same way, so it passes only if the
            // dialog's save wrote this exact pairing into the form.
            assertTrue(form.formValues.contains(new TextScaleValueId(picked.getId(), scale.values.getId())));
        } finally {
            server.stop();
        }
    }

    /** The journal's add row of the group opens the entry form for today. */
    private ActivityController<FormActivity> openForm(FormGroup group) throws InterruptedException {
        journal.presenter.scheduleEntry(LocalDate.now(), group);
        // peek leaves the intent queued until it appears; the next line then consumes it, so a
        // later openForm starts from an empty queue.
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, intent).setup();
        settle(() -> false);
        return form;
    }

    private static String shown(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        // The decor view holds the title, body and buttons, so the collected text covers
        // everything the dialog draws.
        StartApp.collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }
}
