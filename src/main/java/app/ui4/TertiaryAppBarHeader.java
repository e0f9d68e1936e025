/*
 * A subclass of ToolbarHeaderController that only supplies a constructor. All eight parameters,
 * from the app bar and callback through to the raw List, are handed to the superclass in the order
 * received, with nothing added or changed.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.callback.ActionCallback;

public final class TertiaryAppBarHeader extends ToolbarHeaderController {

    public TertiaryAppBarHeader(AppBarLayout appBarView,
                         ActionCallback callback,
                         String goldToolbarColor,
                         int navIcon,
                         int res,
                         Drawable collapsedDimensionRes,
                         int navResource,
                         List inflateFlags) {
        super(appBarView, callback, goldToolbarColor, navIcon, res, collapsedDimensionRes, navResource, inflateFlags);
    }
}
