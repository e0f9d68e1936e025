package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import net.dordaren.R;
import net.dordaren.view.custom_views.NoTouchRecyclerView;
import ui.binding.ListWithFabBinding;
import ui.binding.ProgressPanelBinding;

/**
 * Main screen: the app banner, the banner container, the bottom tab bar, the quick sheet, the toast list, the top bar and the page pager.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleButtonCardBinding toolbar;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final BottomBarBinding tabs;

  @NonNull
  public final ListWithFabBinding placeholder;

  @NonNull
  public final NoTouchRecyclerView recycler;

  @NonNull
  public final ProgressPanelBinding emptyState;

  @NonNull
  public final ViewPager2 pager;

  public ActivityMainBinding(
      @NonNull RelativeLayout root,
      @NonNull CircleButtonCardBinding toolbar,
      @NonNull FrameLayout layoutContent,
      @NonNull BottomBarBinding tabs,
      @NonNull ListWithFabBinding placeholder,
      @NonNull NoTouchRecyclerView recycler,
      @NonNull ProgressPanelBinding emptyState,
      @NonNull ViewPager2 pager) {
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
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_app;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      CircleButtonCardBinding toolbar = CircleButtonCardBinding.bind(toolbarView);

      id = R.id.banner_container;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      View tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }
      BottomBarBinding tabs = BottomBarBinding.bind(tabsView);

      id = R.id.quick_sheet;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      ListWithFabBinding placeholder = ListWithFabBinding.bind(placeholderView);

      id = R.id.toast_container;
      NoTouchRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      ProgressPanelBinding emptyState = ProgressPanelBinding.bind(emptyStateView);

      id = R.id.view_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, toolbar, layoutContent, tabs, placeholder, recycler,
        emptyState, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
