package net.dordaren;

import static net.dordaren.StartApp.shown;
import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.journal.JournalFragment;
import app.journal.MoreFragment;
import app.model2.AppThemeMode;
import app.model2.Unit;
import app.store.DateTimeValue;
import app.stats2.MainTab;
import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.ColorModeActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.StatusPremiumActivity;
import net.dordaren.view.activities.UnitsActivity;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.HeaderLayoutBinding;
import ui.binding.MenuScreenBinding;
import ui.binding.OptionGroupBinding;
import ui.binding.SettingsBinding;
import ui.binding.SettingsMenuBinding;

/** The Settings tab's units and colour mode screens: the choice is stored and the tab shows it, and Dark draws the journal dark; the version and the libraries. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The night mode is static and outlives the test's Application, as do its activities: the
     * default is set back while they are this test's, so the next test's start recreates none.
     */
    @After
    public void resetNightMode() {
        AppPreferences.write(AppPreferences.colorMode, AppThemeMode.SYSTEM_DEFAULT.id);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void energyUnitChosenOnTheUnitsScreenIsStoredAndShown() throws Exception {
        MainActivity main = onboardedMainScreen();
        MoreFragment more = settingsTab(main);
        assertEquals(Unit.KILO_CALORIES, Modules.get(UnitsModule.class).getEnergyUnit());

        tap(((MenuScreenBinding) more.binding).itemMeasureUnitSystem);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UnitsActivity.class.getName(), opened.intent.getComponent().getClassName());
        UnitsActivity units = Robolectric.buildActivity(UnitsActivity.class, opened.intent).setup().get();
        // The energy rows come first: kcal, a divider, kJ, a divider.
        LinearLayout energy = ((OptionGroupBinding) units.binding).layoutOne;
        energy.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Unit.KILO_JOULE, Modules.get(UnitsModule.class).getEnergyUnit());
        assertEquals(100, Shadows.shadowOf(units).getResultCode());

        // The changed units rebuild the main screen; its Settings tab names the new unit.
        Shadows.shadowOf(main).receiveResult(opened.intent, Shadows.shadowOf(units).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        main = onboardedMainScreen();
        assertTrue(shown(((MenuScreenBinding) settingsTab(main).binding).itemMeasureUnitSystem).contains("Kilojoules"));
    }

    @Test
    public void colorModeChosenChangesTheAppTheme() throws Exception {
        MainActivity main = onboardedMainScreen();
        MoreFragment more = settingsTab(main);

        tap(((MenuScreenBinding) more.binding).itemColorMode);
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ColorModeActivity.class.getName(), opened.intent.getComponent().getClassName());
        ColorModeActivity screen = Robolectric.buildActivity(ColorModeActivity.class, opened.intent).setup().get();
        // The rows follow AppThemeMode.getAvailable(), with a divider between them: Light, Dark, ...
        ((HeaderLayoutBinding) screen.binding).container.getChildAt(2).performClick();
        screen.onBackPressed();
        Intent result = Shadows.shadowOf(screen).getResultIntent();
        assertEquals(AppThemeMode.DARK, result.getSerializableExtra("COLOR_MODE_CHANGED"));

        Shadows.shadowOf(main).receiveResult(opened.intent, Shadows.shadowOf(screen).getResultCode(), result);
        // The choice is applied a moment after the result returns.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(AppThemeMode.DARK, AppThemeMode.getCurrent());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        MenuScreenBinding darkTab = (MenuScreenBinding) settingsTab(onboardedMainScreen()).binding;
        assertTrue(shown(darkTab.itemColorMode).contains("Dark"));
        // The new tab's banner, tapped with no call to the tab that the change destroyed, stays and
        // shows its cross; the cross hides it, and a new tab keeps it hidden for a day.
        darkTab.headerSection.root.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(darkTab.headerSection.crossButton.isShown());
        darkTab.headerSection.crossButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(darkTab.headerSection.root.isShown());
        assertEquals(View.GONE, ((MenuScreenBinding) settingsTab(onboardedMainScreen()).binding).headerSection.root.getVisibility());

        // Back on the journal, the screen behind it is dark and a meal row's name is light.
        MainActivity again = onboardedMainScreen();
        again.handleEvent(MainTab.JOURNAL);
        settle(() -> again.findFragmentOfType(JournalFragment.class) != null
                && ScreenSteps.find(again.findFragmentOfType(JournalFragment.class).requireView(), TextView.class, "Breakfast") != null);
        int background = ((ColorDrawable) again.getWindow().getDecorView().getBackground()).getColor();
        assertTrue(Integer.toHexString(background), Color.luminance(background) < 0.1f);
        TextView meal = ScreenSteps.find(again.findFragmentOfType(JournalFragment.class).requireView(), TextView.class, "Breakfast");
        assertTrue(Integer.toHexString(meal.getCurrentTextColor()), Color.luminance(meal.getCurrentTextColor()) > 0.7f);
    }

    /** Every row of the Settings tab is labelled, by its layout or by its code, and can be tapped. */
    @Test
    public void settingsTabRowsShowTheirTitles() throws Exception {
        MenuScreenBinding rows = (MenuScreenBinding) settingsTab(onboardedMainScreen()).binding;
        ViewGroup list = (ViewGroup) rows.itemAbout.getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof MenuItemView) {
                MenuItemView row = (MenuItemView) list.getChildAt(i);
                String id = row.getResources().getResourceEntryName(row.getId());
                assertFalse(id + " has no title", TextUtils.isEmpty(row.binding.subtitleText.getText()));
                assertTrue(id + " has no tap area", row.binding.badgeLayout.getHeight() > 0);
            }
        }
        assertEquals("Units", rows.itemMeasureUnitSystem.binding.subtitleText.getText().toString());
    }

    /** With notifications off, the Reminders row reads Off, whatever number of meal reminders is on. */
    @Test
    public void remindersRowReadsOffWhileNotificationsAreOff() throws Exception {
        MainActivity main = onboardedMainScreen();
        AppPreferences.write(DateTimeValue.AFTERNOON_SNACK.enabledPreference, true);
        Shadows.shadowOf(main.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MenuScreenBinding rows = (MenuScreenBinding) settingsTab(main).binding;
        assertEquals("Off", rows.itemReminders.binding.titleText.getText().toString());
    }

    /**
     * A paid user's status screen names the app's version, the one the About screen shows; About's
     * libraries list each library of the app with its licence.
     */
    @Test
    public void statusNamesTheVersionAndAboutListsTheLibrariesWithTheirLicences() throws Exception {
        MainActivity main = onboardedMainScreen();
        MenuScreenBinding rows = (MenuScreenBinding) settingsTab(main).binding;
        // A paid user's status screen names the version; the purchase is made here, as the tests alone may.
        AppPreferences.write(AppPreferences.isPremiumUser, true);
        tap(rows.menuItem12);
        Activity status = open(main, StatusPremiumActivity.class);
        tap(rows.itemAbout);
        Activity about = open(main, AboutActivity.class);
        assertTrue(shown(about.getWindow().getDecorView()), shown(about.getWindow().getDecorView()).contains("Version 1.21.0"));
        assertTrue(shown(status.getWindow().getDecorView()), shown(status.getWindow().getDecorView()).contains("Version 1.21.0"));

        tap(((SettingsBinding) ((AboutActivity) about).binding).settingsDarkMode);
        AttributionsActivity attributions = (AttributionsActivity) open(about, AttributionsActivity.class);
        tap(((SettingsMenuBinding) attributions.binding).menuItem2);
        ListView libraries = open(attributions, OssLicensesMenuActivity.class).findViewById(R.id.license_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < libraries.getCount(); i++) {
            names.add((String) libraries.getItemAtPosition(i));
        }
        assertTrue(names.toString(), names.contains("Glide") && names.contains("Gson") && names.contains("play-services-auth"));
        libraries.performItemClick(null, names.indexOf("Gson"), 0);
        ShadowLooper.idleMainLooper();
        assertEquals("Apache License 2.0\nhttps://www.apache.org/licenses/LICENSE-2.0.txt",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The screen that from started last, created as the device does. */
    private static Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A fresh install whose onboarding is finished as its last page does; the main screen shows. */
    private static MainActivity onboardedMainScreen() throws Exception {
        StartApp.newProcess();
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        android.app.Activity first = StartApp.launch(main);
        if (first instanceof OnboardingActivity) {
            StartApp.finishOnboarding((OnboardingActivity) first);
            first = StartApp.launch(main);
        }
        return (MainActivity) first;
    }

    private static MoreFragment settingsTab(MainActivity main) throws InterruptedException {
        main.handleEvent(MainTab.MORE);
        settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        return (MoreFragment) main.findFragmentOfType(MoreFragment.class);
    }

    /** Taps a Settings row as the user does: its clicks go through the row's badge layout. */
    private static void tap(MenuItemView item) {
        item.binding.badgeLayout.performClick();
        ShadowLooper.idleMainLooper();
    }
}
