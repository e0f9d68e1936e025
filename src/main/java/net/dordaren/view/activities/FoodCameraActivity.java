/*
 * Full-screen CameraX screen for photographing food. onCreate fetches services from Modules, wires
 * the buttons, asks for the process camera provider with SnapshotRunnable as the listener, makes
 * the window edge-to-edge and locks phones to portrait. takePhoto writes each capture to the same
 * file in a temporary directory and disables the controls while a capture runs. The camera's
 * results arrive on a single-thread executor and are posted back to the main thread through
 * mainHandler. The volume keys act as a second shutter. onDestroy stops the executor and clears
 * pending main-thread work.
 */
package net.dordaren.view.activities;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callbacks.MealHistoryView;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;

import androidx.camera.core.ImageCapture;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listeners.SnapshotRunnable;
import app.listeners.FoodCameraResultCallback;
import app.listeners.CleanupRunnable;
import app.listeners.PinProtectedActivity;
import app.listeners.FoodCameraResultHandler;
import app.listeners.ActivityClickListener2;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import k5.ViewCompatState;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import ui.binding.CameraScreenBinding;
import ui.binding.ChoiceButtonsBinding;

import app.ui4.TagCardAdapter;

import app.ui.MultiCallback;
import app.ui.ActionClickListener;
import app.ui.OnboardingClickListener;
import app.ui.ShutterClickListener;

import app.tasks2.DispatchTask;
import app.compat.DisplayHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.CircleButton;

import app.core2.SyncSettingsView;

import app.di2.Modules;

import app.photo2.PhotoTempDirs;

import anonymization.Refreshable;

public class FoodCameraActivity extends PinProtectedActivity implements Refreshable {

  /**
   * Date and time format for photo file names.
   */
  public static final SimpleDateFormat fileNameFormat =
      new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
  /**
   * Time passed to the capture timer when a photo is taken.
   */
  public static final long captureTimeoutMillis = TimeUnit.MINUTES.toMillis(3L);
  /**
   * Resolution dimensions to use when taking a photo.
   */
  public static final Size targetResolution = new Size(2000, 1500);
  /**
   * Defines the lens facing state for the camera.
   */
  public static final CameraSelector defaultLensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
  /**
   * Set in onCreate from ProcessCameraProvider.getInstance; its listener runs on the main executor
   * once the provider is ready.
   */
  public ListenableFuture cameraProviderFuture;
  /**
   * ImageCapture used to take a photo within this activity.
   */
  public ImageCapture imageCapture;
  /**
   * Executor for the camera.
   */
  public ExecutorService cameraExecutor;
  public CameraControl cameraControl;
  /**
   * Chooses the flash icon: 0 shows auto, 1 shows on, and any other value shows off. onCreate
   * starts it at 2.
   */
  public int flashModeIndex;
  /**
   * Dir for photos where one consequent photo replaces previous one.
   */
  public File photoDir;
  /**
   * File the captured photo is written to.
   */
  public File lastCapturedFile;
  /**
   * At each capture, takePhoto passes the three-minute timeout (180000 ms) to setLockDelay.
   */
  public SyncSettingsView captureTimer;
  /**
   * Used for enqueuing operations on the main thread.
   */
  public Handler mainHandler;
  /**
   * Reset to 0 at the end of onCreate.
   */
  public int state;
  /**
   * Holds the indicator's current CardState in its data field. takePhoto reads that field and
   * falls back to DEFAULT while it is still null.
   */
  public TagCardAdapter stateController;
  /**
   * Fetched from Modules in onCreate; its loadHistory call receives a handler built with the
   * initial card state.
   */
  public MealHistoryView cameraPermissionManager;

  @Override
  public final String getScreenName() {
    return "FoodCameraActivity";
  }

  /**
   * Maps flashModeIndex to one of three icons, all tinted always_black. With the starting value 2,
   * neither test matches and the flash-off icon is used.
   */
  public final void updateFlashIcon() {
    int flashMode = this.flashModeIndex;
    if (flashMode == 0) {
      ((CameraScreenBinding) binding).flashButton.setIconResWithColor(R.drawable.ic_16_flash_auto,
          R.color.always_black);
      return;
    }
    if (1 == flashMode) {
      ((CameraScreenBinding) binding).flashButton.setIconResWithColor(R.drawable.ic_16_flash_on,
          R.color.always_black);
      return;
    }
    ((CameraScreenBinding) binding).flashButton.setIconResWithColor(R.drawable.ic_16_flash_off,
        R.color.always_black);
  }

  /**
   * Does nothing while imageCapture is still null.
   */
  public final void takePhoto() {
    if (imageCapture != null) {
      // The photo always goes to the same file, so every next capture replaces the previous one.
      photoDir.mkdirs();
      // 3 minutes converts to 180000 ms here.
      captureTimer.setLockDelay(captureTimeoutMillis);
      ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(lastCapturedFile).build();
      CameraScreenBinding cameraBinding = (CameraScreenBinding) binding;
      // The shutter, hint and flash buttons are disabled for the duration of the capture.
      // onKeyDown checks the shutter's enabled state, so a volume press cannot start a second
      // capture meanwhile.
      cameraBinding.captureButton.setEnabled(false);
      cameraBinding.hint.setEnabled(false);
      cameraBinding.flashButton.setEnabled(false);
      // Builds a copy of the current card state that keeps elevated, alwaysColors and visible but
      // sets the third flag to false.
      TagCardAdapter controller = this.stateController;
      Object currentValue = controller.data;
      TagCardAdapter.CardState cardState;
      if (currentValue == null) {
        cardState = TagCardAdapter.CardState.DEFAULT;
      } else {
        cardState = (TagCardAdapter.CardState) currentValue;
      }
      controller.bindState(
          new TagCardAdapter.CardState(cardState.elevated, cardState.alwaysColors, false, cardState.visible));
      // This runnable is queued on the main thread before the capture request is made.
      mainHandler.post(new app.listeners.DelayedActionRunnable2(0, this));
      // Both callbacks run on cameraExecutor, not the main thread, so any work they hand off is
      // posted through mainHandler.
      imageCapture.takePicture(outputOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
        @Override
        public final void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
          FoodCameraActivity activity = FoodCameraActivity.this;
          // On success, follow-up work is dispatched on the main thread with this activity.
          activity.mainHandler.post(new DispatchTask(1, activity));
        }

        @Override
        public final void onError(ImageCaptureException exception) {
          // On failure, the exception is passed to a runnable on the main thread.
          FoodCameraActivity.this.mainHandler.post(new CleanupRunnable(0, exception));
        }
      });
    }
  }

  @Override
  public final void onRefresh() {
    updateFlashIcon();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // These services must be fetched first, because loadHistory below is called on
    // cameraPermissionManager.
    captureTimer = Modules.get(SyncSettingsView.class);
    cameraPermissionManager = Modules.get(MealHistoryView.class);

    CameraScreenBinding cameraBinding = (CameraScreenBinding) binding;
    cameraBinding.hint.setOnClickListener(new ActionClickListener(2, this));
    cameraBinding.backButton.setOnClickListener(new OnboardingClickListener(1, this));
    (stateController = new TagCardAdapter(new FoodCameraResultCallback(this))).bindViews(
        cameraBinding.indicator);
    // The initial state has the flags (false, true, true, false). The same object is bound to the
    // indicator and also handed to the loadHistory handler.
    TagCardAdapter.CardState cardState = new TagCardAdapter.CardState(false, true, true, false);
    stateController.bindState(cardState);
    cameraPermissionManager.loadHistory(new FoodCameraResultHandler(this, cardState));
    cameraBinding.captureButton.setOnClickListener(new ShutterClickListener(1, this));
    // 2 selects the flash-off icon in updateFlashIcon.
    flashModeIndex = 2;
    cameraBinding.flashButton.setOnClickListener(new ActivityClickListener2(1, this));

    // The process-wide camera provider; CameraX is created and initialised on first use.
    cameraProviderFuture = ProcessCameraProvider.getInstance(this);

    // A single thread keeps capture callbacks in order; onDestroy shuts it down.
    cameraExecutor = Executors.newSingleThreadExecutor();
    // SnapshotRunnable runs on the main thread once the provider future completes.
    cameraProviderFuture.addListener(
        new SnapshotRunnable(0, this),
        ContextCompat.getMainExecutor(this)
    );

    // The drawable is mutated before tinting, so the white filter does not reach other progress
    // bars that share it.
    cameraBinding.progress.setVisibility(View.GONE);
    cameraBinding.progress.getIndeterminateDrawable().mutate()
        .setColorFilter(getColor(R.color.always_white), PorterDuff.Mode.SRC_IN);

    // The bottom overlay stays INVISIBLE and so keeps its layout space, while the top overlay
    // below is GONE.
    cameraBinding.overlayBottom.setVisibility(View.INVISIBLE);
    // Every capture goes to the same fixed file name, recently_captured.jpg, inside this
    // directory.
    photoDir = Modules.get(PhotoTempDirs.class).captureTempDir();
    lastCapturedFile = new File(photoDir, "recently_captured.jpg");

    cameraBinding.overlayTop.setVisibility(View.GONE);

    // region insets

    Window window = getWindow();
    View view = window.getDecorView();
    WindowInsetsControllerCompat windowController = new WindowInsetsControllerCompat(window, view);

    // Content draws behind transparent system bars. Swiping reveals them transiently, and setting
    // the light appearances to false gives light bar icons over the camera image.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    window.setStatusBarColor(getColor(R.color.transparent));
    window.setNavigationBarColor(getColor(R.color.transparent));
    windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    windowController.setAppearanceLightStatusBars(false);
    windowController.setAppearanceLightNavigationBars(false);
    // The short-edges cutout mode is applied only on API 28 and above.
    if (Build.VERSION.SDK_INT >= 28) {
      DisplayHelper.setShortEdgesCutoutMode(window.getAttributes());
    }

    RelativeLayout root = cameraBinding.root;
    // Window insets reach the root view through MultiCallback, which receives this activity.
    MultiCallback insetsListener = new MultiCallback(this);
    WeakHashMap<View, ViewPropertyAnimatorCompat> viewPropertyMap = ViewCompatState.viewPropertyAnimatorMap;
    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);

    // endregion

    mainHandler = new Handler(Looper.getMainLooper());

    // Only non-tablet devices are forced to portrait.
    if (!getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    state = 0;
  }

  @Override
  public final void onDestroy() {
    // shutdown stops new camera tasks from being accepted. removeCallbacksAndMessages(null) drops
    // every pending post, so no queued runnable touches this activity after it is destroyed.
    super.onDestroy();
    if (cameraExecutor != null) {
      cameraExecutor.shutdown();
    }
    if (mainHandler != null) {
      mainHandler.removeCallbacksAndMessages(null);
    }
  }

  // region volume buttons

  /**
   * Captures a photo when either volume button is pressed.
   */
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Volume keys are consumed even when no capture starts, so they never change the volume on
    // this screen.
    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
      // The shutter button stays disabled once a capture has started.
      if (((CameraScreenBinding) binding).captureButton.isEnabled()) {
        takePhoto();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Consumes the release of either volume button.
   */
  @Override
  public final boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  // endregion

  @Override
  public final void onResume() {
    super.onResume();
    // Redraws the flash icon from flashModeIndex on every resume.
    updateFlashIcon();
  }

  @Override
  public final ViewBinding createBinding() {
    // missingId is set before each lookup, so the exception names the first absent view in order,
    // from button_cancel to view_focus_circle. layout_options is an included layout, so it is
    // wrapped with ChoiceButtonsBinding.bind.
    View view = getLayoutInflater().inflate(R.layout.activity_food_camera, null, false);
    int missingId = R.id.button_cancel;
    TextView buttonCancel = (TextView) ViewBindings.findChildViewById(view, R.id.button_cancel);
    if (buttonCancel != null) {
      missingId = R.id.button_close;
      CircleButton buttonClose = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_close);
      if (buttonClose != null) {
        missingId = R.id.button_flash;
        CircleButton buttonFlash = (CircleButton) ViewBindings.findChildViewById(view, R.id.button_flash);
        if (buttonFlash != null) {
          missingId = R.id.button_shutter;
          FloatingActionButton buttonShutter = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.button_shutter);
          if (buttonShutter != null) {
            missingId = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_bottom);
            if (layoutBottom != null) {
              missingId = R.id.layout_center;
              LinearLayout layoutCenter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_center);
              if (layoutCenter != null) {
                missingId = R.id.layout_options;
                View optionsView = ViewBindings.findChildViewById(view, R.id.layout_options);
                if (optionsView != null) {
                  ChoiceButtonsBinding layoutOptions = ChoiceButtonsBinding.bind(optionsView);
                  missingId = R.id.layout_top;
                  LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_top);
                  if (layoutTop != null) {
                    missingId = R.id.preview_view;
                    PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.preview_view);
                    if (previewView != null) {
                      missingId = R.id.progress;
                      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                      if (progress != null) {
                        missingId = R.id.shutter_flash_view;
                        View shutterFlashView = ViewBindings.findChildViewById(view, R.id.shutter_flash_view);
                        if (shutterFlashView != null) {
                          missingId = R.id.view_focus_circle;
                          View viewFocusCircle = ViewBindings.findChildViewById(view, R.id.view_focus_circle);
                          if (viewFocusCircle != null) {
                            return new CameraScreenBinding((RelativeLayout) view, buttonCancel, buttonClose,
                                buttonFlash, buttonShutter, layoutBottom, layoutCenter, layoutOptions, layoutTop,
                                previewView, progress, shutterFlashView, viewFocusCircle);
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
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
