/*
 * Builds the goals onboarding page: its content fragment fills a container with a checkable card
 * per suggested and popular goal, and each card's checked change is written to the shared
 * SettingsState through GoalCardListener. onViewCreated fetches both goal lists and the color map
 * from SettingsState before building cards. onResume then sets every card's checked state from
 * SettingsState's selected goals, so the cards follow stored state rather than holding their own.
 * The step itself supplies the content and indicator fragments and chooses the following step from
 * whether a weight goal is selected.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.analytics.ErrorReporter;
import app.core2.SettingsState;
import app.di2.Modules;
import app.listeners.DebugClickListener4;
import app.model2.Emoji;
import app.ui.binding.UtilsHelper;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingStep;
import app.util2.DrawableUtils;
import app.util2.GoalHelper;
import app.util2.ThemeColors;
import app.views.CardCheckListener;
import app.views.TogglableCardView;

import billing.PremiumService;

import callbacks.TrackWeightListener;

import com.google.android.material.switchmaterial.SwitchMaterial;

import goal.DefaultGoalDescription;
import goal.GoalDescription;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.IconCatalog;
import net.dordaren.view.custom_views.GradientImageView;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RoundedRelativeLayout;

import ui.binding.OnboardingSectionHeaderBinding;
import ui.binding.SpaceItemBinding;
import ui.binding.GradientToggleBinding;

public final class GoalsOnboardingStep extends OnboardingPage {

  public static class GoalsContentFragment extends OnboardingFragment {
    public SettingsState goalsViewModel;
    public PremiumService premiumViewModel;
    /**
     * Set only when the host context implements TrackWeightListener and cleared on detach;
     * onViewCreated calls it without a check, so the host must implement it.
     */
    public TrackWeightListener listener;
    public List<GoalDescription> suggestedGoals;
    public List<GoalDescription> popularGoals;
    /**
     * Colors for each goal; a goal without an entry is logged and gets no card.
     */
    public Map<GoalDescription, ThemeColors> goalColors;

    public GoalsContentFragment() {
      super(net.dordaren.R.layout.fragment_onboarding_5_goals_content);
    }

    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof TrackWeightListener) {
        this.listener = (TrackWeightListener) context;
      }
    }

    @Override
    public void onDetach() {
      super.onDetach();
      this.listener = null;
    }

    @Override
    public void onResume() {
      super.onResume();
      // Runs on every resume so the cards match the selection stored in SettingsState, including
      // changes made while the page was not shown.
      markGoalsAsChecked();
    }

    @Override
    public CharSequence getTitle() {
      return getString(net.dordaren.R.string.set_your_goals) + " "
          + Emoji.TROPHY;
    }

    @Override
    public void onViewCreated(View rootView) {
      this.goalsViewModel = Modules.get(SettingsState.class);
      this.premiumViewModel = Modules.get(PremiumService.class);

      listener.onGoalsShown();

      // These three fields must be set before bindGoalCards, which reads all of them.
      this.suggestedGoals = goalsViewModel.getPeriods();
      this.popularGoals = goalsViewModel.getPeriodList();
      this.goalColors = goalsViewModel.getPeriodStats();

      bindGoalCards();
    }

    @Override
    public int getImageResId() {
      return net.dordaren.R.drawable.img_offer_3;
    }

    @Override
    public String getScreenName() {
      return "OnboardingFragment5Goals";
    }

    /**
     * Visits each direct child of the container that is a TogglableCardView and leaves headers and
     * spacers alone. A card is checked when its tag, the goal set in addGoalCard, equals any goal
     * in the selected collection. A null collection leaves every card unchecked, and a card whose
     * goal was deselected is reset to false as well.
     */
    public void markGoalsAsChecked() {
      ViewGroup cardsContainer = (ViewGroup) requireView().findViewById(net.dordaren.R.id.container);

      for (int i = 0; i < cardsContainer.getChildCount(); i++) {
        View goalCardView = cardsContainer.getChildAt(i);
        if (goalCardView instanceof TogglableCardView) {
          TogglableCardView goalCard = (TogglableCardView) goalCardView;

          GoalDescription goal = (GoalDescription) goalCard.getTag();
          Collection<GoalDescription> selectedGoals = goalsViewModel.getSelectedGoals();
          boolean isChecked = false;
          if (selectedGoals != null) {
            for (GoalDescription selectedGoal : selectedGoals) {
              if (selectedGoal.equals(goal)) {
                isChecked = true;
                break;
              }
            }
          }
          goalCard.setChecked(isChecked);
        }
      }
    }

    /**
     * Lays out two sections in order: the suggested header and cards, then a spacer, the popular
     * header and cards. The suggested header appears only when there are suggested goals, and the
     * spacer and popular header only when both lists have goals. With no suggested goals and three
     * popular ones, the container gets three cards and no header. Subscription status is read once
     * and used for every card.
     */
    private void bindGoalCards() {
      Context context = requireContext();
      ViewGroup cardsContainer = (ViewGroup) requireView().findViewById(net.dordaren.R.id.container);

      boolean isSubscribed = premiumViewModel.isSubscribed();

      LayoutInflater inflater = getLayoutInflater();

      if (!suggestedGoals.isEmpty()) {
        TextView suggestedGoalsHeader =
            OnboardingSectionHeaderBinding.inflate(inflater, cardsContainer).rootView;
        suggestedGoalsHeader
            .setText(getResources().getString(net.dordaren.R.string.string_with_colon,
                getString(net.dordaren.R.string.suggested_goal)));
      }
      for (GoalDescription suggestedGoal : suggestedGoals) {
        // Goals missing from the color map are logged and skipped, so fewer cards than goals may
        // appear.
        ThemeColors colors = goalColors.get(suggestedGoal);
        if (colors != null) {
          addGoalCard(context, cardsContainer, isSubscribed, colors, suggestedGoal);
        } else {
          com.google.gson.internal.ErrorLogger.log("Missing color in goal color map. Should not happen!");
        }
      }

      if (!suggestedGoals.isEmpty() && !popularGoals.isEmpty()) {
        SpaceItemBinding.inflate(inflater, cardsContainer, true);

        TextView otherPopularPicksHeader =
            OnboardingSectionHeaderBinding.inflate(inflater, cardsContainer).rootView;
        otherPopularPicksHeader
            .setText(getResources().getString(net.dordaren.R.string.string_with_colon,
                getString(net.dordaren.R.string.other_popular_picks)));
      }
      for (GoalDescription popularGoal : popularGoals) {
        ThemeColors colors = goalColors.get(popularGoal);
        if (colors != null) {
          addGoalCard(context, cardsContainer, isSubscribed, colors, popularGoal);
        } else {
          com.google.gson.internal.ErrorLogger.log("Missing color in goal color map. Should not happen!");
        }
      }

      // The description always ends with the line about items only in the paid version, whatever
      // the subscription status.
      TextView descriptionTextView = (TextView) requireView().findViewById(net.dordaren.R.id.text_description);
      descriptionTextView
          .setText(getString(net.dordaren.R.string.onboarding_store_screen_description) + "\n"
              + getString(net.dordaren.R.string.pluss_items_available_only_in_paid_version));
    }

    /**
     * Builds one card in code: inflates the card layout into it, finds its eight subviews, styles
     * it, fills title, subtitle, gradient and icon from the goal, tags it with the goal, attaches
     * the listeners and appends it to the container.
     */
    public void addGoalCard(Context context, ViewGroup cardsContainer, boolean isSubscribed,
        ThemeColors goalColors, GoalDescription goal) {
      TogglableCardView goalCard = new TogglableCardView(context, null);
      View.inflate(context, net.dordaren.R.layout.view_store_card_medium, goalCard);

      TextView description =
          (TextView) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.description);
      ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.image);
      GradientImageView gradientImage =
          (GradientImageView) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.image_gradient);
      RoundedRelativeLayout imageLayout =
          (RoundedRelativeLayout) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.layout_image);
      LinearLayout titleLayout =
          (LinearLayout) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.layout_texts);
      PlusTag plusTag = (PlusTag) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.plus_tag);
      SwitchMaterial toggle =
          (SwitchMaterial) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.switch_button);
      TextView title = (TextView) UtilsHelper.findViewByIdRecursive(goalCard, net.dordaren.R.id.title);

      // The first view that could not be found decides the error message.
      int missingViewId = 0;
      if (description == null) {
        missingViewId = net.dordaren.R.id.description;
      } else if (icon == null) {
        missingViewId = net.dordaren.R.id.image;
      } else if (gradientImage == null) {
        missingViewId = net.dordaren.R.id.image_gradient;
      } else if (imageLayout == null) {
        missingViewId = net.dordaren.R.id.layout_image;
      } else if (titleLayout == null) {
        missingViewId = net.dordaren.R.id.layout_texts;
      } else if (plusTag == null) {
        missingViewId = net.dordaren.R.id.plus_tag;
      } else if (toggle == null) {
        missingViewId = net.dordaren.R.id.switch_button;
      } else if (title == null) {
        missingViewId = net.dordaren.R.id.title;
      }
      // Resource ids are never 0, so 0 here means all eight views were found.
      if (missingViewId != 0) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(goalCard.getResources().getResourceName(missingViewId)));
      }

      // The image and text layouts are only checked for presence and do not go into the binding.
      goalCard.binding =
          new GradientToggleBinding(goalCard, title, icon, gradientImage, plusTag, toggle, description);

      goalCard.setCardBackgroundColor(context.getColor(net.dordaren.R.color.foreground_element));
      // A single empty state set matches every state, so the foreground stays transparent whether
      // the card is checked, pressed or neither.
      goalCard.setCardForegroundColor(
          new ColorStateList(new int[][] {new int[] {}},
              new int[] {context.getColor(net.dordaren.R.color.transparent)}));
      goalCard.setRadius(
          context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.corner_radius_normal));
      goalCard.setCardElevation(
          context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.low_elevation));
      goalCard.setMaxCardElevation(
          context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.low_elevation));
      goalCard.setRippleColor(goalCard.getStrokeColors(context));
      goalCard.setCheckable(true);
      // Selection is shown by the border: the accent color when checked and transparent otherwise,
      // with the default check mark replaced by a transparent drawable below.
      goalCard.setStrokeColor(new ColorStateList(
          new int[][] {
              new int[] {android.R.attr.state_checked},
              new int[] {-android.R.attr.state_checked}
          }, new int[] {
          context.getColor(ThemeColors.current().accentColorRes),
          context.getColor(net.dordaren.R.color.transparent)
      }));
      goalCard.setCheckedIcon(new ColorDrawable(context.getColor(net.dordaren.R.color.transparent)));
      goalCard.setStrokeWidth(
          context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.stroke_width_double));
      // Hidden here and set again further down, once the subscription status and the goal's
      // premium link are applied.
      goalCard.setPlusTagVisible(false);
      goalCard.setOnClickListener(new DebugClickListener4(7, goalCard));
      // Clicks on the card and changes of its switch go to separate listeners, both given the
      // card; checked changes of the card itself reach GoalCardListener further down.
      goalCard.binding.switchToggle.setOnCheckedChangeListener(new CardCheckListener(goalCard));
      goalCard.getBinding().title.setText(goal.getGoalName(context));

      // The gradient runs from the goal's secondary color at the top to its text color at the
      // bottom, both chosen from the goal's colors by its objective.
      @ColorInt
      int backgroundColor =
          GoalHelper.getGoalSecondaryColor(context, goalColors, goal.getGoalObjective());
      @ColorInt int textColor =
          GoalHelper.getGoalTextColor(context, goalColors, goal.getGoalObjective());
      GradientDrawable gradientDrawable =
          new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
              backgroundColor, textColor
          });

      gradientDrawable.setCornerRadius(DrawableUtils.getDimensionPixels(
          net.dordaren.R.dimen.corner_radius_small, goalCard.getBinding().gradientImage.getContext()));
      goalCard.getBinding().gradientImage.setBackground(gradientDrawable);

      // Shown only to non-subscribers for goals tied to a premium entity; for a subscriber it
      // stays hidden whatever the goal.
      goalCard.setPlusTagVisible(!isSubscribed && goal.isAssociatedWithPremiumEntity());
      goalCard.getBinding().gradientImage.setVisibility(View.VISIBLE);
      goalCard.getBinding().gradientImage.setIcon(0);

      // The goal's icon is looked up from the catalog and tinted white.
      @DrawableRes
      int iconRes = IconCatalog.getIconResource(goal.getIconId());
      Drawable iconDrawable =
          DrawableUtils.getTintedDrawableByResId(iconRes, net.dordaren.R.color.white, context);
      goalCard.getBinding().icon.setImageDrawable(iconDrawable);

      // The cast requires the icon to sit in a RelativeLayout. The icon becomes a centered square
      // of goal_icon_big_size on each side, and FIT_XY stretches the drawable to fill it.
      RelativeLayout.LayoutParams iconLayoutParams =
          (RelativeLayout.LayoutParams) goalCard.getBinding().icon.getLayoutParams();
      iconLayoutParams.height = context.getResources()
          .getDimensionPixelSize(net.dordaren.R.dimen.goal_icon_big_size);
      iconLayoutParams.width = context.getResources()
          .getDimensionPixelSize(net.dordaren.R.dimen.goal_icon_big_size);
      iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      goalCard.getBinding().icon.setLayoutParams(iconLayoutParams);
      goalCard.getBinding().icon.setScaleType(ImageView.ScaleType.FIT_XY);

      // Entity-related goals show their frequency constraint. Of the default goals, "water" shows
      // daily and "weight" shows the once-a-week plural with quantity 1. Any other default name,
      // and any other goal type, also falls back to the frequency constraint but reports an error.
      if (goal.isEntityRelated()) {
        goalCard.getBinding().subtitle.setText(goal.getFrequencyConstraint().getFormattedString(context));
      } else {
        if (goal instanceof DefaultGoalDescription) {
          String name = ((DefaultGoalDescription) goal).name;
          if ("water".equals(name)) {
            goalCard.getBinding().subtitle.setText(getString(net.dordaren.R.string.daily));
          } else if ("weight".equals(name)) {
            goalCard.getBinding().subtitle.setText(context.getResources()
                .getQuantityString(net.dordaren.R.plurals.number_times_a_week, 1, 1));
          } else {
            goalCard.getBinding().subtitle
                .setText(goal.getFrequencyConstraint().getFormattedString(context));
            ErrorReporter.report(new RuntimeException("Unknown type detected!"));
          }
        } else {
          goalCard.getBinding().subtitle.setText(goal.getFrequencyConstraint().getFormattedString(context));
          ErrorReporter.report(new RuntimeException("Unknown type detected!"));
        }
      }

      // The tag is what markGoalsAsChecked compares with the selected goals, and GoalCardListener
      // writes each checked change for this goal into SettingsState.
      goalCard.setTag(goal);
      goalCard.setOnCheckedChangeListener(new GoalCardListener(this, goal));

      // Cards fill the width, wrap their height and are separated by a normal bottom margin.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.bottomMargin =
          context.getResources().getDimensionPixelSize(net.dordaren.R.dimen.normal_margin);
      goalCard.setLayoutParams(layoutParams);

      cardsContainer.addView(goalCard);
    }
  }

  /**
   * A new content fragment is created on each call, so its cards are built again from
   * SettingsState.
   */
  @NonNull
  @Override
  public Fragment createFragment() {
    return new GoalsContentFragment();
  }

  @NonNull
  @Override
  public Fragment createSecondaryFragment() {
    return new OnboardingIndicatorFragment();
  }

  @Override
  public OnboardingStep getPreviousStep() {
    return OnboardingStep.GOALS;
  }

  @Override
  public OnboardingStep getNextStep() {
    // Read on each call, so a change to the selected goals before leaving this step switches the next
    // step between TRACK_WEIGHT and CALORIE_GOAL.
    return Modules.get(SettingsState.class).isWeightGoalSelected()
        ? OnboardingStep.TRACK_WEIGHT : OnboardingStep.CALORIE_GOAL;
  }

  @NonNull
  @Override
  public String getTitle() {
    return "onboarding_step_goals_finished";
  }
}
