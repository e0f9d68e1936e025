/*
 * Carries the answer for a photo form entry as a single checksum string, keyed by
 * PhotoFormEntity.UNIQUE_ID.
 */
package net.dordaren.data.entities;

import android.text.TextUtils;

import org.parceler.Parcel;

import com.google.gson.internal.ErrorLogger;

@Parcel
public class PhotoFormValue implements FormValue<PhotoFormValue, Void> {
    @Override
    public String getUniqueId() {
        return PhotoFormEntity.UNIQUE_ID;
    }

    private String m_checksum;

    public PhotoFormValue(String checksum) {
        m_checksum = checksum;
    }

    public String getChecksum() {
        return m_checksum;
    }

    @Override
    public Void getValue() {
        // The photo is represented only by its checksum, so there is no typed value; this logs an
        // error and returns null.
        ErrorLogger.log("Should not be invoked!");
        return null;
    }

    @Override
    public boolean isEmpty() {
        // The value counts as empty when the checksum is null or zero-length, which is what
        // PhotoFormEntity.getEmptyValue produces.
        return TextUtils.isEmpty(m_checksum);
    }

    @Override
    public PhotoFormValue withPartialValueApplied(Void partialValue) {
        ErrorLogger.log("Should not be invoked!");
        return this;
    }
}
