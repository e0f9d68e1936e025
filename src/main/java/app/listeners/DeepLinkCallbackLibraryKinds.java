/*
 * Serves as one of three callbacks, and the type of the object held in tracker decides which one
 * works. a() logs a measurement event on the service's own task runner, or only warns when the app
 * id is missing. b() handles the deferred deep link HTTP response: on success it parses the JSON
 * body, checks that some activity can open the link, logs a campaign event, saves the link and its
 * timestamp in shared preferences and broadcasts an action. onApplyWindowInsets moves the action
 * mode bar below the system insets, keeps a status guard view in step with it, may zero the top
 * inset, and passes the result to the view.
 */
package app.listeners;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ViewUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import net.dordaren.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library callbacks that the release build had merged into DeepLinkCallback: Firebase Analytics'
 * deferred deep link fetch (the event logger and the network response handler) and AppCompat's
 * status-guard insets listener. The served libraries hold their own; nothing in the app creates
 * these, and they read measurement internals known only by their release names and AppCompat and
 * androidx core members kept private by the served libraries, so this file stays out of the build.
 */
final class DeepLinkCallbackLibraryKinds implements OnApplyWindowInsetsListener, yb.l5_2, yb.z8_2 {
    /**
     * Each method casts this to its own type: a() needs a measurement service, b() a measurement
     * core, onApplyWindowInsets an AppCompatDelegateImpl. An instance built for one of them throws
     * ClassCastException in the other two.
     */
    public final Object tracker;

    public DeepLinkCallbackLibraryKinds() {
        this.tracker = new HashMap();
        new HashMap();
    }

    /**
     * The method a caller will invoke decides what obj must be; see tracker.
     */
    public DeepLinkCallbackLibraryKinds(Object obj) {
        this.tracker = obj;
    }

    @Override
    public final void a(String str, String str2, Bundle bundle) {
        yb.t8_2 measurementService2 = (yb.t8_2) this.tracker;
        // With a null or empty app id the event is dropped: only its name reaches the logger, and
        // nothing at all happens when the service has no core.
        if (TextUtils.isEmpty(str)) {
            yb.o2_2 measurementCore = measurementService2.Q;
            if (measurementCore != null) {
                yb.j1_2 logger2 = measurementCore.K;
                yb.o2_2.l(logger2);
                logger2.K.b(str2, "AppId not known when logging event");
                return;
            }
            return;
        }
        // Otherwise the event is not logged here. A new p8_2 task holding this listener, the app
        // id, the name and the bundle is passed to p on the object that b() returns.
        measurementService2.b().p(new yb.p8_2(this, str, str2, bundle));
    }

    /**
     * i10 is the HTTP status. Only 200, 204 or 304 with no throwable counts as success. Any other
     * status, or a success code that arrives with a throwable (for example 500, or 200 plus an
     * IOException), just logs the status and the throwable.
     */
    @Override
    public final void b(int i10, Throwable th2, byte[] bArr) {
        yb.o2_2 measurementCore = (yb.o2_2) this.tracker;
        yb.j1_2 logger2 = measurementCore.K;
        if (i10 == 200 || i10 == 204 || i10 == 304) {
            if (th2 == null) {
                yb.x1_2 appPreferences = measurementCore.J;
                yb.o2_2.j(appPreferences);
                // This flag is set as soon as the request succeeds, before the body is read, so an
                // empty or malformed body still records it.
                appPreferences.Y.b(true);
                if (bArr != null && bArr.length != 0) {
                    // The bytes are decoded with the platform's default charset.
                    String str = new String(bArr);
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // optString falls back to "", so a missing deeplink key ends here with the
                        // empty message. The other fields also default to "", and the timestamp
                        // defaults to 0.0.
                        String optString = jSONObject.optString("deeplink", "");
                        if (TextUtils.isEmpty(optString)) {
                            yb.o2_2.l(logger2);
                            logger2.R.a("Deferred Deep Link is empty.");
                            return;
                        }
                        String optString2 = jSONObject.optString("gclid", "");
                        String optString3 = jSONObject.optString("gbraid", "");
                        String optString4 = jSONObject.optString("gad_source", "");
                        double optDouble = jSONObject.optDouble("timestamp", 0.0d);
                        Bundle bundle = new Bundle();
                        yb.p3_2 configReader = measurementCore.N;
                        yb.o2_2.j(configReader);
                        yb.o2_2 measurementCore2 = configReader.q;
                        if (!TextUtils.isEmpty(optString)) {
                            Context context = measurementCore2.q;
                            // The link is checked by asking the package manager for activities
                            // that handle a VIEW intent on its URI. If none resolve, control falls
                            // through to the validation-failed log below.
                            List<ResolveInfo> resolveInfos = context.getPackageManager()
                                    .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(optString)), 0);
                            // Only a deep link that some activity can open is accepted
                            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                                // gbraid and gad_source go into the bundle only when non-empty,
                                // while gclid is always put, possibly as "".
                                if (!TextUtils.isEmpty(optString3)) {
                                    bundle.putString("gbraid", optString3);
                                }
                                if (!TextUtils.isEmpty(optString4)) {
                                    bundle.putString("gad_source", optString4);
                                }
                                bundle.putString("gclid", optString2);
                                bundle.putString("_cis", "ddp");
                                // The campaign bundle is logged with origin "auto" and name "_cmp"
                                // before anything is saved, so it is logged even when saving
                                // fails.
                                measurementCore.R.n("auto", "_cmp", bundle);
                                if (TextUtils.isEmpty(optString)) {
                                    return;
                                }
                                try {
                                    // Mode 0 makes the preferences file private to the app.
                                    // commit() writes synchronously and returns false on failure,
                                    // and in that case no broadcast is sent.
                                    SharedPreferences.Editor edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                    edit.putString("deeplink", optString);
                                    // The double is stored as its raw bit pattern, so a reader
                                    // must use Double.longBitsToDouble; 0.0 is stored as 0.
                                    edit.putLong("timestamp", Double.doubleToRawLongBits(optDouble));
                                    if (!edit.commit()) {
                                        return;
                                    }
                                } catch (RuntimeException e10) {
                                    yb.j1_2 logger22 = configReader.q.K;
                                    yb.o2_2.l(logger22);
                                    logger22.K.b(e10, "Failed to persist Deferred Deep Link. exception");
                                    return;
                                }
                                // The action is broadcast without a target package. Below API 34
                                // it uses plain sendBroadcast; from 34 on it goes through the d7
                                // helpers with an options bundle built from
                                // BroadcastOptions.makeBasic().
                                Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                Context broadcastContext = measurementCore2.q;
                                if (Build.VERSION.SDK_INT < 34) {
                                    broadcastContext.sendBroadcast(intent);
                                    return;
                                }
                                d7.h_2.b(broadcastContext, intent, d7.e_2.b(BroadcastOptions.makeBasic()).toBundle());
                                return;
                            }
                        }
                        yb.o2_2.l(logger2);
                        logger2.N.d("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                        return;
                    } catch (JSONException e11) {
                        // A body that is not valid JSON is logged together with its exception, and
                        // nothing else happens.
                        yb.o2_2.l(logger2);
                        logger2.K.b(e11, "Failed to parse the Deferred Deep Link response. exception");
                        return;
                    }
                }
                yb.o2_2.l(logger2);
                logger2.R.a("Deferred Deep Link response empty.");
                return;
            }
            yb.o2_2.l(logger2);
            logger2.N.c("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i10), th2);
            return;
        }
        yb.o2_2.l(logger2);
        logger2.N.c("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i10), th2);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // originalTop and newTop both start as the top system inset. newTop only falls to 0 when
        // the guard is shown outside overlay mode, and only then is result rebuilt.
        WindowInsetsCompat result = insets;
        int originalTop = insets.getSystemWindowInsetTop();
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.tracker;
        Context context = delegate.mContext;
        int newTop = insets.getSystemWindowInsetTop();
        View actionModeView = delegate.mActionModeView;
        boolean showStatusGuard;
        // Without an action mode view that uses margin layout params, no margins change and the
        // guard is hidden.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.mActionModeView.getLayoutParams();
            boolean marginChanged;
            if (delegate.mActionModeView.isShown()) {
                // The two rects are created lazily on the delegate and reused on every later call.
                if (delegate.mTempRect1 == null) {
                    delegate.mTempRect1 = new Rect();
                    delegate.mTempRect2 = new Rect();
                }
                Rect insetsRect = delegate.mTempRect1;
                Rect localRect = delegate.mTempRect2;
                // insetsRect is passed in and read back: after computeFitSystemWindows it holds
                // the insets the sub decor passes on, and those become the bar's margins.
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                ViewGroup subDecor = delegate.mSubDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = ViewUtils.sInitComputeFitSystemWindowsMethod;
                    ViewUtils.Api29Impl.computeFitSystemWindows(subDecor, insetsRect, localRect);
                } else {
                    // Older platforms reach computeFitSystemWindows through reflection
                    if (!ViewUtils.sInitComputeFitSystemWindowsMethod) {
                        ViewUtils.sInitComputeFitSystemWindowsMethod = true;
                        try {
                            Class[] parameterTypes = {Rect.class, Rect.class};
                            if (!(ViewUtils.sComputeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes)).isAccessible()) {
                                ViewUtils.sComputeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e10) {
                        }
                    }
                    Method method = ViewUtils.sComputeFitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e11) {
                        }
                    }
                }
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecorView = delegate.mSubDecor;
                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                WindowInsetsCompat rootInsets = ViewCompat.Api23Impl.getRootWindowInsets(subDecorView);
                // When the sub decor has no root insets, the guard's side margins fall back to 0.
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getSystemWindowInsetLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getSystemWindowInsetRight();
                }
                // Margins are written, and marginChanged set, only when one of them differs. For
                // example, top 63 against a current margin of 0 sets the margins, and
                // setLayoutParams runs later.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    marginChanged = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    marginChanged = true;
                }
                // The guard is created once, when top > 0 and none exists yet. It is added GONE at
                // the end of the sub decor, full width, as tall as the top margin, with gravity 51
                // (top|left).
                if (top > 0 && delegate.i0 == null) {
                    (delegate.i0 = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.mSubDecor.addView(delegate.i0, -1, params);
                } else {
                    // An existing guard gets new layout params only when its height or side
                    // margins differ, which avoids needless layout passes.
                    View existingGuard = delegate.i0;
                    if (existingGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.i0.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.i0;
                showStatusGuard = statusGuard != null;
                // The colour is set only while the guard is not yet visible. When bit 0x2000 of
                // the window's system UI visibility is set, the light guard colour is chosen.
                if (showStatusGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.i0;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(R.color.abc_decor_view_status_guard_light)
                            : context.getColor(R.color.abc_decor_view_status_guard));
                }
                // A shown guard outside overlay action mode already fills the top inset, so the
                // top inset passed on is cut to 0.
                if (!delegate.mOverlayActionMode && showStatusGuard) {
                    newTop = 0;
                }
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
                marginChanged = true;
            } else {
                showStatusGuard = false;
                marginChanged = false;
            }
            if (marginChanged) {
                delegate.mActionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View guard = delegate.i0;
        if (guard != null) {
            // 0 makes the guard VISIBLE and 8 makes it GONE.
            guard.setVisibility(showStatusGuard ? 0 : 8);
        }
        // Insets are rebuilt only when the top changed. The builder matches the API level, and the
        // left, right and bottom insets are kept. For example, an original top of 63 with newTop 0
        // gives (left, 0, right, bottom).
        if (originalTop != newTop) {
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            int bottom = insets.getSystemWindowInsetBottom();
            int sdkInt = Build.VERSION.SDK_INT;
            WindowInsetsCompat.BuilderImpl builder;
            if (sdkInt >= 34) {
                builder = new WindowInsetsCompat.BuilderImpl34(insets);
            } else if (sdkInt >= 30) {
                builder = new WindowInsetsCompat.BuilderImpl30(insets);
            } else if (sdkInt >= 29) {
                builder = new WindowInsetsCompat.BuilderImpl29(insets);
            } else {
                builder = new WindowInsetsCompat.BuilderImpl20(insets);
            }
            builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap<View, ViewPropertyAnimatorCompat> viewMap = ViewCompat.sViewPropertyAnimatorMap;
        // The view applies the insets itself. If it returns different insets, they are wrapped and
        // returned; otherwise, or when there are no platform insets, result goes back unchanged.
        WindowInsets platformInsets = result.toWindowInsets();
        if (platformInsets != null) {
            WindowInsets appliedInsets = view.onApplyWindowInsets(platformInsets);
            if (!appliedInsets.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(appliedInsets, view);
            }
        }
        return result;
    }
}
