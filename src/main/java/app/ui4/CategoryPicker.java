/*
 * Row presenter with no data type, holding a settable multi-form listener.
 */
package app.ui4;

import app.listeners.MultiFormListener;
import ui.binding.FastingRowBinding;

public final class CategoryPicker extends BasePresenter<FastingRowBinding, Void> {

    public MultiFormListener listener;
}
