/*
 * Lets the user edit a meal description in a single text field with a title above it. Title, text
 * and an original description come from extras, and onSaveInstanceState writes all three back
 * under the same keys. onCreate caps the text at 600 characters, attaches save and close
 * listeners, opens the keyboard and moves the cursor to the end. onPause hides the keyboard, and
 * onDestroy also detaches the keyboard watcher's layout listener and drops its references.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.TrackedBaseActivity;
import app.listeners.ClickHandler;
import app.listeners.ScreenClickListener;
import app.listeners.WeeklyReportConfig;

import app.model2.KeyboardHelper;

import androidx.viewbinding.ViewBinding;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import keyboard.KeyboardVisibilityWatcher;

import ui.binding.ActivityMealDescriptionBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

import androidx.viewbinding.ViewBindings;

public class MealDescriptionActivity extends TrackedBaseActivity {

  public static final int REQUEST_CODE_DESCRIPTION = 0;

  /**
   * Holds the description as it was when editing began. Example: first launch with DESCRIPTION
   * "Oats" and no ORIGINAL_DESCRIPTION sets it to "Oats"; if the user types "Oats and milk" and
   * state is saved, the bundle keeps ORIGINAL_DESCRIPTION "Oats" next to the edited text.
   */
  public String originalDescription;
  public KeyboardHelper textFormatter;

  @Override
  public final void handleIntentExtras(Bundle extras) {
    ((ActivityMealDescriptionBinding) binding).textTitle.setText(extras.getString("TITLE", getString(R.string.describe_meal)));

    // getString returns null when the key is absent, and setText then shows an empty field.
    String description = extras.getString("DESCRIPTION");
    ((ActivityMealDescriptionBinding) binding).textDescription.setText(description);

    // The check is for the key, not for a non-null value, so a bundle that holds
    // ORIGINAL_DESCRIPTION as null keeps it null instead of falling back to the description.
    if (extras.containsKey("ORIGINAL_DESCRIPTION")) {
      originalDescription = extras.getString("ORIGINAL_DESCRIPTION");
    } else {
      originalDescription = description;
    }
  }

  @Override
  public final String getScreenName() {
    return "MealDescriptionActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((ActivityMealDescriptionBinding) binding).textDescription.setFilters(new InputFilter[] { new InputFilter.LengthFilter(600) });

    ((ActivityMealDescriptionBinding) binding).buttonSave.setOnClickListener(new ScreenClickListener(3, this));
    ((ActivityMealDescriptionBinding) binding).buttonClose.setOnClickListener(new ClickHandler(2, this));

    // The helper needs the activity and the config; showKeyboard targets the description field so
    // typing can start right away.
    textFormatter = new KeyboardHelper(this, new WeeklyReportConfig());
    textFormatter.showKeyboard(((ActivityMealDescriptionBinding) binding).textDescription);

    // Moving the selection to the text length puts the cursor after any prefilled description
    // rather than at its start.
    EditText descriptionText = ((ActivityMealDescriptionBinding) binding).textDescription;
    descriptionText.setSelection(descriptionText.getText().length());
  }

  @Override
  public final void onDestroy() {
    // The keyboard is hidden first while helper.activity is still set. The global layout listener
    // is removed from the root view's observer only if both weak references still resolve; either
    // way both references are cleared and the helper's fields are nulled before super.onDestroy,
    // so textFormatter must not be used after this.
    textFormatter.hideKeyboard();
    KeyboardHelper helper = textFormatter;
    KeyboardVisibilityWatcher watcher = helper.visibilityWatcher;
    Reference activityRef = (WeakReference) watcher.activityRef;
    Activity activity = (Activity) activityRef.get();
    Reference listenerRef = (WeakReference) watcher.listenerRef;
    ViewTreeObserver.OnGlobalLayoutListener listener = (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();
    if (activity != null && listener != null) {
      View content = activity.findViewById(android.R.id.content);
      View rootView = ((ViewGroup) content).getRootView();
      rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
    activityRef.clear();
    listenerRef.clear();
    helper.visibilityWatcher = null;
    helper.activity = null;
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Hiding on every pause keeps the keyboard from staying open over the next screen.
    textFormatter.hideKeyboard();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("TITLE", ((ActivityMealDescriptionBinding) binding).textTitle.getText().toString());
    outState.putString("DESCRIPTION", ((ActivityMealDescriptionBinding) binding).textDescription.getText().toString());
    outState.putString("ORIGINAL_DESCRIPTION", originalDescription);
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(R.layout.activity_meal_description, null, false);
    // The four views are checked in the order close, save, description, title, and missingId
    // reports the first one not found.
    int missingId = R.id.button_close;
    CircleButton buttonClose = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_close);
    if (buttonClose != null) {
      missingId = R.id.button_save;
      TextView buttonSave = (TextView) ViewBindings.findChildViewById(view, R.id.button_save);
      if (buttonSave != null) {
        missingId = R.id.text_description;
        EditText textDescription = (EditText) ViewBindings.findChildViewById(view, R.id.text_description);
        if (textDescription != null) {
          missingId = R.id.text_title;
          TextView textTitle = (TextView) ViewBindings.findChildViewById(view, R.id.text_title);
          if (textTitle != null) {
            return new ActivityMealDescriptionBinding((LinearLayout) view, buttonClose, buttonSave, textDescription, textTitle);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
