package dialogs;

import android.content.Context;

import java.util.Arrays;

import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;

/**
 * The list of actions on one entry of a day (or on the day's weight), each handed to the listener.
 */
public final class EntryActionsDialog {

    /**
     * Edit, duplicate, move to another day and delete, in this order. Moving opens the entry with
     * its date picker, so the same row also changes the entry's date.
     */
    public static AppDialog show(Context context, DayEntry entry, Listener listener) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.title = context.getString(R.string.entry);
        builder.items(Arrays.asList(context.getString(R.string.edit), context.getString(R.string.duplicate_verb),
                context.getString(R.string.move_to_another_group_move), context.getString(R.string.delete)));
        builder.listCallback = position -> {
            if (position == 0) {
                listener.onEntryEdited(entry);
            } else if (position == 1) {
                listener.onEntryCopied(entry);
            } else if (position == 2) {
                listener.onEntryMoved(entry);
            } else {
                listener.onEntryDeleted(entry);
            }
        };
        return builder.show();
    }

    /** Edit and delete for the day's weight. */
    public static AppDialog show(Context context, WeightEntry weightEntry, Listener listener) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.title = context.getString(R.string.weight);
        builder.items(Arrays.asList(context.getString(R.string.edit), context.getString(R.string.delete)));
        builder.listCallback = position -> {
            if (position == 0) {
                listener.onWeightEdited(weightEntry);
            } else {
                listener.onWeightDeleted(weightEntry);
            }
        };
        return builder.show();
    }

    public interface Listener {
        void onEntryEdited(DayEntry entry);

        void onEntryCopied(DayEntry entry);

        /** Gives the entry another date. */
        void onEntryMoved(DayEntry entry);

        void onEntryDeleted(DayEntry entry);

        void onWeightEdited(WeightEntry weightEntry);

        void onWeightDeleted(WeightEntry weightEntry);
    }
}
