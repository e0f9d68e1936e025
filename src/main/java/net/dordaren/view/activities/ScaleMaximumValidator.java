/*
 * Checks a number entered as a new scale maximum before applying it to the entity being edited. A
 * value outside the accepted range, or below the given maximumValue, shows a red dialog and leaves
 * the entity unchanged. Otherwise the value is converted back to database units and set on the
 * activity as an updated NumberScale.
 */
package net.dordaren.view.activities;

import app.callback.ResultListener;
import dialogs.AppDialog;
import app.util2.DialogFactory;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import app.listeners.EditFormEntityActivity;

public final class ScaleMaximumValidator implements ResultListener<Integer> {

		public final Float maximumValue;
		public final EditFormEntityActivity activity;
		public final NumberScale scale;

		public ScaleMaximumValidator(EditFormEntityActivity activity, NumberScale scale, Float maximumValue) {
			this.activity = activity;
			this.scale = scale;
			this.maximumValue = maximumValue;
		}

		@Override
		public void onResult(Integer result) {
			NumberScale scale = this.scale;
			EditFormEntityActivity activity = this.activity;

			// Accepted values run from 3 up to 9,999,998 inclusive. Null, 2 or 9,999,999 all lead
			// to the out-of-range dialog.
			if (result != null && result >= 3 && result < 9999999) {
				// maximumValue is converted to display units and rounded before comparing. For
				// example, if it displays as 62.6 it rounds to 63, so an entry of 62 is rejected
				// and 63 passes. A null maximumValue skips this check.
				if (maximumValue != null && result < Math.round(scale.toDisplayValue(maximumValue.floatValue()))) {
					String formattedMaximumValue = scale.toDisplayStringWithUnit(maximumValue, activity, LocaleUtils.getLocale());
					String title = activity.getString(R.string.dialog_cannot_apply_change_title);
					String description = activity.getString(R.string.dialog_cannot_apply_change_description, formattedMaximumValue);
					AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(activity);
					dialogBuilder.setPrimaryButtonText(R.string.ok);
					DialogFactory.buildCustomDialog(dialogBuilder, activity, title, description, R.color.dialog_red, R.drawable.pic_dialog_cone, null)
							.show();
					return;
				}

				// The entered value is in display units, so it goes back through toDatabaseValue
				// before withMaximum stores it.
				NumberScale updatedScale = scale.withMaximum(scale.toDatabaseValue(result.intValue()));

				activity.setEntity(updatedScale);
			} else {
				String title = activity.getString(R.string.dialog_number_outside_of_range_title);
				AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(activity);
				dialogBuilder.setPrimaryButtonText(R.string.ok);
				// The out-of-range dialog has a title and an empty description.
				DialogFactory.buildCustomDialog(dialogBuilder, activity, title, "", R.color.dialog_red, R.drawable.pic_dialog_cone, null)
						.show();
			}
		}
	}
