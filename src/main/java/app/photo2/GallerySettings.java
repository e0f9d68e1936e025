/*
 * Controls whether photos are also saved to the device gallery, tells whether that needs storage
 * permission, and performs the save, reporting success as a Boolean.
 */
package app.photo2;

import java.io.File;

import app.callback.Refreshable;
import app.core2.LifecycleListener;

import app.callback.ResultListener;

public interface GallerySettings extends LifecycleListener, Refreshable {

    boolean isSaveToPhoneEnabled();

    void setSaveToPhoneEnabled(boolean enabled);

    boolean needsStoragePermission();

    void saveToGallery(File file, ResultListener<Boolean> listener);

}
