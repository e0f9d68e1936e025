/*
 * Turns the container's Firebase parts into a started crash reporting core in one long pass. The
 * container supplies the app, installations, three executors and deferred native, analytics and
 * remote config providers; these are wrapped into a CrashlyticsCore, and AppData is assembled from
 * package info and string resources. A SettingsController is then built around a hashed instance
 * id, and its settings task is started before the core gets its file markers, controller and
 * default uncaught exception handler. The core ends up in a CrashlyticsHolder, and a settings load
 * is either awaited briefly or queued for later.
 */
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
import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.BuildIdInfo;
import app.ui.binding.CrashEventHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import common.CrashlyticsInitTask;
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import common.LateSettingsTask;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CLSUUID;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import common.SettingsPrefetch;
import com.google.firebase.crashlytics.internal.common.CrashlyticsUncaughtExceptionHandler;
import app.ui.binding.UtilsHelper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import crashlytics.BreadcrumbSource;
import ui.CrashlyticsHolder;
import app.billing.service.EventLogger;
import tasks.FailureListener;
import ui.binding.CameraScreenBinding;
import ui.binding.EmptyRelativeBinding;
import ui.binding.PhotoItemBinding;
import dialogs.AppDialog;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.FirebaseApp;
import graphics.Insets;
import app.di.Provider;
import insets.InsetsListener;
import insets.InsetsState;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;
import integration.RemoteConfigListener;
import app.ui4.Marker;
import app.ui4.PhotoSection;
import app.ui4.BasePresenter;
import app.ui4.SectionBinder;
import com.google.firebase.crashlytics.internal.stacktrace.RemoveRepeatsStrategy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsFileMarker;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.metadata.LogFileManager;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import app.model2.Unit;
import anonymization.Named;
import network.RetryPolicy;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser;
import app.data.store.LegacyWeightEntryRecord;
import app.core2.AppDatabaseAccess;
import app.core2.SettingsState;
import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.firebase.sessions.api.SessionSubscriber;
import com.google.firebase.crashlytics.internal.settings.SettingsRequest;
import com.google.firebase.crashlytics.internal.settings.SettingsCacheBehavior;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import settings.SettingsLoader;
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsSpiCall;
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo;
import app.callbacks2.DrawableFactory;
import support.SessionTask;
import tasks.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import time.Clock;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutFallbackStrategy;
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
 * crashlytics library holds its own; nothing in the app creates this one, and it reads classes and
 * fields that the served library keeps package-private or private (CrashlyticsCore's fields,
 * CrashlyticsController, the settings classes), the registrar's fields by their release names and
 * types that exist nowhere in the tree, so this file stays out of the build.
 */
final class CrashlyticsComponentFactory implements ComponentFactory {
    /**
     * Read only at the start of create and cast to CrashlyticsRegistrar, so any other object here
     * makes create fail with a ClassCastException before the container is touched.
     */
    public final Object owner;

    /**
     * Builds the crash reporting component. Returns null when the app's own package info cannot be
     * read. Throws when a required build id is missing.
     */
    @Override
    public Object create(ComponentContainer container) {
        CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.owner;
        int registrarFlag = CrashlyticsRegistrar.d;
        // Taken before any container lookup, so the check at the end measures the whole setup,
        // including the two waits of up to 3 s each.
        long startTime = System.currentTimeMillis();
        // The app and installations are fetched directly, but native, analytics and remote config
        // come as Deferred providers, so create does not need those components to exist yet.
        FirebaseApp app = container.get(FirebaseApp.class);
        FirebaseInstallationsApi installations = container.get(FirebaseInstallationsApi.class);
        Deferred nativeComponentProvider = container.getDeferred(CrashlyticsNativeComponent.class);
        Deferred analyticsProvider = container.getDeferred(AnalyticsConnector.class);
        Deferred remoteConfigProvider = container.getDeferred(FirebaseRemoteConfigInterop.class);
        // The three executors are looked up with keys held by the registrar; the first two go into
        // CrashlyticsWorkers, and the third runs the settings failure listener.
        ExecutorService workExecutor = container.get(registrar.a);
        ExecutorService ioExecutor = container.get(registrar.b);
        ExecutorService listenerExecutor = container.get(registrar.c);
        // A deleted FirebaseApp makes this throw, so no file store or id manager is made for it.
        app.checkNotDeleted();
        Context context = app.getApplicationContext();
        String packageName = context.getPackageName();
        // Its common worker runs SettingsLoader here and, through the core, the init, session,
        // prefetch and late settings tasks.
        CrashlyticsWorkers workers = new CrashlyticsWorkers(workExecutor, ioExecutor);
        // One file store over the application context, shared by the core, the settings cache and
        // both file markers.
        FileStore fileStore = new FileStore(context);
        // The same arbiter reaches the id manager, the session subscriber, the core and the
        // settings controller; its automatic and explicit tasks gate the fresh settings load
        // further down.
        DataCollectionArbiter flags = new DataCollectionArbiter(app);
        // Source of the installer package name, which is read twice below and decides the delivery
        // mechanism.
        IdManager appInfoProvider = new IdManager(context, packageName, installations, flags);
        CrashlyticsNativeComponentDeferredProxy nativeSessionProvider = new CrashlyticsNativeComponentDeferredProxy(nativeComponentProvider);
        AnalyticsDeferredProxy analyticsProxy = new AnalyticsDeferredProxy(analyticsProvider);
        // The subscriber is both registered in the sessions slot below and handed to the core, so
        // both refer to one object.
        CrashlyticsAppQualitySessionsSubscriber sessionListener = new CrashlyticsAppQualitySessionsSubscriber(flags, fileStore);
        FirebaseSessionsDependencies registry = FirebaseSessionsDependencies.INSTANCE;
        SessionSubscriber.Name kind = SessionSubscriber.Name.CRASHLYTICS;
        FirebaseSessionsDependencies sameRegistry = FirebaseSessionsDependencies.INSTANCE;
        // Only the first listener registered for this slot is kept. ready is released only when
        // this call fills the slot.
        FirebaseSessionsDependencies.Dependency slot = FirebaseSessionsDependencies.getSlot(kind);
        if (slot.listener != null) {
            Objects.toString(kind);
        } else {
            // The listener is stored before ready is released, so anything waiting on ready finds
            // it already set.
            slot.listener = sessionListener;
            Objects.toString(kind);
            slot.ready.release(null);
        }
        // The core keeps this wrapper, and its provider later receives a RemoteConfigListener once
        // remote config is available.
        RemoteConfigDeferredProxy remoteConfigHolder = new RemoteConfigDeferredProxy(remoteConfigProvider);
        // The breadcrumb source and the event logger wrap the same analytics proxy.
        BreadcrumbSource breadcrumbSource = new BreadcrumbSource(analyticsProxy);
        EventLogger eventLogger = new EventLogger(analyticsProxy);
        // The rest of create reads parts back from the core's fields (workers, fileStore, context,
        // remoteConfig) and fills in crashMarker, initializationMarker and controller.
        CrashlyticsCore core = new CrashlyticsCore(app, appInfoProvider, nativeSessionProvider, flags, breadcrumbSource, eventLogger, fileStore, sessionListener, remoteConfigHolder, workers);
        CrashlyticsWorkers coreWorkers = core.workers;
        app.checkNotDeleted();
        // appId feeds AppData, the settings URL, the settings request and the instance id hash.
        String appId = app.getOptions().getApplicationId();
        // Falls back to the legacy build id resource when no mapping file id is present.
        int mappingIdRes = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        // An id of 0 is treated as not found, which is what triggers the fallback lookup.
        if (mappingIdRes == 0) {
            mappingIdRes = CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string");
        }
        // null when neither resource exists.
        String mappingFileId = mappingIdRes != 0 ? context.getResources().getString(mappingIdRes) : null;
        // One BuildIdInfo per index of the three parallel arrays; the list goes into AppData as it
        // stands, empty if the arrays are absent or uneven.
        ArrayList buildIds = new ArrayList<>();
        int librariesRes = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int architecturesRes = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int idsRes = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build ids are collected only when all three arrays exist and have the same length.
        // Lengths 3, 3 and 2 leave the list empty.
        if (librariesRes != 0 && architecturesRes != 0 && idsRes != 0) {
            String[] libraries = context.getResources().getStringArray(librariesRes);
            String[] architectures = context.getResources().getStringArray(architecturesRes);
            String[] ids = context.getResources().getStringArray(idsRes);
            // Comparing both other lengths with ids.length is enough to make all three equal, so
            // every index in the loop is valid in each array.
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
            String libraryName = ((BuildIdInfo) item).getLibraryName();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        // Only AppData receives this provider.
        DevelopmentPlatformProvider platformInfo = new DevelopmentPlatformProvider(context);
        // Set only when the setup block reaches its last statement, so the null return comes from
        // the package info failure alone.
        CrashlyticsHolder result = null;
        // Breaking out of this block leaves result null.
        setup: {
            // Declared outside the try so that the code after it can still use them; the catch
            // leaves the block, so they are never read unset.
            String versionCode;
            String versionName;
            AppData appInfo;
            try {
                String appPackageName = context.getPackageName();
                String installerPackage = appInfoProvider.getInstallerPackageName();
                // Flags 0 asks for the app's own basic package info; if the package is not found,
                // control goes to the catch.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                // From API 28 the long version code is used, before that the int one.
                versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode())
                        : Integer.toString(packageInfo.versionCode);
                String rawVersionName = packageInfo.versionName;
                // A missing versionName becomes "0.0".
                versionName = rawVersionName == null ? "0.0" : rawVersionName;
                // AppData holds the mapping id, build ids, installer, package and version strings
                // that the report coordinator and controller use later.
                appInfo = new AppData(appId, mappingFileId, buildIds, installerPackage, appPackageName, versionCode, versionName, platformInfo);
            } catch (PackageManager.NameNotFoundException e) {
                // Leaving here skips the settings controller, the markers and the uncaught
                // handler, so the app runs without the crash handler installed.
                break setup;
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
            RetryPolicy retryPolicy = new RetryPolicy(2);
            String installerPackage = appInfoProvider.getInstallerPackageName();
            Clock clock = new Clock(1);
            SettingsJsonParser settingsParser = new SettingsJsonParser(clock);
            // The settings cache lives in the same file store as the markers.
            CachedSettingsIo settingsStore = new CachedSettingsIo(fileStore);
            Locale locale = Locale.US;
            // The settings address is the base joined with appId and the settings path, so each
            // app id gets its own settings endpoint.
            String settingsUrl = com.google.gson.internal.TextJoiner.join("https://127.0.0.1/", appId, "/settings");
            DefaultSettingsSpiCall settingsRequest = new DefaultSettingsSpiCall(settingsUrl, retryPolicy);
            String manufacturer = Build.MANUFACTURER;
            String forbiddenCharacters = IdManager.FORWARD_SLASH_REGEX;
            // Manufacturer and model each lose every match of IdManager's regex and are joined
            // with "/"; "Acme" and "X1" with no matches give "Acme/X1".
            String deviceModel = com.google.gson.internal.TextJoiner.join(manufacturer.replaceAll(forbiddenCharacters, ""), "/", Build.MODEL.replaceAll(forbiddenCharacters, ""));
            String osBuild = Build.VERSION.INCREMENTAL.replaceAll(forbiddenCharacters, "");
            String osVersion = Build.VERSION.RELEASE.replaceAll(forbiddenCharacters, "");
            // The same two-step lookup as the mapping file id above, so the first part equals
            // mappingFileId.
            int instanceIdRes = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
            if (instanceIdRes == 0) {
                instanceIdRes = CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string");
            }
            // Instance id: the non-null parts have hyphens removed and are lower-cased in
            // Locale.US, then sorted, joined and hashed. "A-1" and "b" join to "a1b". It is null
            // only when every part is null or empty.
            String[] parts = {instanceIdRes != 0 ? context.getResources().getString(instanceIdRes) : null, appId, versionName, versionCode};
            ArrayList normalizedParts = new ArrayList<>();
            // Four parts are checked in fixed order; nulls are skipped, while an empty string is
            // kept but adds nothing to the joined text.
            for (int i = 0; i < 4; i++) {
                String part = parts[i];
                if (part != null) {
                    normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                }
            }
            // Sorting makes the hash depend only on the values, not their slots: appId "b" with
            // versionName "a" and the others null join to "ab".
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
            // With every part null or empty, joined is empty and instanceId is null, which can
            // never match the stored identifier below.
            String instanceId = joined.length() > 0 ? CommonUtils.sha1(joined) : null;
            // 4 when an installer package is known, otherwise 1.
            int deliveryMechanism = DeliveryMechanism.fromId(installerPackage != null ? 4 : 1);
            // The controller reads instanceId back from this object when comparing it with the
            // stored one.
            SettingsRequest appData = new SettingsRequest(appId, deviceModel, osBuild, osVersion, appInfoProvider, instanceId, versionName, versionCode, deliveryMechanism);
            // The report coordinator, the uncaught handler, SettingsLoader, SettingsPrefetch and
            // LateSettingsTask all receive this one controller.
            SettingsController settingsController = new SettingsController(context, appData, clock, settingsParser, settingsStore, settingsRequest, flags);
            SettingsCacheBehavior cacheMode = SettingsCacheBehavior.USE_CACHE;
            // trySetResult completes the pending source only on its first call, so whichever
            // settings are set first are the ones its waiters see.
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
                // The task is already done, so the failure listener below never fires on this
                // branch.
                settingsTask = Tasks.forResult(null);
            } else {
                // Otherwise an expired cache is served for now, and a fresh load runs after the
                // flag tasks resolve.
                Settings expiredSettings = settingsController.loadCached(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION);
                // With no cache at all, currentSettings and the pending source stay empty until
                // SettingsLoader delivers.
                if (expiredSettings != null) {
                    currentSettings.set(expiredSettings);
                    pendingSettings.get().trySetResult(expiredSettings);
                }
                DataCollectionArbiter controllerFlags = settingsController.flags;
                // The automatic task is read without the lock, while the explicit one is read
                // under it.
                Result automaticTask = controllerFlags.automaticSource.task;
                Result explicitTask;
                // The explicit task is read under the flags lock.
                synchronized (controllerFlags.lock) {
                    explicitTask = controllerFlags.explicitSource.task;
                }
                // Whichever flag task finishes first lets SettingsLoader run on the common worker;
                // until then no fresh settings are fetched.
                settingsTask = CrashlyticsTasks.race(automaticTask, explicitTask).onSuccessTask(workers.common, new SettingsLoader(settingsController, workers));
            }
            // The listener runs on the third executor from the container and covers both branches'
            // tasks.
            settingsTask.addOnFailureListener(listenerExecutor, new FailureListener());
            FileStore coreFileStore = core.fileStore;
            Context coreContext = core.context;
            boolean requireBuildId;
            // The RequireBuildId bool resource wins, then the string resource parsed as a boolean.
            // In every other case the build id is required.
            if (coreContext != null) {
                Resources resources = coreContext.getResources();
                if (resources != null) {
                    int boolRes = CommonUtils.getResourcesIdentifier(coreContext, "com.crashlytics.RequireBuildId", "bool");
                    // Here any positive id counts as found; the bool resource is preferred when
                    // both forms exist.
                    if (boolRes > 0) {
                        requireBuildId = resources.getBoolean(boolRes);
                    } else {
                        int stringRes = CommonUtils.getResourcesIdentifier(coreContext, "com.crashlytics.RequireBuildId", "string");
                        if (stringRes > 0) {
                            // parseBoolean is true only for "true" ignoring case, so "TRUE"
                            // disables the requirement, while "yes" or "1" keep it.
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
            // When the requirement is switched off, a null or empty build id is let through
            // unchecked.
            if (!requireBuildId) {
                Log.isLoggable("FirebaseCrashlytics", 2);
            } else if (TextUtils.isEmpty(buildId)) {
                // This throws out of create, so no component is returned.
                throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
            }
            // A fresh id for each call; the user metadata files and the SessionTask below both use
            // it.
            String sessionId = new CLSUUID().getSessionId();
            // Falling out of the try reaches break started, which skips LateSettingsTask; break
            // deferred jumps to LateSettingsTask instead. Both ways end at the holder.
            started: {
                deferred: {
                    try {
                        // Both markers are set before the controller is built, since the
                        // controller constructor takes crashMarker.
                        core.crashMarker = new CrashlyticsFileMarker("crash_marker", coreFileStore);
                        core.initializationMarker = new CrashlyticsFileMarker("initialization_marker", coreFileStore);
                        UserMetadata sessionFiles = new UserMetadata(sessionId, coreFileStore, coreWorkers);
                        LogFileManager logFiles = new LogFileManager(coreFileStore);
                        // Repeated frames are removed first; the middle-out strategy wraps that
                        // step.
                        StackTraceTrimmingStrategy[] transforms = {new RemoveRepeatsStrategy()};
                        MiddleOutFallbackStrategy transformChain = new MiddleOutFallbackStrategy(transforms);
                        Deferred<FirebaseRemoteConfigInterop> remoteConfig = core.remoteConfig.provider;
                        RemoteConfigListener remoteConfigListener = new RemoteConfigListener();
                        ((Deferred) remoteConfig).whenAvailable(remoteConfigListener);
                        // The coordinator gets the settings controller and AppData built above
                        // along with the core's parts.
                        SessionReportingCoordinator reportManager = SessionReportingCoordinator.create(core.context, core.appInfoProvider, core.fileStore, appInfo, logFiles, sessionFiles, transformChain, settingsController, core.sessionListener, core.breadcrumbSource, core.workers);
                        core.controller = new CrashlyticsController(core.context, core.appInfoProvider, core.flags, core.fileStore, core.crashMarker, appInfo, sessionFiles, logFiles, reportManager, core.nativeSessionProvider, core.eventLogger, core.breadcrumbSource,
                                core.workers);
                        CrashlyticsFileMarker initializationMarker = core.initializationMarker;
                        // The initialization marker is the file named markerName inside the file
                        // store's filesDir.
                        FileStore markerStore = (FileStore) initializationMarker.store;
                        String markerName = (String) initializationMarker.name;
                        File filesDir = markerStore.filesDir;
                        // Read before CrashlyticsInitTask is submitted, so the value does not
                        // depend on anything that task does.
                        boolean markerExists = new File(filesDir, markerName).exists();
                        // The calling thread blocks on this future, so create can take up to 3 s
                        // longer here.
                        Future future = coreWorkers.common.getExecutor().submit(new CrashlyticsInitTask(core));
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
                        // Queued for sessionId on the controller's common worker before the
                        // handler is installed.
                        controller.workers.common.submit(new SessionTask(2, controller, sessionId));
                        CrashEventHandler crashEventHandler = new CrashEventHandler(controller);
                        CrashlyticsNativeComponent nativeComponent = controller.nativeComponent;
                        // The handler is both installed for the process and kept in
                        // controller.uncaughtHandler.
                        Thread.setDefaultUncaughtExceptionHandler(controller.uncaughtHandler = new CrashlyticsUncaughtExceptionHandler(crashEventHandler, settingsController,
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
                            // With no active network, or one that is not connecting, the prefetch
                            // is skipped in favour of LateSettingsTask.
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                break deferred;
                            }
                        }
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        // The prefetch runs on the common executor, like the init task.
                        Future<?> prefetchFuture = coreWorkers.common.getExecutor().submit(new SettingsPrefetch(0, core, settingsController));
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            // Blocks at most 3 s. Interruption is re-flagged on the thread, and
                            // failure or timeout is ignored.
                            prefetchFuture.get(3L, TimeUnit.SECONDS);
                        } catch (InterruptedException interrupted) {
                            // Restoring the interrupt flag lets code after create still see the
                            // interruption.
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
                // Queued and not awaited, so create returns without waiting for these settings.
                coreWorkers.common.submit(new LateSettingsTask(0, core, settingsController));
            }
            // Reached on both label paths, and after a failed setup as well.
            result = new CrashlyticsHolder(core);
        }
        // Setup over 16 ms only checks the log level.
        if (System.currentTimeMillis() - startTime > 16L) {
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
        // null only when package info could not be read; a missing required build id throws before
        // this point.
        return result;
    }

}
