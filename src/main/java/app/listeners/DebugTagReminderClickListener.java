package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.ui4.ChoiceBinder;
import app.util2.DialogFactory;
import app.util2.SettingsOpener;
import net.dordaren.R;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import search.SearchInput;

/**
 * One listener class shared by several screens. The actionId fixes which type target must be, so a
 * mismatched pair throws ClassCastException only when the view is clicked.
 */
public final class DebugTagReminderClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public DebugTagReminderClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                DialogFactory.buildWhatsNextDialog(activity, new androidx.datastore.preferences.protobuf.e_2(),
                        new androidx.datastore.preferences.protobuf.e_2(),
                        new androidx.datastore.preferences.protobuf.e_2()).show();
                return;
            }
            case 1:
                ((DebugPlusRelatedActivity) target).purchaseHelper.refresh();
                return;
            case 2: {
                EditTagActivity activity = (EditTagActivity) target;
                // The text-input dialog opens prefilled with the tag's current name.
                String name = activity.tag.getName();
                EditTagCallback callback = new EditTagCallback(activity, 0);
                DialogFactory.buildEditTextDialog(activity, name, activity.getString(R.string.tag_name), 20, new TextInputCallback(4, callback)).show();
                return;
            }
            case 3:
                SettingsOpener.open(12, (RemindersIssuesActivity) target);
                return;
            case 4: {
                SearchInput searchInput = (SearchInput) target;
                EditText editText = searchInput.editText;
                // Without an EditText nothing is cleared, and onCleared is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    // onCleared still runs when getText returns null.
                    if (text != null) {
                        text.clear();
                    }
                    searchInput.onCleared();
                }
                return;
            }
            // Every actionId other than 0 to 4 ends here, so target must then be a ChoiceBinder,
            // and every link in this chain must be non-null.
            default:
                ((ChoiceBinder) target).optionBinder.owner.summaryLayout.presenter.view.onEditNameClicked();
                return;
        }
    }
}
