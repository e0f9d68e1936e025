/*
 * Converts a TextFieldValue to and from an Android Parcel. After the identity int, write emits the
 * text field id and then the text. read reads them in that order and builds the value with the
 * two-argument constructor, which recomputes the unique id instead of taking it from the parcel. A
 * value already present in the shared ObjectIndexList is sent as its identity only, and read hands
 * back the object it rebuilt earlier for that identity.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;

import org.parceler.ParcelerRuntimeException;

public class TextFieldValue$$Parcelable implements Parcelable, ParcelHolder<TextFieldValue> {

  public static final Parcelable.Creator<TextFieldValue$$Parcelable> CREATOR = new Parcelable.Creator<TextFieldValue$$Parcelable>() {
    public TextFieldValue$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new TextFieldValue$$Parcelable(TextFieldValue$$Parcelable.read(parcel$$1, new ObjectIndexList()));
    }

    public TextFieldValue$$Parcelable[] newArray(int size) {
      return new TextFieldValue$$Parcelable[size];
    }
  };
  private TextFieldValue textFieldValue$$0;

  public TextFieldValue$$Parcelable(TextFieldValue textFieldValue$$2) {
    textFieldValue$$0 = textFieldValue$$2;
  }

  public static TextFieldValue read(android.os.Parcel parcel$$4, ObjectIndexList seen$$0) {
    int identity$$0 = parcel$$4.readInt();
    if (seen$$0.hasIndex(identity$$0)) {
      // A placeholder means this identity's object is still being built higher up the call stack,
      // so the reference cannot be resolved.
      if (seen$$0.isPlaceholder(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (TextFieldValue) seen$$0.items.get(identity$$0);
      }
    } else {
        // Reserves this object's slot before its fields are read, and the slot is filled with the
        // finished value afterwards.
        int pos$$0 = seen$$0.add(ObjectIndexList.placeholder);

        long textFieldId$$0;
        String text$$0;

      textFieldId$$0 = parcel$$4.readLong();
      text$$0 = parcel$$4.readString();
      TextFieldValue textFieldValue$$1 = new TextFieldValue(textFieldId$$0, text$$0);
      seen$$0.setAt(pos$$0, textFieldValue$$1);
      seen$$0.setAt(identity$$0, textFieldValue$$1);
      return textFieldValue$$1;
    }
  }

  public static void write(TextFieldValue textFieldValue$$3, android.os.Parcel parcel$$5, int flags$$0, ObjectIndexList index$$0) {
    int identity$$1 = index$$0.indexOf(textFieldValue$$3);
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      int identity$$2 = index$$0.add(textFieldValue$$3);
      parcel$$5.writeInt(identity$$2);

        String textFieldValue$$4;

      parcel$$5.writeLong(textFieldValue$$3.getTextFieldId());
      textFieldValue$$4 = textFieldValue$$3.getText();
      // writeString accepts null, so a null text comes back as null rather than as the empty
      // NOT_SET string.
      parcel$$5.writeString(textFieldValue$$4);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TextFieldValue getParcel() {
    return textFieldValue$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags$$1) {
    // A fresh index list means identities are numbered from this value only.
    write(textFieldValue$$0, parcel$$6, flags$$1, new ObjectIndexList());
  }
}
