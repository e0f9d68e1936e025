/*
 * Closes the dialog on input or confirm; on cancel it launches the dialog's action instead when
 * the presenter's billingReady is TRUE.
 */
package app.callbacks;

import dialogs.DialogCloser;

public final class SettingsDialogCallback implements app.callbacks.FastTimerView.FastListener {
  public final StartFreeTrialPresenter presenter;
  public final DialogCloser view;

  public SettingsDialogCallback(StartFreeTrialPresenter presenter, DialogCloser view) {
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  public void onInput(String string) {
    view.close();
  }

  @Override
  public void onConfirm() {
    view.close();
  }

  @Override
  public void onCancel() {
    // A null or false billingReady counts as not ready, so cancel then just closes.
    boolean startFreeTrial = Boolean.TRUE.equals(presenter.billingReady);

    if (startFreeTrial) {
      view.launch();
    } else {
      view.close();
    }
  }
}
