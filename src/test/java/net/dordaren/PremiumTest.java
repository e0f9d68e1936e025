package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.di2.Modules;
import billing.PremiumService;
import billing.PremiumState;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.plus.PlusNotAvailableActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import ui.binding.ButtonPlaceholderBinding;

/**
 * With no billing service to connect to, the app stays unpaid: the premium state says so and a
 * premium-only option (the PIN lock) leads to the purchase screen instead of turning on.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void setUp() throws Exception {
        StartApp.newProcess();
        AiAnalysisTest.finishOnboarding();
    }

    @Test
    public void unpaidPinLockLeadsToPurchase() throws Exception {
        assertFalse(Modules.get(PremiumService.class).isSubscribed());
        assertFalse(Modules.get(PremiumState.class).hasAccess());

        PinLockSetupActivity screen = (PinLockSetupActivity) StartApp.launch(
                new Intent(RuntimeEnvironment.getApplication(), PinLockSetupActivity.class));
        ((ButtonPlaceholderBinding) screen.binding).optionThree.overlay.performClick();
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchaseDefaultActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Modules.get(PremiumService.class).isSubscribed());

        // With no store to buy from, the purchase screen gives way to one that says so.
        Activity notAvailable = StartApp.launch(next);
        assertEquals(PlusNotAvailableActivity.class, notAvailable.getClass());
        String shown = StartApp.shown(notAvailable.getWindow().getDecorView());
        assertTrue(shown, shown.contains(notAvailable.getString(R.string.not_available)));
        assertTrue(shown, shown.contains(notAvailable.getString(R.string.google_play_services_required)));
    }
}
