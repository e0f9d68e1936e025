/*
 * Receives a text field value and wraps its text, or null when the value is null, with this
 * callback in a kind-0 StoreCardViewHolder. The presenter then shows the text-scale values of the
 * first list with that holder as the consumer of the chosen scale and option.
 */
package app.callbacks;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.TextFieldValue;

public final class TextFieldCallback implements ResultListener {
  public final FormAiPresenter presenter;

  public final List first;
  public final List second;
  public final NameCallback third;

  public TextFieldCallback(FormAiPresenter presenter, List first, List second, NameCallback third) {
    this.presenter = presenter;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public void onResult(Object object) {
    TextFieldValue textValue = (TextFieldValue) object;
    String textValueString = textValue == null ? null : textValue.getText();

    StoreCardViewHolder callback = new StoreCardViewHolder(this, textValueString);
    presenter.showTextScaleFieldValues(first, callback);
  }
}
