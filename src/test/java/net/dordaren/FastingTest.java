package net.dordaren;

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

import androidx.fragment.app.Fragment;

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
import app.callbacks.OnboardingFastingView;
import app.core2.FastingPresenter;
import app.di2.Modules;
import app.navigation.DateTimePickerSheet;
import app.navigation.TimeOfDaySheet;
import app.util2.DateFormats;
import fasting.FastingGoal;
import net.dordaren.data.entities.Fast;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.FastingActivity;
import net.dordaren.view.activities.FastingOnboardingActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import net.dordaren.view.fragments.FastingFragment;
import ui.binding.FastingCircleBinding;
import ui.binding.HeaderBinding;
import ui.binding.StatsScreenBinding2;
import ui.binding.TimePickerBinding;

/** Fasting from the journal's Fasting section: a fast is started, its goal and start changed, and ended. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FastingTest {

    private ActivityController<FastingActivity> screen;
    private FastingActivity fasting;
    private FastingCircleBinding summary;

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
        tap(fasting, "Edit start");
        DateTimePickerSheet sheet = sheet(DateTimePickerSheet.class);
        LocalDateTime start = started.getStartDateTime().truncatedTo(ChronoUnit.MINUTES).minusHours(2);
        sheet.datePresenter.binding.picker.setValue(sheet.datePresenter.dates.indexOf(start.toLocalDate()));
        pick(sheet.timePresenter.binding, start.toLocalTime());
        sheet.headerPresenter.binding.button.performClick();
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
        TimeOfDaySheet sheet = sheet(TimeOfDaySheet.class);
        pick(sheet.timePickerAdapter.binding, LocalTime.of(21, 30));
        sheet.headerBinder.binding.button.performClick();
        settle(() -> LocalTime.of(21, 30).equals(fasting().getFastingState().startTime));
        assertEquals(LocalTime.of(21, 30), fasting().getFastingState().startTime);
        assertTrue(shown(fasting), shown(fasting).contains(DateFormats.formatTime(fasting, LocalTime.of(21, 30))));

        // An 18-hour goal is for paid users: an unpaid user gets the purchase screen, the plan stays.
        tap(fasting, "Edit goal");
        onGoalScreenTap("18 hours");
        assertEquals(PurchaseDefaultActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(FastingGoal.GOAL_12_HOURS, fasting().getFastingState().goal);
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
        StatsScreenBinding2 view = (StatsScreenBinding2) ((FastingFragment) fasting.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).binding;
        summary = view.summaryBinding;
        assertTrue(shown(fasting), shown(fasting).contains("Set up"));
        // The set-up row opens the fasting onboarding; its last page saves the plan.
        view.fastingBinding.setUpButton.binding.container.performClick();
        assertEquals(FastingOnboardingActivity.class.getName(), next().getComponent().getClassName());
        screen.pause();
        Modules.get(OnboardingFastingView.class).finishOnboarding();
        screen.resume();
        settle(() -> shown(fasting).contains("Start fast"));
        assertTrue(shown(fasting), shown(fasting).contains("Goal: 12 hours"));
    }

    /** The goal screen that the fasting screen opened comes to the front; the user taps goal there and goes back. */
    private void onGoalScreenTap(String goal) throws InterruptedException {
        Intent intent = next();
        assertEquals(FastGoalActivity.class.getName(), intent.getComponent().getClassName());
        screen.pause();
        ActivityController<FastGoalActivity> other = Robolectric.buildActivity(FastGoalActivity.class, intent).setup();
        settle(() -> false);
        tap(other.get(), goal);
        ((HeaderBinding) other.get().binding).header.backClickListener.onBackClick();
        assertTrue(other.get().isFinishing());
        other.pause().stop().destroy();
        screen.resume();
        settle(() -> false);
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

    private <T extends Fragment> T sheet(Class<T> type) throws InterruptedException {
        settle(() -> fasting.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return fasting.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    private static FastingPresenter fasting() {
        return Modules.get(FastingPresenter.class);
    }

    /** The fast that the stored data answers to query. */
    private static Fast load(Consumer<ResultListener<Fast>> query) {
        AtomicReference<Fast> fast = new AtomicReference<>();
        boolean[] done = new boolean[1];
        query.accept(result -> {
            fast.set(result);
            done[0] = true;
        });
        try {
            settle(() -> done[0]);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return fast.get();
    }
}
