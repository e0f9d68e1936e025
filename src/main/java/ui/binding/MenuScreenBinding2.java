/*
 * Holds the views of a menu screen: a RelativeLayout root, a container layout, a HeaderView and
 * five MenuItemView entries, two of them named item1 and item3. It is built only through the
 * constructor, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView item1;

  @NonNull
  public final MenuItemView remindersItem;

  @NonNull
  public final MenuItemView item3;

  @NonNull
  public final MenuItemView stopGoalItem;

  @NonNull
  public final MenuItemView targetWeightItem;

  /**
   * The five MenuItemView arguments share one type, so swapping two of them still compiles but
   * binds the wrong entries.
   */
  public MenuScreenBinding2(@NonNull RelativeLayout root, @NonNull LinearLayout container,
      @NonNull HeaderView header, @NonNull MenuItemView item1, @NonNull MenuItemView remindersItem,
      @NonNull MenuItemView item3, @NonNull MenuItemView stopGoalItem, @NonNull MenuItemView targetWeightItem) {
    this.root = root;
    this.container = container;
    this.header = header;
    this.item1 = item1;
    this.remindersItem = remindersItem;
    this.item3 = item3;
    this.stopGoalItem = stopGoalItem;
    this.targetWeightItem = targetWeightItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
