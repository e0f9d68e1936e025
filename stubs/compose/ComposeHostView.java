/*
 * Stand-in for the Compose host view that shows the open-source licences screen of Google's
 * play-services-oss-licenses, which no package registry serves. The screen's content is built
 * from plain views by composition.ComposedFlow, so this host is a frame that shows that content.
 */
package compose;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import composition.ComposedFlow;

public final class ComposeHostView extends FrameLayout {
    /** Parent composition the content would join; the licences screen always starts its own. */
    public Object parentCompositionContext;

    public ComposeHostView(Context context) {
        super(context);
    }

    public void setParentCompositionContext(Object parent) {
        this.parentCompositionContext = parent;
    }

    /** Replaces whatever the host shows with the given content, filling the host. */
    public void setContent(ComposedFlow content) {
        removeAllViews();
        addView(content.createView(getContext()),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
