package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import ai.MealAnalysisServer;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.EditFormEntityActivity;
import app.photo.PhotoState;
import app.photo2.PhotoFormStore;
import app.store.DateTimeValue;
import app.ui3.FormAdapter;
import app.ui3.FormListItems;
import app.ui3.PhotoGalleryAdapter;
import app.util2.DateFormats;
import app.util2.NotificationHelper;
import app.welratro.EntryAssetsModule;
import databinding.ActivityFormBinding;
import dialogs.AppDialog;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.EditPhotoFormActivity;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.activities.PhotoGalleryActivity;
import net.dordaren.view.photos.PhotoView;
import ui.binding.EmptyRecyclerBinding;
import ui.binding.SaveButtonBinding;

/**
 * The meal photo: taken on the entry form's photo card, stored with the entry, shown in the photo
 * gallery and full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /** Each test is a new process after the onboarding, without the last one's file provider roots. */
    @Before
    public void setUp() throws Exception {
        StartApp.newProcess();
        forgetFileProviderRoots();
        AiAnalysisTest.finishOnboarding();
    }

    /** The file provider's roots, kept from the last test's files folder, are found again. */
    static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void cameraPhotoIsSavedWithTheMeal() throws Exception {
        FormActivity form = openMealReminder();

        // The onboarding seeded the photo card, and the meal form shows it.
        await(() -> photoCard(form) >= 0);
        // The user scrolls down to the card.
        showPhotoCard(form);
        assertNotNull(form.photoBinding);
        assertTrue(form.photoBinding.tapToAddPhoto.getHeight() > 0);

        // With 10 MB free or less, no photo can be added.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2560, 0, 2560);
        form.photoBinding.tapToAddPhoto.performClick();
        ShadowLooper.idleMainLooper();
        StringBuilder refusal = new StringBuilder();
        StartApp.collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refusal);
        assertTrue(refusal.toString(), refusal.toString().contains(form.getString(R.string.cannot_take_photo)));
        ShadowDialog.getLatestDialog().dismiss();

        // Tap to add a photo and take one: the camera app writes the picture to the form's file.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        takePhotoOnTheCard(form, 0x000000);
        assertEquals(View.GONE, form.photoBinding.tapToAddPhoto.getVisibility());
        assertEquals(View.VISIBLE, form.photoBinding.photoWithPlaceholders.root.getVisibility());

        // Saved, the entry holds the photo as its asset.
        SaveButtonBinding save = (SaveButtonBinding) form.fabController.binding;
        assertTrue(save.saveButton.isActivated());
        save.saveButton.performClick();
        AiAnalysisTest.idleUntil(form::isFinishing);
        AtomicReference<List<DayEntry>> entries = new AtomicReference<>();
        Modules.get(DataRequests.class).loadAllDayEntries(entries::set);
        AiAnalysisTest.idleUntil(() -> entries.get() != null);
        DayEntry entry = entries.get().get(0);
        assertEquals(form.photoController.photo.checksum, entry.getFirstAsset().getChecksum());
        File stored = Modules.get(EntryAssetsModule.class).getAssetFile(entry.getFirstAsset());
        assertTrue(stored.isFile());

        // The gallery, opened as the settings tab's row opens it, shows the photo under its month;
        // a tap opens it full screen with the entry's day.
        PhotoGalleryActivity gallery = (PhotoGalleryActivity) StartApp.launch(new Intent(form, PhotoGalleryActivity.class));
        await(() -> gallery.adapter.items.size() == 2);
        assertEquals(YearMonth.from(entry.getLocalDate()), gallery.adapter.items.get(0));
        PhotoGalleryAdapter.PhotoItem item = (PhotoGalleryAdapter.PhotoItem) gallery.adapter.items.get(1);
        assertEquals(stored, item.file);
        RecyclerView grid = ((EmptyRecyclerBinding) gallery.binding).recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 1280);
        // The tap lands on the middle of the cell's photo.
        PinLockTest.touch(((PhotoGalleryAdapter.PhotoViewHolder) grid.findViewHolderForAdapterPosition(1)).binding.image);
        PhotoFullScreenActivity full = (PhotoFullScreenActivity) StartApp.launch(Shadows.shadowOf(gallery).getNextStartedActivity());
        assertEquals(stored, full.photoFile);
        StringBuilder shown = new StringBuilder();
        StartApp.collectText(full.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(DateFormats.formatDayLong(full, entry.getLocalDate())));
    }

    /**
     * A meal photographed on the AI form is analysed from its picture, shown over the whole of the
     * form's photo view, and saved with it; a second meal's photo, taken on the meal form's photo
     * card, leaves the first photo in place.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosOfTwoMealsAreAnalysedAndKept() throws Exception {
        MealAnalysisServer server = new MealAnalysisServer();
        server.start();
        try {
            AppPreferences.write(AppPreferences.aiServerUrl, server.url());
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // The take-picture card opens the food camera, whose shot of a pasta-coloured plate
            // comes back to the form and is analysed.
            FormAiActivity meal = AiAnalysisTest.openMealForm();
            await(() -> meal.findViewById(R.id.card_take_picture) != null);
            meal.findViewById(R.id.card_take_picture).performClick();
            await(() -> Shadows.shadowOf(meal).peekNextStartedActivity() != null);
            Intent camera = Shadows.shadowOf(meal).getNextStartedActivity();
            assertEquals(FoodCameraActivity.class.getName(), camera.getComponent().getClassName());
            File shot = new File(meal.getCacheDir(), "shot.jpg");
            ImageIO.write(plate(0xEBC878), "jpg", shot);
            Shadows.shadowOf(meal).receiveResult(camera, 113, new Intent().putExtra("PHOTO_FILE", shot));
            await(() -> meal.analysisState != FormAiActivity.AnalysisState.NONE);
            AiAnalysisTest.waitForAnalysis(meal);
            assertEquals("Pasta", meal.entry.getIngredients().get(0).getName());
            // The form's photo view shows the picture over its whole size, with no error text.
            PhotoView shownPhoto = shownPhotoView(meal.getWindow().getDecorView());
            assertNotNull(shownPhoto);
            await(() -> shownPhoto.binding.imageViewPhoto.getDrawable() instanceof BitmapDrawable);
            assertTrue(shownPhoto.getHeight() > 0);
            assertEquals(shownPhoto.getWidth(), shownPhoto.binding.imageViewPhoto.getWidth());
            assertEquals(shownPhoto.getHeight(), shownPhoto.binding.imageViewPhoto.getHeight());
            assertEquals("", StartApp.shown(shownPhoto));
            ((SaveButtonBinding) meal.swipeHelper.binding).saveButton.performClick();
            await(meal::isFinishing);
            DayEntry first = storedEntries().get(0);
            File firstFile = Modules.get(EntryAssetsModule.class).getAssetFile(first.getFirstAsset());
            assertTrue(firstFile.isFile());

            // The next meal's form, from its reminder, gets a photo on its card.
            ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
            FormActivity form = openMealReminder();
            await(() -> photoCard(form) >= 0);
            showPhotoCard(form);
            takePhotoOnTheCard(form, 0x8C3C32);
            ((SaveButtonBinding) form.fabController.binding).saveButton.performClick();
            await(form::isFinishing);

            // Both photos are stored; the gallery lists both, and the first opens full screen.
            assertEquals(2, storedEntries().size());
            assertTrue(firstFile.isFile());
            PhotoGalleryActivity gallery = (PhotoGalleryActivity) StartApp.launch(new Intent(form, PhotoGalleryActivity.class));
            await(() -> gallery.adapter.items.size() == 3);
            assertTrue(gallery.adapter.items.stream().anyMatch(item -> item instanceof PhotoGalleryAdapter.PhotoItem && firstFile.equals(((PhotoGalleryAdapter.PhotoItem) item).file)));
        } finally {
            server.stop();
        }
    }

    /**
     * A photo taken on the meal form is kept when the user leaves the app with the meal unsaved,
     * and the next meal form shows it again.
     */
    @Test
    public void unsavedPhotoIsBackOnTheNextMealForm() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        FormActivity form = openMealReminder();
        await(() -> photoCard(form) >= 0);
        showPhotoCard(form);
        takePhotoOnTheCard(form, 0x32508C);
        // The user leaves the app with the meal unsaved: the form stops.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(form);

        FormActivity next = openMealReminder();
        await(() -> form.photoController.photo.checksum.equals(next.photoController.photo.checksum));
        await(() -> photoCard(next) >= 0);
        showPhotoCard(next);
        assertEquals(View.VISIBLE, next.photoBinding.photoWithPlaceholders.photo.getVisibility());
        assertTrue(((SaveButtonBinding) next.fabController.binding).saveButton.isActivated());
    }

    /** Scrolls the form's list to the photo card and lays it out, so that the card is bound. */
    static void showPhotoCard(FormActivity form) {
        RecyclerView list = ((ActivityFormBinding) form.binding).recyclerView;
        list.scrollToPosition(photoCard(form));
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Taps the card's add-photo row and takes a picture of one colour with the camera app. */
    static void takePhotoOnTheCard(FormActivity form, int rgb) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.photoBinding.tapToAddPhoto.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
        Intent capture = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        ImageIO.write(plate(rgb), "jpg", form.photoController.captureSession.photoFile);
        Shadows.shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        await(() -> !PhotoState.EMPTY.equals(form.photoController.photo));
    }

    /** The first photo view shown under view, or null. */
    static PhotoView shownPhotoView(View view) {
        if (view instanceof PhotoView && view.isShown()) {
            return (PhotoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PhotoView found = shownPhotoView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A small picture of one colour. */
    static BufferedImage plate(int rgb) {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        return image;
    }

    /** The day entries in the store. */
    static List<DayEntry> storedEntries() throws Exception {
        AtomicReference<List<DayEntry>> entries = new AtomicReference<>();
        Modules.get(DataRequests.class).loadAllDayEntries(entries::set);
        await(() -> entries.get() != null);
        return entries.get();
    }

    /**
     * The photo form lives in preferences: renamed on its edit screen, archived and restored in
     * the form editor, the meal form follows each change.
     */
    @Test
    public void photoCardIsRenamedArchivedAndRestored() throws Exception {
        // The form editor of the meals group, as the meal form's edit link opens it.
        Context context = RuntimeEnvironment.getApplication();
        EditFormActivity editor = (EditFormActivity) StartApp.launch(new Intent(context, EditFormActivity.class).putExtra("FORM_GROUP", FormGroup.MEALS));
        await(() -> listedPhotoForm(editor) != null);

        // Its edit screen renames it.
        editor.onEntityPin(listedPhotoForm(editor));
        EditPhotoFormActivity edit = (EditPhotoFormActivity) StartApp.launch(Shadows.shadowOf(editor).getNextStartedActivity());
        EditFormEntityActivity.onNameEntered(edit, "Plate");
        await(() -> "Plate".equals(photoForm().getName()));

        // Archived, the meal form shows no photo card; restored, the renamed card is back.
        editor.onEntityArchive(photoForm());
        ((AppDialog) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        AiAnalysisTest.idleUntil(() -> false);
        assertFalse(photoForm().isActive());
        FormActivity form = openMealReminder();
        AiAnalysisTest.idleUntil(() -> form.formAdapter.items.size() > 1);
        assertEquals(-1, form.formAdapter.indexOfEntity(photoForm().withState(1)));
        editor.onEntityEdit(photoForm());
        AiAnalysisTest.idleUntil(() -> false);
        FormActivity restored = openMealReminder();
        await(() -> photoCard(restored) >= 0);
    }

    /** The photo form the form editor lists, or null. */
    static PhotoFormEntity listedPhotoForm(EditFormActivity editor) {
        List<?> items = editor.formAdapter.getItemList();
        for (Object item : items != null ? items : List.of()) {
            if (item instanceof FormListItems.FormItem && ((FormListItems.FormItem) item).entity instanceof PhotoFormEntity) {
                return (PhotoFormEntity) ((FormListItems.FormItem) item).entity;
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (database and files work on their own threads). */
    static void await(BooleanSupplier done) throws Exception {
        AiAnalysisTest.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    /** The stored photo form, kept in preferences. */
    static PhotoFormEntity photoForm() {
        return Modules.get(PhotoFormStore.class).getPhotoForm();
    }

    /** The position of the stored photo form's card on the entry form, or -1 when it shows none. */
    static int photoCard(FormActivity form) {
        return form.formAdapter.indexOfEntity(photoForm());
    }

    /** Opens the meal form from the meal reminder's notification, as the user's tap does. */
    static FormActivity openMealReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper.showMealReminderNotification(context, new DayEntry(OffsetDateTime.now()), DateTimeValue.getAll().get(0), false);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = null;
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                intent = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        return (FormActivity) StartApp.launch(intent);
    }
}
