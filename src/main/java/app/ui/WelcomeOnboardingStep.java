/*
 * First onboarding page, linking START_TODAY back and PRIVACY_POLICY forward, with a start screen
 * and a navigation fragment. The start screen sets a title that follows the energy unit and tints
 * the language picker and terms link with the current theme color. Their clicks go to
 * SettingsClickListener code 0 and ActivityClickListener code 0. In portrait the screen sizes its
 * header from the screen height, drops the navigation bar height, and derives the overlay from the
 * header height. Landscape uses the parent's values for all three.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.model2.Unit;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;

import net.dordaren.R;

import app.util2.DrawableUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;

public final class WelcomeOnboardingStep extends OnboardingPage {

    @Override
    public final OnboardingStep getPreviousStep() {
        return OnboardingStep.START_TODAY;
    }

    @Override
    public final OnboardingStep getNextStep() {
        return OnboardingStep.PRIVACY_POLICY;
    }

    @Override
    public final String getTitle() {
        return "onboarding_step_welcome_finished";
    }

    @Override
    public final Fragment createFragment() {
        return new StartTodayFragment();
    }

    @Override
    public final Fragment createSecondaryFragment() {
        return new StartTodayNavigationFragment();
    }

    public static class StartTodayFragment extends OnboardingFragment {

        public StartTodayFragment() {
            super(R.layout.fragment_onboarding_1_start_today);
        }

        @Override
        public final String getScreenName() {
            return "OnboardingFragment1StartToday";
        }

        @Override
        public final void onViewCreated(View inflaterView) {
            // Logged on every view creation, so a recreated fragment logs the visit again.
            ErrorReporter.logEvent("onboarding_step_welcome_visited");

            ((TextView) inflaterView.findViewById(R.id.title_internal)).setText(this.getString(Unit.KILO_CALORIES.equals(Modules.get(UnitsModule.class).getEnergyUnit()) ? R.string.easy_calorie_tracking : R.string.easy_calorie_tracking_kj));
            View languageLayout = inflaterView.findViewById(R.id.language_picker);
            ImageView iconView = languageLayout.findViewById(R.id.ic_globe);
            // The globe icon is tinted with the theme color resource, the same color used for the
            // language text and the terms link.
            iconView.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_24_globe, ThemeColors.current().colorRes, this.requireContext()));
            TextView languageTextView = languageLayout.findViewById(R.id.text_language);
            languageTextView.setTextColor(this.requireContext().getColor(ThemeColors.current().colorRes));
            this.requireContext();
            // Shows the current language name as provided by LocaleUtils.
            languageTextView.setText(LocaleUtils.getLanguageNameRes());
            // Code 0 opens the language dialog from this fragment's activity.
            languageLayout.setOnClickListener(new SettingsClickListener(0, this));
            TextView termsOfUseTextView = (TextView) inflaterView.findViewById(R.id.terms_of_use);
            termsOfUseTextView.setTextColor(this.requireContext().getColor(ThemeColors.current().colorRes));
            // Code 0 opens link number 1 with this fragment's context.
            termsOfUseTextView.setOnClickListener(new ActivityClickListener(0, this));
        }

        @Override
        public final int getImageResId() {
            return R.drawable.img_welcome_header_1;
        }

        @Override
        public final CharSequence getTitle() {
            // Returns no title; this screen sets its own title text in onViewCreated.
            return null;
        }

        @Override
        public final int getImageHeight() {
            Context context = this.requireContext();
            if (ViewUtils.isLandscape(context)) {
                return super.getImageHeight();
            }
            // In portrait the header takes whatever height the screen leaves above the fixed
            // content height. For example, a 2000 px screen with 800 px of content gives 1200 px.
            // A content dimension taller than the screen would give a negative height.
            return context.getResources().getDisplayMetrics().heightPixels - context.getResources().getDimensionPixelSize(R.dimen.onboarding_start_today_content_height);
        }

        @Override
        public final int getNavigationBarHeight() {
            if (ViewUtils.isLandscape(this.requireContext())) {
                return super.getNavigationBarHeight();
            }
            // Portrait reserves no navigation bar height.
            return 0;
        }

        @Override
        public final int getOverlayHeight() {
            if (ViewUtils.isLandscape(this.requireContext())) {
                return super.getOverlayHeight();
            }
            // The overlay is a fixed amount shorter than the header: a 1200 px image with a 100 px
            // difference gives 1100 px.
            return this.getImageHeight() - requireContext().getResources().getDimensionPixelSize(R.dimen.onboarding_start_today_overlay_to_image_diff);
        }

    }

    public static class StartTodayNavigationFragment extends BaseListenerFragment {

        public StartTodayNavigationFragment() {
            super(R.layout.fragment_onboarding_1_start_today_navigation);
        }

        @Override
        public final void onViewCreated(View inflaterView, android.os.Bundle savedInstanceState) {
            // ReminderClickListener action 0 calls next on this fragment.
            inflaterView.findViewById(R.id.btn_next).setOnClickListener(new ReminderClickListener(0, this));
        }
    }

}
