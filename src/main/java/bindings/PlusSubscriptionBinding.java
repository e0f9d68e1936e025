/*
 * Binds the default plus subscription layout under a LinearLayout root: a page indicator, a nested
 * logo binding, two trial texts and a ViewPager2. bind() looks the ids up in a fixed order, passes
 * the logo include's root to LogoBinding.bind, and throws at the first missing view, naming its
 * id. The type field is a plain int stored with the views; other code can read it to tell the
 * layouts that share this class apart.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.rd.PageIndicatorView;
import layouts.LogoBinding;
import net.dordaren.R;

/**
 * The default plus subscription layout: the logo, the feature pager with its indicator and the free-trial texts.
 */
public final class PlusSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * A nested binding built from the view under R.id.layout_logo, not a View itself.
   */
  @NonNull
  public final LogoBinding layoutLogo;

  @NonNull
  public final TextView textFreeTrial;

  @NonNull
  public final TextView textNoTrial;

  @NonNull
  public final ViewPager2 viewPager;

  /** Which of the layouts that share this class the views come from; bind() gives 0. */
  public final int type;

  /**
   * Any int is accepted as type and stored; nothing here checks it against the views passed in.
   */
  public PlusSubscriptionBinding(
      @NonNull LinearLayout root,
      @NonNull PageIndicatorView indicator,
      @NonNull LogoBinding layoutLogo,
      @NonNull TextView textFreeTrial,
      @NonNull TextView textNoTrial,
      @NonNull ViewPager2 viewPager,
      int type) {
    this.root = root;
    this.indicator = indicator;
    this.layoutLogo = layoutLogo;
    this.textFreeTrial = textFreeTrial;
    this.textNoTrial = textNoTrial;
    this.viewPager = viewPager;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static PlusSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      // The lookup casts to PageIndicatorView, so a view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      View layoutLogoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoView == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are resolved by LogoBinding.bind.
      LogoBinding layoutLogo = LogoBinding.bind(layoutLogoView);

      id = R.id.text_free_trial;
      TextView textFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (textFreeTrial == null) {
        break missingId;
      }

      id = R.id.text_no_trial;
      TextView textNoTrial = ViewBindings.findChildViewById(rootView, id);
      if (textNoTrial == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PlusSubscriptionBinding((LinearLayout) rootView, indicator, layoutLogo, textFreeTrial, textNoTrial,
        viewPager, 0);
    }
    // Reached only through a break; the resource name of the last assigned id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
