/*
 * Holds the views of a photo screen rooted in a RelativeLayout: a PhotoView, two LinearLayouts,
 * two text views, a FrameLayout and a ProgressBar. All eight views come in through the
 * constructor, and the class does no lookup or checking; it only stores them for typed access.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.photos.PhotoView;

public final class PhotoBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout layoutA;

  @NonNull public final LinearLayout layoutB;

  @NonNull public final PhotoView photoView;

  @NonNull public final FrameLayout progressLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  public PhotoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutA,
      @NonNull LinearLayout layoutB, @NonNull PhotoView photoView,
      @NonNull FrameLayout progressLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.photoView = photoView;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout given to the constructor, not any of the child views.
    return rootView;
  }
}
