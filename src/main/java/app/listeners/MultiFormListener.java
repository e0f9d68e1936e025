/*
 * Collects callbacks for several form and purchase screens that share one type and target pair.
 * Every method except onBackClick ignores type and casts the target to the class it needs, so an
 * instance only serves the interface matching its target, and a call whose cast does not match
 * throws ClassCastException. The callbacks cover a portions click, a time pick inside a date-time
 * sheet, building the add-tag row for a tag group list, a buy button, back navigation and a dialog
 * button.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.LocalDateTime;
import java.time.LocalTime;

import app.analytics.ErrorReporter;
import purchases.PurchaseFlowCallback;
import app.callback.ActionCallback;
import app.listeners.TrackedBaseActivity;
import app.navigation.DateTimePickerSheet;
import app.ui.state.DayNoteState;
import app.ui3.FormAdapter;
import app.ui3.RecycledItem;
import app.ui3.ViewHolderPool;
import app.ui4.ActionButtonAdapter;
import app.ui4.MacroPresenter;
import app.ui4.PortionsSection;
import app.ui4.SectionTitleSection;
import app.ui4.TextItemBinder;
import app.ui4.TimePickerAdapter;
import androidx.viewbinding.ViewBindings;
import toolbar.ToolbarBinding;
import dialogs.AppDialog;
import net.dordaren.R;
import net.dordaren.view.activities.DebugEmojisActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.HeaderView;

public final class MultiFormListener implements HeaderView.BackClickListener, TimePickerAdapter.OnTimeSelected,
        ViewHolderPool.Factory, ActionButtonAdapter.ActionButtonListener, PortionsSection.Listener,
        AppDialog.DialogButtonCallback {
   public final int type;
   public final Object target;

   public MultiFormListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Walks from the section's title view through its owner and summary layout presenter to the
    * view, which handles the portions click.
    */
   @Override
   public void onClick() {
      ((SectionTitleSection) target).titleView.owner.summaryLayout.presenter.view.onPortionsClicked();
   }

   @Override
   public void onTimeSelected(LocalTime time) {
      DateTimePickerSheet sheet = (DateTimePickerSheet) target;
      // The view model keeps its date and only the time is replaced; with no view model the time
      // is dropped but the header is still refreshed.
      DayNoteState state = sheet.viewModel;
      if (state != null) {
         state.dateTime = LocalDateTime.of(state.dateTime.toLocalDate(), time);
      }
      TextItemBinder headerPresenter = sheet.headerPresenter;
      TextItemBinder.TextItemData data = headerPresenter.data;
      if (data != null) {
         // The header is rebound with its old primary and secondary text plus the sheet's validity
         // result computed after the change.
         boolean selectionValid = sheet.isSelectionValid();
         headerPresenter.bindText(new TextItemBinder.TextItemData(data.primary, data.secondary, selectionValid));
         return;
      }
      // Reached only when the header was never given data; any time change already made to the
      // view model stays in place.
      com.google.gson.internal.ErrorLogger.log("Header data is null. Should not happen!");
   }

   @Override
   public RecycledItem create(LayoutInflater inflater) {
      View view = inflater.inflate(R.layout.list_item_form_add_new_tag, ((FormAdapter.TagGroupViewHolder) target).binding.tags, false);
      // missingId always holds the id about to be checked, so the exception below names the first
      // view that was not found.
      int missingId = R.id.icon_background;
      RelativeLayout iconBackground = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.icon_background);
      if (iconBackground != null) {
         missingId = R.id.icon_menu;
         CircleButton iconMenu = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_menu);
         if (iconMenu != null) {
            missingId = R.id.icon_root;
            // The root and name views are only checked for presence; neither is passed to the
            // binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.icon_root) != null) {
               missingId = R.id.name;
               if ((TextView) ViewBindings.findChildViewById(view, R.id.name) != null) {
                  RelativeLayout root = (RelativeLayout) view;
                  ToolbarBinding binding = new ToolbarBinding(root, iconBackground, iconMenu, 3);
                  FormAdapter.AddTagButtonHolder item = new FormAdapter.AddTagButtonHolder();
                  item.binding = binding;
                  return item;
               }
            }
         }
      }
      // Example: if icon_menu is absent, missingId still equals icon_menu and the message names
      // that resource.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onButtonClicked() {
      PurchaseDefaultActivity activity = (PurchaseDefaultActivity) target;
      // The click is logged before the purchase flow callback is attached to the fasting screen.
      ErrorReporter.logEvent("p_ui_buy_button_clicked");
      activity.fastingScreen.setCallback(new PurchaseFlowCallback(activity, activity.purchaseFlowHandler));
   }

   @Override
   public void onBackClick() {
      TrackedBaseActivity activity;
      switch (type) {
         // Type 0 expects a DebugEmojisActivity and any other value a GoalSuggestionsActivity;
         // both go through normal back handling.
         case 0:
            activity = (DebugEmojisActivity) target;
            break;
         default:
            activity = (GoalSuggestionsActivity) target;
            break;
      }
      activity.onBackPressed();
   }

   @Override
   public void onClick(AppDialog dialog) {
      ((ActionCallback) target).onAction();
   }
}
