package app.core2;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.query.Fetcher;
import camera.FrameRequest;
import render.FrameRenderer;
import render.RenderProcessor;
import renderutil.RenderChecks;

/**
 * Serves two roles, chosen by what is stored. The frame callback needs a RenderProcessor and a
 * FrameRequest. fetch needs an AppComponent and a LocalDate.
 */
public final class FetcherFrameListener implements Fetcher, FrameRequest.InfoListener {
    public final Object owner;
    public final Object argument;

    public FetcherFrameListener(Object obj, Object obj2) {
        this.owner = obj;
        this.argument = obj2;
    }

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

    @Override
    public void fetch(ResultListener resultListener) {
        AppComponent repository = (AppComponent) this.owner;
        LocalDate date = (LocalDate) this.argument;
        int i = AppComponent.DEFAULT_INDEX;
        repository.getDefaultRequests().getWeightEntryForDay(date, resultListener);
    }
}
