/*
 * Edits a photo form entity on top of EditFormEntityActivity. Its only row is a switch for saving
 * photos to the phone, whose state is read from GallerySettings. Turning the switch on goes
 * through PhotoSavingHelper's storage permission request; turning it off writes false directly.
 * The overridden hooks log analytics events, and finishWithResult persists the entity before the
 * base class finishes.
 */
package net.dordaren.view.activities;

import android.os.Bundle;

import app.ui3.ItemListAdapter;

import app.analytics.ErrorReporter;

import app.ui4.PermissionRequester;
import controllers.PhotoSavingHelper;

import app.di2.Modules;

import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.PhotoFormEntity;

import app.photo2.GallerySettings;

import app.listeners.EditFormEntityActivity;

import services.AppFlag;

public class EditPhotoFormActivity extends EditFormEntityActivity {
    public GallerySettings photoViewModel;

    public PhotoSavingHelper photoFormHelper;

    /**
     * Set to true when the switch is turned on; the grant callback writes this value to the
     * settings.
     */
    public boolean saveRequested = false;

    @Override
    public final void onSwitchChanged(boolean isEnabled) {
        // Only enabling needs permission; disabling falls through to the direct write at the end.
        if (isEnabled) {
            saveRequested = true;
            PhotoSavingHelper helper = this.photoFormHelper;
            PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
                @Override
                public final void onGranted() {
                    photoViewModel.setSaveToPhoneEnabled(saveRequested);
                }

                @Override
                public final void onDenied() {
                    // On denial the stored setting is left unchanged and the views are refreshed.
                    refreshViews();
                }
            };
            PermissionRequester requester = helper.permissionRequester;
            // Without a requester there is nothing to ask for, so treat it as granted
            if (requester != null) {
                // The flag is recorded before the request is made, whatever the user then answers.
                helper.flagsService.setFlag(AppFlag.STORAGE_PERMISSION_REQUESTED);
                requester.request(callback);
                return;
            }
            callback.onGranted();
            return;
        }
        // Disabling needs no permission and takes effect immediately.
        photoViewModel.setSaveToPhoneEnabled(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        photoViewModel = Modules.get(GallerySettings.class);
        photoFormHelper = new PhotoSavingHelper(this);
    }

    @Override
    public final void onEntityDeleted() {

    }

    @Override
    public final void prepareColorChange() {
        ErrorReporter.logEvent("entity_detail_photo_color_changed");
    }

    @Override
    public final void finishWithResult() {
        // The base class finish runs only in the callback, after the entity has been persisted.
        entityService.persistEntity(entity, () -> super.finishWithResult());
    }

    @Override
    public final String getScreenName() {
        return "EditPhotoFormActivity";
    }

    @Override
    public final void onEntityReady() {
        ErrorReporter.logEvent("entity_detail_photo_archived");
    }

    @Override
    public final void saveEntity() {
        ErrorReporter.logEvent("entity_detail_photo_name_changed");
    }

    /**
     * Photo entities can be archived but not deleted.
     */
    @Override
    public final boolean isArchivable() {
        return true;
    }

    @Override
    public final boolean isDeletable() {
        return false;
    }

    @Override
    public final List buildItems(FormEntity entity) {
        // The cast throws ClassCastException for any entity that is not a PhotoFormEntity, even
        // though the result does not use it.
        PhotoFormEntity photoForm = (PhotoFormEntity) entity;

        return Collections.emptyList();
    }

    @Override
    public final List buildSecondaryItems(FormEntity entity) {
        PhotoFormEntity photoForm = (PhotoFormEntity) entity;

        // The last argument is the current save-to-phone setting, so the switch shows the stored
        // state each time this list is built.
        return Collections.singletonList(new ItemListAdapter.ActionItem(
                8,
                getString(R.string.save_photos_to_phone),
                R.color.predefined_mint_gradient_top,
                R.color.predefined_mint_gradient_bottom,
                R.drawable.ic_menu_download,
                false,
                true,
                photoViewModel.isSaveToPhoneEnabled()
        ));
    }
}
