package app.listeners;

import java.util.ArrayList;

import app.analytics.ErrorReporter;
import app.tasks.CoroutineUtils;
import net.dordaren.view.activities.FoodCameraActivity;
import ui.binding.CameraScreenBinding;

public final class CameraSetupTask implements Runnable {
	public final FoodCameraActivity activity;
	public final x0.g_2 cameraProvider;

	public CameraSetupTask(FoodCameraActivity activity, x0.g_2 cameraProvider) {
		this.activity = activity;
		this.cameraProvider = cameraProvider;
	}

	@Override
	public final void run() {
		x0.g_2 cameraProvider = this.cameraProvider;
		FoodCameraActivity activity = this.activity;
		try {
			b0.u_2 defaultLensFacing = FoodCameraActivity.defaultLensFacing;
			if (cameraProvider.b(defaultLensFacing)) {
				b0.d1_2.a_2 builder = new b0.d1_2.a_2();
				androidx.camera.core.impl.u_2 config = new androidx.camera.core.impl.u_2(androidx.camera.core.impl.t_2.V(builder.a));
				androidx.camera.core.impl.q_2.A(config);

				b0.d1_2 preview = new b0.d1_2(config);
				preview.s = b0.d1_2.z;

				preview.F(((CameraScreenBinding) activity.binding).preview.getSurfaceProvider());

				u0.a_2 strategyFirst = new u0.a_2();
				u0.c_2 sizeOption = new u0.c_2(FoodCameraActivity.targetResolution);
				u0.b_2 resolutionSelector = new u0.b_2(strategyFirst, sizeOption);

				b0.p0_2.b_2 captureBuilder = new b0.p0_2.b_2();
				androidx.camera.core.impl.s_2 captureConfig = captureBuilder.a;
				int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
				captureConfig.Z(androidx.camera.core.impl.q_2.l, rotation);
				captureConfig.Z(androidx.camera.core.impl.o_2.O, 1);
				CoroutineUtils.checkInRange(85, 1, 100, "jpegQuality");
				captureConfig.Z(androidx.camera.core.impl.o_2.W, 85);

				int flashModeIndex = activity.flashModeIndex;
				captureConfig.Z(androidx.camera.core.impl.o_2.P, flashModeIndex);
				captureConfig.Z(androidx.camera.core.impl.q_2.s, resolutionSelector);

				activity.imageCapture = captureBuilder.c();
				b0.b2_2 viewPort = ((CameraScreenBinding) activity.binding).preview.getViewPort();
				if (viewPort != null) {
					b0.a2_2.a_2 useCasesBuilder = new b0.a2_2.a_2();
					ArrayList useCases = useCasesBuilder.b;
					useCases.add(preview);
					useCases.add(activity.imageCapture);
					useCasesBuilder.a = viewPort;
					b0.a2_2 useCaseGroup = useCasesBuilder.a();
					cameraProvider.a.e();
					activity.cameraControl = cameraProvider.a(activity, defaultLensFacing, useCaseGroup).H.q.H;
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
