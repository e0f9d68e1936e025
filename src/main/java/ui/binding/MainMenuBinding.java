/*
 * Gives the main menu screen typed access to its account area, backup menu entries, unavailable
 * notice and primary button, all fixed at construction. It has no inflate or bind method, so other
 * code finds each of the twenty views and passes them in constructor order. getRoot then returns
 * the RelativeLayout for display.
 */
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
 * pictureAccountBackground and a primaryButton under a RelativeLayout root.
 */
public final class MainMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectangleButton primaryButton;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View pictureAccountBackground;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView item1;

  @NonNull
  public final MenuItemView itemBackupReminders;

  @NonNull
  public final MenuItemView itemLogOut;

  @NonNull
  public final MenuItemView itemRestoreBackup;

  @NonNull
  public final MenuItemView itemTransferOverCellular;

  @NonNull
  public final TextView textAccountEmail;

  @NonNull
  public final TextView textAccountName;

  @NonNull
  public final TextView textLastSuccessfulBackup;

  @NonNull
  public final TextView textLastSuccessfulBackupTitle;

  @NonNull
  public final TextView textTapToConnectAccount;

  @NonNull
  public final TextView textUnavailableDescription;

  @NonNull
  public final TextView textUnavailableTitle;

  @NonNull
  public final LinearLayout layout;

  /**
   * A LinearLayout rather than a MenuItemView, so the MenuItemView API does not apply to this
   * item; only LinearLayout methods are reachable.
   */
  @NonNull
  public final LinearLayout itemAccount;

  @NonNull
  public final LinearLayout layoutUnavailable;

  /**
   * Kept apart from pictureAccountBackground, and both are required; callers set the image here
   * and the backdrop there.
   */
  @NonNull
  public final ImageView pictureAccount;

  /**
   * Parameter order differs from field order, so callers must follow this signature. Several
   * parameters share a type, for example item1 to itemTransferOverCellular and textAccountEmail to textUnavailableTitle, so a swap still
   * compiles.
   */
  public MainMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull HeaderView header, @NonNull LinearLayout itemAccount, @NonNull MenuItemView item1,
      @NonNull MenuItemView itemBackupReminders, @NonNull MenuItemView itemLogOut, @NonNull MenuItemView itemRestoreBackup,
      @NonNull MenuItemView itemTransferOverCellular, @NonNull LinearLayout layoutUnavailable, @NonNull ImageView pictureAccount,
      @NonNull View pictureAccountBackground, @NonNull RectangleButton primaryButton, @NonNull TextView textAccountEmail,
      @NonNull TextView textAccountName, @NonNull TextView textLastSuccessfulBackup, @NonNull TextView textLastSuccessfulBackupTitle,
      @NonNull TextView textTapToConnectAccount, @NonNull TextView textUnavailableDescription, @NonNull TextView textUnavailableTitle) {
    // Assignments run in field order, not parameter order; each of the twenty parameters is stored
    // exactly once and none is checked for null.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.pictureAccountBackground = pictureAccountBackground;
    this.header = header;
    this.item1 = item1;
    this.itemBackupReminders = itemBackupReminders;
    this.itemLogOut = itemLogOut;
    this.itemRestoreBackup = itemRestoreBackup;
    this.itemTransferOverCellular = itemTransferOverCellular;
    this.textAccountEmail = textAccountEmail;
    this.textAccountName = textAccountName;
    this.textLastSuccessfulBackup = textLastSuccessfulBackup;
    this.textLastSuccessfulBackupTitle = textLastSuccessfulBackupTitle;
    this.textTapToConnectAccount = textTapToConnectAccount;
    this.textUnavailableDescription = textUnavailableDescription;
    this.textUnavailableTitle = textUnavailableTitle;
    this.layout = layout;
    this.itemAccount = itemAccount;
    this.layoutUnavailable = layoutUnavailable;
    this.pictureAccount = pictureAccount;
  }

  /**
   * Returns the outer RelativeLayout, not the inner LinearLayout held in layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
