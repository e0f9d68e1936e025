/*
 * Handles a tap on one action row of the entity edit form by switching on the item's action code
 * and calling into the EditFormEntityActivity held by the host. Code 1 opens a rename dialog
 * chosen by the entity's type, 2 opens the color picker, 3 archives, 4 deletes, and 5 sets the
 * entity returned by withState(1). Codes 6 and 7 open the units and maximum editors, and 8 flips
 * the row's switch. Codes outside 1 to 8 do nothing.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;


import app.listeners.EditFormEntityActivity;

import app.listeners.ResultCallback;

import app.ui.ActionHandler;

import app.ui.CardActionHandler;

import app.ui.MultiActionHandler;

import app.util2.DialogFactory;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.view.activities.SelectColorActivity;
import net.dordaren.view.custom_views.MenuItemView;

public final class MenuClickListener implements View.OnClickListener {
  public final ItemListAdapter.ActionItem item;
  public final ItemListAdapter.FormCardsHost owner;

  public MenuClickListener(final ItemListAdapter.FormCardsHost owner,
         final ItemListAdapter.ActionItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(final View v) {
    final EditFormEntityActivity activity = owner.activity;

    final int action = this.item.action;
    if ((1) == action) {
      final FormEntity entity = activity.entity;
      if (entity instanceof TagGroupWithTags) {
        final String name = entity.getName();
        String hint = activity.getString(net.dordaren.R.string.group_name);
        // The dialog's result reaches the activity through an ActionHandler wrapping a
        // ResultCallback with code 0. Text fields below use the same chain but pass 40 instead of
        // 20.
        DialogFactory.buildEditTextDialog(activity,
            name,
            hint,
            20,
            new ActionHandler(new ResultCallback(activity,
                0))).show();
      } else if (entity instanceof TextField) {
        final String name = entity.getName();
        String hint =
            activity.getString(net.dordaren.R.string.note_name);
        DialogFactory.buildEditTextDialog(activity,
            name,
            hint,
            40,
            new ActionHandler(new ResultCallback(activity, 0))).show();
      } else if (entity instanceof TextScaleWithValues || entity instanceof NumberScale) {
        // Text and number scales use the scale-name dialog with the flag false, and the
        // ResultCallback is passed directly rather than wrapped.
        DialogFactory.buildScaleNameDialog(activity,
            entity.getName(),
            false,
        new ResultCallback(activity, 0)).show();
      } else if (entity instanceof PhotoFormEntity) {
        final String name = entity.getName();
        String hint = activity.getString(net.dordaren.R.string.photo_name);
        // Photos wrap the same ResultCallback in BackDialogAndTipCallbacks with 10 instead of an
        // ActionHandler.
        DialogFactory.buildEditTextDialog(activity,
            name,
            hint,
            20,
            new com.google.gson.internal.BackDialogAndTipCallbacks(10, new ResultCallback(activity,
                0))).show();
        return;
      } else {
        // Unknown entity types still get the scale name dialog after ErrorLogger.log is called, so a click
        // never goes unanswered.
        com.google.gson.internal.ErrorLogger.log("Non-existing entity type!");
        DialogFactory.buildScaleNameDialog(activity,
            activity.entity.getName(),
            false,
            new ResultCallback(activity, 0)).show();
      }

    } else if (3 == action) {
      // Archiving hands the activity to a CardActionHandler with code 2. Deletion below reuses
      // that handler and adds a MultiActionHandler with code 1.
      activity.formHelper.archiveEntity(activity.entity,
          new CardActionHandler(2,
          activity));
    } else if (5 == action) {
      final FormEntity updated;
      updated = activity.entity
          .withState(1);
      // setEntity receives the result of withState(1). This method does not change activity.entity
      // in any other way.
      activity.setEntity(updated);
    } else if ((2) == action) {
      activity.getClass();

      // Request code 103 identifies the color picker's result when it returns to the activity. The
      // entity's current color is sent in the COLOR extra.
      final int requestCode = 103;
      final Intent intent = new Intent(activity,
          SelectColorActivity.class);
      intent.putExtra("COLOR", activity.entity.getColor());

      activity.startActivityForResult(intent, requestCode);
    } else if ((4) == action) {
      activity.formHelper.deleteEntity(activity
              .entity,
          new MultiActionHandler(1,
          activity),
          new CardActionHandler(2,
          activity));
    } else if (6 == action) {
      activity.editUnits();
    } else if (7 == action) {
      activity.editMaxValue();
    } else if ((8) == action) {
      final MenuItemView menuItem;
      // The cast requires the holder's source view to be a MenuItemView for code 8 rows. Setting
      // the opposite of the switch's current state makes a tap on the row toggle the switch.
      menuItem = (MenuItemView) owner.holder.source;
      // Change value on user clicked on item
      menuItem.setChecked(!menuItem.binding.toggleSwitch.isChecked());
    }
  }
}
