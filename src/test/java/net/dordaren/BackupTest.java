package net.dordaren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.LocalSignInActivity;

import org.json.JSONObject;

import app.backup.BackupFileWriter;
import app.backup.drive.DriveBackupApi;
import app.backup2.BackupSettingsView;
import app.backup2.BackupStorageView;
import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.sync.SyncItem;
import app.ui.ClickHandler;
import app.welratro.EntryAssetsModule;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.exceptions.BackupFromNewerAppException;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.activities.backup.RestoreBackupActivity;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Backup and restore of the journal through the Drive copy: an entry is saved with a photo, a
 * backup is uploaded from the backup screen and the photos' sync that follows uploads the photo,
 * the entry is deleted, and restoring the backup brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Test
    public void backupAndRestoreBringsTheEntryBack() throws Exception {
        StartApp.newProcess();
        File drive = new File(RuntimeEnvironment.getApplication().getCacheDir(), "drive-folder");
        AppPreferences.write(AppPreferences.driveStorageFolder, drive.getAbsolutePath());
        // A fresh install: the start screen hands off to the onboarding and is gone, as on a device.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).create();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        start.destroy();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        // The onboarding's finish, as its last page calls it.
        onboarding.viewModel.setClickHandler(new ClickHandler(3, onboarding));
        waitFor(() -> AppPreferences.read(AppPreferences.isOnboardingFinished));

        DataRequests data = Modules.get(DataRequests.class);
        // The entry is saved with a photo, as the meal form saves one.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meal.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        DayEntry meal = new DayEntry(OffsetDateTime.now()).withPortions(2.5f);
        Modules.get(EntryAssetsModule.class).saveDayEntry(meal, Collections.singletonList(new SyncItem(photo, "meal-photo", meal.getOffsetDateTime(), false)),
                withPhoto -> data.saveDayEntry(withPhoto));
        waitFor(() -> loadEntries().size() == 1);
        String checksum = loadEntries().get(0).getFirstAsset().getChecksum();

        BackupActivity backup = (BackupActivity) open(BackupActivity.class);
        signInIfAsked(backup);
        ((RectangleButton) backup.findViewById(R.id.primary_button)).binding.container.performClick();
        signInIfAsked(backup);
        File account = new File(drive, GoogleSignIn.LOCAL_ACCOUNT_NAME);
        waitFor(() -> account.list() != null && account.list().length > 0 && !backup.progressDialog.isShowing() || backup.errorDialog != null);
        assertNull(backup.errorDialog);
        // The photos' sync waits for the network, also as a job of the system's scheduler, which
        // binds WorkManager's job service.
        ComponentName jobService = new ComponentName(RuntimeEnvironment.getApplication(), SystemJobService.class);
        assertEquals(JobService.PERMISSION_BIND, RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(jobService, 0).permission);
        // The sync runs once the device is online: the whole chain succeeds, and the photo is uploaded.
        waitFor(() -> online() && syncSucceeded());
        File stored = Modules.get(EntryAssetsModule.class).getAssetFile(loadEntries().get(0).getFirstAsset());
        assertArrayEquals(Files.readAllBytes(stored.toPath()), Files.readAllBytes(driveFileNamed(account, checksum).toPath()));

        AtomicBoolean deleted = new AtomicBoolean();
        data.deleteDayEntry(loadEntries().get(0), () -> deleted.set(true));
        waitFor(deleted::get);
        assertEquals(0, loadEntries().size());

        RestoreBackupActivity restore = (RestoreBackupActivity) open(RestoreBackupActivity.class);
        signInIfAsked(restore);
        waitFor(() -> restore.adapter.getItemCount() > 0);
        // The row's tap: the restore question, answered with its restore button.
        restore.onBackupSelected(restore.adapter.backups.get(0));
        ShadowLooper.idleMainLooper();
        restore.restoreDialog.primaryButton.performClick();
        waitFor(() -> loadEntries().size() == 1);
        assertEquals(2.5f, loadEntries().get(0).getPortions(), 0f);

        // With automatic backup on for a paid user, a new entry is backed up a moment later.
        AppPreferences.write(AppPreferences.isPremiumUser, true);
        Modules.get(BackupSettingsView.class).enableAutoBackup();
        long last = Modules.get(DriveBackupApi.class).getLastBackupTime();
        data.saveDayEntry(new DayEntry(OffsetDateTime.now()).withPortions(1f));
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return Modules.get(DriveBackupApi.class).getLastBackupTime() > last;
        });
    }

    /**
     * A backup from a newer app version is refused and leaves the journal as it was; the refusal
     * ends the restore, so the next one runs.
     */
    @Test
    public void backupFromNewerAppIsRefusedAndTheNextRestoreRuns() throws Exception {
        StartApp.newProcess();
        Modules.get(DataRequests.class).saveDayEntry(new DayEntry(OffsetDateTime.now()).withPortions(1.5f));
        assertEquals(1, loadEntries().size());
        BackupStorageView storage = Modules.get(BackupStorageView.class);
        AtomicReference<Object> made = new AtomicReference<>();
        storage.createBackup(false, false, result(made));
        waitFor(() -> made.get() != null);
        String json = ((BackupFileWriter) made.get()).content;
        JSONObject newer = new JSONObject(json);
        newer.getJSONObject("metadata").put("backup_version", 10);

        AtomicReference<Object> refused = new AtomicReference<>();
        storage.restoreBackup(newer.toString(), result(refused));
        waitFor(() -> refused.get() != null);
        assertTrue(refused.get() instanceof BackupFromNewerAppException);
        assertEquals(1, loadEntries().size());

        AtomicReference<Object> restored = new AtomicReference<>();
        storage.restoreBackup(json, result(restored));
        waitFor(() -> restored.get() != null);
        assertEquals("restored", restored.get());
        assertEquals(1.5f, loadEntries().get(0).getPortions(), 0f);
    }

    /** A callback that keeps its result ("restored" for none) or its error. */
    private static ResultCallback result(AtomicReference<Object> into) {
        return new ResultCallback() {
            @Override
            public void onSuccess(Object value) {
                into.set(value == null ? "restored" : value);
            }

            @Override
            public void onError(Object error) {
                into.set(error);
            }
        };
    }

    private static Activity open(Class<? extends Activity> type) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Answers the sign-in screen the activity opened, if it opened one, as the device would. */
    private static void signInIfAsked(Activity activity) throws Exception {
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (asked != null && LocalSignInActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            ShadowActivity signIn = Shadows.shadowOf(Robolectric.buildActivity(LocalSignInActivity.class, asked.intent).create().get());
            Shadows.shadowOf(activity).receiveResult(asked.intent, signIn.getResultCode(), signIn.getResultIntent());
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The device is online on an unmetered network: the active network's capabilities are told to
     * the network callbacks registered by then, as the system tells each new one.
     */
    private static boolean online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
                NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED, ShadowNetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED}) {
            Shadows.shadowOf(capabilities).addCapability(capability);
        }
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(connectivity).setNetworkCallbacksEnabled(true);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onBlockedStatusChanged(connectivity.getActiveNetwork(), false);
        }
        return true;
    }

    /** Whether every step of the photos' sync chain has succeeded. */
    private static boolean syncSucceeded() {
        try {
            List<WorkInfo> steps = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("assets_sync").get();
            return !steps.isEmpty() && steps.stream().allMatch(step -> step.getState() == WorkInfo.State.SUCCEEDED);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The file of the Drive folder whose metadata names it name, or null. */
    private static File driveFileNamed(File folder, String name) {
        for (File meta : folder.listFiles((dir, file) -> file.endsWith(".json"))) {
            try {
                if (name.equals(new JSONObject(new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8)).optString("name"))) {
                    return new File(folder, meta.getName().substring(0, meta.getName().length() - 5));
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static List<DayEntry> loadEntries() {
        AtomicReference<List<DayEntry>> result = new AtomicReference<>();
        Modules.get(DataRequests.class).loadAllDayEntries(result::set);
        waitFor(() -> result.get() != null);
        return new ArrayList<>(result.get());
    }

    /** Runs the main looper while background work finishes, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
