package app.ui3;

import app.views.TagButtonView;

/**
 * What a tag of the entry form's tag group card needs when it is tapped: the group's holder
 * (opener), the group (device), the quantities of the entry's tags (outputs) and the tag
 * (config). TagButtonView reads them on each tap.
 */
public final class CameraSessionCallback implements TagButtonView.TagClickCallback {
  public final Object opener;
  public final Object device;
  public final Object outputs;
  public final Object config;

  public CameraSessionCallback(final Object opener,
         final Object device,
         final Object outputs,
         final Object config) {
    this.opener = opener;
    this.device = device;
    this.outputs = outputs;
    this.config = config;
  }
}
