/*
 * Relays the result of the Drive folder deletion to the sync listener held by
 * AssetCloudStateFilter.
 */
package app.welratro;

import app.callback.ResultCallback;

public final class ResultForwarder implements ResultCallback {
  public final WelraTroStarter owner;

  public ResultForwarder(WelraTroStarter owner) {
    this.owner = owner;
  }

  @Override public final void onSuccess(Object result) {
    // Success carries no value, so null is passed on.
    owner.owner.listener.onSuccess(null);
  }

  @Override public final void onError(Object result) {
    Exception error = (Exception) result;
    owner.owner.listener.onError(error);
  }
}
