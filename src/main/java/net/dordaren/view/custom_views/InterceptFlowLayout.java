/*
 * Flow layout that, while disabled, intercepts every touch event so its children receive none;
 * while enabled, touches reach children as usual.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.nex3z.flowlayout.FlowLayout;

public class InterceptFlowLayout extends FlowLayout {
    public InterceptFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return !isEnabled();
    }
}
