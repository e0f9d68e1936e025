package app.photo2;

import java.io.File;

import app.core2.RefreshableModule;

import app.callback.ResultListener;

/**
 * Controls whether photos are also saved to the phone's gallery.
 */
public interface GallerySettings extends RefreshableModule {

    boolean isSaveToPhoneEnabled();

    void setSaveToPhoneEnabled(boolean enabled);

    boolean needsStoragePermission();

    void saveToGallery(File file, ResultListener<Boolean> listener);

}
