/*
 * A PhotoState that also carries a LocalDateTime. It is built either by copying another
 * PhotoState's checksum, file, state and temporary flag, or by reading a Parcel. Equality and
 * hashing extend PhotoState's with the date-time.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;

import app.photo.PhotoState;

import java.time.LocalDateTime;
import java.util.Objects;

public final class DatedSyncRequest extends PhotoState {

    public LocalDateTime dateTime;

    public static final Parcelable.Creator<DatedSyncRequest> CREATOR = new 
            Parcelable.Creator<DatedSyncRequest>() {
        // Reads the PhotoState fields through the Parcel constructor and then the date-time,
        // matching the order writeToParcel writes them; reading them in any other order would
        // misread the parcel.
        @Override
        public final DatedSyncRequest createFromParcel(Parcel source) {
            DatedSyncRequest datePhoto = new DatedSyncRequest(source);
            datePhoto.dateTime = (LocalDateTime) source.readSerializable();
            return datePhoto;
        }

        @Override
        public final DatedSyncRequest[] newArray(int size) {
            return new DatedSyncRequest[size];
        }
    };

    public DatedSyncRequest(PhotoState photoState, LocalDateTime dateTime) {
        checksum = photoState.checksum;
        file = photoState.file;
        state = photoState.state;
        isTemporary = photoState.isTemporary;
        this.dateTime = dateTime;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The check is instanceof DatedSyncRequest, so a plain PhotoState never equals a
        // DatedSyncRequest from this side.
        if (!(o instanceof DatedSyncRequest)) return false;
        if (!super.equals(o)) return false;
        DatedSyncRequest that = (DatedSyncRequest) o;
        return Objects.equals(dateTime, that.dateTime);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(dateTime);
    }

    /**
     * Leaves dateTime null; CREATOR fills it in after this returns.
     */
    public DatedSyncRequest(Parcel in) {
        super(in);
    }
}
