/*
 * Checks, on a Robolectric device, that the export row on the Settings tab writes the journal to a
 * cache file and shares that file. The test first brings up the main screen of a fresh, onboarded
 * install. It then saves one day entry that holds a quantity of a supplements tag through
 * DataRequests, switches to the More tab and taps the row. Finally it waits for the share intent,
 * matches the intent's stream to the URI of the ExportManager's file, and reads that file as UTF-8
 * to find the entry's date, time and tag cell.
 */
package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import app.core2.DataRequests;
import app.core2.ExportManager;
import app.core2.FileUriProvider;
import app.di2.Modules;
import app.journal.MoreFragment;
import app.stats2.MainTab;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.data.entities.TagIdsWithQuantities;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import ui.binding.MenuScreenBinding;

/** The journal exported from the Settings tab: the shared file holds the saved entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ExportTest {

    @Test
    public void exportFromTheSettingsTabHoldsTheSavedEntry() throws Exception {
        // Every later step relies on the fresh, onboarded app that this call sets up, so it has to
        // come first.
        MainActivity main = onboardedMainScreen();
        DataRequests data = Modules.get(DataRequests.class);
        AtomicReference<List<FormEntity>> groups = new AtomicReference<>();
        // The loader answers through the callback, so the reference stays null until settle, on
        // the next line, sees the list arrive.
        data.loadTagGroups(FormGroup.SUPPLEMENTS, groups::set);
        settle(() -> groups.get() != null);
        // The first supplements form is cast to a tag group, and its first ordered tag is the one
        // that gets logged.
        TagGroupWithTags group = (TagGroupWithTags) groups.get().get(0);
        Tag tag = group.getOrderedTags().get(0);
        // The entry is set three days back at 09:41. The export must then show that day in ISO
        // yyyy-MM-dd form and the text 09:41. The seconds are kept from now, and neither check
        // looks at them.
        OffsetDateTime when = OffsetDateTime.now().minusDays(3).withHour(9).withMinute(41);
        // There is one group value: the tag with quantity 2, which the export is expected to print
        // as a table cell holding the name followed by x2.
        data.saveDayEntry(new DayEntry(when).withFormValues(Collections.singletonList(
                new TagIdsWithQuantities(group.getId(), Collections.singletonList(new TagIdWithQuantity(tag.getId(), 2))))));
        // The save takes no callback. A condition that never holds just lets the queued work run
        // for as long as settle allows.
        settle(() -> false);

        main.handleEvent(MainTab.MORE);
        settle(() -> main.findFragmentOfType(MoreFragment.class) != null);
        MoreFragment more = (MoreFragment) main.findFragmentOfType(MoreFragment.class);
        assertNotNull(more);
        // The export row, as the user taps it; the file is shared once it is written.
        ((MenuScreenBinding) more.binding).menuItem7.binding.badgeLayout.performClick();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The share intent only shows up once the file is written, so the test polls the
        // application's queue instead of reading it at once.
        settle(() -> app.peekNextStartedActivity() != null);
        Intent share = app.getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared link names the export file that the app wrote to its cache.
        File file = ((ExportManager) more.exportManager).getExportFile();
        assertEquals(FileUriProvider.getUri(main, file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The assertion messages below print the whole export, so a failed check shows what was
        // written.
        String exported = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(exported, exported.contains(when.format(DateTimeFormatter.ISO_LOCAL_DATE)));
        assertTrue(exported, exported.contains("09:41"));
        assertTrue(exported, exported.contains("<td>" + tag.getName() + " x2</td>"));
    }

    /** A fresh install whose onboarding is finished as its last page does; the main screen shows. */
    private static MainActivity onboardedMainScreen() throws Exception {
        StartApp.newProcess();
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The first launch lands on onboarding. Finishing it is what lets the second launch of the
        // same intent return the main screen.
        StartApp.finishOnboarding((OnboardingActivity) StartApp.launch(main));
        MainActivity activity = (MainActivity) StartApp.launch(main);
        // The empty body pops each intent that onboarding and the launches queued. The later wait
        // for a started activity can then only be met by the share.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return activity;
    }
}
