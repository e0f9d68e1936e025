/*
 * Debug screen for photo asset sync. It shows the current sync state, three worker status lines
 * and any cloud sign-in error, and offers a set of menu items. onCreate wires listeners, sets
 * placeholder texts, observes sync data and fetches the sync manager. onResume tries a silent
 * cloud sign-in, loads the latest entry id, registers this activity as a Refreshable with the sync
 * manager and refreshes once. onPause unregisters it, so registration is paired across onResume
 * and onPause.
 */
package net.dordaren.view.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import drive.DriveClient;
import app.ui.ActionClickListener;
import app.welratro.AssetsSyncContract;
import app.welratro.EntryAssetsModule;
import app.backup.drive.DriveSignInProvider;
import ui.binding.SettingsScreenBinding2;
import app.callback.ResultCallback;
import app.di2.Modules;
import app.di2.Pair2;
import anonymization.Refreshable;
import results.DriveResult;
import app.listeners.DebugPhotoClickListener;
import app.listeners.DebugPhotosClickListener;
import app.listeners.DebugPhotosClickListener2;
import app.listeners.HttpTransportCallbacks;
import app.listeners.PhotoCountListener;
import app.listeners.PhotosCallback;
import app.listeners.PinProtectedActivity;
import app.util2.MenuItemStyler;
import app.ui.binding.UtilsHelper;
import work.ViewModelHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugPhotosActivity extends PinProtectedActivity implements Refreshable {

  public static final int DEFAULT_VALUE = 0;
  public AssetsSyncContract syncManager;

  @Override
  public final String getScreenName() {
    return "DebugPhotosActivity";
  }

  /**
   * Clickability is the inverse of progress: while progress shows on the fourth item, taps on it
   * are ignored, and clearing progress makes it tappable again.
   */
  public final void setSyncInProgress(boolean inProgress) {
    ((SettingsScreenBinding2) binding).fourthItem.setClickable(!inProgress);
    ((SettingsScreenBinding2) binding).fourthItem.setProgressVisible(inProgress);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The header and six menu items get listeners below, and the fifth and sixth items start with
    // their progress indicators hidden.
    super.onCreate(savedInstanceState);
    ((SettingsScreenBinding2) binding).header.setBackClickListener(new HttpTransportCallbacks(0, this));

    ((SettingsScreenBinding2) binding).seventhItem.setOnClickListener(new ActionClickListener(1, this));
    ((SettingsScreenBinding2) binding).sixthItem.setOnClickListener(new DebugPhotosClickListener());
    ((SettingsScreenBinding2) binding).fifthItem.setOnClickListener(new DebugPhotoClickListener());
    ((SettingsScreenBinding2) binding).firstItem.setOnClickListener(new DebugPhotosClickListener2());

    ((SettingsScreenBinding2) binding).sixthItem.setProgressVisible(false);
    ((SettingsScreenBinding2) binding).fifthItem.setProgressVisible(false);
    ((SettingsScreenBinding2) binding).textValue3.setText("SyncAssetsWorker - UNKNOWN");
    ((SettingsScreenBinding2) binding).textValue4.setText("UploadAssetsToCloudWorker - UNKNOWN");
    ((SettingsScreenBinding2) binding).textValue5.setText("DownloadAssetsFromCloudWorker - UNKNOWN");
    // Starts with no progress and the fourth item tappable. The three UNKNOWN placeholders above
    // stay until something rewrites those text views, and the title text stays hidden until
    // onResume reports a sign-in error.
    setSyncInProgress(false);
    ((SettingsScreenBinding2) binding).fourthItem.setOnClickListener(new DeleteCloudAssetsClickListener(this));
    ((SettingsScreenBinding2) binding).titleText.setVisibility(View.GONE);
    ((SettingsScreenBinding2) binding).thirdItem.setOnClickListener(new ProgressButtonClickListener(this));
    ((SettingsScreenBinding2) binding).secondItem.setOnClickListener(new SyncProgressClickListener(this));

    // The observer is registered with this activity as its lifecycle owner.
    ViewModelHelper.from(this).getSyncData().observe(this, new PhotosCallback(this));

    // Assigned last in onCreate. onResume, onPause and onRefresh all dereference it, and they run
    // only after onCreate has returned.
    syncManager = Modules.get(AssetsSyncContract.class);
  }

  @Override
  public final void onPause() {
    // Unregisters before the base pause runs, mirroring the register call in onResume, so the
    // manager holds this activity only while it is resumed.
    syncManager.unregister(this);
    super.onPause();
  }

  @Override
  @SuppressLint("SetTextI18n")
  public final void onResume() {
    super.onResume();

    DriveSignInProvider signInProvider = Modules.get(DriveSignInProvider.class);
    // On error the DriveResult's message is shown in the title text. On success that text is
    // hidden again, so an earlier error disappears once a later silent sign-in works.
    ResultCallback resultCallback = new ResultCallback() {
      @Override
      public final void onError(Object object) {
        // The error object is cast to DriveResult; an object of any other type would throw
        // ClassCastException here.
        DriveResult error = (DriveResult) object;
        ((SettingsScreenBinding2) DebugPhotosActivity.this.binding).titleText.setText(error.getMessage());
        ((SettingsScreenBinding2) DebugPhotosActivity.this.binding).titleText.setVisibility(View.VISIBLE);
      }

      @Override
      public final void onSuccess(Object object) {
        DriveClient client = (DriveClient) object;
        ((SettingsScreenBinding2) DebugPhotosActivity.this.binding).titleText.setVisibility(View.GONE);
      }
    };
    // Attempted on every resume, so the error line is re-evaluated each time the screen returns.
    signInProvider.trySilentSignIn2(resultCallback);

    EntryAssetsModule entryAssetsModule = Modules.get(EntryAssetsModule.class);
    // The latest entry id is loaded again on every resume, and the listener is given this
    // activity.
    entryAssetsModule.loadLatestEntryId(new PhotoCountListener(this));

    // Registered with the sync manager here and released in onPause.
    syncManager.register(this);

    // A direct refresh fills the status texts immediately instead of waiting for the manager.
    onRefresh();
    // Dividers are added on every resume, not once in onCreate.
    MenuItemStyler.addBottomDividers(((SettingsScreenBinding2) binding).list);
  }

  @Override
  public final void onRefresh() {
    // getStatusTexts yields a pair of texts for this screen. A null part is replaced by an empty
    // string before setText. Note the crossover: first goes to textValue2 and second to
    // textValue1.
    Pair2 progress = syncManager.getSyncState().getStatusTexts(this);

    ((SettingsScreenBinding2) binding).textValue2.setText(progress.first == null ? "" : (CharSequence) progress.first);
    ((SettingsScreenBinding2) binding).textValue1.setText(progress.second != null ? (CharSequence) progress.second : "");
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflated with no parent and not attached; the root view itself becomes the binding's root
    // below.
    View rootView = getLayoutInflater().inflate(R.layout.activity_debug_photos, null, false);
    // i holds the ID of the lookup in progress and advances after each success, so the exception
    // names the first missing view in this order.
    int i = R.id.cancel;
    MenuItemView cancel = UtilsHelper.findViewByIdRecursive(rootView, R.id.cancel);
    if (cancel != null) {
      i = R.id.container;
      LinearLayout container = UtilsHelper.findViewByIdRecursive(rootView, R.id.container);
      if (container != null) {
        i = R.id.delete_assets_cloud;
        MenuItemView deleteAssetsCloud = UtilsHelper.findViewByIdRecursive(rootView, R.id.delete_assets_cloud);
        if (deleteAssetsCloud != null) {
          i = R.id.delete_assets_private;
          MenuItemView deleteAssetsPrivate = UtilsHelper.findViewByIdRecursive(rootView, R.id.delete_assets_private);
          if (deleteAssetsPrivate != null) {
            i = R.id.delete_unused_assets;
            MenuItemView deleteUnusedAssets = UtilsHelper.findViewByIdRecursive(rootView, R.id.delete_unused_assets);
            if (deleteUnusedAssets != null) {
              i = R.id.error_message;
              TextView errorMessage = UtilsHelper.findViewByIdRecursive(rootView, R.id.error_message);
              if (errorMessage != null) {
                i = R.id.header;
                HeaderView header = UtilsHelper.findViewByIdRecursive(rootView, R.id.header);
                if (header != null) {
                  // The root is cast to RelativeLayout only after the header lookup succeeds. A
                  // root of another type raises ClassCastException here instead of the
                  // missing-view message.
                  RelativeLayout container2 = (RelativeLayout) rootView;
                  i = R.id.schedule_full;
                  MenuItemView scheduleFull = UtilsHelper.findViewByIdRecursive(rootView, R.id.schedule_full);
                  if (scheduleFull != null) {
                    i = R.id.schedule_partial;
                    MenuItemView schedulePartial = UtilsHelper.findViewByIdRecursive(rootView, R.id.schedule_partial);
                    if (schedulePartial != null) {
                      i = R.id.show_all_photos;
                      MenuItemView showAllPhotos = UtilsHelper.findViewByIdRecursive(rootView, R.id.show_all_photos);
                      if (showAllPhotos != null) {
                        i = R.id.sync_state_description;
                        TextView syncStateDescription = UtilsHelper.findViewByIdRecursive(rootView, R.id.sync_state_description);
                        if (syncStateDescription != null) {
                          i = R.id.sync_state_title;
                          TextView syncStateTitle = UtilsHelper.findViewByIdRecursive(rootView, R.id.sync_state_title);
                          if (syncStateTitle != null) {
                            i = R.id.sync_work_1;
                            TextView syncWork1 = UtilsHelper.findViewByIdRecursive(rootView, R.id.sync_work_1);
                            if (syncWork1 != null) {
                              i = R.id.sync_work_2;
                              TextView syncWork2 = UtilsHelper.findViewByIdRecursive(rootView, R.id.sync_work_2);
                              if (syncWork2 != null) {
                                i = R.id.sync_work_3;
                                TextView syncWork3 = UtilsHelper.findViewByIdRecursive(rootView, R.id.sync_work_3);
                                if (syncWork3 != null) {
                                  // Reached only when all fifteen lookups succeed; the views are
                                  // passed in the order they were checked.
                                  return new SettingsScreenBinding2(container2, cancel, container, deleteAssetsCloud, deleteAssetsPrivate, deleteUnusedAssets, errorMessage, header, scheduleFull, schedulePartial, showAllPhotos, syncStateDescription, syncStateTitle, syncWork1, syncWork2, syncWork3);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only a missing view leads here; the NullPointerException message carries the resource name
    // of the ID that failed.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
