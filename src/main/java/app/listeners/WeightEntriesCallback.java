/*
 * Handles one of two results, picked by which constructor was used. Mode 0, with the weight goal
 * settings activity, turns a list of weight entries into a selectable dialog of date and weight
 * labels. Mode 1 filters a list of assets down to photos whose file is missing or unreadable. It
 * reports that list, possibly empty, to an AssetLoadCallback.
 */
package app.listeners;

import app.welratro.EntryAssetsModule;
import app.callback.ResultListener;
import app.core2.AssetLoadCallback;
import app.core2.BackupManager;
import app.di2.Modules;
import dialogs.AppDialog;
import app.sync.MediaType;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import com.google.gson.internal.ErrorLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.WeightGoalSettingsActivity;

public final class WeightEntriesCallback implements ResultListener {
    /**
     * Fixed by the constructor: 1 when built with an AssetLoadCallback, 0 when built with the
     * activity.
     */
    public final int mode;
    public final Object target;

    public WeightEntriesCallback(BackupManager backupManager, AssetLoadCallback assetLoadCallback) {
        this.mode = 1;
        this.target = assetLoadCallback;
    }

    public WeightEntriesCallback(WeightGoalSettingsActivity weightGoalSettingsActivity) {
        this.mode = 0;
        this.target = weightGoalSettingsActivity;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                List<WeightEntry> list = (List) obj;
                // With no entries it logs and shows no dialog.
                if (list.isEmpty()) {
                    ErrorLogger.log("There is not any weight entry. Should not happen!");
                    return;
                }
                WeightGoalSettingsActivity weightGoalSettingsActivity = (WeightGoalSettingsActivity) this.target;
                // List item clicks go through a ListItemCallback holding this handler and the same
                // entry list the labels are built from, in the same order.
                WeightOrSummaryResultHandler weightOrSummaryResultHandler = new WeightOrSummaryResultHandler(0, this);
                ArrayList arrayList = new ArrayList();
                for (WeightEntry weightEntry : list) {
                    // Each label is the medium-format date, then " / ", then the entry's weight
                    // string for the activity.
                    String itemText = DateFormats.formatMediumDate(weightEntry.getDate()) + " / " + weightEntry.getWeightString(weightGoalSettingsActivity);
                    if (itemText != null) {
                        arrayList.add(itemText);
                    }
                }
                AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(weightGoalSettingsActivity);
                dialogBuilder.items(arrayList);
                dialogBuilder.listCallback = new ListItemCallback(weightOrSummaryResultHandler, list);
                // No single-choice callback is set, so the dialog acts as a plain list handled by
                // listCallback.
                dialogBuilder.singleChoiceCallback = null;
                new AppDialog(dialogBuilder).show();
                return;
            default:
                List<Asset> list2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                EntryAssetsModule entryAssetsModule = (EntryAssetsModule) Modules.get(EntryAssetsModule.class);
                for (Asset asset : list2) {
                    // Only photo assets are checked; other media types are never reported.
                    if (MediaType.PHOTO == asset.getType()) {
                        File assetFile = entryAssetsModule.getAssetFile(asset);
                        // A photo is reported when its file either does not exist or cannot be
                        // read; photos with a readable file are left out.
                        if (!assetFile.exists() || !assetFile.canRead()) {
                            arrayList2.add(asset);
                        }
                    }
                }
                ((AssetLoadCallback) this.target).onResult(arrayList2);
                return;
        }
    }
}
