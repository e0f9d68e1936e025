package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.util.ArrayList;
import java.util.Map;
import app.measurement.MeasurementService2;
import measurement.ResponseListener;
import net.dordaren.view.custom_views.SelectorView;

// Serves two roles: a selector layout binding, or a response callback; the fields are shared.
public final class SelectorBinding implements ViewBinding, ResponseListener {
  public final Object rootView;

  public final Object layoutOne;

  public final Object textOne;

  public SelectorBinding(@NonNull LinearLayout rootView, @NonNull PickerGroupBinding layoutOne,
      @NonNull SelectorView textOne) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.textOne = textOne;
  }

  /**
   * Listener role: the name goes into rootView, the list into layoutOne and the service into
   * textOne.
   */
  public SelectorBinding(MeasurementService2 service, String name, ArrayList list) {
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

  /**
   * Valid only for instances built by the layout constructor. Otherwise rootView holds a String
   * and this cast throws ClassCastException.
   */
  @Override
  @NonNull
  public View getRoot() {
    return (LinearLayout) rootView;
  }
}
