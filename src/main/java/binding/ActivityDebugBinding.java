/*
 * Holds typed references to the debug menu's header, container and twenty menu items. bind checks
 * the required children of an inflated root one by one. It either builds the binding from all of
 * them or throws for the first one that is missing. Each item is then reachable through its own
 * field, and getRoot gives the view to display.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Debug menu screen: a header and one menu item per debug tool, in a container.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast rather than looked up; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up by R.id.container in bind; only root is cast instead of searched for.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  /**
   * These twenty item fields are filled from bind's lookups, one id each, or from a direct
   * constructor call.
   */
  @NonNull
  public final MenuItemView itemBackup;

  @NonNull
  public final MenuItemView itemColors;

  @NonNull
  public final MenuItemView itemDeleteEntries;

  @NonNull
  public final MenuItemView itemDialogs;

  @NonNull
  public final MenuItemView itemEmojis;

  @NonNull
  public final MenuItemView itemExperiments;

  @NonNull
  public final MenuItemView itemFlags;

  @NonNull
  public final MenuItemView itemGenerateEntries;

  @NonNull
  public final MenuItemView itemGenerateFasts;

  @NonNull
  public final MenuItemView itemGoals;

  @NonNull
  public final MenuItemView itemIcons;

  @NonNull
  public final MenuItemView itemNotifications;

  @NonNull
  public final MenuItemView itemOnboarding;

  @NonNull
  public final MenuItemView itemPhotos;

  @NonNull
  public final MenuItemView itemPlusRelated;

  @NonNull
  public final MenuItemView itemPremium;

  @NonNull
  public final MenuItemView itemRedDots;

  @NonNull
  public final MenuItemView itemResetApp;

  @NonNull
  public final MenuItemView itemResetNames;

  @NonNull
  public final MenuItemView itemTips;

  public ActivityDebugBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout container,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemBackup,
      @NonNull MenuItemView itemColors,
      @NonNull MenuItemView itemDeleteEntries,
      @NonNull MenuItemView itemDialogs,
      @NonNull MenuItemView itemEmojis,
      @NonNull MenuItemView itemExperiments,
      @NonNull MenuItemView itemFlags,
      @NonNull MenuItemView itemGenerateEntries,
      @NonNull MenuItemView itemGenerateFasts,
      @NonNull MenuItemView itemGoals,
      @NonNull MenuItemView itemIcons,
      @NonNull MenuItemView itemNotifications,
      @NonNull MenuItemView itemOnboarding,
      @NonNull MenuItemView itemPhotos,
      @NonNull MenuItemView itemPlusRelated,
      @NonNull MenuItemView itemPremium,
      @NonNull MenuItemView itemRedDots,
      @NonNull MenuItemView itemResetApp,
      @NonNull MenuItemView itemResetNames,
      @NonNull MenuItemView itemTips) {
    // Plain assignment in parameter order, with no validation.
    this.root = root;
    this.container = container;
    this.header = header;
    this.itemBackup = itemBackup;
    this.itemColors = itemColors;
    this.itemDeleteEntries = itemDeleteEntries;
    this.itemDialogs = itemDialogs;
    this.itemEmojis = itemEmojis;
    this.itemExperiments = itemExperiments;
    this.itemFlags = itemFlags;
    this.itemGenerateEntries = itemGenerateEntries;
    this.itemGenerateFasts = itemGenerateFasts;
    this.itemGoals = itemGoals;
    this.itemIcons = itemIcons;
    this.itemNotifications = itemNotifications;
    this.itemOnboarding = itemOnboarding;
    this.itemPhotos = itemPhotos;
    this.itemPlusRelated = itemPlusRelated;
    this.itemPremium = itemPremium;
    this.itemRedDots = itemRedDots;
    this.itemResetApp = itemResetApp;
    this.itemResetNames = itemResetNames;
    this.itemTips = itemTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object that bind cast from its argument, so it is the view that was inflated.
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, which is what the exception names
    // if that lookup finds nothing.
    int id;
    // In this labelled block, break jumps past the return to the throw, so a successful pass never
    // reaches the error code.
    missingId: {
      // Lookups stop at the first failure, so one call reports at most one missing view even when
      // several are absent.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // findChildViewById returns its result as the declared local type. A view with a matching id
      // but another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      id = R.id.item_backup;
      MenuItemView itemBackup = ViewBindings.findChildViewById(rootView, id);
      if (itemBackup == null) {
        break missingId;
      }

      id = R.id.item_colors;
      MenuItemView itemColors = ViewBindings.findChildViewById(rootView, id);
      if (itemColors == null) {
        break missingId;
      }

      id = R.id.item_delete_entries;
      MenuItemView itemDeleteEntries = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteEntries == null) {
        break missingId;
      }

      id = R.id.item_dialogs;
      MenuItemView itemDialogs = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogs == null) {
        break missingId;
      }

      id = R.id.item_emojis;
      MenuItemView itemEmojis = ViewBindings.findChildViewById(rootView, id);
      if (itemEmojis == null) {
        break missingId;
      }

      id = R.id.item_experiments;
      MenuItemView itemExperiments = ViewBindings.findChildViewById(rootView, id);
      if (itemExperiments == null) {
        break missingId;
      }

      id = R.id.item_flags;
      MenuItemView itemFlags = ViewBindings.findChildViewById(rootView, id);
      if (itemFlags == null) {
        break missingId;
      }

      id = R.id.item_generate_entries;
      MenuItemView itemGenerateEntries = ViewBindings.findChildViewById(rootView, id);
      if (itemGenerateEntries == null) {
        break missingId;
      }

      id = R.id.item_generate_fasts;
      MenuItemView itemGenerateFasts = ViewBindings.findChildViewById(rootView, id);
      if (itemGenerateFasts == null) {
        break missingId;
      }

      // Suppose item_goals were absent. The eleven lookups before it have already succeeded, and
      // the break leaves id at R.id.item_goals, so the message names it. item_icons through
      // item_tips are never searched.
      id = R.id.item_goals;
      MenuItemView itemGoals = ViewBindings.findChildViewById(rootView, id);
      if (itemGoals == null) {
        break missingId;
      }

      id = R.id.item_icons;
      MenuItemView itemIcons = ViewBindings.findChildViewById(rootView, id);
      if (itemIcons == null) {
        break missingId;
      }

      id = R.id.item_notifications;
      MenuItemView itemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifications == null) {
        break missingId;
      }

      id = R.id.item_onboarding;
      MenuItemView itemOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (itemOnboarding == null) {
        break missingId;
      }

      id = R.id.item_photos;
      MenuItemView itemPhotos = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotos == null) {
        break missingId;
      }

      id = R.id.item_plus_related;
      MenuItemView itemPlusRelated = ViewBindings.findChildViewById(rootView, id);
      if (itemPlusRelated == null) {
        break missingId;
      }

      id = R.id.item_premium;
      MenuItemView itemPremium = ViewBindings.findChildViewById(rootView, id);
      if (itemPremium == null) {
        break missingId;
      }

      id = R.id.item_red_dots;
      MenuItemView itemRedDots = ViewBindings.findChildViewById(rootView, id);
      if (itemRedDots == null) {
        break missingId;
      }

      id = R.id.item_reset_app;
      MenuItemView itemResetApp = ViewBindings.findChildViewById(rootView, id);
      if (itemResetApp == null) {
        break missingId;
      }

      id = R.id.item_reset_names;
      MenuItemView itemResetNames = ViewBindings.findChildViewById(rootView, id);
      if (itemResetNames == null) {
        break missingId;
      }

      // This is the last required child; passing this check means all twenty-two lookups
      // succeeded.
      id = R.id.item_tips;
      MenuItemView itemTips = ViewBindings.findChildViewById(rootView, id);
      if (itemTips == null) {
        break missingId;
      }

      // Arguments are positional and twenty of them share the type MenuItemView. Swapping two
      // still compiles but wires one item's field to another's view, so keep this order in step
      // with the constructor.
      return new ActivityDebugBinding((LinearLayout) rootView, container, header, itemBackup, itemColors,
        itemDeleteEntries, itemDialogs, itemEmojis, itemExperiments, itemFlags,
        itemGenerateEntries, itemGenerateFasts, itemGoals, itemIcons, itemNotifications,
        itemOnboarding, itemPhotos, itemPlusRelated, itemPremium, itemRedDots,
        itemResetApp, itemResetNames, itemTips);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName converts it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so bind declares nothing and a missing view surfaces when
    // the layout is first bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
