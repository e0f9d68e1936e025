/*
 * Drives the navigation bar of an onboarding pager: a back button, a theme-tinted next button and
 * a page indicator. currentPage and pageCount are pushed to the indicator by updateIndicator,
 * which does nothing until the fragment's view exists. The current page and the back button's
 * visibility are saved to the bundle and restored in onActivityCreated, after onViewCreated has
 * looked up the views. Work posted to the handler is dropped in onDestroy.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rd.PageIndicatorView;

import app.util2.ThemeColors;

import net.dordaren.R;

public class OnboardingIndicatorFragment extends BaseListenerFragment {
    public int currentPage = 0;
    /**
     * Defaults to two pages; a change after the view exists shows only once updateIndicator runs
     * again.
     */
    public int pageCount = 2;

    /**
     * Main-thread handler; everything still queued on it is removed in onDestroy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PageIndicatorView indicatorView;
    public View backButton;

    public OnboardingIndicatorFragment() {
        super(R.layout.fragment_onboarding_indicator_navigation);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        backButton = view.findViewById(R.id.back);
        // The button starts gone and appears through updateBackButton once a page above 0 is
        // reached, or through restored state.
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new MenuClickListener(0, this));

        FloatingActionButton next = (FloatingActionButton) view.findViewById(R.id.next);
        next.setBackgroundTintList(
            ColorStateList.valueOf(requireContext().getColor(ThemeColors.current().accentColorRes)));
        next.setOnClickListener(new DelayedEnableClickListener(this, next));

        this.indicatorView = (PageIndicatorView) view.findViewById(R.id.indicator);

        // Applies the initial page state as soon as the views exist; before this, updateIndicator
        // does nothing because the view does not exist yet.
        updateIndicator();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring here dereferences backButton, so it relies on onViewCreated having run first;
        // PARAM_2 holds a saved visibility constant and defaults to 0, which is View.VISIBLE.
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("PARAM_1", 0);
            backButton.setVisibility(savedInstanceState.getInt("PARAM_2", 0));
            updateIndicator();
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("PARAM_1", currentPage);
        // backButton is null when no view was created; then no visibility is saved and the restore
        // falls back to 0.
        if (backButton != null) {
            bundle.putInt("PARAM_2", backButton.getVisibility());
        }
    }

    public final void updateBackButton(int page) {
        // 8 is View.GONE and 0 is View.VISIBLE. Example: moving to page 1 while the button is gone
        // shows it at alpha 0 and fades it to 1 over 200 ms; returning to page 0 fades it out and
        // sets it gone only when the fade ends.
        if (page > 0 && 8 == backButton.getVisibility()) {
            backButton.setVisibility(0);
            backButton.setAlpha(0.0F);
            // Clearing the listener stops the hiding listener from an earlier fade-out from
            // running when this fade-in ends.
            backButton.animate().alpha(1.0F).setDuration(200L).setListener(null);

        }
        else if (page <= 0 && backButton.getVisibility() == 0) {
            backButton.setAlpha(1.0F);
            backButton.animate().alpha(0.0F).setDuration(200L).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        OnboardingIndicatorFragment.this.backButton.setVisibility(8);
                    }
                });
        }
    }

    /**
     * Applies pageCount and currentPage to the indicator. It does nothing until the fragment's
     * root view exists.
     */
    public final void updateIndicator() {
        if (getView() != null) {
            // The indicator shows this fragment's page count and page.
            this.indicatorView.setCount(pageCount);
            this.indicatorView.setSelection(currentPage);
        }
    }
}
