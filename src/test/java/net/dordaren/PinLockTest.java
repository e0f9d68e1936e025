package net.dordaren;

import static net.dordaren.ScreenSteps.next;
import static net.dordaren.ScreenSteps.open;
import static net.dordaren.ScreenSteps.shown;
import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core2.SyncSettingsView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.journal.MoreFragment;
import app.stats2.MainTab;
import dialogs.AppDialog;
import net.dordaren.common.DordarenApplication;
import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.PinActivity;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import ui.binding.ButtonPlaceholderBinding;
import ui.binding.MenuScreenBinding;

/**
 * The PIN lock, a premium option: set and confirmed on the Settings tab's PIN lock screen, it is
 * asked for at the app's next start; a wrong PIN is refused and the right one opens the journal.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /** The keypad's keys, by digit. */
    private static final int[] KEYS = {R.id.no_0, R.id.no_1, R.id.no_2, R.id.no_3, R.id.no_4,
            R.id.no_5, R.id.no_6, R.id.no_7, R.id.no_8, R.id.no_9};

    @Test
    public void pinSetInSettingsIsAskedForAtTheNextStart() throws Exception {
        // The PIN lock is for paid users; the purchase is made here, as the tests alone may.
        PinLockSetupActivity setup = pinLockScreen(true);

        // The user picks "PIN lock", then types the PIN and types it again to confirm it.
        ButtonPlaceholderBinding options = (ButtonPlaceholderBinding) setup.binding;
        touch(options.optionThree.root);
        View dialog = ((AppDialog) ShadowDialog.getLatestDialog()).rootView;
        type(dialog, "2580");
        type(dialog, "2580");
        SyncSettingsView lock = Modules.get(SyncSettingsView.class);
        assertEquals("2580", lock.getPinCode());
        assertEquals(PinLockState.ONLY_PIN_LOCK, lock.getPinLockState());
        assertTrue(options.optionThree.checkable.isChecked());
        assertTrue(shown(setup).contains(setup.getString(R.string.pin_lock_active)));

        // A new start of the app, its registry built again as a new process does (see
        // StartApp.newProcess): the journal hands off to the PIN screen.
        Application app = RuntimeEnvironment.getApplication();
        Modules.instance = null;
        DordarenApplication.initialize(app);
        Shadows.shadowOf(app).clearNextStartedActivities();
        Activity start = StartApp.launch(new Intent(app, MainActivity.class));
        assertTrue(start.isFinishing());
        Intent locked = next();
        assertEquals(PinActivity.class.getName(), locked.getComponent().getClassName());
        PinActivity pin = (PinActivity) open(locked);

        // The four dots show above the keypad, each with a size of its own, and the keys are a
        // finger wide.
        View dot = pin.findViewById(R.id.dot_no_1);
        View key = pin.findViewById(R.id.no_1);
        float dp = pin.getResources().getDisplayMetrics().density;
        int[] dotAt = new int[2];
        int[] keyAt = new int[2];
        dot.getLocationInWindow(dotAt);
        key.getLocationInWindow(keyAt);
        assertTrue(dot.getWidth() >= 8 * dp && dot.getHeight() >= 8 * dp);
        assertTrue(dotAt[1] + dot.getHeight() <= keyAt[1]);
        assertTrue(key.getWidth() >= 48 * dp && key.getHeight() >= 48 * dp);

        // A wrong PIN is refused: the dots shake and clear, the screen stays.
        type(pin.getWindow().getDecorView(), "1234");
        assertFalse(pin.isFinishing());
        assertNull(next());
        assertTrue(pin.enteredPin.isEmpty());

        // The right one opens the journal, which now stays open.
        type(pin.getWindow().getDecorView(), "2580");
        assertTrue(pin.isFinishing());
        MainActivity journal = (MainActivity) open(next());
        assertFalse(journal.isFinishing());
        assertNotNull(journal.findFragmentOfType(JournalFragment.class));
    }

    /**
     * An unpaid user sees the locked options covered: a tap on "PIN lock", or on the button that
     * activates it, leads to the purchase screen and no PIN is asked for or stored.
     */
    @Test
    public void unpaidUserIsLedToThePurchaseInsteadOfAPin() throws Exception {
        PinLockSetupActivity setup = pinLockScreen(false);
        ButtonPlaceholderBinding options = (ButtonPlaceholderBinding) setup.binding;
        touch(options.optionThree.root);
        assertEquals(PurchaseDefaultActivity.class.getName(), next().getComponent().getClassName());
        options.button.binding.container.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseDefaultActivity.class.getName(), next().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        SyncSettingsView lock = Modules.get(SyncSettingsView.class);
        assertNull(lock.getPinCode());
        assertEquals(PinLockState.OFF, lock.getPinLockState());
    }

    /** The PIN lock screen, opened from its row on the Settings tab of an onboarded journal. */
    private static PinLockSetupActivity pinLockScreen(boolean paid) throws Exception {
        MainActivity main = StatsGoalsTest.onboardedMainScreen();
        AppPreferences.write(AppPreferences.isPremiumUser, paid);
        main.handleEvent(MainTab.MORE);
        settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        MoreFragment more = (MoreFragment) main.findFragmentOfType(MoreFragment.class);
        ((MenuScreenBinding) more.binding).itemPinLock.binding.badgeLayout.performClick();
        return (PinLockSetupActivity) open(next());
    }

    /** A finger's tap on the middle of view: it reaches whatever lies on top there. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses the keypad's keys for digits and lets the screen's delayed steps and shake run. */
    private static void type(View keypad, String digits) {
        for (char digit : digits.toCharArray()) {
            keypad.findViewById(KEYS[digit - '0']).performClick();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
