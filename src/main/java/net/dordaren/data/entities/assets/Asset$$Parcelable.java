/*
 * Moves Asset objects across an Android Parcel. write sends an index int first. Only for an object
 * not yet seen in the ObjectIndexList does it then send the seven fields in a fixed order. read
 * takes them back in that same order and rebuilds the object through Asset's seven-argument
 * constructor. The shared index list lets a repeated object be written as just its index and
 * resolved to the same instance on read, and CREATOR and writeToParcel each start a fresh list per
 * parcel.
 */
package net.dordaren.data.entities.assets;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import org.parceler.ParcelerRuntimeException;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import app.sync.MediaType;

public class Asset$$Parcelable implements Parcelable, ParcelHolder<Asset>
{
    public static final Creator<Asset$$Parcelable> CREATOR = new Creator<Asset$$Parcelable>()
    {
        public Asset$$Parcelable createFromParcel(Parcel parcel)
        {
            return new Asset$$Parcelable(Asset$$Parcelable.read(parcel, new ObjectIndexList()));
        }

        public Asset$$Parcelable[] newArray(int size)
        {
            return new Asset$$Parcelable[size];
        }
    };
    private Asset asset$$0;

    public Asset$$Parcelable(Asset asset)
    {
        this.asset$$0 = asset;
    }

    /**
     * A known index returns the stored instance. An index that still holds a placeholder means the
     * object is referenced while it is still being built, and that is reported as a loop.
     */
    public static Asset read(Parcel parcel$$9, ObjectIndexList parcellingMap$$0)
    {
        int id$$0 = parcel$$9.readInt();
        if (parcellingMap$$0.hasIndex(id$$0))
        {
            if (parcellingMap$$0.isPlaceholder(id$$0))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Asset) parcellingMap$$0.items.get(id$$0);
        }
        // Reserve an index while the instance is being built so that loops can be detected
        int placeholderId$$0 = parcellingMap$$0.add(ObjectIndexList.placeholder);
        long id$$1 = parcel$$9.readLong();
        String m_checksum$$0 = parcel$$9.readString();
        String m_typeName$$0 = parcel$$9.readString();
        // A null name stands for a null type; any other string must equal a MediaType constant
        // name, or valueOf throws IllegalArgumentException.
        MediaType m_type$$0 = m_typeName$$0 == null ? null : (MediaType) Enum.valueOf(MediaType.class, m_typeName$$0);
        OffsetDateTime m_createdAt$$0 = (OffsetDateTime) parcel$$9.readSerializable();
        String m_metadata$$0 = parcel$$9.readString();
        int m_cloudState$$0 = parcel$$9.readInt();
        int m_deviceState$$0 = parcel$$9.readInt();
        Asset asset$$0 = new Asset(id$$1, m_checksum$$0, m_type$$0, m_createdAt$$0, m_metadata$$0, m_cloudState$$0, m_deviceState$$0);
        // Both the reserved slot and the index read from the parcel are pointed at the finished
        // object, so later references to either one resolve to it.
        parcellingMap$$0.setAt(placeholderId$$0, asset$$0);
        parcellingMap$$0.setAt(id$$0, asset$$0);
        return asset$$0;
    }

    public int describeContents()
    {
        return 0;
    }

    public Asset getParcel()
    {
        return this.asset$$0;
    }

    public void writeToParcel(Parcel parcel$$10, int flags)
    {
        write(this.asset$$0, parcel$$10, flags, new ObjectIndexList());
    }

    public static void write(Asset asset$$1, Parcel parcel$$11, int flags, ObjectIndexList parcellingMap$$1)
    {
        int id$$2 = parcellingMap$$1.indexOf(asset$$1);
        if (id$$2 != -1)
        {
            parcel$$11.writeInt(id$$2);
            return;
        }
        // The field writes below must keep the same order and types as the reads in read, or every
        // field after a mismatch is misread.
        parcel$$11.writeInt(parcellingMap$$1.add(asset$$1));
        parcel$$11.writeLong(asset$$1.getId());
        parcel$$11.writeString(asset$$1.getChecksum());
        if (asset$$1.getType() == null)
        {
            parcel$$11.writeString(null);
        }
        else
        {
            parcel$$11.writeString(asset$$1.getType().name());
        }
        parcel$$11.writeSerializable(asset$$1.getCreatedAt());
        parcel$$11.writeString(asset$$1.getMetadata());
        parcel$$11.writeInt(asset$$1.getCloudState());
        parcel$$11.writeInt(asset$$1.getDeviceState());
    }
}
