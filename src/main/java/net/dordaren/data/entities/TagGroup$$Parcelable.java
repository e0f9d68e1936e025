/*
 * Wraps a TagGroup so it can travel through an Android Parcel, writing and reading its fields in
 * one fixed order. writeToParcel and CREATOR each start a new ObjectIndexList and pass it to the
 * static write and read. Those methods tag each instance with an integer identity, so an instance
 * already written in the same pass is sent as that identity alone. Enum fields travel as their
 * constant names, with a null string standing for null, and the creation time travels as a
 * Serializable.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import org.parceler.ParcelerRuntimeException;

import app.util2.ThemeColors;
import form.FormGroup;
import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

public class TagGroup$$Parcelable implements Parcelable, ParcelHolder<TagGroup> {
    private TagGroup tagGroup;

    public TagGroup$$Parcelable(TagGroup tagGroup) {
        this.tagGroup = tagGroup;
    }

    @Override
    public TagGroup getParcel() {
        return tagGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A fresh index per top-level call means identity sharing covers only the object graph
        // written by this one call.
        write(tagGroup, parcel, flags, new ObjectIndexList());
    }

    public static final Creator<TagGroup$$Parcelable> CREATOR = new Creator<TagGroup$$Parcelable>() {
        @Override
        public TagGroup$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh index pairs with the one writeToParcel starts, so identities read here match
            // those written in the same pass.
            return new TagGroup$$Parcelable(read(parcel, new ObjectIndexList()));
        }

        @Override
        public TagGroup$$Parcelable[] newArray(int size) {
            return new TagGroup$$Parcelable[size];
        }
    };

    @SuppressWarnings({"unchecked", "checked", "unused"})
    public static TagGroup read(android.os.Parcel parcel, ObjectIndexList index) {
        // The leading int is the identity that write emitted: either a back-reference to an
        // instance already read in this pass, or the slot of a new one whose fields follow.
        int identity = parcel.readInt();
        if (index.hasIndex(identity)) {
            // A placeholder means the identity was reserved but its object is still being built,
            // so a cycle was hit that this constructor-based read cannot complete.
            if (index.isPlaceholder(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TagGroup) index.items.get(identity);
        } else {
            // Reserves a slot before reading fields, so nested reads that meet this identity see
            // it as in progress.
            int reservation = index.add(ObjectIndexList.placeholder);
            // Fields must be read in exactly the order write emits them: id, form order, name,
            // predefined id, color, type, creation time, form group. A change on one side must be
            // mirrored on the other.
            long m_id = parcel.readLong();
            int m_formOrder = parcel.readInt();
            String m_name = parcel.readString();
            int m_predefinedId = parcel.readInt();
            ThemeColors m_color;
            {
                String colorName = parcel.readString();
                // valueOf throws IllegalArgumentException if the written name matches no constant.
                m_color = colorName == null ? null : ThemeColors.valueOf(colorName);
            }
            TagGroupType m_tagGroupType;
            {
                String typeName = parcel.readString();
                m_tagGroupType = typeName == null ? null : TagGroupType.valueOf(typeName);
            }
            OffsetDateTime m_createdAt = (OffsetDateTime) parcel.readSerializable();
            FormGroup m_formGroup;
            {
                String formGroupName = parcel.readString();
                m_formGroup = formGroupName == null ? null : FormGroup.valueOf(formGroupName);
            }
            TagGroup tagGroup = new TagGroup(m_id,m_formOrder,m_name,m_predefinedId,m_color,m_tagGroupType,m_createdAt,m_formGroup);
            // Fills both the reserved slot and the slot named by the read identity, so later
            // back-references resolve to this object.
            index.setAt(reservation,tagGroup);
            index.setAt(identity, tagGroup);
            return tagGroup;
        }
    }

    @SuppressWarnings({"unchecked", "checked", "unused"})
    public static void write(TagGroup tagGroup, android.os.Parcel parcel, int flags, ObjectIndexList index) {
        // indexOf gives -1 for an instance not yet written in this pass.
        int existing = index.indexOf(tagGroup);
        if (existing != -1) {
            parcel.writeInt(existing);
        } else {
            // The slot returned by add is what read receives as the identity.
            parcel.writeInt(index.add(tagGroup));
            parcel.writeLong(tagGroup.getId());
            parcel.writeInt(tagGroup.getFormOrder());
            parcel.writeString(tagGroup.getName());
            parcel.writeInt(tagGroup.getPredefinedId());
            {
                ThemeColors color = tagGroup.getColor();
                parcel.writeString(color == null ? null : color.name());
            }
            {
                TagGroupType tagGroupType = tagGroup.getTagGroupType();
                parcel.writeString(tagGroupType == null ? null : tagGroupType.name());
            }
            // OffsetDateTime is Serializable, so it is written with Java serialization rather than
            // field by field.
            parcel.writeSerializable(tagGroup.getCreatedAt());
            {
                FormGroup formGroup = tagGroup.getFormGroup();
                parcel.writeString(formGroup == null ? null : formGroup.name());
            }
        }
    }
}
