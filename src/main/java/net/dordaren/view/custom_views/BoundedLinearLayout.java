/*
 * Caps a LinearLayout's measured size at maxWidth and maxHeight, read once from XML. onMeasure
 * shrinks the incoming measure specs before LinearLayout measures itself and its children.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ui.attrs.AttributeIds;

public class BoundedLinearLayout extends LinearLayout {

    public final int maxWidth;
    public final int maxHeight;

    public BoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.attrIds2);
        // 0 means no limit. The indices follow the order of AttributeIds.attrIds2.
        maxWidth = a.getDimensionPixelSize(1, 0);
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is lowered; the mode is kept. With maxWidth 300, an AT_MOST 500 spec
        // becomes AT_MOST 300, while EXACTLY 200 and UNSPECIFIED 0 are left as they are.
        int widthContentSize = MeasureSpec.getSize(widthMeasureSpec);
        if(maxWidth > 0 && maxWidth < widthContentSize){
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        int heightContentSize = MeasureSpec.getSize(heightMeasureSpec);
        if(maxHeight > 0 && maxHeight < heightContentSize){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
