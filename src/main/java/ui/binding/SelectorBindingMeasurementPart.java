package ui.binding;

import java.util.ArrayList;
import java.util.Map;
import app.measurement.MeasurementService2;
import measurement.ResponseListener;

/**
 * The measurement service's upload response callback (the name, the batch list and the service
 * that sent it), which the release build had merged into SelectorBinding. Its service and
 * listener types are Firebase Analytics' measurement internals, which exist nowhere in the tree,
 * and nothing creates this form, so this file stays out of the build.
 */
final class SelectorBindingMeasurementPart implements ResponseListener {
  public final Object rootView;

  public final Object layoutOne;

  public final Object textOne;

  /**
   * Listener role: the name goes into rootView, the list into layoutOne and the service into
   * textOne.
   */
  public SelectorBindingMeasurementPart(MeasurementService2 service, String name, ArrayList list) {
    this.rootView = name;
    this.layoutOne = list;
    this.textOne = service;
  }

  /**
   * Always passes true as the first argument; source and headers are not forwarded.
   */
  @Override
  public void onResponse(String source, int status, Throwable error, byte[] body, Map headers) {
    ((MeasurementService2) textOne).handleResponse(true, status, error, body, (String) rootView,
        (ArrayList) layoutOne);
  }
}
