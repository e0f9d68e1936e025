package app.listeners;

import android.content.Context;
import android.widget.RelativeLayout;
import java.util.Map;
import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.WaterTrackingListener;
import ui.binding.ListWithFabBinding;
import app.callback.Refreshable;
import app.di2.Modules;
import factory.RequestFactory;
import factory.RequestSource;
import feature.AppFeature;
import feedback.FeedbackHelper;
import modules.FeatureUsageModule;
import app.core2.GoalResultHandler;
import app.core2.WaterGoalManager;
import modules.WaterGoalState;
import record.RecordListener;
import record.RecordProcessor;
import request.Request;
import request.RequestWrapper;
import app.ui4.QuickMenuPresenter;
import app.util2.DrawableUtils;

/**
 * Library callbacks that the release build had merged into MainFabListener: an analytics upload
 * record listener and a request factory wrapper. The served libraries hold their own; nothing in
 * the app creates these, and they read library types known only by their release names, so this
 * file stays out of the build.
 */
final class MainFabListenerLibraryKinds implements RequestFactory, RecordListener {
    public final Object owner;

    @Override
    public void onRecord(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((RecordProcessor) this.owner).processRecord(str, i, th, bArr, map);
    }

    @Override
    public Object createRequest() {
        Object request = ((RequestSource) this.owner).createRequest();
        return new RequestWrapper((Request) request);
    }

}
