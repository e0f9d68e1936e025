package app.listeners;

import androidx.camera.view.PreviewView;
import androidx.arch.core.util.Function;
import androidx.camera.view.PreviewStreamStateObserver;

/**
 * CameraX's PreviewView stream-state step (marking the preview as streaming once the camera
 * reports its first frame), which the release build had merged into MultiActionListener3. The
 * served camera-view holds its own; it reads camera-view internals kept private by the served
 * library and nothing in the app creates it, so this file stays out of the build.
 */
final class MultiActionListener3CameraPart implements Function {
   public final Object target;

   MultiActionListener3CameraPart(Object target) {
      this.target = target;
   }

   @Override
   public Object apply(Object value) {
      PreviewStreamStateObserver observer = (PreviewStreamStateObserver) target;
      observer.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
      return null;
   }
}
