/*
 * Parcelable value describing the photo attached to a form: its file, its checksum, whether it is
 * temporary, and its state (0 available, 1 needs download, 2 unavailable). The constructors derive
 * the state from whether the file can be read and, for assets, from the asset's device and cloud
 * states. equals and hashCode use all four fields. The parcel form writes and reads the fields in
 * the same order.
 */
package app.photo;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.ErrorReporter;

import java.io.File;

import net.dordaren.data.entities.assets.Asset;

public class PhotoState implements Parcelable {
    /**
     * Shared marker for no photo; callers compare against it with equals, not by identity.
     */
    public static final PhotoState EMPTY = new PhotoState(new File(""), "checksum", false);
    public static final Parcelable.Creator<PhotoState> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PhotoState(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PhotoState[size];
        }
    };

    public boolean isTemporary;
    public File    file;
    public String  checksum;
    public int     state;

    public PhotoState(File file, String checksum, boolean isTemporary) {
        this.checksum = checksum;
        this.file     = file;
        // The state is checked only at construction; if the file disappears later, the state stays
        // 0.
        if (file.exists() && file.canRead()) {
            this.state = 0; // AVAILABLE
        } else {
            this.state = 2; // UNAVAILABLE
        }
        this.isTemporary = isTemporary;
    }

    public PhotoState(Asset asset, File file) {
        this.checksum = asset.getChecksum();
        this.file = file;
        // A readable file wins over any asset state. A missing file counts as unavailable only
        // when both asset states are -1; any other pair, such as device -1 with cloud 0, gives
        // needs download.
        if (file.exists() && file.canRead()) {
            this.state = 0; // AVAILABLE
        } else if (-1 == asset.getDeviceState() && -1 == asset.getCloudState()) {
            this.state = 2; // UNAVAILABLE
        } else {
            this.state = 1; // NEEDS_DOWNLOAD
        }
        this.isTemporary = false;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: file, checksum, state, then the
     * temporary flag.
     */
    public PhotoState(Parcel parcel) {
        File   file     = (File)   parcel.readSerializable();
        String checksum = parcel.readString();
        int    state    = parcel.readInt();
        this.isTemporary = 0 != parcel.readInt();

        // A missing file or checksum yields an unavailable placeholder with empty values, so an
        // instance read from a parcel never holds null there.
        if (file == null || checksum == null) {
            ErrorReporter.report(new RuntimeException("Unable to read parcelable. Should not happen!"));
            this.file     = new File("");
            this.checksum = "";
            this.state    = 2;
        } else {
            this.file     = file;
            this.checksum = checksum;
            // The parcelled state is taken as it is, without checking the file again.
            this.state    = state;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoState)) return false;
        PhotoState other = (PhotoState) o;
        // The int and boolean comparisons run before the file and string comparisons.
        if (this.state != other.state) return false;
        if (this.isTemporary != other.isTemporary) return false;
        if (!this.file.equals(other.file)) return false;
        return this.checksum.equals(other.checksum);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual 31 multiplier, so equal states
        // get equal hashes.
        int result = this.file.hashCode();
        result = 31 * result + this.checksum.hashCode();
        result = 31 * result + this.state;
        return 31 * result + (this.isTemporary ? 1 : 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.file);
        dest.writeString(this.checksum);
        dest.writeInt(this.state);
        dest.writeInt(this.isTemporary ? 1 : 0);
    }

    /**
     * Leaves file and checksum null; both must be set before equals or hashCode is used, since
     * both methods dereference them.
     */
    public PhotoState() {}
}
