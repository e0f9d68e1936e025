/*
 * Presets CircleButton with medium size, an R.color.foreground_element background with an
 * R.color.light_gray stroke, R.color.dark_gray icon tint and R.drawable.ic_menu_drag_drop. XML
 * attributes can still override each one, and setBackgroundCircleColor restores the light-gray
 * stroke.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import net.dordaren.R;

public class DragDropCircleButton extends CircleButton {

    public DragDropCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDefaultSize() {
        return SIZE_MEDIUM;
    }

    @Override
    public int getDefaultBackgroundColor() {
        return R.color.foreground_element;
    }

    @Override
    public int getDefaultStrokeColor() {
        return R.color.light_gray;
    }

    @Override
    public int getDefaultIconColor() {
        return R.color.dark_gray;
    }

    @Override
    public int getDefaultIconRes() {
        return R.drawable.ic_menu_drag_drop;
    }
}
