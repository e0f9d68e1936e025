/*
 * Value type that is identified by its name alone. compareTo, equals, hashCode and toString use
 * only name, so instances that differ only in timestamp or priority are equal. Parceling writes
 * name, timestamp and priority in that order, and the Parcel constructor reads them back in the
 * same order.
 */
package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable name with a timestamp and a priority; ordered, compared and printed by its name.
 */
public final class SortableName implements Comparable, Parcelable
{
	public static final Parcelable.Creator<SortableName> CREATOR = new TagCreator();
	public final String name;
	public final long timestamp;
	public final int priority;

	public SortableName(String name, long timestamp, int priority)
	{
		this.name = name;
		this.timestamp = timestamp;
		this.priority = priority;
	}

	public SortableName(Parcel parcel)
	{
		// Reads must follow the order of writeToParcel exactly: string, then long, then int.
		name = parcel.readString();
		timestamp = parcel.readLong();
		priority = parcel.readInt();
	}

	@Override
	public final int compareTo(Object another)
	{
		// The cast makes comparing with anything other than a SortableName throw
		// ClassCastException.
		String str = ((SortableName) another).name;
		return name.compareTo(str);
	}

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof SortableName))
		{
			return false;
		}

		SortableName other = (SortableName) obj;
		return this.name.equals(other.name);
	}

	@Override
	public final int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public final String toString()
	{
		return name;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(name);
		dest.writeLong(timestamp);
		dest.writeInt(priority);
	}
}
