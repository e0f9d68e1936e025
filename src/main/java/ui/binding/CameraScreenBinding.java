/*
 * Holds references to the views of a camera screen: a CameraX preview, top and bottom bars, back,
 * flash and capture buttons, a controls layout, a hint, a progress bar, two overlay views and a
 * nested ChoiceButtonsBinding. It has no inflate or bind method, so whoever creates it must find
 * each view first and pass it to the constructor. getRoot returns the outer RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.CircleButton;

public final class CameraScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CircleButton backButton;

  @NonNull
  public final CircleButton flashButton;

  @NonNull
  public final FloatingActionButton captureButton;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * A nested binding rather than a view, so the views of that included part are reached through
   * this binding's own fields.
   */
  @NonNull
  public final ChoiceButtonsBinding indicator;

  @NonNull
  public final LinearLayout controls;

  /**
   * The CameraX PreviewView that the camera preview is drawn into.
   */
  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View overlayTop;

  @NonNull
  public final View overlayBottom;

  public CameraScreenBinding(@NonNull RelativeLayout root, @NonNull TextView hint,
      @NonNull CircleButton backButton, @NonNull CircleButton flashButton,
      @NonNull FloatingActionButton captureButton, @NonNull LinearLayout topBar,
      @NonNull LinearLayout bottomBar, @NonNull ChoiceButtonsBinding indicator,
      @NonNull LinearLayout controls, @NonNull PreviewView preview, @NonNull ProgressBar progress,
      @NonNull View overlayTop, @NonNull View overlayBottom) {
    this.root = root;
    this.hint = hint;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.captureButton = captureButton;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.indicator = indicator;
    this.controls = controls;
    this.preview = preview;
    this.progress = progress;
    this.overlayTop = overlayTop;
    this.overlayBottom = overlayBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
