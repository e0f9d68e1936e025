package app.listeners;

import android.hardware.camera2.CameraCharacteristics;

import app.analytics.ErrorReporter;
import app.binders.ScaleNameBinder;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.ui2.ResultCallback;
import app.cameracompat.CharacteristicsWrapper;
import app.query.Fetcher;
import dialogs.AppDialog;
import app.core2.WeightService;
import app.supply.ValueSupplier;
import app.util2.LinkOpener;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.listeners.TrackedBaseActivity;

/**
 * A single target whose required type is fixed by the interface method called, so each instance
 * fits one role only.
 */
public final class TagGroupCallback2 implements ActionCallback, HeaderView.BackClickListener, Refreshable, AppDialog.DialogButtonCallback, Fetcher, ValueSupplier {

// --- final fields ---
  public final Object target;

    public TagGroupCallback2(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        FormActivity target = (FormActivity) this.target;
        // The tip click is logged before the tag groups are opened.
        ErrorReporter.logEvent("tip_form_tag_group_clicked");
        target.nextTip();
    }

    @Override
    public void refresh() {
        LinkOpener.openAppSettings((TrackedBaseActivity) target);
    }

    @Override
    public void onBackClick() {
        ((android.app.Activity) target).onBackPressed();
    }

    @Override
    public Object get() {
        // Reports whether the camera has a flash unit, returned as the wrapper gives it.
        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
        return ((CharacteristicsWrapper) target).get(key);
    }

    @Override
    public void fetch(ResultCallback callback) {
        WeightService service = (WeightService) this.target;
        // Loads the weight summary, while DispatchingCallback's fetch loads the full data.
        service.getRepository().loadSummary(callback);
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((ScaleNameBinder) target).update();
    }
}
