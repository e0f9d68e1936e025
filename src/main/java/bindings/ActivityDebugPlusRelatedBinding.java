package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Debug screen for premium and offer states: a header and 24 menu rows, numbered in the order of
 * their ids (item_billing_mock_enabled first, item_show_thank_you last).
 */
public final class ActivityDebugPlusRelatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView menuItem1;

  @NonNull
  public final MenuItemView menuItem2;

  @NonNull
  public final MenuItemView menuItem3;

  @NonNull
  public final MenuItemView menuItem4;

  @NonNull
  public final MenuItemView menuItem5;

  @NonNull
  public final MenuItemView menuItem6;

  @NonNull
  public final MenuItemView menuItem7;

  @NonNull
  public final MenuItemView menuItem8;

  @NonNull
  public final MenuItemView menuItem9;

  @NonNull
  public final MenuItemView menuItem10;

  @NonNull
  public final MenuItemView menuItem11;

  @NonNull
  public final MenuItemView menuItem12;

  @NonNull
  public final MenuItemView menuItem13;

  @NonNull
  public final MenuItemView menuItem14;

  @NonNull
  public final MenuItemView menuItem15;

  @NonNull
  public final MenuItemView menuItem16;

  @NonNull
  public final MenuItemView menuItem17;

  @NonNull
  public final MenuItemView menuItem18;

  @NonNull
  public final MenuItemView menuItem19;

  @NonNull
  public final MenuItemView menuItem20;

  @NonNull
  public final MenuItemView menuItem21;

  @NonNull
  public final MenuItemView menuItem22;

  @NonNull
  public final MenuItemView menuItem23;

  @NonNull
  public final MenuItemView menuItem24;

  public ActivityDebugPlusRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView header,
      @NonNull MenuItemView menuItem1,
      @NonNull MenuItemView menuItem2,
      @NonNull MenuItemView menuItem3,
      @NonNull MenuItemView menuItem4,
      @NonNull MenuItemView menuItem5,
      @NonNull MenuItemView menuItem6,
      @NonNull MenuItemView menuItem7,
      @NonNull MenuItemView menuItem8,
      @NonNull MenuItemView menuItem9,
      @NonNull MenuItemView menuItem10,
      @NonNull MenuItemView menuItem11,
      @NonNull MenuItemView menuItem12,
      @NonNull MenuItemView menuItem13,
      @NonNull MenuItemView menuItem14,
      @NonNull MenuItemView menuItem15,
      @NonNull MenuItemView menuItem16,
      @NonNull MenuItemView menuItem17,
      @NonNull MenuItemView menuItem18,
      @NonNull MenuItemView menuItem19,
      @NonNull MenuItemView menuItem20,
      @NonNull MenuItemView menuItem21,
      @NonNull MenuItemView menuItem22,
      @NonNull MenuItemView menuItem23,
      @NonNull MenuItemView menuItem24) {
    this.rootView = rootView;
    this.header = header;
    this.menuItem1 = menuItem1;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.menuItem6 = menuItem6;
    this.menuItem7 = menuItem7;
    this.menuItem8 = menuItem8;
    this.menuItem9 = menuItem9;
    this.menuItem10 = menuItem10;
    this.menuItem11 = menuItem11;
    this.menuItem12 = menuItem12;
    this.menuItem13 = menuItem13;
    this.menuItem14 = menuItem14;
    this.menuItem15 = menuItem15;
    this.menuItem16 = menuItem16;
    this.menuItem17 = menuItem17;
    this.menuItem18 = menuItem18;
    this.menuItem19 = menuItem19;
    this.menuItem20 = menuItem20;
    this.menuItem21 = menuItem21;
    this.menuItem22 = menuItem22;
    this.menuItem23 = menuItem23;
    this.menuItem24 = menuItem24;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
