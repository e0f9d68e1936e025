/*
 * Runs the backup settings screen. It builds the view binding, wires the toggles and click
 * listeners in onCreate, and keeps the account header, the status lines and the auto-backup switch
 * in step with the sync presenter. onResume refreshes the views and registers with the presenter.
 * onPause unregisters it, clears every pending handler callback and dismisses the progress dialog.
 * Sync state enters through updateBackupStatus, which either shows the last backup time at once or
 * posts a delayed status step. Sign-in goes through ensureSignedIn, and each account change ends
 * in updateAccountViews.
 */
package net.dordaren.view.activities.backup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.BackupLogOutClickListeners;
import com.google.android.material.datepicker.BackupRestoreClickListeners;

import app.analytics.ErrorReporter;
import app.welratro.AssetsSyncContract;
import app.backup.drive.DriveBackupApi;
import app.backup2.BackupSettingsView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import listeners.CardSectionBinding;
import app.listeners.FormTagGroupCallback;
import app.listeners.MiscCallbacks;
import app.listeners.MultiClickListener3;
import app.listeners.ScheduledActionRunnable;
import app.listeners.DrinkEditCallbacks;
import app.listeners.SettingsClickListener3;
import app.sync.SyncStatusMessages;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.MenuItemStyler;
import app.util2.ThemeColors;

import anonymization.Refreshable;

import backup.BackupLoadHandler;
import backup.BackupMenuItem;
import backup.BackupStepRunnable;
import backup.BaseBackupActivity;

import billing.PremiumService;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.time.LocalDateTime;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;

import ui.binding.MainMenuBinding;

import imageloading.DrawableLoadListener;

import dialogs.AppDialog;

public class BackupActivity extends BaseBackupActivity implements Refreshable {

  /**
   * Read from the "TURN_ON_AUTO_BACKUPS" extra in handleIntentExtras and written back under the
   * same key in onSaveInstanceState; false when the extra is absent.
   */
  public boolean m_bTurnOnAutoBackups = false;
  /**
   * Sync presenter, fetched from Modules in onCreate. onResume registers this activity with it and
   * onPause unregisters it; every updateBackupStatus call reads its state.
   */
  public AssetsSyncContract presenter;
  /**
   * Main-looper handler created in onCreate. It holds the delayed status runnables, and both
   * updateBackupStatus and onPause drop all of them with removeCallbacksAndMessages(null).
   */
  public Handler handler;
  public static final int DEFAULT_ID;
  /**
   * Dismissed and cleared in onPause when non-null.
   */
  public AppDialog progressDialog2;

  static {
    DEFAULT_ID = 0;
  }

  @Override
  public final String getScreenName() {
    return "BackupActivity";
  }

  @Override
  public final void handleIntentExtras(Bundle bundle) {
    m_bTurnOnAutoBackups = bundle.getBoolean("TURN_ON_AUTO_BACKUPS", false);
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflated with a null parent and attachToRoot false, so the returned root is the layout's own
    // top view.
    View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_backup, null, false);
    // Id of the view being looked up, reported if it is missing
    int id = net.dordaren.R.id.container;
    LinearLayout container = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.container);
    // The lookups are nested, and id is set before each one. When a lookup returns null, id still
    // names that view and the code falls through to the exception. For example, if header is found
    // but item_account is not, the message names item_account.
    if (container != null) {
      id = net.dordaren.R.id.header;
      HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.header);
      if (header != null) {
        id = net.dordaren.R.id.item_account;
        LinearLayout itemAccount = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.item_account);
        if (itemAccount != null) {
          id = net.dordaren.R.id.item_automatic_backup;
          MenuItemView itemAutomaticBackup = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.item_automatic_backup);
          if (itemAutomaticBackup != null) {
            id = net.dordaren.R.id.item_backup_reminders;
            MenuItemView itemBackupReminders = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.item_backup_reminders);
            if (itemBackupReminders != null) {
              id = net.dordaren.R.id.item_log_out;
              MenuItemView itemLogOut = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.item_log_out);
              if (itemLogOut != null) {
                id = net.dordaren.R.id.item_restore_backup;
                MenuItemView itemRestoreBackup = (MenuItemView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.item_restore_backup);
                if (itemRestoreBackup != null) {
                  id = net.dordaren.R.id.item_transfer_over_cellular;
                  MenuItemView itemTransferOverCellular = (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                      net.dordaren.R.id.item_transfer_over_cellular);
                  if (itemTransferOverCellular != null) {
                    id = net.dordaren.R.id.layout_unavailable;
                    LinearLayout layoutUnavailable = (LinearLayout) UtilsHelper.findViewByIdRecursive(view,
                        net.dordaren.R.id.layout_unavailable);
                    if (layoutUnavailable != null) {
                      id = net.dordaren.R.id.picture_account;
                      ImageView pictureAccount = (ImageView) UtilsHelper.findViewByIdRecursive(view,
                          net.dordaren.R.id.picture_account);
                      if (pictureAccount != null) {
                        id = net.dordaren.R.id.picture_account_background;
                        View pictureAccountBackground = UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.picture_account_background);
                        if (pictureAccountBackground != null) {
                          id = net.dordaren.R.id.primary_button;
                          RectangleButton primaryButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(view,
                              net.dordaren.R.id.primary_button);
                          if (primaryButton != null) {
                            id = net.dordaren.R.id.text_account_email;
                            TextView textAccountEmail = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                net.dordaren.R.id.text_account_email);
                            if (textAccountEmail != null) {
                              id = net.dordaren.R.id.text_account_name;
                              TextView textAccountName = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                  net.dordaren.R.id.text_account_name);
                              if (textAccountName != null) {
                                id = net.dordaren.R.id.text_last_successful_backup;
                                TextView textLastSuccessfulBackup = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                    net.dordaren.R.id.text_last_successful_backup);
                                if (textLastSuccessfulBackup != null) {
                                  id = net.dordaren.R.id.text_last_successful_backup_title;
                                  TextView textLastSuccessfulBackupTitle = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                      net.dordaren.R.id.text_last_successful_backup_title);
                                  if (textLastSuccessfulBackupTitle != null) {
                                    id = net.dordaren.R.id.text_tap_to_connect_account;
                                    TextView textTapToConnectAccount = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                        net.dordaren.R.id.text_tap_to_connect_account);
                                    if (textTapToConnectAccount != null) {
                                      id = net.dordaren.R.id.text_unavailable_description;
                                      TextView textUnavailableDescription = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                          net.dordaren.R.id.text_unavailable_description);
                                      if (textUnavailableDescription != null) {
                                        id = net.dordaren.R.id.text_unavailable_title;
                                        TextView textUnavailableTitle = (TextView) UtilsHelper.findViewByIdRecursive(view,
                                            net.dordaren.R.id.text_unavailable_title);
                                        if (textUnavailableTitle != null) {
                                          // The root is cast to RelativeLayout, so the layout's
                                          // top element must be one or this cast throws
                                          // ClassCastException.
                                          return new MainMenuBinding((RelativeLayout) view, container,
                                              header, itemAccount, itemAutomaticBackup, itemBackupReminders, itemLogOut,
                                              itemRestoreBackup, itemTransferOverCellular, layoutUnavailable, pictureAccount,
                                              pictureAccountBackground, primaryButton, textAccountEmail, textAccountName,
                                              textLastSuccessfulBackup, textLastSuccessfulBackupTitle,
                                              textTapToConnectAccount, textUnavailableDescription, textUnavailableTitle);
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
          }
        }
      }
    }
    // Reached only when some lookup returned null; id holds the first missing view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Hides the reminders item while auto-backup is on and shows it otherwise. Its checked state is
   * the inverse of the "don't show again" preference: with auto-backup off and the preference
   * true, the item is visible and unchecked.
   */
  public final void updateAutoBackupSwitch() {
    boolean isAutoBackupEnabled = Modules.get(BackupSettingsView.class).isAutoBackupEnabled();
    ((MainMenuBinding) binding).itemBackupReminders.setVisibility(isAutoBackupEnabled ? View.GONE : View.VISIBLE);
    ((MainMenuBinding) binding).itemBackupReminders.setChecked(!(boolean) AppPreferences.read(AppPreferences.backupReminderDontShowAgain));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must be set before the updateBackupStatus call below, which reads presenter.getSyncState().
    presenter = Modules.get(AssetsSyncContract.class);

    ((MainMenuBinding) binding).header.setBackClickListener(new DrinkEditCallbacks(this));
    ((MainMenuBinding) binding).primaryButton.setOnClickListener(new SettingsClickListener3(6, this));
    ((MainMenuBinding) binding).itemBackupReminders.setCheckedWithCallback(!(boolean) AppPreferences.read(AppPreferences.backupReminderDontShowAgain), new BackupMenuItem(0));
    ((MainMenuBinding) binding).itemTransferOverCellular.setCheckedWithCallback((boolean) AppPreferences.read(AppPreferences.isAssetsTransferOnCellularDataEnabled), new MiscCallbacks(1));
    ((MainMenuBinding) binding).itemRestoreBackup.setOnClickListener(new BackupRestoreClickListeners(4, this));
    ((MainMenuBinding) binding).itemAccount.setOnClickListener(new CardSectionBinding(1, this));
    ((MainMenuBinding) binding).itemLogOut.setOnClickListener(new BackupLogOutClickListeners(4, this));

    // Created before updateBackupStatus runs, because that method first calls
    // removeCallbacksAndMessages on this handler and would throw on a null field.
    handler = new Handler(Looper.getMainLooper());

    // Starts the sign-in flow, with a BackupLoadHandler bound to this screen as its callback.
    ensureSignedIn(new BackupLoadHandler(this));
    // Passes true so that a busy state's status text appears at once instead of after the delay.
    updateBackupStatus(presenter.getSyncState(), true);
  }

  /**
   * With no email, shows the "tap to connect" prompt and the placeholder avatar, hides log-out and
   * makes the account row clickable. With an email, shows the name and email, makes the row
   * unclickable and loads the photo through Glide.
   */
  public final void updateAccountViews() {
    String email = accountEmail;
    String name = accountName;
    Uri photoUri = accountPhotoUri;
    Drawable userPlaceholder = getDrawable(net.dordaren.R.drawable.people_avatar_placeholder);
    // If the placeholder drawable cannot be loaded, no view is changed.
    if (userPlaceholder == null) {
      return;
    }
    if (email == null) {
      ((MainMenuBinding) binding).itemLogOut.setVisibility(View.GONE);
      ((MainMenuBinding) binding).textAccountName.setVisibility(View.GONE);
      ((MainMenuBinding) binding).textAccountEmail.setVisibility(View.GONE);
      ((MainMenuBinding) binding).textTapToConnectAccount.setVisibility(View.VISIBLE);
      ((MainMenuBinding) binding).pictureAccount.setImageDrawable(userPlaceholder);
      ((MainMenuBinding) binding).pictureAccountBackground.setVisibility(View.GONE);
      ((MainMenuBinding) binding).itemAccount.setClickable(true);
    } else {
      ((MainMenuBinding) binding).itemLogOut.setVisibility(View.VISIBLE);
      ((MainMenuBinding) binding).textTapToConnectAccount.setVisibility(View.GONE);
      ((MainMenuBinding) binding).textAccountName.setVisibility(View.VISIBLE);
      ((MainMenuBinding) binding).textAccountEmail.setVisibility(View.VISIBLE);
      ((MainMenuBinding) binding).itemAccount.setClickable(false);
      // Without a name, the email moves to the name line and the email line is blanked; with both,
      // each goes to its own line.
      if (name == null) {
        ((MainMenuBinding) binding).textAccountName.setText(email);
        ((MainMenuBinding) binding).textAccountEmail.setText("");
      } else {
        ((MainMenuBinding) binding).textAccountName.setText(name);
        ((MainMenuBinding) binding).textAccountEmail.setText(email);
      }
      // Any exception thrown while building or starting the Glide request goes to ErrorReporter
      // instead of propagating.
      try {
        // Circle-cropped photo, with the placeholder shown while loading and again on error. The
        // listener switches the tinted background circle on or off.
        Glide.with(this).load(photoUri).transform(new CircleCrop()).placeholder(userPlaceholder).error(userPlaceholder).listener(new DrawableLoadListener<Drawable>() {
          @Override
          public final void onResourceReady(Object obj) {
            // A loaded photo fills the slot, so the coloured background circle is hidden.
            Drawable drawable = (Drawable) obj;
            int defaultId = BackupActivity.DEFAULT_ID;
            ((MainMenuBinding) BackupActivity.this.binding).pictureAccountBackground.setVisibility(View.GONE);
          }

          @Override
          public final void onLoadFailed(GlideException glideException) {
            int defaultId = BackupActivity.DEFAULT_ID;
            BackupActivity activity = BackupActivity.this;
            ((MainMenuBinding) activity.binding).pictureAccountBackground.setVisibility(View.VISIBLE);
            GradientDrawable gd = (GradientDrawable) ((MainMenuBinding) activity.binding).pictureAccountBackground.getBackground();
            int color = activity.getColor(ThemeColors.current().colorRes);
            gd.setColor(color);
          }
        }).into(((MainMenuBinding) binding).pictureAccount);
      } catch (Exception e) {
        ErrorReporter.report(e);
      }
    }
  }

  @Override
  public final void onSignInSucceeded() {
    updateAccountViews();
  }

  /**
   * A stored time of 0 or less counts as no backup, and both lines are hidden. Otherwise the title
   * gets the "last successful backup" label with a colon and the value gets the formatted date.
   */
  public final void showLastBackupTime() {
    long time = Modules.get(DriveBackupApi.class).getLastBackupTime();
    if (time > 0) {
      LocalDateTime dateTime = DateFormats.toLocalDateTime2(time);
      ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.setText(getString(net.dordaren.R.string.string_with_colon, getString(net.dordaren.R.string.last_successful_backup)));
      ((MainMenuBinding) binding).textLastSuccessfulBackup.setText(DateFormats.formatDateTime(dateTime));
      ((MainMenuBinding) binding).textLastSuccessfulBackup.setVisibility(View.VISIBLE);
      ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.setVisibility(View.VISIBLE);
    } else {
      ((MainMenuBinding) binding).textLastSuccessfulBackup.setVisibility(View.GONE);
      ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.setVisibility(View.GONE);
    }
    // Posted in both branches, one second later. The next updateBackupStatus call and onPause both
    // remove it.
    handler.postDelayed(new ScheduledActionRunnable(this, 1), 1000);
  }

  @Override
  public final void onAccountReady() {
    // Reruns the same sign-in flow that onCreate starts.
    ensureSignedIn(new BackupLoadHandler(this));
  }

  /**
   * Shows the unavailable panel with the no-internet texts; no method in this class hides the
   * panel again.
   */
  @Override
  public final void onNoInternet() {
    ((MainMenuBinding) binding).layoutUnavailable.setVisibility(View.VISIBLE);
    ((MainMenuBinding) binding).textUnavailableTitle.setText(net.dordaren.R.string.connect_to_the_internet);
    ((MainMenuBinding) binding).textUnavailableDescription.setText(net.dordaren.R.string.backup_no_internet_connection_go_online);
  }

  @Override
  public final void onPlayServicesUnavailable() {
    ((MainMenuBinding) binding).layoutUnavailable.setVisibility(View.VISIBLE);
    ((MainMenuBinding) binding).textUnavailableTitle.setText(net.dordaren.R.string.not_available);
    ((MainMenuBinding) binding).textUnavailableDescription.setText(net.dordaren.R.string.google_play_services_required);
  }

  @Override
  public final void logOut() {
    // After the base log-out, the stored last-backup time is reset, so showLastBackupTime finds no
    // backup and hides both status lines.
    super.logOut();
    Modules.get(DriveBackupApi.class).resetLastBackupTime();
    updateAccountViews();
    // Passes false, so a busy state's text is posted with a delay rather than shown at once.
    updateBackupStatus(presenter.getSyncState(), false);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Refreshes the account, the status and the reminders switch on every return to the screen,
    // since preferences or the account may have changed while it was paused.
    updateAccountViews();
    updateBackupStatus(presenter.getSyncState(), false);
    updateAutoBackupSwitch();
    ((MainMenuBinding) binding).item1.setPlusTagVisible(!Modules.get(PremiumService.class).isSubscribed());
    ((MainMenuBinding) binding).item1.setOnPremiumClickListener(new MultiClickListener3(3, this));
    ((MainMenuBinding) binding).item1.setCheckedWithCallback(Modules.get(BackupSettingsView.class).isAutoBackupEnabled(), new FormTagGroupCallback(this));

    // Registered only after the views are current; onPause undoes this.
    presenter.register(this);

    MenuItemStyler.addBottomDividers(((MainMenuBinding) binding).layout);

  }

  @Override
  public final void onPause() {
    super.onPause();

    // Unregisters first so no new state arrives, then drops every pending runnable, including the
    // one-second refresh and any delayed status step.
    presenter.unregister(this);
    handler.removeCallbacksAndMessages(null);

    // Dismissed and cleared so the dialog does not outlive the paused screen.
    if (progressDialog2 != null) {
      progressDialog2.dismiss();
      progressDialog2 = null;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Saved under the same key that handleIntentExtras reads.
    bundle.putBoolean("TURN_ON_AUTO_BACKUPS", m_bTurnOnAutoBackups);
  }

  /**
   * Clears the handler first so at most one status step stays queued. The sentinel INSTANCE, state
   * 0, and state 2 not started by the user all show the last backup time. Any other state shows
   * its texts now when showImmediately is true, or after 500 ms (title visible) or 1000 ms
   * otherwise.
   */
  public final void updateBackupStatus(SyncStatusMessages syncStatusMessages, boolean showImmediately) {
    handler.removeCallbacksAndMessages(null);
    if (SyncStatusMessages.INSTANCE.equals(syncStatusMessages)) {
      showLastBackupTime();
      return;
    }
    int state = syncStatusMessages.state;
    if (state == 0) {
      showLastBackupTime();
    } else if (2 == state && !syncStatusMessages.isTriggeredByUser) {
      showLastBackupTime();
    } else if (showImmediately) {
      // showLastBackupTime runs first and schedules its one-second runnable; showLabelAndValue
      // then overwrites both lines with the state's texts.
      showLastBackupTime();
      showLabelAndValue(syncStatusMessages.getStatusTexts(this));
    } else {
      // Wait less when the status title is already on screen
      handler.postDelayed(new BackupStepRunnable(0, this, syncStatusMessages), ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.getVisibility() == View.VISIBLE ? 500 : 1000);
    }
  }

  /**
   * Makes both lines visible, with the pair's first value as the title and its second as the
   * value.
   */
  public final void showLabelAndValue(Pair2<String, String> pair) {
    ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.setVisibility(View.VISIBLE);
    ((MainMenuBinding) binding).textLastSuccessfulBackupTitle.setText(pair.first);
    ((MainMenuBinding) binding).textLastSuccessfulBackup.setVisibility(View.VISIBLE);
    ((MainMenuBinding) binding).textLastSuccessfulBackup.setText(pair.second);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Only request code 100 with a result intent is handled here; other results go only to super.
    if (100 == requestCode && intent != null) {
      BaseBundle extras = intent.getExtras();
      if (extras != null) {
        if (extras.getBoolean("PRIMARY_COLOR_CHANGED", false)) {
          // Recreating rebuilds the screen with the new primary colour. If both flags are set, the
          // activity is recreated and the toast is still shown.
          recreate();
        }
        if (extras.getBoolean("WAS_BACKUP_RESTORED", false)) {
          Toast.makeText(this, net.dordaren.R.string.backup_restored, Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  @Override
  public final void onRefresh() {
    // Uses the delayed path, so a busy state's text appears after 500 or 1000 ms.
    updateBackupStatus(presenter.getSyncState(), false);
  }
}
