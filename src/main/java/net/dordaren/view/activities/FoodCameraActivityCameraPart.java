package net.dordaren.view.activities;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.db.mapper.u0_2;
import app.listeners.CameraInitFunction;
import app.ui3.CameraSessionCallback;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

import app.store.j0_2;

/**
 * CameraX's ProcessCameraProvider.getInstance as the release build had inlined it into
 * FoodCameraActivity.onCreate: the process-wide CameraX instance is created and initialised once,
 * and the provider future is derived from its init future. The screen now calls the served
 * ProcessCameraProvider.getInstance; these lines read the provider's fields, which the served
 * camera-lifecycle keeps private, and camera internals known only by their release names, so this
 * file stays out of the build.
 */
final class FoodCameraActivityCameraPart {

  static ListenableFuture getInstance(FoodCameraActivity activity) {
    ListenableFuture cameraProviderFuture;
    // Obtain the CameraX instance, creating it on first use.
    LifecycleCameraProviderImpl providerImpl = ProcessCameraProvider.sAppInstance.lifecycleCameraProvider;
    ListenableFuture cameraXFuture;
    // Under the lock, only the first caller creates and stores the init future. Every later call
    // reuses the stored one.
    synchronized (providerImpl.lock) {
      cameraXFuture = providerImpl.cameraXInitializeFuture;
      if (cameraXFuture == null) {
        CameraX cameraX = new CameraX(activity, null);
        FutureChain initChain = FutureChain.from(providerImpl.cameraXShutdownFuture);
        x0.c_2 initWrapper = new x0.c_2(cameraX);
        FutureChain initFuture = Futures.transformAsync(initChain, new CameraInitFunction(initWrapper), CameraXExecutors.directExecutor());
        providerImpl.cameraXInitializeFuture = initFuture;
        CameraSessionCallback sessionCallback = new CameraSessionCallback(providerImpl, cameraX, activity);
        Executor callbackExecutor = CameraXExecutors.directExecutor();
        initFuture.addListener(new Futures.CallbackListener<>(initFuture, sessionCallback), callbackExecutor);
        cameraXFuture = Futures.nonCancellationPropagating(initFuture);
      }
    }
    new u0_2(2);
    j0_2 providerFunction = new j0_2();
    Executor directExecutor = CameraXExecutors.directExecutor();
    // The provider future is derived from the init future, so it cannot complete before it.
    cameraProviderFuture = Futures.transformAsync(cameraXFuture, new dc.g0_2(providerFunction), directExecutor);
    return cameraProviderFuture;
  }
}
