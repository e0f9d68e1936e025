/*
 * Builds a debug menu screen: each row of the inflated layout gets its own click listener, and a
 * Premium row shows the subscription state. Services come from Modules in onCreate. The Premium
 * row's title is refreshed on resume, on Refreshable callbacks from PremiumState, and on
 * PremiumListener callbacks from PremiumService. A DebugPhotoHolder is built in onCreate, kept in
 * purchaseFlow, and taken down again in onDestroy. A version and changelog block is filled from
 * the package manager. The Reset row is wired in onCreate, and confirmResetApp puts up a Reset /
 * Cancel dialog.
 */
package net.dordaren.view.activities;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.auth.DemoDataGeneratedCallback;

import app.analytics.ErrorReporter;
import billing.PremiumService;
import billing.PremiumState;
import binding.ActivityDebugBinding;
import ui.binding.VersionTextsBinding;
import app.di2.Modules;
import app.core2.DataRequests;
import app.core2.GoalDataScreen;
import anonymization.Refreshable;
import app.photo.DebugPhotoHolder;
import app.photo.StoragePermissionRequest;
import app.photo2.PhotoTempDirs;
import app.listeners.ActionCallbacks;
import app.listeners.DebugResultListener;
import app.listeners.MultiCallback2;
import app.listeners.PinProtectedActivity;
import app.util2.DialogFactory;
import app.util2.LocaleUtils;
import app.util2.MenuItemStyler;

import java.util.List;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugActivity extends PinProtectedActivity implements PremiumService.PremiumListener, Refreshable {
  public static final int DEFAULT_CODE = 0;
  /**
   * GoalDataScreen from Modules; confirmResetApp hands it the reset result listener, and
   * generateDemoData fetches the same type again from Modules.
   */
  public GoalDataScreen backupManager;
  /**
   * Holds the DebugPhotoHolder built in onCreate; onDestroy reads it back to unregister its
   * launcher and reset its permission request.
   */
  public DebugPhotoHolder purchaseFlow;
  /**
   * Set in onCreate, where this screen also adds itself as its premium listener;
   * updatePremiumTitle reads isSubscribed() from it.
   */
  public PremiumService subscriptionManager;
  public DataRequests dataStore;
  /**
   * Indeterminate progress dialog built once in onCreate; touching outside does not close it.
   */
  public dialogs.AppDialog loadingDialog;
  /**
   * Registered for Refreshable callbacks only between onResume and onPause.
   */
  public PremiumState premiumStatus;

  /**
   * Static helper that passes all four generation settings unchanged to GoalDataScreen.setup.
   * Results go to a DebugResultListener and a DemoDataGeneratedCallback, each wrapping the given
   * activity. The activity is passed in explicitly, so callers such as click listeners need not
   * hold an outer instance.
   */
  public static void generateDemoData(DebugActivity activity, int daysNumber, int maxFastDays, List selectedDemoDataTypes, boolean shouldGenerateFastsFiles) {
    Modules.get(GoalDataScreen.class).setup(daysNumber, maxFastDays, selectedDemoDataTypes, shouldGenerateFastsFiles, new DebugResultListener(activity), new DemoDataGeneratedCallback(activity));
  }

  @Override
  public final String getScreenName() {
    // Fixed screen name; it does not change if the class is renamed.
    return "DebugActivity";
  }

  @SuppressLint("VisibleForTests")
  public final void confirmResetApp(Runnable resetAppAction) {
    // Inside onClick, "this" is this DialogCallback, not the activity. So MultiCallback2 receives
    // the callback, and the activity is reached through its activity field.
    dialogs.AppDialog.DialogButtonCallback resetAppCallback = new DialogCallback(this) {
      @Override
      public final void onClick(dialogs.AppDialog appDialog) {
        // Clicking Reset only installs a MultiCallback2 around resetAppAction as backupManager's
        // result listener; nothing in this method calls resetAppAction itself.
        DebugActivity.this.backupManager.setResultListener(new MultiCallback2(this, resetAppAction));
      }
    };

    String dialogTitle = "Reset app?";
    dialogs.AppDialog.DialogBuilder dialogBuilder = DialogFactory.createBaseDialogBuilder(this);
    // Cancel takes the primary button and Reset the tertiary one. The tertiary button is tinted
    // with the negative colour, and tertiaryButtonColorSet tells the builder to use that tint.
    dialogBuilder.setPrimaryButtonText(R.string.cancel);
    dialogBuilder.tertiaryButtonText = "Reset";
    dialogBuilder.tertiaryButtonColor = android.content.res.ColorStateList.valueOf(getColor(R.color.negative));
    dialogBuilder.tertiaryButtonColorSet = true;
    dialogBuilder.tertiaryCallback = resetAppCallback;

    // The two null arguments leave the message and the last option unset, so the dialog shows only
    // the title, the red colour and the trash picture.
    dialogs.AppDialog dialog = DialogFactory.buildCustomDialog(dialogBuilder, this, dialogTitle, null, R.color.dialog_red, R.drawable.pic_dialog_trash, null);
    dialog.show();
  }

  /**
   * Picks one of three title and icon pairs from two flags. Not subscribed gives "FREE" in gray,
   * whatever isPremium() returns. Subscribed with isPremium() true gives "EXPIRED" in the negative
   * colour. Subscribed with isPremium() false gives "PREMIUM" with the mint gradient.
   */
  public final void updatePremiumTitle() {
    boolean isSubscribed = subscriptionManager.isSubscribed();
    boolean isExpired = premiumStatus.isPremium();
    if (isSubscribed) {
      if (isExpired) {
        ((ActivityDebugBinding) binding).itemPremium.setTitle("You are EXPIRED");
        ((ActivityDebugBinding) binding).itemPremium.setIconGradient(R.color.negative, R.color.negative);
      } else {
        ((ActivityDebugBinding) binding).itemPremium.setTitle("You are PREMIUM");
        ((ActivityDebugBinding) binding).itemPremium.setIconGradient(R.color.predefined_mint_gradient_top, R.color.predefined_mint_gradient_bottom);
      }
    } else {
      ((ActivityDebugBinding) binding).itemPremium.setTitle("You are FREE");
      ((ActivityDebugBinding) binding).itemPremium.setIconGradient(R.color.gray, R.color.gray);
    }
  }

  @Override
  public final void onRefresh() {
    // Refreshable callback from premiumStatus while registered; it re-reads both flags rather than
    // using any passed state.
    updatePremiumTitle();
  }

  @Override
  @SuppressLint("VisibleForTests")
  public final void onCreate(Bundle savedInstanceState) {
    // The binding casts below assume binding is already the ActivityDebugBinding that
    // createBinding returns, so they must come after super.onCreate.
    super.onCreate(savedInstanceState);

    subscriptionManager = Modules.get(PremiumService.class);
    // Added here in onCreate, so premium purchases can update the title through
    // onPremiumSubscribed for as long as the listener stays added.
    subscriptionManager.addPremiumListener(this);

    backupManager = Modules.get(GoalDataScreen.class);
    dataStore = Modules.get(DataRequests.class);
    // The four services are fetched before any listener is set, because the handlers and
    // updatePremiumTitle read these fields.
    premiumStatus = Modules.get(PremiumState.class);

    ((ActivityDebugBinding) binding).header.setBackClickListener(new com.google.gson.internal.DebugBackAndListCallbacks(1, this));

    ((ActivityDebugBinding) binding).itemPremium.setOnClickListener(new app.listeners.DebugClickListener2(0, this));
    ((ActivityDebugBinding) binding).itemBackup.setOnClickListener(new app.listeners.MainNavClickListener(0, this));
    ((ActivityDebugBinding) binding).itemGenerateEntries.setOnClickListener(new app.listeners.DebugMenuClickListener(this, 0));
    ((ActivityDebugBinding) binding).itemGenerateFasts.setOnClickListener(new app.listeners.DebugClickListener3(this, 0));
    ((ActivityDebugBinding) binding).itemDialogs.setOnClickListener(new app.listeners.DebugClickHandler(0, this));
    ((ActivityDebugBinding) binding).itemFlags.setOnClickListener(new app.listeners.SecondaryActionClickListener(0, this));
    ((ActivityDebugBinding) binding).itemIcons.setOnClickListener(new app.listeners.ViewClickListener(0, this));
    ((ActivityDebugBinding) binding).itemPhotos.setOnClickListener(new app.listeners.NavigationClickListener(1, this));
    ((ActivityDebugBinding) binding).itemGoals.setOnClickListener(new app.listeners.NavigationClickListener2(1, this));
    ((ActivityDebugBinding) binding).itemNotifications.setOnClickListener(new app.listeners.AboutDebugNavClickListener(1, this));
    ((ActivityDebugBinding) binding).itemExperiments.setOnClickListener(new app.listeners.MenuClickListener(1, this));
    ((ActivityDebugBinding) binding).itemPlusRelated.setOnClickListener(new app.listeners.NavigationClickListener4(0, this));
    ((ActivityDebugBinding) binding).itemOnboarding.setOnClickListener(new app.listeners.ScreenClickListener(0, this));
    ((ActivityDebugBinding) binding).itemColors.setOnClickListener(new app.listeners.ClickHandler(1, this));

    ((ActivityDebugBinding) binding).itemResetNames.setOnClickListener(new app.ui.MenuClickListener(2, this));
    ((ActivityDebugBinding) binding).itemResetNames.setDescription("Language - " + getString(LocaleUtils.getLanguageNameRes()));

    ((ActivityDebugBinding) binding).itemDeleteEntries.setOnClickListener(new app.listeners.ActionClickListener2(0, this));
    ((ActivityDebugBinding) binding).itemResetApp.setOnClickListener(new app.ui.ActivityClickListener(1, this));
    ((ActivityDebugBinding) binding).itemEmojis.setOnClickListener(new app.ui.SettingsClickListener(1, this));
    ((ActivityDebugBinding) binding).itemTips.setOnClickListener(new app.listeners.NavigationClickListener3(0, this));
    ((ActivityDebugBinding) binding).itemRedDots.setOnClickListener(new app.listeners.ActionClickListener3(0, this));

    // The photo holder is wired by field assignment. It gets this activity, a result launcher, a
    // temp directory from PhotoTempDirs and a storage permission request, and only then is it
    // published in purchaseFlow.
    DebugPhotoHolder photoHolder = new DebugPhotoHolder();
    photoHolder.activity = this;
    // registerForActivityResult must be called before the activity reaches STARTED, which is why
    // the launcher is made here in onCreate. GetMultipleContents returns a list of content Uris,
    // and ActionCallbacks(4, photoHolder) receives that list.
    photoHolder.launcher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ActionCallbacks(4, photoHolder));
    photoHolder.photoFile = Modules.get(PhotoTempDirs.class).selectTempDir();
    photoHolder.permission = new StoragePermissionRequest(photoHolder, this, this);
    purchaseFlow = photoHolder;

    dialogs.AppDialog.DialogBuilder loadingDialogBuilder = DialogFactory.createBaseDialogBuilder(this);
    // The loading dialog shows only an indeterminate spinner; with canceledOnTouchOutside false, a
    // tap outside it does not close it.
    loadingDialogBuilder.setIndeterminateProgress();
    loadingDialogBuilder.canceledOnTouchOutside = false;
    loadingDialog = new dialogs.AppDialog(loadingDialogBuilder);

    // Runs last, after the binding and listeners are in place; initChangelog looks up its view by
    // id, not through the binding.
    initChangelog();
  }

  /**
   * Fills the included version block and makes it visible. The view is visible before the try, so
   * it still shows if reading package info fails.
   */
  private void initChangelog() {
    VersionTextsBinding viewBinding = VersionTextsBinding.bind(findViewById(R.id.layout_debug_changelog));
    viewBinding.root.setVisibility(View.VISIBLE);
    try {
      // set version
      PackageInfo appContext = getPackageManager().getPackageInfo(getPackageName(), 0);
      String versionName = appContext.versionName;
      int versionCode = appContext.versionCode;
      // Both values go through %s. For example, versionCode 42 with versionName "3.1" shows
      // "Version 42 - 3.1".
      viewBinding.textVersion.setText(String.format("Version %s - %s", versionCode, versionName));
      // set changelog text
      StringBuilder changelogText = new StringBuilder();
      // The changelog is a fixed two-line text, and each line, the last included, ends with a
      // newline.
      changelogText.append("- Form screen top bar").append("\n");
      changelogText.append("- New purchases and offers").append("\n");
      viewBinding.text.setText(changelogText.toString());
    } catch (Throwable e) {
      // Any Throwable is reported rather than rethrown. The screen still opens, and the texts keep
      // whatever the layout or earlier setText calls put there.
      ErrorReporter.report(e);
    }
  }

  @Override
  public final void onDestroy() {
    DebugPhotoHolder photoHolder = this.purchaseFlow;
    // Clears activityHolder, unregisters the launcher made in onCreate and resets the permission
    // request. This runs before super.onDestroy, while the activity is still valid.
    photoHolder.activityHolder = null;
    photoHolder.launcher.unregister();
    photoHolder.permission.reset();
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    // Unregistering before super.onPause stops Refreshable callbacks while paused; onResume
    // catches up by calling updatePremiumTitle directly.
    premiumStatus.unregister(this);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Refreshes first, because premiumStatus sends nothing while unregistered and its state may
    // have changed since onPause.
    updatePremiumTitle();

    // Dividers are added on every resume, not once in onCreate.
    MenuItemStyler.addBottomDividers(((ActivityDebugBinding) binding).container);

    // Registered last, after the title and dividers are set up.
    premiumStatus.register(this);
  }

  // Inflates the layout; fails with the id of the first required view that is missing.
  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_debug, null, false);
    int missingId = R.id.container;
    // missingId always holds the id currently being looked up, so a null lookup falls through to
    // the throw below with the right id.
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        missingId = R.id.item_backup;
        MenuItemView itemBackup = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_backup);
        if (itemBackup != null) {
          missingId = R.id.item_colors;
          MenuItemView itemColors = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_colors);
          if (itemColors != null) {
            missingId = R.id.item_delete_entries;
            MenuItemView itemDeleteEntries = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_delete_entries);
            if (itemDeleteEntries != null) {
              missingId = R.id.item_dialogs;
              MenuItemView itemDialogs = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_dialogs);
              if (itemDialogs != null) {
                missingId = R.id.item_emojis;
                MenuItemView itemEmojis = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_emojis);
                if (itemEmojis != null) {
                  missingId = R.id.item_experiments;
                  MenuItemView itemExperiments = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_experiments);
                  if (itemExperiments != null) {
                    missingId = R.id.item_flags;
                    MenuItemView itemFlags = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_flags);
                    if (itemFlags != null) {
                      missingId = R.id.item_generate_entries;
                      MenuItemView itemGenerateEntries = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_generate_entries);
                      if (itemGenerateEntries != null) {
                        missingId = R.id.item_generate_fasts;
                        MenuItemView itemGenerateFasts = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_generate_fasts);
                        if (itemGenerateFasts != null) {
                          missingId = R.id.item_goals;
                          MenuItemView itemGoals = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_goals);
                          if (itemGoals != null) {
                            missingId = R.id.item_icons;
                            MenuItemView itemIcons = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_icons);
                            if (itemIcons != null) {
                              missingId = R.id.item_notifications;
                              MenuItemView itemNotifications = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_notifications);
                              if (itemNotifications != null) {
                                missingId = R.id.item_onboarding;
                                MenuItemView itemOnboarding = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_onboarding);
                                if (itemOnboarding != null) {
                                  missingId = R.id.item_photos;
                                  MenuItemView itemPhotos = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_photos);
                                  if (itemPhotos != null) {
                                    missingId = R.id.item_plus_related;
                                    MenuItemView itemPlusRelated = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_plus_related);
                                    if (itemPlusRelated != null) {
                                      missingId = R.id.item_premium;
                                      MenuItemView itemPremium = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_premium);
                                      if (itemPremium != null) {
                                        missingId = R.id.item_red_dots;
                                        MenuItemView itemRedDots = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_red_dots);
                                        if (itemRedDots != null) {
                                          missingId = R.id.item_reset_app;
                                          MenuItemView itemResetApp = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_reset_app);
                                          if (itemResetApp != null) {
                                            missingId = R.id.item_reset_names;
                                            MenuItemView itemResetNames = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_reset_names);
                                            if (itemResetNames != null) {
                                              missingId = R.id.item_tips;
                                              MenuItemView itemTips = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_tips);
                                              if (itemTips != null) {
                                                missingId = R.id.layout_debug_changelog;
                                                View changelogLayout = ViewBindings.findChildViewById(view, R.id.layout_debug_changelog);
                                                if (changelogLayout != null) {
                                                  // Binds the changelog include only to check it; the
                                                  // result is dropped, and initChangelog binds the
                                                  // same view again later.
                                                  VersionTextsBinding.bind(changelogLayout);
                                                  // The root is cast to LinearLayout. Arguments follow
                                                  // the ActivityDebugBinding constructor order, which
                                                  // is not the order of the lookups above.
                                                  return new ActivityDebugBinding((LinearLayout) view, container,
                                                    header, itemBackup, itemColors, itemDeleteEntries, itemDialogs,
                                                    itemEmojis, itemExperiments, itemFlags, itemGenerateEntries, itemGenerateFasts,
                                                    itemGoals, itemIcons, itemNotifications, itemOnboarding, itemPhotos,
                                                    itemPlusRelated, itemPremium, itemRedDots, itemResetApp, itemResetNames,
                                                    itemTips);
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
          }
        }
      }
    }
    // getResourceName gives "package:type/entry". For example, a layout without item_tips fails
    // with "Missing required view with ID: <package>:id/item_tips".
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onPremiumSubscribed() {
    // PremiumListener callback, available from onCreate on; it runs the same title refresh as
    // onResume and onRefresh.
    updatePremiumTitle();
  }

  /**
   * A dialog button callback of this screen that keeps the screen, so that what it hands on (the
   * reset's MultiCallback2) can reach it.
   */
  public abstract static class DialogCallback implements dialogs.AppDialog.DialogButtonCallback {
    /**
     * The activity passed to the constructor, kept for callbacks built on this type.
     */
    public final DebugActivity activity;

    public DialogCallback(DebugActivity activity) {
      this.activity = activity;
    }
  }
}
