package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

/**
 * Main menu binding: a header, five menu items, seven labels, three inner LinearLayouts, a logo, a
 * divider and a button under a RelativeLayout root.
 */
public final class MainMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton button;

  @NonNull
  public final View divider;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView item1;

  @NonNull
  public final MenuItemView item2;

  @NonNull
  public final MenuItemView item3;

  @NonNull
  public final MenuItemView item4;

  @NonNull
  public final MenuItemView item5;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final ImageView logoImage;

  /**
   * Parameter order differs from field order, so callers must follow this signature. Several
   * parameters share a type, for example item1 to item5 and label1 to label7, so a swap still
   * compiles.
   */
  public MainMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull HeaderView header, @NonNull LinearLayout layout1, @NonNull MenuItemView item1,
      @NonNull MenuItemView item2, @NonNull MenuItemView item3, @NonNull MenuItemView item4,
      @NonNull MenuItemView item5, @NonNull LinearLayout layout2, @NonNull ImageView logoImage,
      @NonNull View divider, @NonNull RectangleButton button, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView label6, @NonNull TextView label7) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.header = header;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
