/*
 * Converts a TextField to and from an Android Parcel. For a TextField not yet in the shared
 * ObjectIndexList, write emits its identity followed by id, form order, name, predefined id,
 * color, state, creation time and form group. read consumes them in exactly that order and passes
 * them to the eight-argument TextField constructor, so a change to one side must be mirrored in
 * the other. An instance already written in the same pass is sent as its identity only, and read
 * returns the object it rebuilt earlier for that identity. Enum fields travel as their constant
 * names, and the creation time goes through Java serialization.
 */
package net.dordaren.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.OffsetDateTime;

import form.FormGroup;
import app.parcel.ym.ObjectIndexList;
import app.parcel.ym.ParcelHolder;
import app.util2.ThemeColors;

import org.parceler.ParcelerRuntimeException;

public class TextField$$Parcelable implements Parcelable, ParcelHolder<TextField> {

  public static final Parcelable.Creator<TextField$$Parcelable> CREATOR = new Parcelable.Creator<TextField$$Parcelable>() {
    public TextField$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new TextField$$Parcelable(TextField$$Parcelable.read(parcel$$1, new ObjectIndexList()));
    }

    public TextField$$Parcelable[] newArray(int size) {
      return new TextField$$Parcelable[size];
    }
  };
  private TextField textField$$0;

  public TextField$$Parcelable(TextField textField$$2) {
    textField$$0 = textField$$2;
  }

  /**
   * A repeated identity yields the previously rebuilt object, while a new identity causes the
   * fields below to be read.
   */
  public static TextField read(android.os.Parcel parcel$$4, ObjectIndexList seen$$0) {
    int identity$$0 = parcel$$4.readInt();
    if (seen$$0.hasIndex(identity$$0)) {
      // A placeholder here means this identity's object is still under construction, so a
      // reference to it cannot be satisfied.
      if (seen$$0.isPlaceholder(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (TextField) seen$$0.items.get(identity$$0);
      }
    } else {
        // Holds this object's slot while its fields are read, and is overwritten with the finished
        // TextField below.
        int pos$$0 = seen$$0.add(ObjectIndexList.placeholder);

        FormGroup formGroup$$0$$0;
        ThemeColors color$$0$$0;
        int state$$0$$0;
        String color$$0;
        OffsetDateTime createdAt$$0;
        int formOrder$$0;
        long id$$0;
        String name$$0;
        int predefinedId$$0;
        String formGroup$$0;

      id$$0 = parcel$$4.readLong();
      formOrder$$0 = parcel$$4.readInt();
      name$$0 = parcel$$4.readString();
      predefinedId$$0 = parcel$$4.readInt();
      color$$0 = parcel$$4.readString();
      // Null stays null. Any other string must exactly match a ThemeColors constant name, or
      // Enum.valueOf throws IllegalArgumentException.
      color$$0$$0 = ((color$$0) == null ? null : Enum.valueOf(ThemeColors.class, color$$0));
      state$$0$$0 = parcel$$4.readInt();
      // The OffsetDateTime comes back through Java serialization, matching writeSerializable in
      // write.
      createdAt$$0 = (OffsetDateTime) parcel$$4.readSerializable();
      formGroup$$0 = parcel$$4.readString();
      // Follows the same name-to-constant rule as the color, here with FormGroup constants.
      formGroup$$0$$0 = ((formGroup$$0) == null ? null : Enum.valueOf(FormGroup.class, formGroup$$0));
      TextField textField$$1 = new TextField(id$$0, formOrder$$0, name$$0, predefinedId$$0, color$$0$$0, state$$0$$0, createdAt$$0, formGroup$$0$$0);
      seen$$0.setAt(pos$$0, textField$$1);
      seen$$0.setAt(identity$$0, textField$$1);
      return textField$$1;
    }
  }

  /**
   * Writes only the index for an object already in this pass's list. Otherwise it adds the object
   * and writes each field in the order read expects.
   */
  public static void write(TextField textField$$3, android.os.Parcel parcel$$5, int flags$$0, ObjectIndexList index$$0) {
    int identity$$1 = index$$0.indexOf(textField$$3);
    if (identity$$1 != -1) {
      parcel$$5.writeInt(identity$$1);
    } else {
      int identity$$2 = index$$0.add(textField$$3);
      parcel$$5.writeInt(identity$$2);

        String predefinedName$$1;
        int formOrder$$1;
        ThemeColors color$$1;
        FormGroup formGroup$$1;

      parcel$$5.writeLong(textField$$3.getId());
      // formOrder$$1 is reused below as scratch space for the predefined id and for the state.
      formOrder$$1 = textField$$3.getFormOrder();
      parcel$$5.writeInt(formOrder$$1);
      parcel$$5.writeString(textField$$3.getName());
      formOrder$$1 = textField$$3.getPredefinedId();
      parcel$$5.writeInt(formOrder$$1);
      color$$1 = textField$$3.getColor();
      // A null color is written as a null string so that read can restore it as null.
      predefinedName$$1 = (color$$1 == null) ? null : color$$1.name();
      parcel$$5.writeString(predefinedName$$1);
      formOrder$$1 = textField$$3.getState();
      parcel$$5.writeInt(formOrder$$1);
      parcel$$5.writeSerializable((java.io.Serializable) textField$$3.getCreatedAt());
      formGroup$$1 = textField$$3.getFormGroup();
      predefinedName$$1 = (formGroup$$1 == null) ? null : formGroup$$1.name();
      parcel$$5.writeString(predefinedName$$1);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public TextField getParcel() {
    return textField$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$6, int flags$$1) {
    // A fresh index list means identities are numbered from this TextField only.
    write(textField$$0, parcel$$6, flags$$1, new ObjectIndexList());
  }
}
