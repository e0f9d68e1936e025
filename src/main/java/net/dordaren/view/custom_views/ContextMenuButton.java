/*
 * Presets CircleButton with small size, R.color.paper_gray background, R.color.dark_gray icon tint
 * and R.drawable.ic_16_more, keeping the inherited 0 stroke, so there is no stroke. XML attributes
 * still override each default.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import net.dordaren.R;

public class ContextMenuButton extends CircleButton {

    public ContextMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getDefaultSize() {
        return SIZE_SMALL;
    }

    @Override
    public int getDefaultBackgroundColor() {
        return R.color.paper_gray;
    }

    @Override
    public int getDefaultIconColor() {
        return R.color.dark_gray;
    }

    @Override
    public int getDefaultIconRes() {
        return R.drawable.ic_16_more;
    }
}
