package app.listeners;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ViewPort;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.util.ArrayList;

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
			if (cameraProvider.hasCamera(defaultLensFacing)) {
				Preview.Builder builder = new Preview.Builder();
				androidx.camera.core.impl.u_2 config = new androidx.camera.core.impl.u_2(androidx.camera.core.impl.t_2.V(builder.a));
				androidx.camera.core.impl.q_2.A(config);

				Preview preview = new Preview(config);
				preview.s = Preview.z;

				preview.setSurfaceProvider(((CameraScreenBinding) activity.binding).preview.getSurfaceProvider());

				u0.a_2 strategyFirst = new u0.a_2();
				u0.c_2 sizeOption = new u0.c_2(FoodCameraActivity.targetResolution);
				u0.b_2 resolutionSelector = new u0.b_2(strategyFirst, sizeOption);

				ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
				androidx.camera.core.impl.s_2 captureConfig = captureBuilder.a;
				int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
				captureConfig.Z(androidx.camera.core.impl.q_2.l, rotation);
				captureConfig.Z(androidx.camera.core.impl.o_2.O, 1);
				CoroutineUtils.checkInRange(85, 1, 100, "jpegQuality");
				captureConfig.Z(androidx.camera.core.impl.o_2.W, 85);

				int flashModeIndex = activity.flashModeIndex;
				captureConfig.Z(androidx.camera.core.impl.o_2.P, flashModeIndex);
				captureConfig.Z(androidx.camera.core.impl.q_2.s, resolutionSelector);

				activity.imageCapture = captureBuilder.build();
				ViewPort viewPort = ((CameraScreenBinding) activity.binding).preview.getViewPort();
				if (viewPort != null) {
					UseCaseGroup.Builder useCasesBuilder = new UseCaseGroup.Builder();
					ArrayList useCases = useCasesBuilder.b;
					useCases.add(preview);
					useCases.add(activity.imageCapture);
					useCasesBuilder.a = viewPort;
					UseCaseGroup useCaseGroup = useCasesBuilder.build();
					cameraProvider.a.e();
					activity.cameraControl = cameraProvider.bindToLifecycle(activity, defaultLensFacing, useCaseGroup).H.q.H;
				} else {
					ErrorReporter.report(new RuntimeException("View port is null. Should not happen!"));
				}
				((CameraScreenBinding) activity.binding).bottomBar.setOnTouchListener(new FoodCameraTouchListener(activity));
				return;
			}
			ErrorReporter.report(new RuntimeException("Missing default camera. Suspicious!"));
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
	}
}
