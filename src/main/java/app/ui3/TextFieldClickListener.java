/*
 * Reports a click on a text-field row to the holder's listener as a selection of the field
 * captured when the listener was made.
 */
package app.ui3;

import android.view.View;

import net.dordaren.data.entities.TextField;

public final class TextFieldClickListener implements View.OnClickListener {
  public final FormAdapter.TextFieldViewHolder owner;
  public final TextField field;

  public TextFieldClickListener(FormAdapter.TextFieldViewHolder owner, TextField field) {
    this.owner = owner;
    this.field = field;
  }

  @Override
  public void onClick(View view) {
    TextField textField = field;
    owner.listener.onEntitySelected(textField);
  }
}
