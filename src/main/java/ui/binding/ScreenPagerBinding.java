/*
 * Holds a pager screen under a RelativeLayout root: a FrameLayout content area, a
 * NoTouchRecyclerView, a ViewPager2 and four nested bindings. The nested bindings have distinct
 * types, so misordered arguments among them fail to compile, and each one's views are reached
 * through its own fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.NoTouchRecyclerView;

public final class ScreenPagerBinding implements ViewBinding {
    public final RelativeLayout root;
    public final CircleButtonCardBinding2 toolbar;
    public final FrameLayout layoutContent;
    public final ScaleCardBinding tabs;
    public final ListWithFabBinding placeholder;
    public final NoTouchRecyclerView recycler;
    public final ProgressPanelBinding emptyState;
    public final ViewPager2 pager;

    public ScreenPagerBinding(
        RelativeLayout root,
        CircleButtonCardBinding2 toolbar,
        FrameLayout layoutContent,
        ScaleCardBinding tabs,
        ListWithFabBinding placeholder,
        NoTouchRecyclerView recycler,
        ProgressPanelBinding emptyState,
        ViewPager2 pager
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.layoutContent = layoutContent;
        this.tabs = tabs;
        this.placeholder = placeholder;
        this.recycler = recycler;
        this.emptyState = emptyState;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
