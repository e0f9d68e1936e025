/*
 * Holds a row's display data in plain public fields, which callers fill in after the int
 * constructor. Also keeps a fixed set of shared menu rows.
 */
package app.navigation;

import net.dordaren.R;

/**
 * Display data for one sheet row. Resource fields that are never set stay 0, and value holds the
 * value the row stands for. A non-zero titleRes wins over title, badge is the row's icon, and
 * enabled shows the dividers.
 */
public final class SheetItem<TItem> {

  public String title;
  public int titleRes;
  public String description;
  public int badge;
  public int iconRes;
  public int gradientTopRes;
  public int gradientBottomRes;
  public boolean enabled;
  /** Shows the plus tag in place of the description. */
  public boolean locked;
  /**
   * Stays 0 unless set; among the predefined rows, only delete sets it, to the negative color.
   */
  public int textColorRes;
  public TItem value;

  public SheetItem() {
    throw null;
  }

  /**
   * The int argument is ignored. Every row built in the code shown uses this constructor.
   */
  public SheetItem(int unused) {
  }

  /**
   * Eight shared rows, built once in the static block. Their fields are public and mutable, so a
   * change to one is seen by everyone who uses it.
   */
  public static final class PredefinedItems {

    public static final SheetItem archive;
    public static final SheetItem delete;
    public static final SheetItem edit;
    public static final SheetItem moveToAnotherGroup;
    public static final SheetItem restore;
    public static final SheetItem settings;
    public static final SheetItem showDetails;
    public static final SheetItem stats;

    static {
      // Each row sets titleRes, iconRes and a gradient top and bottom pair from one color family;
      // delete also sets textColorRes. Unset fields stay at their defaults, so no predefined row
      // is enabled or locked.
      SheetItem item = new SheetItem(0);
      item.titleRes = R.string.edit;
      item.iconRes = R.drawable.ic_menu_edit;
      item.gradientTopRes = R.color.predefined_mint_gradient_top;
      item.gradientBottomRes = R.color.predefined_mint_gradient_bottom;
      edit = item;
      item = new SheetItem(0);
      item.titleRes = R.string.restore;
      item.iconRes = R.drawable.ic_menu_restore;
      item.gradientTopRes = R.color.predefined_blue_gradient_top;
      item.gradientBottomRes = R.color.predefined_blue_gradient_bottom;
      restore = item;
      item = new SheetItem(0);
      item.titleRes = R.string.archive;
      item.iconRes = R.drawable.ic_menu_archive;
      item.gradientTopRes = R.color.predefined_blue_gradient_top;
      item.gradientBottomRes = R.color.predefined_blue_gradient_bottom;
      archive = item;
      item = new SheetItem(0);
      item.titleRes = R.string.delete;
      item.iconRes = R.drawable.ic_menu_trash;
      item.gradientTopRes = R.color.predefined_pink_gradient_top;
      item.gradientBottomRes = R.color.predefined_pink_gradient_bottom;
      item.textColorRes = R.color.negative;
      delete = item;
      item = new SheetItem(0);
      item.titleRes = R.string.stats;
      item.iconRes = R.drawable.ic_menu_chart;
      item.gradientTopRes = R.color.predefined_orange_gradient_top;
      item.gradientBottomRes = R.color.predefined_orange_gradient_bottom;
      stats = item;
      item = new SheetItem(0);
      item.titleRes = R.string.settings;
      item.iconRes = R.drawable.ic_menu_settings;
      item.gradientTopRes = R.color.predefined_blue_gradient_top;
      item.gradientBottomRes = R.color.predefined_blue_gradient_bottom;
      settings = item;
      item = new SheetItem(0);
      item.titleRes = R.string.show_details;
      item.iconRes = R.drawable.ic_menu_info;
      item.gradientTopRes = R.color.predefined_mint_gradient_top;
      item.gradientBottomRes = R.color.predefined_mint_gradient_bottom;
      showDetails = item;
      item = new SheetItem(0);
      item.titleRes = R.string.move_to_another_group;
      item.iconRes = R.drawable.ic_menu_truck;
      item.gradientTopRes = R.color.predefined_orange_gradient_top;
      item.gradientBottomRes = R.color.predefined_orange_gradient_bottom;
      moveToAnotherGroup = item;
    }
  }

}
