/*
 * Holds final references to a FrameLayout root, a LinearLayout named layoutLabels and three
 * TextViews; the constructor stores them and getRoot returns the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLabelsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutLabels;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * The three TextView parameters share a type, so their order alone decides which becomes label1,
   * label2 and label3.
   */
  public FrameLabelsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutLabels,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3) {
    this.rootView = rootView;
    this.layoutLabels = layoutLabels;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
