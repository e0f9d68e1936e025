package app.listeners;

/*
 * Roles moved out of StatsOptionCallback: an identity value transform, a blank-name filter and a
 * node dispatcher of a UI library (R8 merged them into the class). Nothing in the app creates a
 * StatsOptionCallback for them, and app.anim.ValueTransform, app.filter.ItemFilter and
 * app.graph.Node are not in the app. Kept verbatim; this file is not built.
 */

import app.anim.ValueTransform;
import app.filter.ItemFilter;
import app.graph.Node;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

public final class StatsOptionCallbackOtherKinds implements ValueTransform, ItemFilter, Node.Dispatcher {
    @Override
    public final float transform(float f) {
        return f;
    }

    @Override
    public final void dispatch(Node.Listener listener, Node node, boolean z) {
        // Forwards every node to the listener; the boolean is ignored.
        listener.onNode(node);
    }

    @Override
    public final boolean test(Object obj) {
        // Accepts only values for which hasBlankName is true.
        return TextScaleWithValues.hasBlankName((TextScaleValue) obj);
    }
}
