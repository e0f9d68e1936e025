/*
 * Holds the header and seventeen MenuItemViews of a settings menu under a LinearLayout root. The
 * constructor assigns each argument to its field with no lookup or null check, and getRoot returns
 * the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import androidx.viewbinding.ViewBinding;

public final class SettingsMenuBinding3 implements ViewBinding {
   public final LinearLayout rootView;
   public final HeaderView header;
   public final MenuItemView menuItemFeedback;
   public final MenuItemView menuItemProfile;
   public final MenuItemView menuItemReminder;
   public final MenuItemView menuItemTemplate;
   public final MenuItemView menuItemTracking;
   public final MenuItemView menuItemArchive;
   public final MenuItemView menuItemBackup;
   public final MenuItemView menuItemSchedule1;
   public final MenuItemView menuItemSchedule2;
   public final MenuItemView menuItemSetupPassCode;
   public final MenuItemView menuItemSchedule3;
   public final MenuItemView menuItemSetupAppLock;
   public final MenuItemView menuItemSchedule4;
   public final MenuItemView menuItemSchedule5;
   public final MenuItemView menuItemSchedule6;
   public final MenuItemView menuItemSchedule7;
   public final MenuItemView archiveSettings;

   /**
    * All seventeen MenuItemView parameters share one type, so only position ties each to a field.
    * The schedule items are interleaved with the passcode and app lock items, which makes order
    * mistakes easy to miss.
    */
   public SettingsMenuBinding3(LinearLayout rootView, HeaderView header, MenuItemView menuItemFeedback, MenuItemView menuItemProfile, MenuItemView menuItemReminder, MenuItemView menuItemTemplate, MenuItemView menuItemTracking, MenuItemView menuItemArchive, MenuItemView menuItemBackup, MenuItemView menuItemSchedule, MenuItemView menuItemSchedule2, MenuItemView menuItemSetupPassCode, MenuItemView menuItemSchedule3, MenuItemView menuItemSetupAppLock, MenuItemView menuItemSchedule4, MenuItemView menuItemSchedule5, MenuItemView menuItemSchedule6, MenuItemView menuItemSchedule7, MenuItemView archiveSettings) {
      this.rootView = rootView;
      this.header = header;
      this.menuItemFeedback = menuItemFeedback;
      this.menuItemProfile = menuItemProfile;
      this.menuItemReminder = menuItemReminder;
      this.menuItemTemplate = menuItemTemplate;
      this.menuItemTracking = menuItemTracking;
      this.menuItemArchive = menuItemArchive;
      this.menuItemBackup = menuItemBackup;
      // The parameter menuItemSchedule is stored in menuItemSchedule1. The other schedule
      // parameters keep names that match their fields.
      this.menuItemSchedule1 = menuItemSchedule;
      this.menuItemSchedule2 = menuItemSchedule2;
      this.menuItemSetupPassCode = menuItemSetupPassCode;
      this.menuItemSchedule3 = menuItemSchedule3;
      this.menuItemSetupAppLock = menuItemSetupAppLock;
      this.menuItemSchedule4 = menuItemSchedule4;
      this.menuItemSchedule5 = menuItemSchedule5;
      this.menuItemSchedule6 = menuItemSchedule6;
      this.menuItemSchedule7 = menuItemSchedule7;
      // archiveSettings is a field separate from menuItemArchive. Both are MenuItemViews taken
      // from different constructor positions.
      this.archiveSettings = archiveSettings;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }
}
