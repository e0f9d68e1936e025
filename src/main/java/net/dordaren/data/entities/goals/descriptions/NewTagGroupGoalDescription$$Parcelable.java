/*
 * Converts a NewTagGroupGoalDescription to and from an Android Parcel. Both directions share an
 * ObjectIndexList, so an object met again in one pass is written as just its index and read back
 * as the same instance. write and read must keep one field order: the index int, the nested
 * TagGroupWithTags, then the enum name.
 */
package net.dordaren.data.entities.goals.descriptions;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import app.store.PredefinedTagGroup;

import net.dordaren.data.entities.TagGroupWithTags$$Parcelable;

import org.parceler.ParcelerRuntimeException;

public class NewTagGroupGoalDescription$$Parcelable implements Parcelable, ParcelHolder<NewTagGroupGoalDescription>
{
	public static final Creator<NewTagGroupGoalDescription$$Parcelable> CREATOR = new Creator<NewTagGroupGoalDescription$$Parcelable>()
	{
		@Override
		public NewTagGroupGoalDescription$$Parcelable createFromParcel(Parcel parcel)
		{
			return new NewTagGroupGoalDescription$$Parcelable(NewTagGroupGoalDescription$$Parcelable.read(parcel, new ObjectIndexList()));
		}

		@Override
		public NewTagGroupGoalDescription$$Parcelable[] newArray(int size)
		{
			return new NewTagGroupGoalDescription$$Parcelable[size];
		}
	};

	private NewTagGroupGoalDescription description;

	public NewTagGroupGoalDescription$$Parcelable(NewTagGroupGoalDescription description)
	{
		this.description = description;
	}

	@Override
	public NewTagGroupGoalDescription getParcel()
	{
		return description;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(description, parcel, flags, new ObjectIndexList());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static void write(NewTagGroupGoalDescription description, Parcel parcel, int flags, ObjectIndexList seen)
	{
		// An already written instance emits only its index; e.g. a second write of a description
		// that got index 0 writes just 0 and none of its fields.
		int idIndex = seen.indexOf(description);
		if (idIndex != -1)
		{
			parcel.writeInt(idIndex);
			return;
		}

		int index = seen.add(description);
		parcel.writeInt(index);

		TagGroupWithTags$$Parcelable.write(description.getTagGroupWithTags(), parcel, flags, seen);
		PredefinedTagGroup predefinedTagGroup = description.getPredefinedTagGroup();
		// The enum travels by name, and null becomes a null string so read can restore null.
		parcel.writeString(predefinedTagGroup == null ? null : predefinedTagGroup.name());
	}

	public static NewTagGroupGoalDescription read(Parcel parcel, ObjectIndexList seen)
	{
		int index = parcel.readInt();
		if (seen.hasIndex(index))
		{
			// A known index still holding a placeholder means a nested read wants an object whose
			// construction has not finished.
			if (seen.isPlaceholder(index))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (NewTagGroupGoalDescription) seen.items.get(index);
		}

		int placeholderIndex = seen.add(ObjectIndexList.placeholder);

		NewTagGroupGoalDescription description = new NewTagGroupGoalDescription();
		// Registering the instance before its nested tag group is read lets back references inside
		// resolve to it.
		seen.setAt(placeholderIndex, description);
		description.setTagGroupWithTags(TagGroupWithTags$$Parcelable.read(parcel, seen));
		String text = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the stored name matches no constant.
		description.setPredefinedTagGroup(text == null ? null : Enum.valueOf(PredefinedTagGroup.class, text));

		seen.setAt(index, description);
		return description;
	}
}
