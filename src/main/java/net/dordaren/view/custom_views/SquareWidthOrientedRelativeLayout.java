/*
 * Takes the width spec's size whatever its mode and asks for the same height, resolved against the
 * height spec. Both are then passed to RelativeLayout as EXACTLY. For example, width 300 with
 * height AT_MOST 200 gives 300 by 200.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareWidthOrientedRelativeLayout extends RelativeLayout
{
    public SquareWidthOrientedRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int height = View.resolveSize(widthSize, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

}
