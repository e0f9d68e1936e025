/*
 * Passes every constructor argument unchanged to ToolbarHeaderController and adds no fields or
 * methods of its own.
 */
package app.ui4;

import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.callback.ActionCallback;

public final class ToolbarConfig extends ToolbarHeaderController {
    public ToolbarConfig(AppBarLayout appBarLayout, ActionCallback callback, String title, int colorRes, int textColorRes, Drawable icon, int iconColor, List items) {
        super(appBarLayout, callback, title, colorRes, textColorRes, icon, iconColor, items);
    }
}
