/*
 * Builds the motivation onboarding page: the content fragment lists one rounded option row per
 * Motivation supplied by SettingsState, and tapping a row toggles that motivation in
 * SettingsState's selected set through MotivationOptionClickListener. Selection is shown only by
 * the row's background tint, which is painted unselected at bind time and recomputed from the
 * selected set on every resume. The navigation fragment's next button advances via
 * NavigationClickListener id 0, and the step after this one is always GOALS.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks2.DrawableFactory;
import app.core2.SettingsState;
import app.di2.Modules;
import color.ColorBlender;
import app.html.EmojiText;
import app.model2.Emoji;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

import binding.MotivationOptionBinding;

import java.util.Set;

import model.Motivation;

public final class MotivationOnboardingStep extends OnboardingPage {

  public static class MotivationContentFragment extends OnboardingFragment {
    public SettingsState goalsViewModel;
    public ViewGroup optionsContainer;

    public MotivationContentFragment() {
      super(net.dordaren.R.layout.fragment_onboarding_3_motivation_content);
    }

    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      // Fetched on attach so it is ready before onViewCreated binds the option rows.
      this.goalsViewModel = Modules.get(SettingsState.class);
    }

    @Override
    public CharSequence getTitle() {
      return getString(net.dordaren.R.string.what_do_you_want_to_achieve);
    }

    @Override
    public void onViewCreated(View rootView) {
      this.optionsContainer = (ViewGroup) rootView.findViewById(net.dordaren.R.id.container);

      bindMotivationOptions();
    }

    @Override
    public int getImageResId() {
      return net.dordaren.R.drawable.img_welcome_header_9;
    }

    @Override
    public String getScreenName() {
      return "OnboardingFragment3Motivation";
    }

    @Override
    public void onResume() {
      super.onResume();
      // Repaints each row from the stored selection on every resume, which also corrects the
      // unselected backgrounds set during binding.
      refreshMotivationOptions();
    }

    /**
     * Appends one row per getMotivationOptions() entry, in that order. The container is not cleared first,
     * so each call adds a full set of rows.
     */
    private void bindMotivationOptions() {
      LayoutInflater inflater = getLayoutInflater();
      Context context = requireContext();

      for (Motivation motivation : goalsViewModel.getMotivationOptions()) {
        // Inflated without attaching so the container's layout params are applied, then added
        // explicitly on the next line.
        View motivationOptionView = inflater.inflate(
            net.dordaren.R.layout.list_item_onboarding_motivation, optionsContainer, false);
        optionsContainer.addView(motivationOptionView);

        LinearLayout optionLayout = (LinearLayout) motivationOptionView;
        TextView textView =
            (TextView) UtilsHelper.findViewByIdRecursive(motivationOptionView, net.dordaren.R.id.text);
        if (textView == null) {
          String resourceName =
              motivationOptionView.getResources().getResourceName(net.dordaren.R.id.text);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The row layout serves both as the binding's root and as its option layout, which the
        // click listener repaints.
        MotivationOptionBinding motivationOptionBinding =
            new MotivationOptionBinding(optionLayout, optionLayout, textView);

        int titleResId = motivation.labelResId;
        Emoji emoji = motivation.emoji;
        // A motivation with an emoji gets it prefixed to its label: the emoji, a space, then the
        // label text.
        if (emoji == null) {
          textView.setText(context.getString(titleResId));
        } else {
          textView
              .setText(EmojiText.format(emoji + " " + context.getString(titleResId)));
        }

        optionLayout.setBackground(MotivationContentFragment.createOptionBackground(context, false));
        // The tag lets refreshMotivationOptions match each row against the selected set.
        optionLayout.setTag(motivation);
        optionLayout.setOnClickListener(
                new MotivationOptionClickListener(this, motivation, motivationOptionBinding, context));
      }

      goalsViewModel.reset();
    }

    private void refreshMotivationOptions() {
      Context context = requireContext();
      // Rows are matched by Motivation equality through the set's contains.
      Set<Motivation> motivationOptions = goalsViewModel.getSelectedItems();
      for (int i = 0; i < optionsContainer.getChildCount(); i++) {
        View optionView = optionsContainer.getChildAt(i);
        Object optionViewTag = optionView.getTag();
        // Children without a Motivation tag are reported and keep their current background.
        if (optionViewTag instanceof Motivation) {
          optionView.setBackground(
              MotivationContentFragment.createOptionBackground(context,
                  motivationOptions.contains(optionViewTag)));
        } else {
          com.google.gson.internal.ErrorLogger.log("Option view tag is not of motivation type. Should not happen!");
        }
      }
    }

    /**
     * Builds a row background from the accent color blended with transparent, using ratio 0.3 when
     * selected and 0.6 when not, inside a ripple in the ripple color. A corner radius of 100 px
     * gives fully rounded ends to rows up to 200 px tall.
     */
    public static RippleDrawable createOptionBackground(Context context, boolean selected) {
      @ColorInt int baseColor = context.getColor(ThemeColors.current().accentColorRes);
      @ColorInt int endColor = context.getColor(net.dordaren.R.color.transparent);

      GradientDrawable backgroundDrawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);
      backgroundDrawable.setColor(ColorBlender.blend(selected ? 0.3f : 0.6f, baseColor, endColor));
      backgroundDrawable.setCornerRadius(100f);

      return new RippleDrawable(ColorStateList.valueOf(context.getColor(net.dordaren.R.color.ripple)), backgroundDrawable, null);
    }
  }

  public static class MotivationNavigationFragment extends BaseListenerFragment {
    public MotivationNavigationFragment() {
      super(net.dordaren.R.layout.fragment_onboarding_3_motivation_navigation);
    }

    @Override
    public void onViewCreated(View rootView, android.os.Bundle savedInstanceState) {
      View nextButton = rootView.findViewById(net.dordaren.R.id.btn_next);
      // Id 0 in NavigationClickListener calls next() on this fragment.
      nextButton.setOnClickListener(new NavigationClickListener(0, this));
    }
  }

  @NonNull
  @Override
  public Fragment createFragment() {
    return new MotivationContentFragment();
  }

  @NonNull
  @Override
  public Fragment createSecondaryFragment() {
    return new MotivationNavigationFragment();
  }

  @Override
  public OnboardingStep getPreviousStep() {
    return OnboardingStep.MOTIVATION;
  }

  @Override
  public OnboardingStep getNextStep() {
    // Always continues to the goals step; unlike the goals page, the choice does not depend on the
    // selection.
    return OnboardingStep.GOALS;
  }

  @NonNull
  @Override
  public String getTitle() {
    return "onboarding_step_motivation_finished";
  }
}
