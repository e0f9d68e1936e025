package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
    }
}
