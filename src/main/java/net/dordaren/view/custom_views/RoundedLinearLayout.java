/*
 * A LinearLayout that clips its own drawing and its children's drawing to a rounded rectangle the
 * size of the view. The corner radius is read once from the layout attributes in the constructor.
 * onSizeChanged turns that radius into clipPath, and both draw passes clip to the path inside a
 * save/restore pair.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.attrs.AttributeIds;

public class RoundedLinearLayout extends LinearLayout {

    public final Path clipPath = new Path();
    public RectF bounds;
    public float cornerRadius;

    public RoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attributes, or when the first attribute in the styled array is absent,
        // cornerRadius stays 0 and the corners are square.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds11, 0, 0);
            try {
                cornerRadius = a.getDimensionPixelSize(0, 0);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public final void draw(Canvas canvas) {
        // draw clips the background, and dispatchDraw clips again for the children; restoreToCount
        // drops the clip before the parent goes on drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt only here, so a later change to cornerRadius shows after the next
        // size change; until the first one the path is empty.
        bounds = new RectF(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        clipPath.close();
    }

}
