/*
 * Builds the Plus subscription screen: inflateContent inflates the page layout into the parent,
 * binds its views, and sets up a paged carousel with a page indicator, a page-change callback and
 * an auto-scroller. It then shows the tinted logo. The binding and the auto-scroll objects exist
 * only after inflateContent succeeds. setFreeTrialState depends on that binding and on the
 * inherited layoutBinding, so it must run after inflation. If any required child view is missing,
 * inflation stops with an exception that names the first missing id.
 */
package net.dordaren.view.activities.plus;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import net.dordaren.R;

import layouts.LogoBinding;

import plusbase.BaseActivity;
import plusbase.PageChangeCallback;

import adapters.PlusPagerAdapter;

import bindings.PlusActivityLayoutBinding;
import bindings.PlusSubscriptionBinding;

import utils.IconDrawables;
import utils.ThemeManager;

import tasks.PagerAutoScroller;

import androidx.viewbinding.ViewBindings;

public class PlusSubscriptionActivity extends BaseActivity {

    /**
     * Created in inflateContent on the main looper; null before the pager is bound.
     */
    public Handler mainHandler;
    /**
     * Built once the pager adapter exists; null until then.
     */
    public PagerAutoScroller pagerAutoScroller;

    /**
     * Set only when every required view is found; any method that reads it before that would hit a
     * null reference.
     */
    public PlusSubscriptionBinding binding;

    @Override
    public final String getAnalyticsName() {
        return "PlusSubscriptionActivity";
    }

    @Override
    public final int getThemeColor() {
        return ThemeManager.getCurrentTheme().primaryColorRes;
    }

    /**
     * Shows exactly one of the two trial texts and switches the activate button label to match, so
     * the three views never disagree.
     */
    @Override
    public final void setFreeTrialState(boolean isFreeTrialAvailable) {
        this.binding.textFreeTrial.setVisibility(isFreeTrialAvailable ? View.VISIBLE : View.GONE);
        this.binding.textNoTrial.setVisibility(isFreeTrialAvailable ? View.GONE : View.VISIBLE);

        ((PlusActivityLayoutBinding) layoutBinding).textActivate.setText(
                isFreeTrialAvailable ? R.string.activate_free_trial : R.string.activate_plus);
    }

    @Override
    public final void inflateContent(FrameLayout parent) {
        // Inflated with attachToRoot false and then added by hand, so contentView is the layout's
        // own root, which is later cast to LinearLayout.
        View contentView = getLayoutInflater().inflate(R.layout.layout_plus_default, parent, false);
        parent.addView(contentView);

        // Bind views; the id of the first missing one is reported below
        int missingId = R.id.indicator;
        // Each lookup advances missingId before it runs, so a null result leaves missingId
        // pointing at the view that failed.
        PageIndicatorView indicator = (PageIndicatorView) ViewBindings.findChildViewById(contentView, R.id.indicator);
        if (indicator != null) {
            missingId = R.id.layout_logo;
            View logoView = ViewBindings.findChildViewById(contentView, R.id.layout_logo);
            if (logoView != null) {
                LogoBinding logoBinding = LogoBinding.bind(logoView);
                missingId = R.id.text_free_trial;
                TextView textFreeTrial = (TextView) ViewBindings.findChildViewById(contentView, R.id.text_free_trial);
                if (textFreeTrial != null) {
                    missingId = R.id.text_no_trial;
                    TextView textNoTrial = (TextView) ViewBindings.findChildViewById(contentView, R.id.text_no_trial);
                    if (textNoTrial != null) {
                        missingId = R.id.view_pager;
                        ViewPager2 viewPagerView = (ViewPager2) ViewBindings.findChildViewById(contentView, R.id.view_pager);
                        if (viewPagerView != null) {
                            binding = new PlusSubscriptionBinding((LinearLayout) contentView, indicator, logoBinding,
                                    textFreeTrial, textNoTrial, viewPagerView, 0);

                            // Init pager
                            PlusPagerAdapter pagerAdapter = new PlusPagerAdapter(this);
                            ((ViewPager2) this.binding.viewPager).setAdapter(pagerAdapter);

                            // ViewPager2 hosts its pages in an inner RecyclerView at child 0; the
                            // overscroll glow is turned off on that inner list, and the instanceof
                            // check skips it if the child is something else.
                            View pager = ((ViewPager2) this.binding.viewPager).getChildAt(0);
                            if (pager instanceof RecyclerView) {
                                pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            }

                            ((PageIndicatorView) this.binding.indicator).setCount(PlusPagerAdapter.PAGES.size());
                            ((PageIndicatorView) this.binding.indicator)
                                    .setSelectedColor(ThemeManager.getCurrentTheme().getPrimaryColor(this));

                            ViewPager2 viewPager = ((ViewPager2) this.binding.viewPager);
                            // Registered after the adapter is set and before the starting item is
                            // chosen, so the callback also sees the jump made by setCurrentItem
                            // below.
                            PageChangeCallback pageChangeCallback = new PageChangeCallback(this);
                            viewPager.registerOnPageChangeCallback(pageChangeCallback);

                            mainHandler = new Handler(Looper.getMainLooper());
                            pagerAutoScroller = new PagerAutoScroller(this, 7, pagerAdapter);

                            // Integer division picks a multiple of the page count near the middle
                            // of the items. For example, 300 items and 3 pages give 300/2=150,
                            // 150/3=50, so the pager starts at 3*50=150. The false argument jumps
                            // there without animation.
                            int startingPosition = pagerAdapter.items.size() / 2 / PlusPagerAdapter.PAGES.size();
                            ((ViewPager2) this.binding.viewPager).setCurrentItem(PlusPagerAdapter.PAGES.size() * startingPosition, false);

                            // Init logo
                            ((ImageView) ((LogoBinding) this.binding.layoutLogo).logoFont)
                                    .setImageDrawable(IconDrawables.getColoredDrawable(R.drawable.logo_font,
                                            ThemeManager.getCurrentTheme().primaryColorRes, this));
                            // Returning here skips the exception below, which is reached only when
                            // a lookup failed.
                            return;
                        }
                    }
                }
            }
        }
        // Resolves the id recorded by the failed lookup into its resource name for the error
        // message.
        String resourceName = contentView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
