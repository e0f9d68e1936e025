/*
 * Shows the About screen: a back header, a menu of navigation items and a version line whose label
 * depends on subscription status. createBinding inflates the layout and looks up each required
 * child in turn, building a SettingsBinding only when every one is found. onCreate wires the items
 * to other activities or to listener objects. onResume refreshes the version text and the menu
 * dividers each time the screen comes back to the foreground.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import billing.PremiumService;

import ui.binding.SettingsBinding;

import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.listeners.PinProtectedActivity;

import app.listeners.AboutDebugNavClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.SettingsClickListener2;

import app.util2.MenuItemStyler;

public class AboutActivity extends PinProtectedActivity<SettingsBinding> {
    public static final int DEFAULT_CODE = 0;

  @Override
  public final String getScreenName() {
    return "AboutActivity";
  }

  /**
   * Set in onCreate and read in onResume; the activity lifecycle runs onCreate first, so it is set
   * by then.
   */
  public PremiumService subscriptionState;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.subscriptionState = Modules.get(PremiumService.class);

    binding.settingsTitle.setBackClickListener(() -> finish());

    // Each of these items starts an activity through an explicit Intent with no extras.
    binding.settingsManageUnit.setOnClickListener(v -> startActivity(new Intent(this, TermsOfUseActivity.class)));
    binding.settingsDarkMode.setOnClickListener(v -> startActivity(new Intent(this, AttributionsActivity.class)));
    binding.settingsManageRemind.setOnClickListener(v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
    binding.settingsManageMealView.setOnClickListener(v -> startActivity(new Intent(this, FAQActivity.class)));
    // Contact support, usage and diagnostics, and the reminders troubleshooting screen.
    binding.settingsManageGoal.setOnClickListener(new NavigationClickListener2(0, this));
    binding.settingsManageSetCustomGoal.setOnClickListener(new SettingsClickListener2(0, this));
    binding.settingsManageTag.setOnClickListener(new AboutDebugNavClickListener(0, this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Checked on every resume rather than once, so the label follows a subscription change made
    // while the screen was in the background.
    if (subscriptionState.isSubscribed()) {
      // The text is the plan label and the version joined by a comma, with the version passed into
      // the placeholder string resource.
      binding.settingsVersionSwitch.setText(
          getString(R.string.dordaren_plus) + ", " + getString(R.string.version_with_placeholder, "1.21.0")
      );
    } else {
      binding.settingsVersionSwitch.setText(
          getString(R.string.dordaren_free) + ", " + getString(R.string.version_with_placeholder, "1.21.0")
      );
    }

    // Runs on every resume, after the version text has been set.
    MenuItemStyler.addBottomDividers(binding.settingsMenu);
  }

  @Override
  public final SettingsBinding createBinding() {
    // Inflated with no parent; the root is cast to LinearLayout when the binding is built.
    View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
    // Starts at the first required view, and each later step sets id before its lookup.
    int id = R.id.container;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      id = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        id = R.id.item_attributions;
        MenuItemView itemAttributions = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_attributions);
        if (itemAttributions != null) {
          id = R.id.item_contact_support;
          MenuItemView itemContactSupport = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_contact_support);
          if (itemContactSupport != null) {
            id = R.id.item_help;
            MenuItemView itemHelp = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_help);
            if (itemHelp != null) {
              id = R.id.item_privacy_policy;
              MenuItemView itemPrivacyPolicy = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_privacy_policy);
              if (itemPrivacyPolicy != null) {
                id = R.id.item_privacy_usage_and_diagnostics;
                MenuItemView itemPrivacyUsage = (MenuItemView) ViewBindings.findChildViewById(view,
                    R.id.item_privacy_usage_and_diagnostics);
                if (itemPrivacyUsage != null) {
                  id = R.id.item_reminders_troubleshooting;
                  MenuItemView itemRemindersTroubleshooting = (MenuItemView) ViewBindings.findChildViewById(view,
                      R.id.item_reminders_troubleshooting);
                  if (itemRemindersTroubleshooting != null) {
                    id = R.id.item_terms_of_use;
                    MenuItemView itemTermsOfUse = (MenuItemView) ViewBindings.findChildViewById(view,
                        R.id.item_terms_of_use);
                    if (itemTermsOfUse != null) {
                      id = R.id.version;
                      TextView version = (TextView) ViewBindings.findChildViewById(view, R.id.version);
                      if (version != null) {
                        // Reached only when every lookup succeeded; the inflated root itself
                        // becomes the binding's root.
                        return new SettingsBinding((LinearLayout) view, container, header, itemAttributions,
                            itemContactSupport, itemHelp, itemPrivacyPolicy, itemPrivacyUsage,
                            itemRemindersTroubleshooting, itemTermsOfUse, version);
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
    // Any failed lookup falls through to here, and id still holds the view that was missing.
    String resourceName = view.getResources().getResourceName(id);
    // Message like "Missing required view with ID: net.dordaren:id/header", since getResourceName
    // returns package:type/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
