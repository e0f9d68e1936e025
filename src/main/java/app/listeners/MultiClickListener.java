/*
 * Routes clicks on several screens through one listener class, chosen by type. Type 0 opens a link
 * from the about screen, 1 shows the debug offer picker, 2 opens the language dialog in settings
 * and 4 confirms a frequency choice. Any other value, including 3, triggers a time entry's primary
 * action.
 */
package app.listeners;

import android.view.View;

import app.analytics.ErrorReporter;
import app.navigation.FrequencyPickerSheet;
import app.ui4.TimeEntryHolder;
import app.util2.LinkOpener;
import app.util2.LocaleUtils;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.SettingsActivity;

public final class MultiClickListener implements View.OnClickListener {
	public final Object target;
	public final int type;

	public MultiClickListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int i = this.type;
		Object obj = this.target;
		switch (i) {
			case 0:
				AboutActivity aboutActivity = (AboutActivity) obj;
				int defaultCode = AboutActivity.DEFAULT_CODE;
				LinkOpener.openLink(1, aboutActivity);
				return;
			case 1:
				DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj;
				int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
				debugPlusRelatedActivity.showOfferPicker(new DebugResultHandler(0, debugPlusRelatedActivity));
				return;
			case 2:
				SettingsActivity settingsActivity = (SettingsActivity) obj;
				int noResultCode = SettingsActivity.NO_RESULT_CODE;
				// The language dialog result goes to a DeepLinkCallback on the same activity, and
				// the click is logged right after the dialog is requested.
				LocaleUtils.showLanguageDialog(settingsActivity, "settings_language_changed", true, new DeepLinkCallback(settingsActivity));
				ErrorReporter.logEvent("settings_language_clicked");
				return;
			case 4:
				FrequencyPickerSheet frequencyPickerSheet = (FrequencyPickerSheet) obj;
				FrequencyPickerSheet.Listener listener = frequencyPickerSheet.listener;
				// The sheet closes whether or not a listener is set; with no listener the chosen
				// constraint is dropped.
				if (listener != null) {
					listener.onFrequencySelected(frequencyPickerSheet.viewModel.constraint);
				}
				frequencyPickerSheet.dismiss();
				return;
			default:
				((TimeEntryHolder) obj).listener.onPrimaryAction();
				return;
		}
	}
}
