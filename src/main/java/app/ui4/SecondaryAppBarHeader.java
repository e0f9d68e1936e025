/*
 * A subclass of ToolbarHeaderController with no behavior of its own. Its constructor forwards the
 * app bar, the callback, the string, the two ints, the drawable, the int and the raw List to the
 * superclass unchanged and in the same order.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.callback.ActionCallback;

public final class SecondaryAppBarHeader extends ToolbarHeaderController {

    public SecondaryAppBarHeader(AppBarLayout appBarView,
                          ActionCallback callback,
                          String goldToolbarColor,
                          int icon,
                          int resource,
                          Drawable layoutRes,
                          int res,
                          List triggers) {
        super(appBarView, callback, goldToolbarColor, icon, resource, layoutRes, res, triggers);
    }
}
