/*
 * Wraps a single TextScalePresenter in a final field set by the constructor.
 */
package app.ui4;

public final class ParentRefHolder {
  public final TextScalePresenter presenter;

  public ParentRefHolder(TextScalePresenter textScalePresenter) {
    this.presenter = textScalePresenter;
  }
}
