package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import app.callback.ActionCallback;
import app.callback.Loader;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import common.AppInfo;
import common.AppInfoProvider;
import common.BuildIdInfo;
import app.ui.binding.CrashEventHandler;
import common.CrashlyticsController;
import common.CrashlyticsCore;
import common.CrashlyticsInitTask;
import common.DeliveryMechanism;
import common.Flags;
import common.LateSettingsTask;
import common.ReportManager;
import common.ResourceHelper;
import common.SessionIdGenerator;
import app.ui.binding.SessionUserListener;
import common.SettingsPrefetch;
import common.UncaughtHandler;
import app.ui.binding.UtilsHelper;
import components.ComponentContainer;
import components.ComponentFactory;
import components.DeferredRegistrar;
import concurrency.TaskExecutors;
import concurrency.TaskUtils;
import crashlytics.AnalyticsProxy;
import crashlytics.BreadcrumbSource;
import ui.CrashlyticsHolder;
import app.billing.service.EventLogger;
import tasks.FailureListener;
import ui.binding.CameraScreenBinding;
import ui.binding.EmptyRelativeBinding;
import ui.binding.PhotoItemBinding;
import dialogs.AppDialog;
import events.EventPublisher;
import files.FileStore;
import firebase.FirebaseApp;
import graphics.Insets;
import app.di.Provider;
import insets.InsetsListener;
import insets.InsetsState;
import installations.Installations;
import app.crashlytics.DeferredHolder;
import app.crashlytics.NativeSessionController;
import app.crashlytics.NativeSessionProvider;
import integration.PlatformInfo;
import integration.RemoteConfigListener;
import app.ui4.Marker;
import app.ui4.PhotoSection;
import app.ui4.BasePresenter;
import app.ui4.SectionBinder;
import json.JsonTransform;
import markers.MarkerFile;
import measurement.AnalyticsConnector;
import metadata.FileDataSource;
import metadata.SessionFiles;
import app.model2.Unit;
import anonymization.Named;
import network.RetryPolicy;
import parsing.SettingsParser;
import app.data.store.LegacyWeightEntryRecord;
import app.core2.AppDatabaseAccess;
import app.core2.SettingsState;
import sessions.Registry;
import sessions.Subscriber;
import settings.AppData;
import settings.CacheMode;
import settings.Settings;
import settings.SettingsController;
import settings.SettingsLoader;
import settings.SettingsRequest;
import storage.CachedSettingsStore;
import app.callbacks2.DrawableFactory;
import support.SessionTask;
import tasks.Result;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;
import time.Clock;
import trimming.Transform;
import trimming.TransformChain;
import app.ui3.FormAdapter;
import app.ui3.ObjectPool;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import net.dordaren.R;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;
import net.dordaren.view.photos.PhotoView;

/**
 * Firebase Crashlytics' component factory, which the release build had merged into MultiCallback:
 * it builds the crash reporting core when the Crashlytics component is requested. The served
 * crashlytics library holds its own; nothing in the app creates this one, and it reads library
 * internals known only by their release names, so this file stays out of the build.
 */
final class CrashlyticsComponentFactory implements ComponentFactory {
    public final Object owner;

    /**
     * Builds the crash reporting component. Returns null when the app's own package info cannot be
     * read. Throws when a required build id is missing.
     */
    @Override
    public Object create(ComponentContainer container) {
        CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.owner;
        int registrarFlag = CrashlyticsRegistrar.d;
        long startTime = System.currentTimeMillis();
        FirebaseApp app = container.get(FirebaseApp.class);
        Installations installations = container.get(Installations.class);
        Provider nativeComponentProvider = container.getDeferred(NativeSessionController.class);
        Provider analyticsProvider = container.getDeferred(AnalyticsConnector.class);
        Provider remoteConfigProvider = container.getDeferred(EventPublisher.class);
        ExecutorService workExecutor = container.getQualified(registrar.a);
        ExecutorService ioExecutor = container.getQualified(registrar.b);
        ExecutorService listenerExecutor = container.getQualified(registrar.c);
        app.checkNotDeleted();
        Context context = app.context;
        String packageName = context.getPackageName();
        TaskExecutors workers = new TaskExecutors(workExecutor, ioExecutor);
        FileStore fileStore = new FileStore(context);
        Flags flags = new Flags(app);
        AppInfoProvider appInfoProvider = new AppInfoProvider(context, packageName, installations, flags);
        NativeSessionProvider nativeSessionProvider = new NativeSessionProvider(nativeComponentProvider);
        AnalyticsProxy analyticsProxy = new AnalyticsProxy(analyticsProvider);
        SessionUserListener sessionListener = new SessionUserListener(flags, fileStore);
        Registry registry = Registry.INSTANCE;
        Subscriber.Kind kind = Subscriber.Kind.CRASHLYTICS;
        Registry sameRegistry = Registry.INSTANCE;
        // Only the first listener registered for this slot is kept. ready is released only when
        // this call fills the slot.
        Registry.Slot slot = Registry.getSlot(kind);
        if (slot.listener != null) {
            Objects.toString(kind);
        } else {
            slot.listener = sessionListener;
            Objects.toString(kind);
            slot.ready.release(null);
        }
        DeferredHolder remoteConfigHolder = new DeferredHolder(remoteConfigProvider);
        BreadcrumbSource breadcrumbSource = new BreadcrumbSource(analyticsProxy);
        EventLogger eventLogger = new EventLogger(analyticsProxy);
        CrashlyticsCore core = new CrashlyticsCore(app, appInfoProvider, nativeSessionProvider, flags, breadcrumbSource, eventLogger, fileStore, sessionListener, remoteConfigHolder, workers);
        TaskExecutors coreWorkers = core.workers;
        app.checkNotDeleted();
        String appId = app.options.applicationId;
        // Falls back to the legacy build id resource when no mapping file id is present.
        int mappingIdRes = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingIdRes == 0) {
            mappingIdRes = ResourceHelper.getResourceId(context, "com.crashlytics.android.build_id", "string");
        }
        // null when neither resource exists.
        String mappingFileId = mappingIdRes != 0 ? context.getResources().getString(mappingIdRes) : null;
        ArrayList buildIds = new ArrayList<>();
        int librariesRes = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int architecturesRes = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int idsRes = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build ids are collected only when all three arrays exist and have the same length.
        // Lengths 3, 3 and 2 leave the list empty.
        if (librariesRes != 0 && architecturesRes != 0 && idsRes != 0) {
            String[] libraries = context.getResources().getStringArray(librariesRes);
            String[] architectures = context.getResources().getStringArray(architecturesRes);
            String[] ids = context.getResources().getStringArray(idsRes);
            if (libraries.length == ids.length && architectures.length == ids.length) {
                for (int i = 0; i < ids.length; i++) {
                    String library = libraries[i];
                    String architecture = architectures[i];
                    String id = ids[i];
                    // Entries at the same index describe one library.
                    buildIds.add(new BuildIdInfo(library, architecture, id));
                }
            } else {
                // The formatted message is discarded. The isLoggable calls only query the log
                // level.
                String.format("Lengths did not match: %d %d %d", Integer.valueOf(libraries.length),
                        Integer.valueOf(architectures.length), Integer.valueOf(ids.length));
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } else {
            String.format("Could not find resources: %d %d %d", Integer.valueOf(librariesRes), Integer.valueOf(architecturesRes),
                    Integer.valueOf(idsRes));
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        int size = buildIds.size();
        int index = 0;
        while (index < size) {
            Object item = buildIds.get(index);
            index++;
            String libraryName = ((BuildIdInfo) item).libraryName;
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        PlatformInfo platformInfo = new PlatformInfo(context);
        CrashlyticsHolder result = null;
        // Breaking out of this block leaves result null.
        setup: {
            String versionCode;
            String versionName;
            AppInfo appInfo;
            try {
                String appPackageName = context.getPackageName();
                String installerPackage = appInfoProvider.getInstallerPackage();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                // From API 28 the long version code is used, before that the int one.
                versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode())
                        : Integer.toString(packageInfo.versionCode);
                String rawVersionName = packageInfo.versionName;
                // A missing versionName becomes "0.0".
                versionName = rawVersionName == null ? "0.0" : rawVersionName;
                appInfo = new AppInfo(appId, mappingFileId, buildIds, installerPackage, appPackageName, versionCode, versionName, platformInfo);
            } catch (PackageManager.NameNotFoundException e) {
                break setup;
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
            RetryPolicy retryPolicy = new RetryPolicy(2);
            String installerPackage = appInfoProvider.getInstallerPackage();
            Clock clock = new Clock(1);
            SettingsParser settingsParser = new SettingsParser(clock);
            CachedSettingsStore settingsStore = new CachedSettingsStore(fileStore);
            Locale locale = Locale.US;
            String settingsUrl = com.google.gson.internal.TextJoiner.join("https://127.0.0.1/", appId, "/settings");
            SettingsRequest settingsRequest = new SettingsRequest(settingsUrl, retryPolicy);
            String manufacturer = Build.MANUFACTURER;
            String forbiddenCharacters = AppInfoProvider.FORBIDDEN_CHARACTERS;
            String deviceModel = com.google.gson.internal.TextJoiner.join(manufacturer.replaceAll(forbiddenCharacters, ""), "/", Build.MODEL.replaceAll(forbiddenCharacters, ""));
            String osBuild = Build.VERSION.INCREMENTAL.replaceAll(forbiddenCharacters, "");
            String osVersion = Build.VERSION.RELEASE.replaceAll(forbiddenCharacters, "");
            int instanceIdRes = ResourceHelper.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
            if (instanceIdRes == 0) {
                instanceIdRes = ResourceHelper.getResourceId(context, "com.crashlytics.android.build_id", "string");
            }
            // Instance id: the non-null parts have hyphens removed and are lower-cased in
            // Locale.US, then sorted, joined and hashed. "A-1" and "b" join to "a1b". It is null
            // only when every part is null or empty.
            String[] parts = {instanceIdRes != 0 ? context.getResources().getString(instanceIdRes) : null, appId, versionName, versionCode};
            ArrayList normalizedParts = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                String part = parts[i];
                if (part != null) {
                    normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                }
            }
            Collections.sort(normalizedParts);
            StringBuilder builder = new StringBuilder();
            int partCount = normalizedParts.size();
            int position = 0;
            while (position < partCount) {
                Object part = normalizedParts.get(position);
                position++;
                builder.append((String) part);
            }
            String joined = builder.toString();
            String instanceId = joined.length() > 0 ? ResourceHelper.hash(joined) : null;
            // 4 when an installer package is known, otherwise 1.
            int deliveryMechanism = DeliveryMechanism.fromId(installerPackage != null ? 4 : 1);
            AppData appData = new AppData(appId, deviceModel, osBuild, osVersion, appInfoProvider, instanceId, versionName, versionCode, deliveryMechanism);
            SettingsController settingsController = new SettingsController(context, appData, clock, settingsParser, settingsStore, settingsRequest, flags);
            CacheMode cacheMode = CacheMode.USE_CACHE;
            AtomicReference<TaskCompletionSource<Settings>> pendingSettings = settingsController.pendingSettings;
            AtomicReference<Settings> currentSettings = settingsController.currentSettings;
            Settings cachedSettings;
            Task settingsTask;
            // Cached settings are used directly only if the stored instance identifier equals the
            // current one and an unexpired cache loads. The task then completes at once.
            if (settingsController.context.getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .getString("existing_instance_identifier", "").equals(settingsController.appData.instanceId) && (cachedSettings = settingsController.loadCached(cacheMode)) != null) {
                currentSettings.set(cachedSettings);
                pendingSettings.get().trySetResult(cachedSettings);
                settingsTask = Tasks.forResult(null);
            } else {
                // Otherwise an expired cache is served for now, and a fresh load runs after the
                // flag tasks resolve.
                Settings expiredSettings = settingsController.loadCached(CacheMode.IGNORE_CACHE_EXPIRATION);
                if (expiredSettings != null) {
                    currentSettings.set(expiredSettings);
                    pendingSettings.get().trySetResult(expiredSettings);
                }
                Flags controllerFlags = settingsController.flags;
                Result automaticTask = controllerFlags.automaticSource.task;
                Result explicitTask;
                // The explicit task is read under the flags lock.
                synchronized (controllerFlags.lock) {
                    explicitTask = controllerFlags.explicitSource.task;
                }
                settingsTask = TaskUtils.firstOf(automaticTask, explicitTask).onSuccessTask(workers.commonExecutor, new SettingsLoader(settingsController, workers));
            }
            settingsTask.addListener(listenerExecutor, new FailureListener());
            FileStore coreFileStore = core.fileStore;
            Context coreContext = core.context;
            boolean requireBuildId;
            // The RequireBuildId bool resource wins, then the string resource parsed as a boolean.
            // In every other case the build id is required.
            if (coreContext != null) {
                Resources resources = coreContext.getResources();
                if (resources != null) {
                    int boolRes = ResourceHelper.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "bool");
                    if (boolRes > 0) {
                        requireBuildId = resources.getBoolean(boolRes);
                    } else {
                        int stringRes = ResourceHelper.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "string");
                        if (stringRes > 0) {
                            requireBuildId = Boolean.parseBoolean(coreContext.getString(stringRes));
                        } else {
                            requireBuildId = true;
                        }
                    }
                } else {
                    requireBuildId = true;
                }
            } else {
                requireBuildId = true;
            }
            String buildId = appInfo.buildId;
            if (!requireBuildId) {
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else if (TextUtils.isEmpty(buildId)) {
                // This throws out of create, so no component is returned.
                throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
            }
            String sessionId = new SessionIdGenerator().id;
            started: {
                deferred: {
                    try {
                        core.crashMarker = new MarkerFile("crash_marker", coreFileStore);
                        core.initializationMarker = new MarkerFile("initialization_marker", coreFileStore);
                        SessionFiles sessionFiles = new SessionFiles(sessionId, coreFileStore, coreWorkers);
                        FileDataSource logFiles = new FileDataSource(coreFileStore);
                        Transform[] transforms = {new JsonTransform()};
                        TransformChain transformChain = new TransformChain(transforms);
                        Provider<EventPublisher> remoteConfig = core.remoteConfig.provider;
                        RemoteConfigListener remoteConfigListener = new RemoteConfigListener();
                        ((DeferredRegistrar) remoteConfig).whenAvailable(remoteConfigListener);
                        ReportManager reportManager = ReportManager.create(core.context, core.appInfoProvider, core.fileStore, appInfo, logFiles, sessionFiles, transformChain, settingsController, core.sessionListener, core.breadcrumbSource, core.workers);
                        core.controller = new CrashlyticsController(core.context, core.appInfoProvider, core.flags, core.fileStore, core.crashMarker, appInfo, sessionFiles, logFiles, reportManager, core.nativeSessionProvider, core.eventLogger, core.breadcrumbSource,
                                core.workers);
                        MarkerFile initializationMarker = core.initializationMarker;
                        FileStore markerStore = (FileStore) initializationMarker.store;
                        String markerName = (String) initializationMarker.name;
                        File filesDir = markerStore.filesDir;
                        // Read before CrashlyticsInitTask is submitted, so the value does not
                        // depend on anything that task does.
                        boolean markerExists = new File(filesDir, markerName).exists();
                        Future future = coreWorkers.commonExecutor.service.submit(new CrashlyticsInitTask(core));
                        awaitInit: {
                            Boolean initResult;
                            try {
                                // Waits at most 3 s. A timeout or failure is ignored and setup
                                // continues.
                                initResult = (Boolean) future.get(3L, TimeUnit.SECONDS);
                            } catch (Exception timeout) {
                                break awaitInit;
                            }
                            Boolean.TRUE.equals(initResult);
                        }
                        CrashlyticsController controller = core.controller;
                        // The previous default handler is handed to the new one that replaces it.
                        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                        controller.workers.commonExecutor.submit(new SessionTask(2, controller, sessionId));
                        CrashEventHandler crashEventHandler = new CrashEventHandler(controller);
                        NativeSessionController nativeComponent = controller.nativeComponent;
                        Thread.setDefaultUncaughtExceptionHandler(controller.uncaughtHandler = new UncaughtHandler(crashEventHandler, settingsController,
                                defaultUncaughtExceptionHandler, nativeComponent));
                        // Without the marker, settings are loaded later by LateSettingsTask rather
                        // than awaited here.
                        if (!markerExists) {
                            break deferred;
                        }
                        // This applies only when ACCESS_NETWORK_STATE is granted. Without the
                        // permission the prefetch always runs.
                        if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService("connectivity"))
                                    .getActiveNetworkInfo();
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                break deferred;
                            }
                        }
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        Future<?> prefetchFuture = coreWorkers.commonExecutor.service.submit(new SettingsPrefetch(0, core, settingsController));
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            // Blocks at most 3 s. Interruption is re-flagged on the thread, and
                            // failure or timeout is ignored.
                            prefetchFuture.get(3L, TimeUnit.SECONDS);
                        } catch (InterruptedException interrupted) {
                            Thread.currentThread().interrupt();
                        } catch (ExecutionException | TimeoutException error) {
                            Exception failure = error;
                        }
                    } catch (Exception e) {
                        // A failed setup leaves no controller, yet a holder is still returned.
                        core.controller = null;
                    }
                    // Skips LateSettingsTask, since settings were already handled in this path.
                    break started;
                }
                Log.isLoggable("FirebaseCrashlytics", 3);
                coreWorkers.commonExecutor.submit(new LateSettingsTask(0, core, settingsController));
            }
            result = new CrashlyticsHolder(core);
        }
        // Setup over 16 ms only checks the log level.
        if (System.currentTimeMillis() - startTime > 16L) {
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        return result;
    }

}
