package app.core2;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;

/**
 * Camera effects step that the release build had merged into FetcherFrameListener: switching
 * the renderer between YUV and default input when frame information arrives. The served
 * library holds its own; nothing in the app calls it, and it reads DefaultSurfaceProcessor's
 * and OpenGlRenderer's members, which the served camera-core keeps private or protected, so
 * this file stays out of the build.
 */
final class FrameFormatListenerPart {

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) this.owner;
        // YUV is used only when the settings ask for YUV input and the frame has a YUV source.
        GLUtils.InputFormat frameFormat = (((SurfaceRequest) this.argument).getDynamicRange().is10BitHdr() && info.hasCameraTransform()) ? GLUtils.InputFormat.YUV : GLUtils.InputFormat.DEFAULT;
        OpenGlRenderer renderer = processor.mGlRenderer;
        // State and thread are checked before the renderer is touched.
        GLUtils.checkInitializedOrThrow(renderer.mInitialized, true);
        GLUtils.checkGlThreadOrThrow(renderer.mGlThread);
        // The config is reapplied only when the format actually changes.
        if (renderer.mCurrentInputformat != frameFormat) {
            renderer.mCurrentInputformat = frameFormat;
            renderer.useAndConfigureProgramWithTexture(renderer.mExternalTextureId);
        }
    }
}
