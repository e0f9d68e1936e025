/*
 * Measures as an ordinary image view, then replaces the width with the measured height, so the
 * view is always square with its side set by the height result of the first pass.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareHeightOrientedImageView extends AppCompatImageView
{
    public SquareHeightOrientedImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        setMeasuredDimension(height, height);
    }

}
