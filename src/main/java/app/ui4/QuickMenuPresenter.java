/*
 * Drives a floating quick-add menu made of a fab, an overlay frame and a list of sheet items.
 * toggle flips expanded and calls animateMenu. When opening, animateMenu disables the fab and asks
 * navigator to load tag names; DailySummaryLoader then fills the adapter using buildItems and
 * buildDailySummary and calls back to start the open transition. When closing, it disables the
 * fab, restores the status bar color and fades the overlay and list out. host must be a
 * DiaryDayController, and the other fields must be set before the first toggle.
 */
package app.ui4;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.callback.Refreshable;
import app.core2.FastingPresenter;
import app.core2.GoalTagStore;
import app.core2.TimeSettings;
import app.ui2.BaseTopBarFragment;
import app.ui3.QuickSheetAdapter;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import form.FormGroup;
import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import ui.CallbackAdapter;
import ui.binding.ListWithFabBinding;

public final class QuickMenuPresenter {
   public Context context;
   public TimeSettings preferences;
   public GoalTagStore navigator;
   public FastingPresenter userSettings;
   public QuickMenuPresenter.Host host;
   public QuickMenuPresenter.Sheet sheet;
   public Handler handler;
   public ListWithFabBinding binding;
   public QuickSheetAdapter adapter;
   public boolean expanded;
   public LocalDate date;
   public boolean showSummary;
   public boolean showWeight;
   public boolean showDate;
   public QuickMenuPresenter.FabListener fabListener;

   /**
    * The direction comes from expanded, which the caller sets before this runs. animate only
    * chooses between animators and an instant switch to the end state.
    */
   public final void animateMenu(boolean animate) {
      QuickMenuPresenter.Host host = this.host;
      ListWithFabBinding binding = this.binding;
      if (this.expanded) {
         // The fab stays disabled for the whole load and transition. The instant branch re-enables
         // it directly, and the animated branch hands that to an EnabledOnAnimationEnd listener on
         // the animator set.
         binding.fab.setEnabled(false);
         // host is cast to DiaryDayController to reach its activity, so any other Host
         // implementation throws ClassCastException here.
         ViewUtils.setStatusBarColor(((DiaryDayController) host).activity, R.color.quick_menu_overlay);
         // Opens the menu once its items have been loaded
         Refreshable onItemsLoaded = new Refreshable() {
            @Override
            public final void refresh() {
               QuickMenuPresenter presenter = QuickMenuPresenter.this;
               Context context = presenter.context;
               ListWithFabBinding menuBinding = presenter.binding;
               // animate is captured from the enclosing call, so the open style is fixed when
               // toggle runs even though this callback runs later.
               if (animate) {
                  EnabledOnAnimationEnd endListener = new EnabledOnAnimationEnd(presenter);
                  ArrayList<Animator> animators = new ArrayList<>();
                  FloatingActionButton fab = menuBinding.fab;
                  View recyclerView = menuBinding.recyclerView;
                  View frameLayout = menuBinding.frameLayout;
                  // The rotation is reset first, so the turn always runs from 0 to 135 degrees
                  // whatever angle the fab was left at.
                  fab.setRotation(0.0F);
                  animators.add(ObjectAnimator.ofFloat(fab, View.ROTATION, new float[]{0.0F, 135.0F}));
                  // The open state uses a white fab with a black icon. Closing restores the theme
                  // color with a white icon.
                  fab.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.always_white)));
                  fab.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.always_black)));
                  // Each view is made visible before its alpha animates up from 0. Otherwise the
                  // fade would run on a hidden view.
                  frameLayout.setVisibility(0);
                  animators.add(ObjectAnimator.ofFloat(frameLayout, View.ALPHA, new float[]{0.0F, 1.0F}));
                  recyclerView.setVisibility(0);
                  animators.add(ObjectAnimator.ofFloat(recyclerView, View.ALPHA, new float[]{0.0F, 1.0F}));
                  AnimatorSet animatorSet = new AnimatorSet();
                  // Opening takes 350 ms and closing takes 200 ms. The overshoot interpolator,
                  // with tension 1.2, lets each animated value briefly pass its target before
                  // settling.
                  animatorSet.setDuration(350L);
                  animatorSet.setInterpolator(new OvershootInterpolator(1.2F));
                  animatorSet.playTogether(animators);
                  animatorSet.addListener(endListener);
                  animatorSet.start();
               } else {
                  FloatingActionButton fab = menuBinding.fab;
                  View recyclerView = menuBinding.recyclerView;
                  View frameLayout = menuBinding.frameLayout;
                  // The instant open applies the animated path's end values directly: rotation
                  // 135, full alpha, and the fab enabled again.
                  fab.setRotation(135.0F);
                  fab.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.always_white)));
                  fab.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.always_black)));
                  frameLayout.setVisibility(0);
                  frameLayout.setAlpha(1.0F);
                  recyclerView.setVisibility(0);
                  recyclerView.setAlpha(1.0F);
                  menuBinding.fab.setEnabled(true);
               }
            }
         };
         // The menu opens only after DailySummaryLoader has set the items and called refresh on
         // onItemsLoaded.
         this.navigator.loadTagNames(new DailySummaryLoader(this, onItemsLoaded));
      } else {
         Context context = this.context;
         FloatingActionButton fab = binding.fab;
         View recyclerView = binding.recyclerView;
         View frameLayout = binding.frameLayout;
         fab.setEnabled(false);
         DiaryDayController controller = (DiaryDayController) host;
         MainActivity controllerActivity = controller.activity;
         MainActivity activity = controller.activity;
         BaseTopBarFragment topBarFragment = (BaseTopBarFragment) activity.findFragmentOfType(BaseTopBarFragment.class);
         // The closed status bar uses foreground_element only when a BaseTopBarFragment is found
         // and reports the top bar enabled. A missing fragment, or a null or false result, gives
         // background_element.
         ViewUtils.setStatusBarColor(controllerActivity, Boolean.TRUE.equals(topBarFragment != null ? topBarFragment.isTopBarEnabled() : null) ? R.color.foreground_element : R.color.background_element);
         if (animate) {
            EnabledOnAnimationEnd endListener = new EnabledOnAnimationEnd(this);
            ArrayList<Animator> animators = new ArrayList<>();
            // The rotation and both fades each carry their own end listener, in addition to the
            // listener on the whole set.
            Animator rotation = ObjectAnimator.ofFloat(fab, View.ROTATION, new float[]{135.0F, 0.0F});
            animators.add(rotation);
            rotation.addListener(new ResetRotationOnAnimationEnd(this));
            fab.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeColors.current().colorRes)));
            fab.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
            Animator overlayFade = ObjectAnimator.ofFloat(frameLayout, View.ALPHA, new float[]{1.0F, 0.0F});
            animators.add(overlayFade);
            overlayFade.addListener(new HideOnAnimationEndListener(this));
            Animator listFade = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, new float[]{1.0F, 0.0F});
            animators.add(listFade);
            listFade.addListener(new HideOnAnimationEndListener2(this));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200L);
            animatorSet.setInterpolator(new OvershootInterpolator(1.2F));
            animatorSet.playTogether(animators);
            animatorSet.addListener(endListener);
            animatorSet.start();
         } else {
            // The instant close applies the end state directly: rotation 0, theme tints, overlay
            // and list GONE, and the fab enabled again.
            fab.setRotation(0.0F);
            fab.setBackgroundTintList(ColorStateList.valueOf(context.getColor(ThemeColors.current().colorRes)));
            fab.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
            frameLayout.setVisibility(8);
            recyclerView.setVisibility(8);
            fab.setEnabled(true);
         }
      }
   }

   /**
    * Builds a new one-item group with id 200 and mint gradient colors on every call. The item's
    * click goes through a CallbackAdapter bound to this presenter.
    */
   public final QuickSheetAdapter.GroupItem buildDailySummary() {
      String title = this.context.getString(R.string.daily_summary);
      CallbackAdapter clickAction = new CallbackAdapter(this);
      QuickSheetAdapter.QuickSheetItem item = new QuickSheetAdapter.QuickSheetItem();
      item.iconRes = R.drawable.ic_64_sunset;
      item.title = title;
      item.description = null;
      item.colorRes = R.color.always_black;
      item.action = clickAction;
      item.payload = null;
      item.showDot = false;
      List items = Collections.singletonList(item);
      return new QuickSheetAdapter.GroupItem(200, items, R.color.predefined_mint_gradient_bottom, R.color.predefined_mint_gradient_top);
   }

   /**
    * Builds the circle row in a fixed order. Weight comes first unless hidden, then each FormGroup
    * other than MEALS whose key is not hidden, then drinks when showDrinks is true, then fasting
    * when no fast is active and its key is not hidden. For example, with only "weight" hidden and
    * a fast active, the row holds the non-meal groups and drinks.
    */
   public final QuickSheetAdapter.CirclesItem buildItems(boolean showDrinks, boolean fastingActive, Set<String> hiddenKeys) {
      Context context = this.context;
      ArrayList circles = new ArrayList();
      if (!hiddenKeys.contains("weight")) {
         String title = context.getString(R.string.weight);
         circles.add(new QuickSheetAdapter.CircleItem(100, R.drawable.ic_32_item_scale, R.color.predefined_purple_gradient_top, R.color.predefined_purple_gradient_bottom, title));
      }

      FormGroup[] groups = FormGroup.values();
      ArrayList otherGroups = new ArrayList();
      if (groups != null) {
         for (FormGroup group : groups) {
            if (!FormGroup.MEALS.equals(group)) {
               otherGroups.add(group);
            }
         }
      }

      int count = otherGroups.size();

      for (int i = 0; i < count; i++) {
         FormGroup group = (FormGroup) otherGroups.get(i);
         if (!hiddenKeys.contains(group.key)) {
            String title = context.getString(group.titleRes);
            ThemeColors color = group.color;
            circles.add(new QuickSheetAdapter.CircleItem(group.id, group.iconRes, color.secondaryColorRes, color.colorRes, title));
         }
      }

      if (Boolean.TRUE.equals(showDrinks)) {
         String title = context.getString(R.string.object_drinks);
         circles.add(new QuickSheetAdapter.CircleItem(400, R.drawable.ic_32_item_water, R.color.predefined_blue_gradient_top, R.color.predefined_blue_gradient_bottom, title));
      }

      if (!fastingActive && !hiddenKeys.contains("fasting")) {
         String title = context.getString(R.string.fasting);
         circles.add(new QuickSheetAdapter.CircleItem(600, R.drawable.ic_32_clock, R.color.predefined_purple_gradient_top, R.color.predefined_purple_gradient_bottom, title));
      }

      // The circles are assigned after construction. The list can be empty when every entry is
      // hidden or filtered out.
      QuickSheetAdapter.CirclesItem circlesItem = new QuickSheetAdapter.CirclesItem(0);
      circlesItem.circles = circles;
      return circlesItem;
   }

   public final void toggle() {
      // XOR with true flips expanded. It must change before animateMenu, which reads it to pick
      // the direction.
      this.expanded ^= true;
      this.animateMenu(true);
   }

   public interface FabListener {
   }

   /**
    * Declares no methods. animateMenu uses a Host only after casting it to DiaryDayController.
    */
   public interface Host {
   }

   public interface Sheet {
   }
}
