/*
 * Reports a text field's edited value to the form callback at the given position. The field and
 * its current value are read from the watcher's holder when run executes. The Editable is turned
 * into a string only then, so edits made before the run are included.
 */
package app.ui3;

import android.text.Editable;

import app.listeners.GoalDetailsCallbacks;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextFieldValue;

public final class TextFieldValueUpdater implements Runnable {
  public final DebouncedTextWatcher owner;
  public final FormAdapter.Callback listener;
  public final int position;
  public final Editable text;

  public TextFieldValueUpdater(DebouncedTextWatcher owner, FormAdapter.Callback listener, int position, Editable text) {
    this.owner = owner;
    this.listener = listener;
    this.position = position;
    this.text = text;
  }

  @Override
  public void run() {
    FormAdapter.TextFieldViewHolder holder = owner.holder;
    TextField textField = holder.textField;
    // withValue builds the value to report from the holder's current value and the new text, and
    // the callback receives it together with the field and the position.
    TextFieldValue value = holder.textFieldValue.withValue(text.toString());
    listener.updateEntryValue(position, textField, value);
  }
}
