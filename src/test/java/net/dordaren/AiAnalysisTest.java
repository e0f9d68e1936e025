package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ai.MealAnalysisServer;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.ui.MultiActionHandler;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Ingredient;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MealDescriptionActivity;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.activities.OnboardingActivity;
import ui.binding.SaveButtonBinding;

/**
 * A meal described on the AI form is sent to the analysis server (the loopback stand-in) and its
 * ingredients and calories come back into the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AiAnalysisTest {

    private MealAnalysisServer server;

    @Before
    public void setUp() throws Exception {
        StartApp.newProcess();
        server = new MealAnalysisServer();
        server.start();
        AppPreferences.write(AppPreferences.aiServerUrl, server.url());
        finishOnboarding();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void describedMealIsAnalysed() throws Exception {
        FormAiActivity form = openMealForm();
        // A new meal offers the take-picture block; its Describe card opens the description
        // screen, and the text returned from it is analysed at once.
        idleUntil(() -> form.findViewById(R.id.layout_take_meal_picture) != null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_take_meal_picture).getVisibility());
        form.findViewById(R.id.button_describe).performClick();
        idleUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent describe = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(MealDescriptionActivity.class.getName(), describe.getComponent().getClassName());
        Shadows.shadowOf(form).receiveResult(describe, 112, new Intent().putExtra("DESCRIPTION", "200 g rice, chicken"));
        idleUntil(() -> form.analysisState != FormAiActivity.AnalysisState.NONE);
        waitForAnalysis(form);

        List<Ingredient> ingredients = form.entry.getIngredients();
        assertEquals(2, ingredients.size());
        assertEquals("Rice", ingredients.get(0).getName());
        assertEquals(0.2f, ingredients.get(0).getWeight(), 0.001f);
        assertEquals("Chicken", ingredients.get(1).getName());
        assertTrue(form.entry.isAiSource());
        assertTrue(form.formValues.toString(), form.formValues.toString().contains("508"));
        assertEquals(1, (int) (Integer) AppPreferences.read(AppPreferences.aiMaxDailyUsageCount));
        // The analysis has ended, so its progress no longer shows on the meal's photo.
        String shown = StartApp.shown(form.getWindow().getDecorView());
        assertFalse(shown, shown.contains(form.getString(R.string.analysing_meal_three_dots)));
    }

    /** After a saved meal, a new meal's form offers its History card, which opens the meal history. */
    @Test
    public void historyCardOfANewMealOpensTheMealHistory() throws Exception {
        FormAiActivity meal = openMealForm();
        describeMeal(meal, "200 g rice, chicken");
        waitForAnalysis(meal);
        ((SaveButtonBinding) meal.swipeHelper.binding).saveButton.performClick();
        idleUntil(meal::isFinishing);

        FormAiActivity form = openMealForm();
        idleUntil(() -> form.findViewById(R.id.button_history) != null && form.findViewById(R.id.button_history).isShown());
        assertTrue(form.findViewById(R.id.button_history).isShown());
        form.findViewById(R.id.button_history).performClick();
        idleUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent history = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(MealHistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    /** A text the server finds no food in is reported, the entry gets no ingredients, and Describe is offered again. */
    @Test
    public void mealNotFoundIsReported() throws Exception {
        FormAiActivity form = openMealForm();
        describeMeal(form, "something");
        waitForAnalysis(form);

        assertTrue(form.entry.getIngredients().isEmpty());
        assertEquals("Food not detected", dialogTitle(form));
        // The form offers to describe the meal again.
        assertTrue(form.findViewById(R.id.button_describe).isShown());
    }

    /** The 51st request of a day and a request without network are refused before sending. */
    @Test
    public void dailyLimitAndOfflineRefuseTheRequest() throws Exception {
        FormAiActivity form = openMealForm();
        AppPreferences.write(AppPreferences.aiMaxDailyUsageDate, LocalDate.now().format(DateTimeFormatter.ISO_DATE));
        AppPreferences.write(AppPreferences.aiMaxDailyUsageCount, 50);
        describeMeal(form, "200 g rice");
        waitForAnalysis(form);
        assertEquals("Meal recognition limit reached", dialogTitle(form));
        assertEquals(50, (int) (Integer) AppPreferences.read(AppPreferences.aiMaxDailyUsageCount));

        AppPreferences.write(AppPreferences.aiMaxDailyUsageCount, 0);
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        describeMeal(form, "200 g rice");
        waitForAnalysis(form);
        assertEquals("Device offline", dialogTitle(form));
        assertTrue(form.entry.getIngredients().isEmpty());
    }

    /** Finishes the onboarding as its last page does once the notification question is answered. */
    static void finishOnboarding() throws Exception {
        Activity onboarding = StartApp.launch(new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class));
        new MultiActionHandler(3, onboarding).refresh();
        for (int i = 0; i < 200 && !(Boolean) AppPreferences.read(AppPreferences.isOnboardingFinished); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue((Boolean) AppPreferences.read(AppPreferences.isOnboardingFinished));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Opens the AI form for a new meal, with the extras the journal's add button gives it. */
    static FormAiActivity openMealForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormAiActivity.class);
        intent.putExtra("FORM_GROUP", FormGroup.MEALS);
        intent.putExtra("DAY_ENTRY", Parcels.wrap(new DayEntry(OffsetDateTime.now())));
        return (FormAiActivity) StartApp.launch(intent);
    }

    /** Opens the meal description screen from the form and returns the typed text to it; on the AI form its analysis starts. */
    static void describeMeal(FormAiActivity form, String text) throws Exception {
        form.onDescribeMealClicked();
        Intent[] opened = new Intent[1];
        idleUntil(() -> (opened[0] = Shadows.shadowOf(form).getNextStartedActivity()) != null);
        Shadows.shadowOf(form).receiveResult(opened[0], 112, new Intent().putExtra("DESCRIPTION", text));
        idleUntil(() -> !form.formValues.isEmpty());
    }

    /** The title of the message dialog the form shows, the first text of the dialog. */
    static String dialogTitle(FormAiActivity form) {
        assertTrue(form.secondaryDialog != null && form.secondaryDialog.isShowing());
        List<TextView> texts = new ArrayList<>();
        collectTexts(form.secondaryDialog.getWindow().getDecorView(), texts);
        return texts.get(0).getText().toString();
    }

    private static void collectTexts(View view, List<TextView> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the analysis has ended (the server answers on its own thread). */
    static void waitForAnalysis(FormAiActivity form) throws Exception {
        idleUntil(() -> form.analysisState == FormAiActivity.AnalysisState.NONE);
    }

    /** Runs the main looper until done holds; database and network work run on their own threads. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }
}
