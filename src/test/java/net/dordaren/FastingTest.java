package net.dordaren;

import static net.dordaren.ScreenSteps.clickableRow;
import static net.dordaren.ScreenSteps.next;
import static net.dordaren.ScreenSteps.shown;
import static net.dordaren.ScreenSteps.tap;
import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.navigation.DateTimePickerSheet;
import app.navigation.HourOptionsSheet;
import app.navigation.NumberPickerSheet;
import app.navigation.TimeOfDaySheet;
import app.util2.DateFormats;
import fasting.FastingGoal;
import fasting.onboarding.FastingOnboardingScreen5;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.FastingActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.fragments.FastingFragment;
import ui.binding.FastingCircleBinding;
import ui.binding.HeaderBinding;
import ui.binding.NumberPickerRowBinding;
import ui.binding.StatsScreenBinding2;
import ui.binding.TimePickerBinding;

/** Fasting from the journal's Fasting section: a fast is started, its goal and start changed, and ended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FastingTest {

    private ActivityController<FastingActivity> screen;
    private FastingActivity fasting;
    private FastingCircleBinding summary;
    private StatsScreenBinding2 view;

    @Test
    public void fastStartedChangedAndEndedOnTheFastingScreenIsStored() throws Exception {
        openFastingScreenWithAPlan();
        summary.stageView.firstButton.binding.container.performClick();
        settle(() -> shown(fasting).contains("You are fasting"));
        Fast started = load(fasting()::loadActiveFast);
        assertEquals(12, started.getGoalNumberOfHours());
        assertTrue(shown(fasting), shown(fasting).contains("End fast"));

        // A tap on the circle switches its timer; the fast goes on.
        summary.circleView.performClick();
        settle(() -> shown(fasting).contains("Remaining"));
        assertEquals(started.getId(), load(fasting()::loadActiveFast).getId());

        // The goal screen: the fast and the plan take 16 hours.
        tap(fasting, "Edit goal");
        onGoalScreenTap("16 hours");
        assertEquals(16, load(fasting()::loadActiveFast).getGoalNumberOfHours());
        assertEquals(FastingGoal.GOAL_16_HOURS, fasting().getFastingState().goal);
        assertTrue(shown(fasting), shown(fasting).contains("Goal: 16 hours"));

        // The start moves two hours back on the date and time sheet.
        LocalDateTime start = started.getStartDateTime().truncatedTo(ChronoUnit.MINUTES).minusHours(2);
        editStart(start);
        settle(() -> start.equals(load(fasting()::loadActiveFast).getStartDateTime()));
        assertEquals(start, load(fasting()::loadActiveFast).getStartDateTime());
        assertTrue(shown(fasting).contains("Started\n"));
        assertTrue(shown(fasting), shown(fasting).contains(DateFormats.formatTime(fasting, start.toLocalTime()) + "\nEdit start"));

        summary.stageView.secondButton.binding.container.performClick();
        settle(() -> shown(fasting).contains("Finished fast: 02h"));
        assertNull(load(fasting()::loadActiveFast));
        Fast ended = load(fasting()::loadLastFast);
        assertEquals(start, ended.getStartDateTime());
        assertEquals(16, ended.getGoalNumberOfHours());
        assertTrue(ended.getEndDateTime().isAfter(start.plusHours(2).minusMinutes(1)));
        assertTrue(shown(fasting), shown(fasting).contains("Finished fast: 02h"));
    }

    @Test
    public void planStartMovedOnTheTimeSheetAndLockedGoalLeftToThePurchase() throws Exception {
        openFastingScreenWithAPlan();
        // Before a fast, the next start is a time of day, set on its own sheet.
        tap(fasting, "Edit start");
        TimeOfDaySheet sheet = sheet(fasting, TimeOfDaySheet.class);
        LocalTime later = LocalTime.now().plusHours(8).truncatedTo(ChronoUnit.MINUTES);
        pick(sheet.timePickerAdapter.binding, later);
        sheet.headerBinder.binding.button.performClick();
        settle(() -> later.equals(fasting().getFastingState().startTime));
        assertEquals(later, fasting().getFastingState().startTime);
        assertTrue(shown(fasting), shown(fasting).contains(DateFormats.formatTime(fasting, later)));

        // An 18-hour goal is for paid users: an unpaid user gets the purchase screen, the plan stays.
        tap(fasting, "Edit goal");
        onGoalScreenTap("18 hours");
        assertEquals(PurchaseDefaultActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(FastingGoal.GOAL_12_HOURS, fasting().getFastingState().goal);
    }

    @Test
    public void customGoalHoursPickedOnTheGoalScreenAreStoredAndShown() throws Exception {
        openFastingScreenWithAPlan();
        // A custom goal is for paid users; the purchase is made here, as the tests alone may.
        AppPreferences.write(AppPreferences.isPremiumUser, true);
        tap(fasting, "Edit goal");
        ActivityController<FastGoalActivity> goals = goalScreen();
        clickableRow(goals.get().getWindow().getDecorView(), "Custom fast").performClick();
        // The custom goal's hours row, the screen's last, opens the hours sheet.
        LinearLayout list = ((HeaderBinding) goals.get().binding).container;
        ((MenuItemView) list.getChildAt(list.getChildCount() - 1)).binding.badgeLayout.performClick();
        NumberPickerSheet sheet = sheet(goals.get(), NumberPickerSheet.class);
        ((NumberPickerRowBinding) sheet.numberPicker.binding).picker.setValue(22);
        sheet.completionBinder.binding.button.performClick();
        settle(() -> fasting().getFastingState().customHours == 22);
        assertEquals(FastingGoal.GOAL_CUSTOM, fasting().getFastingState().goal);
        assertEquals(22, fasting().getFastingState().customHours);
        assertTrue(shown(goals.get()), shown(goals.get()).contains("22 hours"));
        leaveGoalScreen(goals);
        assertTrue(shown(fasting), shown(fasting).contains("Goal: 22 hours"));
    }

    @Test
    public void loggedFastGoalChangedOnTheHourSheetAndTheNextFastAreCountedInTheStats() throws Exception {
        openFastingScreenWithAPlan();
        summary.stageView.firstButton.binding.container.performClick();
        settle(() -> shown(fasting).contains("End fast"));
        // A 13-hour fast reaches its 12-hour goal.
        editStart(LocalDateTime.now().minusHours(13));
        settle(() -> false);
        summary.stageView.secondButton.binding.container.performClick();
        settle(() -> shown(fasting).contains("Finished fast: 13h"));
        String reached = "(?s).*Goal reached\n[^\n]*\n%d\n×.*";
        assertTrue(shown(fasting), shown(fasting).matches(String.format(reached, 1)));
        // An unpaid user changes the logged fast's goal from its card's menu, on the sheet of free goals.
        view.firstList.getChildAt(view.firstList.getChildCount() - 1).performClick();
        settle(() -> clickableRow(view.getRoot(), "Change goal") != null);
        clickableRow(view.getRoot(), "Change goal").performClick();
        HourOptionsSheet sheet = sheet(fasting, HourOptionsSheet.class);
        clickableRow(sheet.requireView(), "14 hours").performClick();
        settle(() -> shown(fasting).matches(String.format(reached, 0)));
        assertEquals(14, load(fasting()::loadLastFast).getGoalNumberOfHours());
        assertTrue(shown(fasting), shown(fasting).matches(String.format(reached, 0)));

        // A second fast, of 3 hours: while it runs and once it ends, the stats cards count all fasts.
        summary.stageView.firstButton.binding.container.performClick();
        settle(() -> shown(fasting).contains("End fast"));
        editStart(LocalDateTime.now().minusHours(3));
        settle(() -> false);
        summary.stageView.secondButton.binding.container.performClick();
        String fasted = "(?s).*Time fasted\n[^\n]*\n16\nh.*";
        settle(() -> shown(fasting).matches(fasted));
        assertTrue(shown(fasting), shown(fasting).matches(fasted));
        assertEquals(2, load(fasting()::loadAllFasts).size());
    }

    /** Opens the fasting screen from the journal's Fasting row, and sets up a plan from its set-up row. */
    private void openFastingScreenWithAPlan() throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        settle(() -> shown(main).contains("\nFasting\n"));
        tap(main, "Fasting");
        Intent opened = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        screen = Robolectric.buildActivity(FastingActivity.class, opened).setup();
        fasting = screen.get();
        settle(() -> false);
        view = (StatsScreenBinding2) ((FastingFragment) fasting.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).binding;
        summary = view.summaryBinding;
        assertTrue(shown(fasting), shown(fasting).contains("Set up"));
        // The set-up row opens the fasting onboarding; the user goes through its pages, and its last page saves the plan.
        view.fastingBinding.setUpButton.binding.container.performClick();
        Intent setUp = next();
        assertEquals(FastingOnboardingActivity.class.getName(), setUp.getComponent().getClassName());
        screen.pause();
        FastingOnboardingActivity onboarding = Robolectric.buildActivity(FastingOnboardingActivity.class, setUp).setup().get();
        onboardingNext(onboarding, "Stop eating after dinner");
        onboardingNext(onboarding, "I am a beginner");
        clickableRow(onboarding.getWindow().getDecorView(), "I am a beginner").performClick();
        // The goal page: a box for each goal.
        onboardingNext(onboarding, "1-168");
        assertTrue(shown(onboarding), shown(onboarding).startsWith("12\nhours\n14\nhours\n"));
        onboardingNext(onboarding, "Your fasting will last 12 hours.");
        // The plan's fasts start six hours from now, so the screen shows the eating time before the next fast at any hour.
        FastingOnboardingScreen5.FastingOnboardingScreen5Fragment startPage = sheet(onboarding, FastingOnboardingScreen5.FastingOnboardingScreen5Fragment.class);
        pick(startPage.timeController.binding, LocalTime.now().plusHours(6));
        startPage.timeController.submit();
        onboardingNext(onboarding, "Fasting reminders");
        onboardingNext(onboarding, "Finish");
        onboardingNext(onboarding, null);
        assertTrue(onboarding.isFinishing());
        screen.resume();
        settle(() -> shown(fasting).contains("Start fast"));
        assertTrue(shown(fasting), shown(fasting).contains("Goal: 12 hours"));
    }

    /** Taps the onboarding's Continue (or Finish) and waits for the page that shows text, or for the end. */
    private static void onboardingNext(FastingOnboardingActivity onboarding, String text) throws InterruptedException {
        ((RectangleButton) onboarding.findViewById(R.id.btn_next)).binding.container.performClick();
        settle(() -> text == null ? onboarding.isFinishing() : shown(onboarding).contains(text));
    }

    /** The goal screen that the fasting screen opened comes to the front; the user taps goal there and goes back. */
    private void onGoalScreenTap(String goal) throws InterruptedException {
        ActivityController<FastGoalActivity> other = goalScreen();
        tap(other.get(), goal);
        leaveGoalScreen(other);
    }

    /** The goal screen that the fasting screen opened, in front of it. */
    private ActivityController<FastGoalActivity> goalScreen() throws InterruptedException {
        Intent intent = next();
        assertEquals(FastGoalActivity.class.getName(), intent.getComponent().getClassName());
        screen.pause();
        ActivityController<FastGoalActivity> other = Robolectric.buildActivity(FastGoalActivity.class, intent).setup();
        settle(() -> false);
        return other;
    }

    /** The user goes back from the goal screen to the fasting screen. */
    private void leaveGoalScreen(ActivityController<FastGoalActivity> other) throws InterruptedException {
        ((HeaderBinding) other.get().binding).header.backClickListener.onBackClick();
        assertTrue(other.get().isFinishing());
        other.pause().stop().destroy();
        screen.resume();
        settle(() -> false);
    }

    /** Moves the running fast's start to start on the date and time sheet. */
    private void editStart(LocalDateTime start) throws InterruptedException {
        tap(fasting, "Edit start");
        DateTimePickerSheet sheet = sheet(fasting, DateTimePickerSheet.class);
        sheet.datePresenter.binding.picker.setValue(sheet.datePresenter.dates.indexOf(start.toLocalDate()));
        pick(sheet.timePresenter.binding, start.toLocalTime());
        sheet.headerPresenter.binding.button.performClick();
    }

    /** Sets the time wheels to time, in the 12- or 24-hour form they show. */
    private static void pick(TimePickerBinding wheels, LocalTime time) {
        wheels.minutesPicker.setValue(time.getMinute());
        if (wheels.amPmPicker.getVisibility() == View.VISIBLE) {
            wheels.hoursPicker.setValue(time.get(ChronoField.CLOCK_HOUR_OF_AMPM));
            wheels.amPmPicker.setValue(time.get(ChronoField.AMPM_OF_DAY));
        } else {
            wheels.hoursPicker.setValue(time.getHour());
        }
    }

    private static <T extends Fragment> T sheet(FragmentActivity host, Class<T> type) throws InterruptedException {
        settle(() -> host.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return host.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static FastingPresenter fasting() {
        return Modules.get(FastingPresenter.class);
    }

    /** What the stored data answers to query; the query must answer. */
    private static <T> T load(Consumer<ResultListener<T>> query) {
        AtomicReference<T> answer = new AtomicReference<>();
        boolean[] done = new boolean[1];
        query.accept(result -> {
            answer.set(result);
            done[0] = true;
        });
        try {
            settle(() -> done[0]);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("the query answers", done[0]);
        return answer.get();
    }
}
