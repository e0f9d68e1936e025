/*
 * Presents one day entry card and routes its actions to the entry actions handler. All three
 * actions follow the same path: the holder's owner, taken as an ExpandableListPresenter, gives its
 * headerMapper, whose host's listener is that handler. When the holder or the headerMapper is
 * null, each action does nothing. openPhoto opens a photo full screen, editEntry stores the entry
 * and its form group in the handler's day entry state and shows an action sheet, and
 * showPendingToast shows the photo sync status.
 */
package app.ui4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import app.di2.Pair2;
import app.listeners.PinProtectedActivity;
import app.navigation.EntryActionSheet;
import app.journal.JournalFragment;
import app.sync.DatedSyncRequest;
import app.ui3.ObjectPool;
import app.util2.LinkOpener;
import form.FormGroup;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import ui.binding.EmptyRelativeBinding;
import app.holders.OwnerHolder;
import java.util.ArrayList;
import java.util.List;

public final class PhotoSection
  extends BasePresenter<EmptyRelativeBinding, PhotoSection.PhotoModel> {

    /**
     * Immutable data for one card: the entry, its form group, header state, photo markers and
     * nutrition rows.
     */
    public static final class PhotoModel {
        public final DayEntry entry;
        public final FormGroup source;
        public final GoalDetailsAdapter.HeaderState detail;
        public final List<EmptyMarker> photos;
        public final MacroRowsHolder.MacroRowModel nutrition;
        /** Marks the entry that was opened last, which gets the highlight bar. */
        public final boolean highlighted;

        public PhotoModel(DayEntry entry, FormGroup source, GoalDetailsAdapter.HeaderState detail, List<EmptyMarker> photos, MacroRowsHolder.MacroRowModel nutrition, boolean highlighted) {
            this.entry = entry;
            this.source = source;
            this.detail = detail;
            this.photos = photos;
            this.nutrition = nutrition;
            this.highlighted = highlighted;
        }
    }

    public OwnerHolder holder;
    public ObjectPool photoRows;
    public GoalDetailsAdapter adapter;
    public ArrayList photos;
    public LayoutInflater inflater;
    public MacroRowsHolder macroRows;

    /**
     * Static, taking the section explicitly, so it can be called with any section instance.
     */
    public static void openPhoto(PhotoSection section, DatedSyncRequest request) {
        OwnerHolder holder2 = section.holder;
        if (holder2 != null) {
            HostHolder host = ((ExpandableListPresenter) holder2.owner).headerMapper;
            if (host != null) {

                EntryActionsHandler store =
                        host.host.listener;

                Context context = store.context;
                String parameter = "journal_photo_clicked";

                // Passes the request's file and time together with a fixed analytics label for
                // this click.
                LinkOpener.openPhotoFullScreen(context, request.file, request.dateTime, parameter, true, false, false);

            }
        }
    }

    public final void editEntry() {
        // Needs bound data as well as a holder, because the entry and group come from the current
        // model.
        if (data != null && holder != null) {
            DayEntry entry = ((PhotoModel) data).entry;
            FormGroup source = ((PhotoModel) data).source;
            HostHolder host = ((ExpandableListPresenter) holder.owner).headerMapper;

            if (host != null) {

                EntryActionsHandler store =
                        host.host.listener;

                PinProtectedActivity activity =
                        store.binding;

                ErrorReporter.logEvent("edit_entry_card_cntxt_menu_edit_clicked");
                // Both values are written before the sheet is shown, and the sheet is created
                // without arguments.
                store.dayEntryState.entry = entry;
                store.dayEntryState.group = source;
                JournalFragment asd = store.fragment;
                // The fragment is preferred; without one, the activity is used with a tag, and
                // with neither the state is updated but no sheet appears.
                if (asd != null) {
                    // Request code 1000 is what the fragment receives back for this sheet.
                    new EntryActionSheet().showInFragment(1000, asd);
                } else if (activity != null) {
                    new EntryActionSheet().showInActivityTagged(activity, "day_entry_context");
                }
            }
        }

    }

    /**
     * Static like openPhoto; does nothing without a holder and a headerMapper.
     */
    public static void showPendingToast(PhotoSection section) {
        OwnerHolder holder2 = section.holder;
        if (holder2 != null) {
            HostHolder host = ((ExpandableListPresenter) holder2.owner).headerMapper;
            if (host != null) {

                EntryActionsHandler store =
                        host.host.listener;

                Context context = store.context;
                Pair2 pendingPhotoInfo =
                        store.assetsSyncContract.getSyncState().getStatusTexts(context);

                Object obj = pendingPhotoInfo.second;
                // Both status texts are used only when neither is null; otherwise two default
                // messages are joined instead. Example: first "A" and second null gives the
                // default pair.
                String str = pendingPhotoInfo.first == null || obj == null ? context.getString(R.string.photo_transfer_pending) + "\n" + context.getString(R.string.connect_to_the_internet) : ((String) pendingPhotoInfo.first) + "\n" + ((String) obj);
                // 0 is Toast.LENGTH_SHORT.
                Toast makeText = Toast.makeText(context, str, 0);
                View view = makeText.getView();
                // getView can return null, and then the message keeps its default alignment.
                if (view != null) {
                    TextView textView = (TextView) view.findViewById(android.R.id.message);
                    if (textView != null) {
                        // 17 is Gravity.CENTER, which centres the lines of the two-line message.
                        textView.setGravity(17);
                    }
                }
                makeText.show();
            }
        }

    }
}
