/*
 * An abstract binding fragment whose subclasses must supply content refreshing and say whether the
 * top bar is on.
 */
package app.ui2;

import android.content.Context;

import androidx.viewbinding.ViewBinding;
import app.journal.BaseBindingFragment;

public abstract class BaseTopBarFragment<T extends ViewBinding> extends BaseBindingFragment<T> {

  public TopBarHost host;

  public abstract void refreshContent();

  public abstract Boolean isTopBarEnabled();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host is set only when the attaching context implements TopBarHost. Otherwise it stays
    // null, as it is after every detach.
    if (context instanceof TopBarHost) {
      host = (TopBarHost) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.host = null;
  }
}
