/*
 * A debug menu for premium and offer states, shown behind PinProtectedActivity. createBinding
 * inflates the layout and checks that the header and 26 menu rows exist. It packs the header and
 * 24 of those rows into a SettingsMenuBinding4. onCreate then casts binding to that type and gives
 * the header and each row its own listener, each built with this activity. showOfferPicker puts
 * every RelativeOffer, then every HolidayOffer, in a single-choice dialog and passes the choice to
 * a ResultListener; openActivity starts another screen by its class.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.listeners.ActionClickListener4;
import app.listeners.ActivityClickHandler;
import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickListener4;
import app.listeners.ActivityClickListener5;
import app.listeners.AboutDebugNavClickListener;
import app.listeners.DebugClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.DebugOptionClickListener;
import app.listeners.DebugTagReminderClickListener;
import app.listeners.ItemSelectionListener;
import app.listeners.MultiClickListener;
import app.listeners.MultiClickListener3;
import app.listeners.MultiNavClickListener;
import app.listeners.NavigationClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.OnClickDispatcher;
import app.listeners.PinProtectedActivity;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener2;
import app.listeners.SettingsClickListener3;
import app.listeners.ToolbarCallback;
import app.listeners.ViewClickListener;

import app.callback.ResultListener;
import app.core2.GoalDataScreen;
import app.di2.Modules;
import app.offer.HolidayOffer;
import app.offer.Offer;
import app.offer.RelativeOffer;
import app.ui.binding.UtilsHelper;
import app.util2.DialogFactory;

import billing.PremiumService;

import dialogs.AppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import ui.binding.SettingsMenuBinding4;

import androidx.viewbinding.ViewBinding;

public class DebugPlusRelatedActivity extends PinProtectedActivity implements PremiumService.PremiumListener {
  public static final int DEFAULT_CODE = 0;
  public static final int defaultOfferIndex = 0;

  /**
   * Fifteen seconds in milliseconds: TimeUnit turns 15 into 15000.
   */
  public static final long offerDelayMillis = TimeUnit.SECONDS.toMillis(15L);

  /**
   * Assigned from Modules in onCreate, so it stays null until onCreate has run.
   */
  public GoalDataScreen viewModel;

  /**
   * Returns a fixed label that differs from the class name, so anything that matches on it must
   * use DebugPremiumRelatedActivity.
   */
  @Override
  public final String getScreenName() {
    return "DebugPremiumRelatedActivity";
  }

  /**
   * Starts the given class with an explicit Intent from this activity and no extras. The class
   * must be a declared activity, or startActivity throws ActivityNotFoundException.
   */
  public final void openActivity(Class activityClass) {
    Intent intent = new Intent(this, activityClass);
    startActivity(intent);
  }

  /**
   * Shows every offer in one list and hands the tapped one to callback. Positions cover
   * RelativeOffer.values() first and then HolidayOffer.values(), each in declaration order. For
   * example, if RelativeOffer had three constants, position 3 would be the first HolidayOffer.
   */
  public final void showOfferPicker(ResultListener<Offer> callback) {
    ArrayList<Offer> allOffers = new ArrayList<>();
    allOffers.addAll(Arrays.asList(RelativeOffer.values()));
    allOffers.addAll(Arrays.asList(HolidayOffer.values()));

    // The builder is tied to this activity; the fields set below change it before show is called.
    AppDialog.DialogBuilder alertDialogBuilder = DialogFactory.createBaseDialogBuilder(this);
    alertDialogBuilder.title = "Select offer";
    // The Offer objects themselves are passed as items, in the merged order built above.
    alertDialogBuilder.items(allOffers);
    // The listener gets the same allOffers list and callback, so a tapped position can be turned
    // back into the Offer shown at that place.
    ItemSelectionListener itemSelectionListener = new ItemSelectionListener(allOffers, callback);
    // Single choice list without a preselected item
    alertDialogBuilder.selectedIndex = -1;
    // With listCallback cleared, singleChoiceCallback is the only item handler this method sets.
    alertDialogBuilder.listCallback = null;
    alertDialogBuilder.singleChoiceCallback = itemSelectionListener;
    // The method returns right after show; the chosen offer arrives later through
    // ItemSelectionListener, not as a return value.
    alertDialogBuilder.show();
  }

  /**
   * Wires the header back action and a handler for each row. Every handler gets this activity and
   * an integer, but the argument order differs between classes: ToolbarCallback and
   * DebugOptionClickListener take the activity first. Check each constructor before editing a line
   * here. menuItem1 is set to unchecked through setCheckedWithCallback on every onCreate, whatever
   * state it showed before.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Keep this first, because everything below reads binding and casts it to SettingsMenuBinding4.
    super.onCreate(savedInstanceState);

    ((SettingsMenuBinding4) binding).header.setBackClickListener(
        new ToolbarCallback(this, 2));

    // Looked up from the Modules registry on each onCreate, which replaces any instance this field
    // held earlier.
    viewModel = Modules.get(GoalDataScreen.class);

    ((SettingsMenuBinding4) binding)
        .menuItem1
        .setCheckedWithCallback(false, new com.google.gson.internal.BackDialogAndTipCallbacks(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem24
        .setOnClickListener(new SettingsClickListener3(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem17
        .setOnClickListener(new DebugClickListener4(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem18
        .setOnClickListener(new com.google.android.material.datepicker.BackupRestoreClickListeners(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem16
        .setOnClickListener(new com.google.android.material.datepicker.WeightDateClickListeners(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem15
        .setOnClickListener(new MultiClickListener3(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem12
        .setOnClickListener(new ScreenNavigationClickListener(0, this));
    ((SettingsMenuBinding4) binding)
        .menuItem13
        .setOnClickListener(new ActivityClickListener4(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem10
        .setOnClickListener(new ActivityClickListener5(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem3
        .setOnClickListener(new DebugOptionClickListener(this, 1));
    ((SettingsMenuBinding4) binding)
        .menuItem4
        .setOnClickListener(new DebugTagReminderClickListener(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem2
        .setOnClickListener(new MultiNavClickListener(0, this));
    ((SettingsMenuBinding4) binding)
        .menuItem14
        .setOnClickListener(new ViewClickListener(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem11
        .setOnClickListener(new NavigationClickListener(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem20
        .setOnClickListener(new AboutDebugNavClickListener(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem19
        .setOnClickListener(new NavigationClickListener2(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem8
        .setOnClickListener(new MultiClickListener(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem9
        .setOnClickListener(new ActivityClickListener(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem7
        .setOnClickListener(new SettingsClickListener2(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem6
        .setOnClickListener(new ActivityClickHandler(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem5
        .setOnClickListener(new ActionClickListener4(2, this));
    ((SettingsMenuBinding4) binding)
        .menuItem21
        .setOnClickListener(new DebugMenuClickListener2(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem22
        .setOnClickListener(new OnClickDispatcher(1, this));
    ((SettingsMenuBinding4) binding)
        .menuItem23
        .setOnClickListener(new com.google.android.material.datepicker.BackupLogOutClickListeners(2, this));
  }

  /**
   * Builds the SettingsMenuBinding4 and throws at once if a required view is absent. It checks 27
   * ids in one chain: the header and 26 rows, of which 24 rows are passed on. The ids are checked
   * in alphabetical order of their names, and the constructor takes its arguments in that same
   * order. To add a row, insert both the lookup and the argument at matching positions.
   */
  @Override
  public final ViewBinding createBinding() {
    // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
    // root and is not attached to any container.
    View view = getLayoutInflater().inflate(R.layout.activity_debug_plus_related, null, false);
    // missingId always holds the id about to be looked up. For example, if the header is found but
    // item_billing_mock_enabled is not, missingId is already R.id.item_billing_mock_enabled when
    // the chain falls through to the throw.
    int missingId = R.id.header;
    // The search covers the whole inflated tree. The cast throws ClassCastException if the view
    // with this id is not a HeaderView.
    HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, R.id.header);
    if (header != null) {
      // Each nested if moves to the next id only after the previous view was found. The first
      // absent view ends the chain, and no later id is checked.
      missingId = R.id.item_billing_mock_enabled;
      MenuItemView itemBillingMockEnabled =
          (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_billing_mock_enabled);
      if (itemBillingMockEnabled != null) {
        missingId = R.id.item_make_cancelled;
        MenuItemView itemMakeCancelled =
            (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_make_cancelled);
        if (itemMakeCancelled != null) {
          missingId = R.id.item_make_expired;
          MenuItemView itemMakeExpired =
              (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_make_expired);
          if (itemMakeExpired != null) {
            missingId = R.id.item_make_expiring_soon;
            MenuItemView itemMakeExpiringSoon =
                (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_make_expiring_soon);
            if (itemMakeExpiringSoon != null) {
              missingId = R.id.item_reset_offers;
              MenuItemView itemResetOffers =
                  (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_reset_offers);
              if (itemResetOffers != null) {
                missingId = R.id.item_set_15_secs_before_offer_end;
                MenuItemView itemSet15SecsBeforeOfferEnd =
                    (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_set_15_secs_before_offer_end);
                if (itemSet15SecsBeforeOfferEnd != null) {
                  missingId = R.id.item_set_15_secs_before_offer_last_chance;
                  MenuItemView itemSet15SecsBeforeOfferLastChance =
                      (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                          R.id.item_set_15_secs_before_offer_last_chance);
                  if (itemSet15SecsBeforeOfferLastChance != null) {
                    missingId = R.id.item_set_15_secs_before_offer_start;
                    MenuItemView itemSet15SecsBeforeOfferStart =
                        (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                            R.id.item_set_15_secs_before_offer_start);
                    if (itemSet15SecsBeforeOfferStart != null) {
                      missingId = R.id.item_set_offer_start;
                      MenuItemView itemSetOfferStart =
                          (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_set_offer_start);
                      if (itemSetOfferStart != null) {
                        missingId = R.id.item_show_cancelled;
                        MenuItemView itemShowCancelled =
                            (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_show_cancelled);
                        if (itemShowCancelled != null) {
                          missingId = R.id.item_show_connect_to_the_internet;
                          MenuItemView itemShowConnectToTheInternet =
                              (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                  R.id.item_show_connect_to_the_internet);
                          if (itemShowConnectToTheInternet != null) {
                            missingId = R.id.item_show_expired;
                            MenuItemView itemShowExpired =
                                (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_show_expired);
                            if (itemShowExpired != null) {
                              missingId = R.id.item_show_expiring_soon;
                              MenuItemView itemShowExpiringSoon =
                                  (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_show_expiring_soon);
                              if (itemShowExpiringSoon != null) {
                                missingId = R.id.item_show_not_available;
                                MenuItemView itemShowNotAvailable =
                                    (MenuItemView) UtilsHelper.findViewByIdRecursive(view, R.id.item_show_not_available);
                                if (itemShowNotAvailable != null) {
                                  missingId = R.id.item_show_premium_onboarding_non_trial;
                                  MenuItemView itemShowPremiumOnboardingNonTrial =
                                      (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                          R.id.item_show_premium_onboarding_non_trial);
                                  if (itemShowPremiumOnboardingNonTrial != null) {
                                    missingId = R.id.item_show_premium_onboarding_trial;
                                    MenuItemView itemShowPremiumOnboardingTrial =
                                        (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                            R.id.item_show_premium_onboarding_trial);
                                    if (itemShowPremiumOnboardingTrial != null) {
                                      missingId = R.id.item_show_premium_one_time;
                                      MenuItemView itemShowPremiumOneTime =
                                          (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                              R.id.item_show_premium_one_time);
                                      if (itemShowPremiumOneTime != null) {
                                        missingId = R.id.item_show_premium_one_time_initial_offer;
                                        MenuItemView itemShowPremiumOneTimeInitialOffer =
                                            (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                R.id.item_show_premium_one_time_initial_offer);
                                        if (itemShowPremiumOneTimeInitialOffer != null) {
                                          missingId = R.id.item_show_premium_status_free;
                                          // This row and the next are required in the layout but
                                          // are not passed to SettingsMenuBinding4.
                                          if ((MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                              R.id.item_show_premium_status_free) != null) {
                                            missingId = R.id.item_show_premium_status_premium;
                                            if ((MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                R.id.item_show_premium_status_premium) != null) {
                                              // This view is the 19th row argument after the
                                              // header, and from here on every lookup feeds the
                                              // binding again.
                                              missingId = R.id.item_show_special_offer_last_chance_notification;
                                              MenuItemView itemShowSpecialOfferLastChanceNotification =
                                                  (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                      R.id.item_show_special_offer_last_chance_notification);
                                              if (itemShowSpecialOfferLastChanceNotification != null) {
                                                missingId = R.id.item_show_special_offer_start_notification;
                                                MenuItemView itemShowSpecialOfferStartNotification =
                                                    (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                        R.id.item_show_special_offer_start_notification);
                                                if (itemShowSpecialOfferStartNotification != null) {
                                                  missingId = R.id.item_show_status_free_default;
                                                  MenuItemView itemShowStatusFreeDefault =
                                                      (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                          R.id.item_show_status_free_default);
                                                  if (itemShowStatusFreeDefault != null) {
                                                    missingId = R.id.item_show_status_free_offer;
                                                    MenuItemView itemShowStatusFreeOffer =
                                                        (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                            R.id.item_show_status_free_offer);
                                                    if (itemShowStatusFreeOffer != null) {
                                                      missingId = R.id.item_show_status_premium;
                                                      MenuItemView itemShowStatusPremium =
                                                          (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                              R.id.item_show_status_premium);
                                                      if (itemShowStatusPremium != null) {
                                                        missingId = R.id.item_show_thank_you;
                                                        MenuItemView itemShowThankYou =
                                                            (MenuItemView) UtilsHelper.findViewByIdRecursive(view,
                                                                R.id.item_show_thank_you);
                                                        // Reaching this point means all 27 lookups returned
                                                        // a view; any null above skips the return and lands
                                                        // on the throw.
                                                        if (itemShowThankYou != null) {
                                                          // The layout root must be a LinearLayout, or this
                                                          // cast throws ClassCastException. The arguments are
                                                          // positional and must follow the SettingsMenuBinding4
                                                          // constructor order.
                                                          return new SettingsMenuBinding4((LinearLayout) view, header,
                                                              itemBillingMockEnabled, itemMakeCancelled,
                                                              itemMakeExpired, itemMakeExpiringSoon,
                                                              itemResetOffers, itemSet15SecsBeforeOfferEnd,
                                                              itemSet15SecsBeforeOfferLastChance,
                                                              itemSet15SecsBeforeOfferStart, itemSetOfferStart,
                                                              itemShowCancelled, itemShowConnectToTheInternet,
                                                              itemShowExpired, itemShowExpiringSoon,
                                                              itemShowNotAvailable,
                                                              itemShowPremiumOnboardingNonTrial,
                                                              itemShowPremiumOnboardingTrial,
                                                              itemShowPremiumOneTime,
                                                              itemShowPremiumOneTimeInitialOffer,
                                                              itemShowSpecialOfferLastChanceNotification,
                                                              itemShowSpecialOfferStartNotification,
                                                              itemShowStatusFreeDefault, itemShowStatusFreeOffer,
                                                              itemShowStatusPremium, itemShowThankYou);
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
          }
        }
      }
    }
    // Gives a readable name such as "net.dordaren:id/header" instead of a raw integer id.
    String resourceName = view.getResources().getResourceName(missingId);
    // A missing view surfaces as a NullPointerException from createBinding, with the resource name
    // in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
