package app.callbacks2;

import android.content.Intent;

import androidx.camera.core.ImageProxy;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.adapters.ResolverAdapter;
import app.callback.Loader;
import app.camera.CameraHandle;
import app.camera.CameraRegistry;
import app.camera.reader.ImageSource;
import app.camera.ReleaseCallback;
import app.camera2.CapturePipeline;
import app.camera2.ZslImageControl;
import futures.PendingFuture;
import app.core2.AppComponent;
import app.core2.AppDatabaseAccess;
import app.core2.DataRequests;
import app.data.store.DrinkEntryBuilder;
import dialogs.AppDialog;
import app.executors.CameraExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.immediate.ImmediateFutures;
import app.listeners.DispatchingCallback;
import app.navigation.LegacyNumberPickerSheet;
import app.query.Fetcher;
import app.callback.ResultListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui4.DateRangeTask;
import app.ui4.TagListAdapter.ExpandListener;
import app.ui4.SliderState;
import app.util2.GoalHelper;
import statscards.RelatedTagsCardHolder;

import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.view.activities.GoalsActivity;

/**
 * Each interface method casts target to the one type that callback expects, so a wrong target
 * fails with ClassCastException.
 */
public final class CallbackAdapter
implements CallbackToFutureAdapter.Resolver, ActivityResultCallback, ObjectConstructor, NumberPicker.OnValueChangeListener, AppDialog.DialogButtonCallback, ExpandListener, Fetcher, Loader, ImageSource.ImageListener {
    public final Object target;
    // Selects the behaviour of attachCompleter
    public final int type;

    /**
     * For attachCompleter, type 0 shuts down the camera core and any other value enables the
     * torch.
     */
    public CallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.s((Constructor)this.target);
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests baseComponent = (AppComponent)this.target;
        int defaultId = AppComponent.DEFAULT_INDEX;
        baseComponent.getDefaultRequests().getDayEntriesCount(resultListener);
    }

    @Override
    public void onCaptureImage(ImageSource imageSource) {
        ZslImageControl zslImageControl = (ZslImageControl)this.target;
        try {
            ImageProxy image = imageSource.acquireLatest();
            // A null image is skipped; no frame is queued.
            if (image != null) {
                zslImageControl.imageBuffer.enqueue(image);
            }
            return;
        }
        catch (IllegalStateException illegalStateException) {
            illegalStateException.getMessage();
            LogUtil.logError("ZslControlImpl");
            return;
        }
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        ((RelatedTagsCardHolder)this.target).showAllTags = expanded;
    }

    @Override
    public Object load() {
        Collection collection = ((AppDatabaseAccess)this.target).database.drinkDao().getAllDrinks();
        ArrayList arrayList = new ArrayList();
        // A null collection gives an empty list, and entries whose build returns null are left
        // out.
        if (collection != null) {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                DrinkEntryBuilder drinkEntryBuilder = (DrinkEntryBuilder)iterator.next();
                DrinkEntry drinkEntry = drinkEntryBuilder.build();
                if (drinkEntry == null) continue;
                arrayList.add(drinkEntry);
            }
        }
        return arrayList;
    }

    @Override
    public void onResult(Object object) {
        GoalsActivity goalsActivity = (GoalsActivity)this.target;
        ActivityResult activityOutcome = (ActivityResult)object;
        int requestCode = GoalsActivity.REQUEST_CODE_GOALS;
        // Goal details open only for result code 101 with an intent whose GOAL_ID extra is
        // present; -1 marks a missing extra.
        if (activityOutcome.getResultCode() != 101) {
            return;
        }
        Intent intent = activityOutcome.getData();
        if (intent == null) {
            return;
        }
        long goalId = intent.getLongExtra("GOAL_ID", -1L);
        if (goalId == -1L) {
            return;
        }
        GoalHelper.openGoalDetails(goalsActivity, goalId, false);
    }

    @Override
    public void onClick(AppDialog appDialog) {
        ((DateRangeTask)this.target).execute();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int value) {
        SliderState sliderState = (SliderState)this.target;
        DispatchingCallback listener = sliderState.listener;
        float scaledValue = sliderState.getScaledValue();
        ((LegacyNumberPickerSheet)listener.target).viewModel.value = scaledValue;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.type) {
            case 0: {
                CameraCore cameraCore = (CameraCore)this.target;
                cameraCore.initializer.shutdown();
                CameraRegistry registry = cameraCore.cameraRegistry;
                Object lock = registry.lock;
                PendingFuture future;
                // The lock covers both checking and clearing the camera map, so concurrent
                // shutdowns see one consistent state.
                synchronized (lock) {
                    // With no cameras left, an earlier deinit future is reused; otherwise an
                    // already-complete null future is returned.
                    if (registry.cameras.isEmpty()) {
                        future = registry.deinitFuture;
                        if (future == null) {
                            future = ImmediateFutures.NullFuture.INSTANCE;
                        }
                    } else {
                        CallbackToFutureAdapter.SafeFuture deinitFuture = registry.deinitFuture;
                        // The deinit future is created only once, so repeated shutdowns share it.
                        if (deinitFuture == null) {
                            deinitFuture = CallbackToFutureAdapter.getFuture(new ResolverAdapter(6, registry));
                            registry.deinitFuture = deinitFuture;
                        }
                        // Cameras go into releasingCameras before release starts, because a
                        // release listener can run inline on the direct executor.
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (CameraHandle camera : (Collection<CameraHandle>)registry.cameras.values()) {
                            camera.release().addListener(new ReleaseCallback(0, registry, camera), CameraExecutors.directExecutor());
                        }
                        // After clearing, a later call takes the empty branch and gets the same
                        // deinit future.
                        registry.cameras.clear();
                        future = deinitFuture;
                    }
                }
                // The completer is finished from cameraCore.executor only once the deinit future
                // completes.
                future.addListener(new CompletionAdapter(0, cameraCore, completer), cameraCore.executor);
                return "CameraX shutdownInternal";
            }
            default: {
                CapturePipeline.TorchTask torchTask = (CapturePipeline.TorchTask)this.target;
                // The completer is set to null on both paths; the torch is requested only when the
                // condition requires it.
                if (!torchTask.condition.isRequired()) {
                    completer.set(null);
                } else {
                    LogUtil.isLoggable(3, "Camera2CapturePipeline");
                    torchTask.cameraControl.requestTorch(2);
                    completer.set(null);
                }
                return "EnableTorchInternal";
            }
        }
    }
}
