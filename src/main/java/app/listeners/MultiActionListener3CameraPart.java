package app.listeners;

import androidx.camera.view.PreviewView;
import mapping.ValueMapper;

/**
 * CameraX's PreviewView stream-state step (marking the preview as streaming once the camera
 * reports its first frame), which the release build had merged into MultiActionListener3. The
 * served camera-view holds its own; it reads camera-view internals known only by their release
 * names and nothing in the app creates it, so this file stays out of the build.
 */
final class MultiActionListener3CameraPart implements ValueMapper {
   public final Object target;

   MultiActionListener3CameraPart(Object target) {
      this.target = target;
   }

   @Override
   public Object apply(Object value) {
      androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) target;
      observer.b(PreviewView.StreamState.STREAMING);
      return null;
   }
}
