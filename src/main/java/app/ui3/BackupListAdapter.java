/*
 * Shows backup files in a RecyclerView, one row per entry of backups, for RestoreBackupActivity to
 * choose from. onCreateViewHolder inflates the row layout, checks its three text views and bundles
 * them into a ThreeTextBinding. onBindViewHolder fills the row with the modified time and a
 * summary of entry count, file size and the automatic flag. The activity, backups and inflater
 * fields are set from outside and must be assigned before the RecyclerView asks for items or
 * holders. Tapping a row hands its BackupFileInfo back through the activity that the holder
 * carries.
 */
package app.ui3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backup.BackupFileInfo;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.FileUtils;

import java.util.List;

import app.text.StringFormatter;
import ui.binding.ThreeTextBinding;

import net.dordaren.R;
import net.dordaren.view.activities.backup.RestoreBackupActivity;

public final class BackupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RestoreBackupActivity activity;
    public List<BackupFileInfo> backups;
    public LayoutInflater inflater;

    /**
     * Ids equal positions, so an id follows the slot rather than the backup if the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return backups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackupViewHolder backupViewHolder = (BackupViewHolder) holder;
        BackupFileInfo backupFileInfo = backups.get(position);

        ThreeTextBinding binding = backupViewHolder.binding;
        Context context = binding.rootView.getContext();
        TextView textView = binding.subtitleText;
        textView.setText(DateFormats.formatDateTime(DateFormats.toLocalDateTime2(backupFileInfo.modifiedAt)));

        // Builds the value line from the colon-formatted entries label, the entry count, a comma,
        // then the colon-formatted size label and the human-readable file size.
        StringBuilder stringBuilder = new StringBuilder();
        String entriesText = context.getString(R.string.entries);
        StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{entriesText}, stringBuilder, " ");
        stringBuilder.append(backupFileInfo.metadata.m_numberOfEntries);
        stringBuilder.append(", ");
        String sizeText = context.getString(R.string.size);
        StringFormatter.appendFormatted(context, R.string.string_with_colon, new Object[]{sizeText}, stringBuilder, " ");
        stringBuilder.append(FileUtils.formatFileSize(backupFileInfo.fileSize));
        String output = stringBuilder.toString();
        String output2 = output;
        // For an automatic backup the label is added after the summary, using the separator passed
        // to newBuilder; otherwise the summary is shown as built.
        if (backupFileInfo.metadata.m_isAutoBackup) {
            String autoBackupText = context.getString(R.string.automatic_backup);
            output2 = com.google.gson.internal.ErrorLogger.newBuilder(output, " - ").append(autoBackupText).toString();
        }
        binding.valueText.setText(output2);
        // The title view is hidden, so each row shows only the time and the summary.
        binding.titleText.setVisibility(View.GONE);
        // The listener captures this row's backup at bind time; rebinding the holder replaces it
        // with one for the new item.
        binding.rootView.setOnClickListener(v -> {
            RestoreBackupActivity activity = backupViewHolder.activity;
            activity.onBackupSelected(backupFileInfo);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = inflater;
        View view = layoutInflater.inflate(R.layout.list_item_backup, viewGroup, false);

        int nextId = R.id.text_app_version;
        TextView appVersionView = UtilsHelper.findViewByIdRecursive(view, R.id.text_app_version);

        // The three views are checked in order, and the first missing one is named in the
        // exception; for example, if the version view exists but the description view is absent,
        // nextId becomes text_backup_description.
        if (appVersionView != null) {
            TextView descriptionView = UtilsHelper.findViewByIdRecursive(view, R.id.text_backup_description);
            if (descriptionView != null) {
                TextView titleView = UtilsHelper.findViewByIdRecursive(view, R.id.text_backup_name);
                if (titleView != null) {
                    // The layout root must be a LinearLayout or this cast throws.
                    LinearLayout linearLayout = (LinearLayout) view;
                    ThreeTextBinding threeTextBinding = new ThreeTextBinding(linearLayout, appVersionView, descriptionView, titleView);

                    BackupViewHolder backupViewHolder = new BackupViewHolder(linearLayout);
                    backupViewHolder.activity = activity;
                    backupViewHolder.binding = threeTextBinding;
                    return backupViewHolder;
                } else {
                    nextId = R.id.text_backup_name;
                }
            } else {
                nextId = R.id.text_backup_description;
            }
        } else {
            nextId = R.id.text_app_version;
        }
        String errorMessage = "Missing required view with ID: ";
        throw new NullPointerException(errorMessage.concat(view.getResources().getResourceName(nextId)));
    }

    public static final class BackupViewHolder extends RecyclerView.ViewHolder {
        public RestoreBackupActivity activity;
        public ThreeTextBinding binding;

        public BackupViewHolder(View view) {
            super(view);
        }
    }
}
