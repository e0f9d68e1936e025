/*
 * Binds an existing restore-purchases view tree. bind looks up six children of the given root by
 * ID and builds the binding, or throws naming the first absent ID. Callers then drive the progress
 * bar and the continue, debug, restore and terms texts through the fields, and getRoot returns the
 * LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;

public final class RestorePurchasesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView debugText;

  @NonNull
  public final RelativeLayout restoreLayout;

  @NonNull
  public final TextView restoreText;

  @NonNull
  public final TextView termsText;

  /**
   * The restore layout comes before the progress bar in the parameters, while the fields declare
   * progressBar first; the four TextViews share a type, so only their position keeps them apart.
   */
  public RestorePurchasesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout restoreLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView continueText, @NonNull TextView debugText, @NonNull TextView restoreText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.continueText = continueText;
    this.debugText = debugText;
    this.restoreLayout = restoreLayout;
    this.restoreText = restoreText;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on a view the caller has already inflated, so it attaches nothing; rootView must be a
   * LinearLayout, which the cast in the return enforces.
   */
  @NonNull
  public static RestorePurchasesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; for example, a missing text_debug leaves id as
    // R.id.text_debug, and the restore and terms lookups are skipped.
    missingId: {
      id = R.id.layout_restore_purchases;
      RelativeLayout restoreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.progress_restore_purchases;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_continue;
      TextView continueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.text_debug;
      TextView debugText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (debugText == null) {
        break missingId;
      }

      id = R.id.text_restore;
      TextView restoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (restoreText == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView termsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new RestorePurchasesBinding((LinearLayout) rootView, restoreLayout, progressBar,
          continueText, debugText, restoreText, termsText);
    }
    // getResourceName turns the stored ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
