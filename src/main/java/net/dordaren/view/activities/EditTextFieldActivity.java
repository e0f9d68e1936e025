/*
 * Edit screen for a text field entity in the shared entity-form flow. It shows no list rows and
 * mostly answers the base activity's hooks with analytics events and confirmation-mode rules.
 * Finishing first saves the form entity. superFinishWithResult and the static
 * finishWithSuperResult let other code run the base finishWithResult on this activity.
 */
package net.dordaren.view.activities;

import android.os.Bundle;

import app.compat.ControllerCallback;

import app.listeners.EditFormEntityActivity;
import app.listeners.MultiActionCallback2;
import app.listeners.MultiEventListener;

import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TextField;

import app.util2.DialogFactory;

import app.analytics.ErrorReporter;

public class EditTextFieldActivity extends EditFormEntityActivity {
  public static final int DEFAULT_VALUE = 0;

  private static final String IS_IN_CONFIRMATION_MODE = "IS_IN_CONFIRMATION_MODE";

  /**
   * Restored from the extras and written to the saved state. It hides archive and delete and shows
   * the confirm button.
   */
  public boolean inConfirmationMode;

  // Lets callbacks run the base implementation of finishWithResult
  public static void finishWithSuperResult(EditTextFieldActivity activity) {
    activity.superFinishWithResult();
  }

  @Override
  public final void handleIntentExtras(Bundle extras) {
    super.handleIntentExtras(extras);

    this.inConfirmationMode = extras.getBoolean(IS_IN_CONFIRMATION_MODE, false);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean(IS_IN_CONFIRMATION_MODE, inConfirmationMode);
  }

  @Override
  public final String getScreenName() {
    return "EditTextFieldActivity";
  }

  @Override
  public final List buildItems(FormEntity entity) {
    TextField formEntity = (TextField)entity;

    // Neither list has rows; the cast entity is not read.
    return Collections.EMPTY_LIST;
  }

  @Override
  public final List buildSecondaryItems(FormEntity entity) {
    TextField formEntity = (TextField)entity;

    return Collections.EMPTY_LIST;
  }

  @Override
  public final void prepareColorChange() {
    ErrorReporter.logEvent("entity_detail_text_field_color_changed");
  }

  @Override
  public final void onEntityDeleted() {
    ErrorReporter.logEvent("entity_detail_text_field_deleted");
  }

  @Override
  public final void onEntityReady() {
    ErrorReporter.logEvent("entity_detail_text_field_archived");
  }

  @Override
  public final boolean isArchivable() {
    return (entity.isSavedInDb() && !inConfirmationMode);
  }

  @Override
  public final boolean isDeletable() {
    return (entity.isSavedInDb() && !inConfirmationMode);
  }

  @Override
  public final boolean isConfirmButtonVisible() {
    // Unlike the tag group screen, the confirm button here does not depend on the entity's
    // content.
    return inConfirmationMode;
  }

  @Override
  public final void saveEntity() {
    ErrorReporter.logEvent("entity_detail_text_field_name_changed");
  }

  @Override
  public final void finishWithResult() {
    // Overrides the base finish. It saves the entity first and hands the next step to
    // MultiActionCallback2.
    entityService.saveFormEntity(
        entity,
        new MultiActionCallback2(0, this)
    );
  }

  @Override
  public final void onBackPressed() {
    // Outside confirmation mode back finishes at once. Inside it, stored and unsaved entities get
    // the discard-changes dialog with different callbacks.
    if (inConfirmationMode) {
      if (((TextField)entity).isSavedInDb())
      {
        DialogFactory.buildDiscardChangesDialog(this, new ControllerCallback(2, this)).show();
      } else {
        DialogFactory.buildDiscardChangesDialog(this, new MultiEventListener(1, this)).show();
      }
    } else {
      this.finish();
    }
  }

  /**
   * A super call can only be made from inside this class, so this private wrapper exposes the base
   * finishWithResult to the static helper.
   */
  private void superFinishWithResult() {
    super.finishWithResult();
  }
}
