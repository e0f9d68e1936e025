/*
 * Shows one photo file full screen in a zoomable view, with an optional header and a bottom row of
 * actions. handleIntentExtras reads the file, its date and time, and four flags from the Bundle,
 * and onSaveInstanceState writes them back under the same keys. onScreenReady reads those fields:
 * it fetches its collaborators from Modules, fills or hides the header, hides each action row
 * whose flag is off, and loads the image with Glide. It casts to PhotoGalleryBinding the binding
 * that createBinding builds, and onDestroy resets the view held by the presenter.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import app.analytics.ErrorReporter;
import ui.binding.PhotoGalleryBinding;
import androidx.viewbinding.ViewBinding;
import app.ui4.SectionController;
import app.core2.DataRequests;
import app.core2.TimeSettings;
import app.dashboard.CreditsController;
import app.di2.Modules;
import dialogs.AppDialog;
import app.listeners.ActivityClickListener2;
import app.listeners.HideOnAnimationEndListener;
import app.listeners.MultiClickListener2;
import app.listeners.PhotoFullScreenGestureListener;
import app.listeners.PinProtectedActivity;
import app.photo2.GallerySettings;
import app.photo2.PhotoFormStore;
import app.store.DateTimeValue;
import app.ui.ActionClickListener;
import app.ui.MultiCallback;
import app.ui.OnboardingClickListener;
import app.util2.DateFormats;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.time.LocalDateTime;
import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class PhotoFullScreenActivity extends PinProtectedActivity {

    public static final int DEFAULT_FLAG = 0;

    // View
    public SectionController presenter;

    // Extras
    public File photoFile;
    /**
     * May be null; then the header has no title and the show-entry row stays hidden.
     */
    public LocalDateTime dateTime;

    // Model
    public GallerySettings settingsRepository;
    public TimeSettings userPreferences;
    public DataRequests entryRepository;
    public PhotoFormStore assetCache;
    public CreditsController fileStore;

    /**
     * Each flag is false when its extra is absent, so a caller must set it to get the matching
     * row.
     */
    public boolean openGalleryAllowed;
    public boolean showEntryAllowed;
    public boolean openedFromGallery;
    public boolean deleteAllowed;

    /**
     * onStop dismisses it and sets it to null when it is showing, so a later stop does not touch
     * it again.
     */
    public AppDialog progressDialog;
    /** Asks for write storage before a save to the phone; null from Android 10, which needs none. */
    public app.photo.WriteStoragePermissionRequest permissionRequester;

    /**
     * A visible group is set to full alpha and faded out over 150 ms, and the group goes to
     * HideOnAnimationEndListener for the end of the fade. A hidden group is made visible at alpha
     * 0 and faded in over 150 ms. Setting alpha before each animation makes every fade start from
     * a known value, even if an earlier one was cut short.
     */
    public static void fadeToggle(ViewGroup viewGroup) {
        if (viewGroup.getVisibility() == View.VISIBLE) {
            viewGroup.setAlpha(1f);
            viewGroup.animate()
                     .alpha(0f)
                     .setDuration(150)
                     .setListener(new HideOnAnimationEndListener(viewGroup));
        } else {
            // Visibility must come first, because a fade-in on a view that is not visible would
            // not be seen.
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.setAlpha(0f);
            viewGroup.animate()
                     .alpha(1f)
                     .setDuration(150);
        }
    }

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // getSerializable gives null for a missing key, and onScreenReady checks photoFile for
        // that case and closes the screen.
        photoFile = (File) extras.getSerializable("ORIGINAL_PHOTO");
        dateTime = (LocalDateTime) extras.getSerializable("DATE_TIME");

        openGalleryAllowed = extras.getBoolean("IS_OPEN_GALLERY_ALLOWED", false);
        showEntryAllowed = extras.getBoolean("IS_SHOW_ENTRY_ALLOWED", false);
        openedFromGallery = extras.getBoolean("IS_OPENED_FROM_GALLERY", false);
        deleteAllowed = extras.getBoolean("IS_DELETE_ALLOWED", false);
    }

    @Override
    public final void onScreenReady() {
        // With no file there is nothing to show, so the error is reported and the activity
        // finishes before any collaborator or view is set up.
        if (photoFile == null) {
            ErrorReporter.report(new RuntimeException("Photo file is not defined. Should not happen!"));
            finish();
            return;
        }

        // On the early-return path these fields and presenter stay null, which is why onDestroy
        // checks presenter before using it.
        settingsRepository = Modules.get(GallerySettings.class);
        userPreferences = Modules.get(TimeSettings.class);
        entryRepository = Modules.get(DataRequests.class);
        assetCache = Modules.get(PhotoFormStore.class);
        fileStore = Modules.get(CreditsController.class);

        presenter = new SectionController(this);
        // The presenter's view is cast to the permission request type; a view of any other type
        // would throw ClassCastException here.
        permissionRequester = (app.photo.WriteStoragePermissionRequest) presenter.view;

        ((PhotoGalleryBinding) binding).header.setBackClickListener(new MultiCallback(this));
        ((PhotoGalleryBinding) binding).header.setIconColor(getColor(R.color.always_white));

        // In landscape the header is set to GONE, so it takes no space and the photo gets the full
        // height.
        if (!ViewUtils.isLandscape(this)) {
            if (dateTime == null) {
                ((PhotoGalleryBinding) binding).header.setTitle(null);
            } else {
                ((PhotoGalleryBinding) binding).header.setTitle(DateFormats.formatDayLong(this, dateTime.toLocalDate()));
                // With the TimeSettings flag on, the subtitle is the name DateTimeValue gives this
                // time; with it off, the subtitle is the time as DateFormats formats it.
                LocalTime time = dateTime.toLocalTime();
                ((PhotoGalleryBinding) binding).header.setSubTitle(userPreferences.isEnabled() ? DateTimeValue.fromTime(time).getName(this) : DateFormats.formatTime(this, time));
            }
        } else {
            ((PhotoGalleryBinding) binding).header.setVisibility(View.GONE);
        }

        ((PhotoGalleryBinding) binding).rowFourth.setOnClickListener(new ActionClickListener(3, this));
        ((PhotoGalleryBinding) binding).iconFourth.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_menu_download, R.color.always_white, this));

        // Each optional row gets a listener and a white-tinted icon only when its flag allows it;
        // otherwise it is GONE, so it leaves no gap in the bottom bar.
        if (openGalleryAllowed) {
            ((PhotoGalleryBinding) binding).rowThird.setOnClickListener(new OnboardingClickListener(3, this));
            ((PhotoGalleryBinding) binding).iconSecond.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_menu_gallery, R.color.always_white, this));
        } else {
            ((PhotoGalleryBinding) binding).rowThird.setVisibility(View.GONE);
        }
        // This row also needs dateTime, so a photo without a date never shows it, even when the
        // flag is set.
        if (showEntryAllowed && dateTime != null) {
            ((PhotoGalleryBinding) binding).iconThird.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_menu_journal, R.color.always_white, this));
            ((PhotoGalleryBinding) binding).rowFifth.setOnClickListener(new ActivityClickListener2(3, this));
        } else {
            ((PhotoGalleryBinding) binding).rowFifth.setVisibility(View.GONE);
        }
        if (deleteAllowed) {
            ((PhotoGalleryBinding) binding).rowSecond.setOnClickListener(new MultiClickListener2(2, this));
            ((PhotoGalleryBinding) binding).iconFirst.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_menu_trash, R.color.always_white, this));
        } else {
            ((PhotoGalleryBinding) binding).rowSecond.setVisibility(View.GONE);
        }

        ((PhotoGalleryBinding) binding).photoView.setMaximumScale(2.0f);
        ((PhotoGalleryBinding) binding).photoView.setOnDoubleTapListener(new PhotoFullScreenGestureListener(this));

        // Zoom is capped at 2x just above. Glide ties the load to the PhotoView, decodes the file
        // away from the main thread and sets the result into the same view.
        Glide.with(((PhotoGalleryBinding) binding).photoView).load(photoFile).into(((PhotoGalleryBinding) binding).photoView);

        // The full-screen window flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final String getScreenName() {
        return "PhotoFullScreenActivity";
    }

    @Override
    public final void onDestroy() {
        // presenter is null when onScreenReady returned early for a missing file, so without this
        // check destroy would fail.
        if (presenter != null && presenter.view != null) {
            presenter.view.reset();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // It writes the same keys that handleIntentExtras reads, so a recreated activity shows the
        // same photo with the same rows.
        super.onSaveInstanceState(outState);
        outState.putSerializable("ORIGINAL_PHOTO", photoFile);
        outState.putSerializable("DATE_TIME", dateTime);
        outState.putBoolean("IS_OPEN_GALLERY_ALLOWED", openGalleryAllowed);
        outState.putBoolean("IS_SHOW_ENTRY_ALLOWED", showEntryAllowed);
        outState.putBoolean("IS_OPENED_FROM_GALLERY", openedFromGallery);
        outState.putBoolean("IS_DELETE_ALLOWED", deleteAllowed);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent, and each required child is looked up in turn. The
        // first lookup that returns null ends the chain, and missingId then holds that view's id
        // for the exception below. For example, if icon_gallery is absent, missingId was last set
        // to R.id.icon_gallery, so the message ends with that resource name.
        View root = getLayoutInflater().inflate(R.layout.activity_photo_fullscreen, null, false);
        // Id of the first view that could not be found, reported on failure
        int missingId = R.id.header;
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(root, R.id.header);
        if (header != null) {
            missingId = R.id.icon_delete;
            ImageView iconDelete = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_delete);
            if (iconDelete != null) {
                missingId = R.id.icon_gallery;
                ImageView iconGallery = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_gallery);
                if (iconGallery != null) {
                    missingId = R.id.icon_journal;
                    ImageView iconJournal = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_journal);
                    if (iconJournal != null) {
                        missingId = R.id.icon_save_to_phone;
                        ImageView iconSaveToPhone = (ImageView) ViewBindings.findChildViewById(root, R.id.icon_save_to_phone);
                        if (iconSaveToPhone != null) {
                            missingId = R.id.layout_bottom;
                            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_bottom);
                            if (layoutBottom != null) {
                                missingId = R.id.layout_delete;
                                LinearLayout layoutDelete = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_delete);
                                if (layoutDelete != null) {
                                    missingId = R.id.layout_open_gallery;
                                    LinearLayout layoutOpenGallery = (LinearLayout) ViewBindings.findChildViewById(root,
                                            R.id.layout_open_gallery);
                                    if (layoutOpenGallery != null) {
                                        missingId = R.id.layout_save_to_phone;
                                        LinearLayout layoutSaveToPhone = (LinearLayout) ViewBindings.findChildViewById(root,
                                                R.id.layout_save_to_phone);
                                        if (layoutSaveToPhone != null) {
                                            missingId = R.id.layout_show_entry;
                                            LinearLayout layoutShowEntry = (LinearLayout) ViewBindings.findChildViewById(root,
                                                    R.id.layout_show_entry);
                                            if (layoutShowEntry != null) {
                                                missingId = R.id.photo;
                                                PhotoView photo = (PhotoView) ViewBindings.findChildViewById(root, R.id.photo);
                                                if (photo != null) {
                                                    missingId = R.id.text_save_to_phone;
                                                    TextView textSaveToPhone = (TextView) ViewBindings.findChildViewById(root,
                                                            R.id.text_save_to_phone);
                                                    if (textSaveToPhone != null) {
                                                        // The root of the layout must be a RelativeLayout,
                                                        // or this cast throws ClassCastException.
                                                        return new PhotoGalleryBinding((RelativeLayout) root, header,
                                                                iconDelete, iconGallery, iconJournal, iconSaveToPhone,
                                                                layoutBottom, layoutDelete, layoutOpenGallery,
                                                                layoutSaveToPhone, layoutShowEntry, photo,
                                                                textSaveToPhone);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
