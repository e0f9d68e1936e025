/*
 * Checks a fresh install's first start under Robolectric: launching MainActivity ends on
 * onboarding, StartApp.finishOnboarding stores its answers, and a second launch of the same intent
 * reaches MainActivity with the journal tab selected and its fragment created.
 */
package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.SettingsState;
import app.di2.Modules;
import app.journal.JournalFragment;
import app.stats2.MainTab;
import net.dordaren.common.DordarenApplication;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import ui.binding.ScreenPagerBinding;

/** The app's start: a fresh install goes through onboarding, then the main screen shows the journal. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOnboardsThenShowsTheJournal() throws Exception {
        // The Application has already been initialized before the test body runs.
        assertTrue(DordarenApplication.initialized);
        // Rebuilds the registry for this test's Application, so the SettingsState read below
        // belongs to it.
        StartApp.newProcess();
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // launch follows hand-offs, so the returned activity is the screen a fresh install ends
        // on.
        Activity first = StartApp.launch(main);
        assertTrue(first instanceof OnboardingActivity);

        // The onboarding's finish: the answers are stored and the default forms seeded.
        OnboardingActivity onboarding = (OnboardingActivity) first;
        StartApp.finishOnboarding(onboarding);
        SettingsState settings = Modules.get(SettingsState.class);
        assertTrue("onboarding finished", settings.isOnboardingFinished());

        MainActivity activity = (MainActivity) StartApp.launch(main);
        // The pager's current page index is mapped through tabs to the tab shown.
        int page = ((ScreenPagerBinding) activity.binding).pager.getCurrentItem();
        assertEquals(MainTab.JOURNAL, activity.tabs.get(page));
        assertNotNull(activity.findFragmentOfType(JournalFragment.class));
    }
}
