package app.core2;

import camera.FrameRequest;
import render.FrameRenderer;
import render.RenderProcessor;
import renderutil.RenderChecks;

/**
 * Camera effects step that the release build had merged into FetcherFrameListener: switching
 * the renderer between YUV and default input when frame information arrives. The served
 * library holds its own; nothing in the app calls it, and it reads library internals known
 * only by their release names, so this file stays out of the build.
 */
final class FrameFormatListenerPart {

    @Override
    public void onInfoAvailable(FrameRequest.Info info) {
        RenderProcessor processor = (RenderProcessor) this.owner;
        // YUV is used only when the settings ask for YUV input and the frame has a YUV source.
        RenderChecks.FrameFormat frameFormat = (((FrameRequest) this.argument).settings.isYuvInput() && info.hasYuvSource()) ? RenderChecks.FrameFormat.YUV : RenderChecks.FrameFormat.DEFAULT;
        FrameRenderer renderer = processor.renderer;
        // State and thread are checked before the renderer is touched.
        RenderChecks.checkState(renderer.initState, true);
        RenderChecks.checkThread(renderer.renderThread);
        // The config is reapplied only when the format actually changes.
        if (renderer.frameFormat != frameFormat) {
            renderer.frameFormat = frameFormat;
            renderer.applyConfig(renderer.config);
        }
    }
}
