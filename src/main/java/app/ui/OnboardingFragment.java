/*
 * Base fragment for onboarding pages: it builds a shared frame with an image, an optional title
 * and a content area, then inflates the subclass's page layout into that area. onAttach takes the
 * host as OnboardingListener and fetches SettingsState. next, popStepOrFinish and refreshStepCount
 * forward to that host. Subclasses supply the image, title and layout resource. inflateBinding
 * checks that the frame's views exist, and onCreateView sizes them from the dimension getters.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import callbacks.OnboardingListener;
import app.core2.SettingsState;
import app.di2.Modules;
import app.journal.BaseBindingFragment;
import graphics.DrawableLoader;
import net.dordaren.R;
import ui.binding.FrameItemBinding;

public abstract class OnboardingFragment extends BaseBindingFragment<FrameItemBinding>
                                         implements OnboardingListener
{
    /**
     * callbacks is the host activity; it is set in onAttach and cleared in onDetach. settings is
     * fetched again on each attach and is kept after detach.
     */
    public OnboardingListener callbacks;
    public SettingsState settings;

    /**
     * Layout resource of the page body, inflated into the frame's content area in onCreateView.
     */
    public final int layoutRes;

    public OnboardingFragment(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only when the host implements OnboardingListener. Otherwise callbacks stays null and
        // next() or popStepOrFinish() throws NullPointerException.
        if (context instanceof OnboardingListener) {
            this.callbacks = (OnboardingListener) context;
        }

        settings = Modules.get(SettingsState.class);
    }

    @Override
    public void onDetach() {
        // After this, next() and popStepOrFinish() throw NullPointerException until the fragment is attached
        // again.
        callbacks = null;
        super.onDetach();
    }

    @Override
    public final void next() {
        callbacks.next();
    }

    @Override
    public final void popStepOrFinish() {
        callbacks.popStepOrFinish();
    }

    @Override
    public final void refreshStepCount() {
        // Throws NullPointerException when callbacks is null, just like next() and
        // popStepOrFinish().
        callbacks.refreshStepCount();
    }

    public abstract int getImageResId();

    public abstract CharSequence getTitle();

    /**
     * The three dimension getters call requireContext(), so they throw IllegalStateException when
     * the fragment is not attached. Subclasses may override them to change the sizes onCreateView
     * applies.
     */
    public int getImageHeight() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.onboarding_image_height);
    }

    public int getOverlayHeight() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.onboarding_image_transparent_overlay_height);
    }

    public int getNavigationBarHeight() {
        return requireContext().getResources().getDimensionPixelSize(R.dimen.onboarding_navigation_bar_height);
    }

    @Override
    public final FrameItemBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        // Every required view must be present; otherwise the missing one is reported.
        int id = R.id.content;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view, R.id.content);
        if (content != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                id = R.id.layout_overlay;
                LinearLayout overlay = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_overlay);
                if (overlay != null) {
                    id = R.id.scroll_view;
                    // scroll_view must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.scroll_view) != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            return new FrameItemBinding((RelativeLayout) view, content, image, overlay, title);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding fields used below must already be set by super.onCreateView at this point.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        binding.icon.setImageDrawable(DrawableLoader.getDrawable(getImageResId(), requireContext()));
        // The changed layout params are set back on the view so the new image height takes effect.
        ViewGroup.LayoutParams p = binding.icon.getLayoutParams();
        p.height = getImageHeight();
        binding.icon.setLayoutParams(p);
        // Only the top padding is set, to the overlay height; left, right and bottom become 0.
        binding.container.setPadding(0, getOverlayHeight(), 0, 0);

        CharSequence title = getTitle();
        // TextUtils.isEmpty treats null and an empty string alike, so a subclass returning either
        // one hides the title.
        if (!TextUtils.isEmpty(title)) {
            binding.label.setText(title);
            binding.label.setVisibility(View.VISIBLE);
        } else {
            binding.label.setVisibility(View.GONE);
        }

        // attachToRoot true adds the page layout to the frame, so the returned view is not needed.
        inflater.inflate(layoutRes, binding.frameLayout, true);
        // This cast requires the frame's parent to be a LinearLayout, or ClassCastException is
        // thrown.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.frameLayout.getLayoutParams();
        lp.bottomMargin = getNavigationBarHeight();
        binding.frameLayout.setLayoutParams(lp);

        return contentView;
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onPageVisible() {
    }
}
