/*
 * Persists the photo form's settings, seeds a default one, and reads it back; lifecycle hooks come
 * from LifecycleListener.
 */
package app.photo2;

import net.dordaren.data.entities.PhotoFormEntity;

import app.core2.LifecycleListener;

import app.callback.Refreshable;

public interface PhotoFormStore extends LifecycleListener {

    void savePhotoForm(PhotoFormEntity formEntity);

    void seedDefaultForm(boolean isActive, Refreshable callback);

    PhotoFormEntity getPhotoForm();

}
