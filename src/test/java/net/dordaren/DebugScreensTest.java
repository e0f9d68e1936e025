/*
 * Drives the debug screens under Robolectric. Each test opens the debug list from an onboarded
 * main screen and, through debugScreen, one of its entries. It then taps rows by their visible
 * titles and checks the result in app modules or in the notifications that the shadow notification
 * manager recorded. tapRow lets the tapped row's work run before any assertion reads its effect.
 * The title and text helpers read the notification extras through String.valueOf, so a missing
 * value becomes the string "null" rather than a null.
 */
package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.store.DateTimeValue;
import billing.PremiumService;
import billing.PremiumState;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.MainActivity;
import ui.binding.ScreenPagerBinding;
import ui.binding.SettingsMenuBinding4;

/** The debug screens, opened through the main screen's debug button: the billing mock row and the debug notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class DebugScreensTest {

    @Test
    public void billingMockRowGoesBackOffAndLeavesTheUserFree() throws Exception {
        Activity plus = debugScreen("Plus related");
        tapRow(plus, "Billing mock enabled");
        // The switch is read from the screen's binding, while subscription and access come from
        // the module registry, so the test covers both what the row shows and what the rest of the
        // app sees.
        assertFalse(((SettingsMenuBinding4) ((DebugPlusRelatedActivity) plus).binding).menuItem1.getSwitch().isChecked());
        assertFalse(Modules.get(PremiumService.class).isSubscribed());
        assertFalse(Modules.get(PremiumState.class).hasAccess());
    }

    @Test
    public void debugNotificationsHaveTheTitlesAndTextsOfTheirReceivers() throws Exception {
        Activity screen = debugScreen("Notifications");
        // The permission is granted before any row is tapped, because the notifications are posted
        // only by the taps that follow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowNotificationManager posted = Shadows.shadowOf(screen.getSystemService(NotificationManager.class));

        tapRow(screen, "Fasting end");
        // The fasting-end notification is looked up by the id it is posted under; its title only
        // has to begin with the resource string.
        assertTrue(title(posted.getNotification(8000)).startsWith(screen.getString(R.string.fasting_is_over)));

        tapRow(screen, "Meal time notifications");
        List<String> mealTitles = new ArrayList<>();
        // Only notifications on the entry reminder channel count as meal reminders; any
        // notification on another channel is skipped.
        for (Notification reminder : posted.getAllNotifications()) {
            if ("channel_entry_reminders".equals(reminder.getChannelId())) {
                assertTrue(text(reminder).length() > 0);
                mealTitles.add(title(reminder));
            }
        }
        // Every meal time in DateTimeValue must appear in at least one title; the list of titles
        // is the failure message, so a failure shows what was posted.
        for (DateTimeValue meal : DateTimeValue.values()) {
            assertTrue(mealTitles.toString(), mealTitles.stream().anyMatch(t -> t.contains(meal.getName(screen))));
        }

        tapRow(screen, "Water notification");
        // The water notification is waited for, not read straight after the tap.
        settle(() -> posted.getNotification(3000) != null);
        String water = text(posted.getNotification(3000));
        UnitsModule units = Modules.get(UnitsModule.class);
        // Both units are taken from UnitsModule, so the check follows whichever volume and energy
        // units are set.
        assertTrue(water, water.contains(screen.getString(units.getVolumeUnit().abbrevRes)));
        assertFalse(water, water.contains(screen.getString(units.getEnergyUnit().abbrevRes)));
    }

    /** Taps the row titled title, as the user does, and lets it act. */
    private static void tapRow(Activity screen, String title) throws InterruptedException {
        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), title).performClick();
        // settle gets a condition that never holds, so the call only lets pending work run before
        // the next step.
        settle(() -> false);
    }

    private static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Opens the debug screen through the main screen's hidden debug button, then its row titled row. */
    private static Activity debugScreen(String row) throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        ((ScreenPagerBinding) main.binding).emptyState.removeButton.performClick();
        Activity debug = ScreenSteps.open(ScreenSteps.next());
        // The first started screen must be the debug list itself; the screen opened from its named
        // row is the one returned.
        assertEquals(DebugActivity.class, debug.getClass());
        ScreenSteps.tap(debug, row);
        return ScreenSteps.open(ScreenSteps.next());
    }
}
