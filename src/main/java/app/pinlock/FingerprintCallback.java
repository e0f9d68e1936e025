package app.pinlock;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

import java.util.EnumMap;

import app.listeners.PinClearListener;

import net.dordaren.R;
import net.dordaren.view.activities.PinActivity;

import security.FingerprintSupport;

import app.measurement.l_2;
import app.measurement.u3_2;

// Two roles selected by kind: 0 shows fingerprint status on the PIN screen,
// 1 keeps an l_2 source per u3_2 value and prints them as a "1"-prefixed code
public final class FingerprintCallback implements AuthenticationListener {

    /**
     * With kind 0 the target is a FingerprintView; with kind 1 it is an EnumMap of sources.
     */
    public final int kind;
    public final Object target;

    public FingerprintCallback(FingerprintView fingerprintView) {
        this.kind = 0;
        this.target = fingerprintView;
    }

    /**
     * Copies into a new map, so later changes to the argument are not seen here.
     */
    public FingerprintCallback(EnumMap<u3_2, l_2> map) {
        this.kind = 1;
        EnumMap<u3_2, l_2> resolved = new EnumMap<u3_2, l_2>(u3_2.class);
        resolved.putAll(map);
        this.target = resolved;
    }

    public FingerprintCallback() {
        this.kind = 1;
        this.target = new EnumMap<u3_2, l_2>(u3_2.class);
    }

    /**
     * Only valid for kind 1; with kind 0 the cast throws ClassCastException.
     */
    public void putResult(u3_2 type, l_2 source) {
        ((EnumMap<u3_2, l_2>) this.target).put(type, source);
    }

    @Override
    public String toString() {
        // For kind 0 this falls back to Object.toString.
        switch (this.kind) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append('1');
                // Enum declaration order fixes each position. For example, three u3_2 values with
                // one stored give "1", that source's q, then UNSET's q twice.
                for (u3_2 type : u3_2.values()) {
                    l_2 source = ((EnumMap<u3_2, l_2>) this.target).get(type);
                    if (source == null) {
                        source = l_2.UNSET;
                    }
                    sb.append(source.q);
                }
                return sb.toString();
            }
        }
        return super.toString();
    }

    @Override
    public void onStatusChanged(AuthenticationFailureReason status, CharSequence message) {
        // Only valid for kind 0; with kind 1 the cast throws ClassCastException.
        FingerprintView view = (FingerprintView) this.target;
        // Branches on ordinal, so reordering AuthenticationFailureReason constants changes behaviour.
        // Ordinals 0-2 hide the section, 5 re-arms, and every other ordinal shows the error.
        switch (status.ordinal()) {
            case 0:
            case 1:
            case 2: {
                view.container.setVisibility(View.GONE);
                return;
            }
            case 5: {
                // Availability is checked again before showing the section and listening.
                if (FingerprintSupport.isAvailable()) {
                    view.container.setVisibility(View.VISIBLE);
                    // listen for the next touch
                    Reprint.authenticate(new FingerprintCallback(view));
                }
                return;
            }
        }
        // The error colour is used for both the icon tint and the message text.
        view.showMessage(message, R.color.fingerprint_error, R.color.fingerprint_error);
        PinActivity pinActivity = view.activity;
        // All four dots fill first so the shake is visible. The shake listener then empties them
        // and runs PinClearListener.
        pinActivity.dotsView.dotsRenderer.fillDots(4);
        PinDotsView pinDotsView = pinActivity.dotsView;
        PinClearListener callback = new PinClearListener(pinActivity);
        DotsRenderer dotsRenderer = pinDotsView.dotsRenderer;
        ShakeAnimationListener listener = new ShakeAnimationListener(pinDotsView, callback);
        Animation animation = AnimationUtils.loadAnimation(dotsRenderer.dotsContainer.getContext(), R.anim.shake);
        animation.setAnimationListener(listener);
        dotsRenderer.dotsContainer.startAnimation(animation);
    }

    // maps a numeric source code to its l_2 value and stores it for the type
    public void onErrorCode(u3_2 type, int code) {
        // Codes not listed become UNSET, the same value toString prints for a type never stored.
        // Both -20 and 0 map to API.
        l_2 source;
        switch (code) {
            case -30: {
                source = l_2.TCF;
                break;
            }
            case -20: {
                source = l_2.API;
                break;
            }
            case -10: {
                source = l_2.MANIFEST;
                break;
            }
            case 0: {
                source = l_2.API;
                break;
            }
            case 30: {
                source = l_2.INITIALIZATION;
                break;
            }
            default: {
                source = l_2.UNSET;
                break;
            }
        }
        // Replaces any source stored earlier for the type.
        putResult(type, source);
    }
}
