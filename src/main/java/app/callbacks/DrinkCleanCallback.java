/*
 * Runs once the day-entry form state has loaded. It first cleans the pending form values against
 * the form definitions in owner.payload. Then it either checks meal history through
 * BooleanCallback or builds and shows the entry straight away.
 */
package app.callbacks;

import android.content.Context;

import app.di2.Modules;
import app.entryform.DayEntryFormState;
import app.listeners.FormAiResultCallback;

import java.util.List;
import java.util.ListIterator;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;

import app.callback.ResultListener;

public final class DrinkCleanCallback implements ResultListener {

	public final List drinks;
	public final EntryFormCallback owner;

	public DrinkCleanCallback(EntryFormCallback entryFormCallback, List drinks) {
		this.owner = entryFormCallback;
		this.drinks = drinks;
	}

	@Override
	public final void onResult(Object o) {
		DayEntryFormState result = (DayEntryFormState) o;

		EntryResultHandler input_handler = (EntryResultHandler) owner.context;
		FormAiResultCallback ready_handler = input_handler.callback;
		Context context = input_handler.context;
		List<FormEntity> forms = (List<FormEntity>) owner.payload;

		// The form definitions are stored on the activity before cleaning, so later steps read the
		// same list.
		ready_handler.activity.formEntities = forms;
		List<FormValue> values = input_handler.items;
		int i = FormAiPresenter.DEFAULT_VALUE;
		// Each value is matched to a form by unique id. A cleaned, non-empty value replaces the
		// original in place, while an empty or unmatched value is removed. When forms is null,
		// every value is dropped. The iterator edits input_handler.items directly, and that same
		// list is passed on below.
		for (ListIterator<FormValue> listIterator = values.listIterator(); listIterator.hasNext(); ) {
			FormValue responseValue = listIterator.next();
			FormEntity matchingForm = null;
			if (forms != null) {
				for (FormEntity form : forms) {
					int i2 = FormAiPresenter.DEFAULT_VALUE;
					if (form.getUniqueId().equals(responseValue.getUniqueId())) {
						matchingForm = form;
						break;
					}
				}
			}
			if (matchingForm != null) {
				FormValue formValueCleaned = matchingForm.cleanValue(responseValue);
				if (!formValueCleaned.isEmpty()) {
					listIterator.set(formValueCleaned);
				} else {
					listIterator.remove();
				}
			} else {
				listIterator.remove();
			}
		}

		// The history check applies only when editing an entry not yet saved in the database, with
		// a non-empty result. The return keeps buildAndShowEntry from also running here;
		// BooleanCallback carries the same arguments on.
		if (input_handler.isEditing &&
			!result.entry.isSavedInDb() &&
				!result.isEmpty()) {
			Modules.get(MealHistoryView.class).loadHistory(new BooleanCallback(
					this,
					context,
					result,
					input_handler.isEditing,
					(List) owner.payload,
					input_handler.items,
					drinks,
					ready_handler));

			return;
		}

		FormAiPresenter.buildAndShowEntry(
				input_handler.owner,
				context,
				result,
				input_handler.isEditing,
				false,
				(List) owner.payload,
				input_handler.items,
				drinks,
				ready_handler);
	}
}
