/*
 * Sets the photo form migration flag to false, so later onHide calls in PhotoFormStoreImpl stop
 * seeding a default form.
 */
package app.photo2;

import app.callback.Refreshable;

import app.di2.AppPreferences;

public final class FormHintDismisser implements Refreshable {

    @Override
    public final void refresh() {
        AppPreferences.write(AppPreferences.isPhotoFormEntityMigrationNeeded, Boolean.FALSE);
    }

}
