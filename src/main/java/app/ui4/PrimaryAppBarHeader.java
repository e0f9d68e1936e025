/*
 * A subclass of ToolbarHeaderController that adds no behavior of its own. Its constructor passes
 * all eight arguments straight to the superclass in the same order: an app bar, a callback, a
 * string, two ints, a drawable, an int and a raw List.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.callback.ActionCallback;

public final class PrimaryAppBarHeader extends ToolbarHeaderController {

    public PrimaryAppBarHeader(AppBarLayout appBarView,
                        ActionCallback callback,
                        String goldRole,
                        int darkTextColor,
                        int primaryColor,
                        Drawable layoutRes,
                        int res,
                        List icon) {
        super(appBarView, callback, goldRole, darkTextColor, primaryColor, layoutRes, res, icon);
    }
}
