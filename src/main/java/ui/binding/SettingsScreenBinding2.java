/*
 * Binds a RelativeLayout screen made of a header, a title, a LinearLayout list, seven menu item
 * views and five text values, each kept in a final field. It does no lookup; the caller passes
 * views already found, and getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import androidx.viewbinding.ViewBinding;

public final class SettingsScreenBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Inner container for the items; getRoot returns rootView, not this.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final MenuItemView firstItem;

  @NonNull
  public final MenuItemView fifthItem;

  @NonNull
  public final MenuItemView fourthItem;

  @NonNull
  public final MenuItemView secondItem;

  @NonNull
  public final MenuItemView seventhItem;

  @NonNull
  public final MenuItemView sixthItem;

  @NonNull
  public final MenuItemView thirdItem;

  @NonNull
  public final HeaderView header;

  /**
   * textValue1 to textValue5 are numbered while the items are named first to seventh; the two sets
   * are separate and have different counts.
   */
  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order mixes types: firstItem comes before list, titleText and header sit between
   * fourthItem and fifthItem, and the five text values come last; seven arguments are MenuItemView
   * and six are TextView, so a swap compiles.
   */
  public SettingsScreenBinding2(@NonNull final RelativeLayout rootView,
      @NonNull final MenuItemView firstItem, @NonNull final LinearLayout list,
      @NonNull final MenuItemView secondItem, @NonNull final MenuItemView thirdItem,
      @NonNull final MenuItemView fourthItem, @NonNull final TextView titleText,
      @NonNull final HeaderView header, @NonNull final MenuItemView fifthItem,
      @NonNull final MenuItemView sixthItem, @NonNull final MenuItemView seventhItem,
      @NonNull final TextView textValue1, @NonNull final TextView textValue2,
      @NonNull final TextView textValue3, @NonNull final TextView textValue4,
      @NonNull final TextView textValue5) {
    this.rootView = rootView;
    this.list = list;
    this.firstItem = firstItem;
    this.fifthItem = fifthItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
    this.header = header;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
