/*
 * Configures the food camera when run, and binds it when it can. If the provider has the
 * activity's default lens, it builds a preview that draws into the screen's preview view. It also
 * builds an image capture use case and stores it on the activity. When the preview has a view
 * port, both use cases are bound to the activity's lifecycle as one group, and the camera control
 * is kept on the activity. A missing camera, a missing view port and any exception are reported
 * instead of thrown, so the run ends quietly and some activity fields may stay unset.
 */
package app.listeners;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.analytics.ErrorReporter;
import app.tasks.CoroutineUtils;
import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class CameraSetupTask implements Runnable {
	public final FoodCameraActivity activity;
	public final ProcessCameraProvider cameraProvider;

	public CameraSetupTask(FoodCameraActivity activity, ProcessCameraProvider cameraProvider) {
		this.activity = activity;
		this.cameraProvider = cameraProvider;
	}

	@Override
	public final void run() {
		ProcessCameraProvider cameraProvider = this.cameraProvider;
		FoodCameraActivity activity = this.activity;
		try {
			CameraSelector defaultLensFacing = FoodCameraActivity.defaultLensFacing;
			// Without the default lens nothing is configured, and control drops to the
			// missing-camera report after this block.
			if (cameraProvider.hasCamera(defaultLensFacing)) {
				Preview.Builder builder = new Preview.Builder();
				Preview preview = builder.build();

				preview.setSurfaceProvider(((CameraScreenBinding) activity.binding).preview.getSurfaceProvider());

				// Prefers 4:3 and lets CameraX fall back automatically. Resolution aims at the
				// activity's target size, trying the closest higher size first and then lower
				// ones.
				AspectRatioStrategy strategyFirst = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
				ResolutionStrategy sizeOption = new ResolutionStrategy(FoodCameraActivity.targetResolution, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER);
				ResolutionSelector resolutionSelector = new ResolutionSelector.Builder().setAspectRatioStrategy(strategyFirst).setResolutionStrategy(sizeOption).build();

				ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
				// Capture rotation follows the display's rotation at setup time, so images are
				// oriented like the screen was when the camera was configured.
				int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
				captureBuilder.setTargetRotation(rotation);
				captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
				// Validates the JPEG quality against the 1 to 100 range before the builder gets
				// it; 85 lies inside that range.
				CoroutineUtils.checkInRange(85, 1, 100, "jpegQuality");
				captureBuilder.setJpegQuality(85);

				// The activity's flash mode index is passed unchanged as the CameraX flash mode.
				int flashModeIndex = activity.flashModeIndex;
				captureBuilder.setFlashMode(flashModeIndex);
				captureBuilder.setResolutionSelector(resolutionSelector);

				// Stored before the view port check, so imageCapture is set even when binding is
				// skipped and cameraControl stays unset.
				activity.imageCapture = captureBuilder.build();
				ViewPort viewPort = ((CameraScreenBinding) activity.binding).preview.getViewPort();
				// Binding preview and capture in one UseCaseGroup with the preview's view port
				// gives both the same crop, so captured frames match what the preview shows.
				if (viewPort != null) {
					UseCaseGroup.Builder useCasesBuilder = new UseCaseGroup.Builder();
					useCasesBuilder.addUseCase(preview);
					useCasesBuilder.addUseCase(activity.imageCapture);
					useCasesBuilder.setViewPort(viewPort);
					UseCaseGroup useCaseGroup = useCasesBuilder.build();
					activity.cameraControl = cameraProvider.bindToLifecycle(activity, defaultLensFacing, useCaseGroup).getCameraControl();
				} else {
					ErrorReporter.report(new RuntimeException("View port is null. Should not happen!"));
				}
				((CameraScreenBinding) activity.binding).bottomBar.setOnTouchListener(new FoodCameraTouchListener(activity));
				// Reached whether or not binding happened; the bottom bar touch listener is
				// installed either way, and returning here skips the missing-camera report below.
				return;
			}
			ErrorReporter.report(new RuntimeException("Missing default camera. Suspicious!"));
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}
}
