package app.ui3;

import app.selection.Selection;
import app.selection.SelectionSource;

/**
 * The selection fan-out listener R8 merged into ScaleBarListener (a library's selection callback
 * handing one selection to two listeners; nothing in the app creates it). Moved here from
 * ScaleBarListener; kept out of the build.
 */
public final class ScaleBarListenerSelectionPart implements SelectionSource.SelectionListener {
    public final Object host;
    public final Object values;

    public ScaleBarListenerSelectionPart(Object host, Object values) { this.host = host; this.values = values; }

    /**
     * Both wrapped listeners receive the same selection, host first.
     */
    @Override
    public void onSelectionChanged(Selection selection) { SelectionSource.SelectionListener host = (SelectionSource.SelectionListener) this.host; SelectionSource.SelectionListener values = (SelectionSource.SelectionListener) this.values; host.onSelectionChanged(selection); values.onSelectionChanged(selection); }
}
