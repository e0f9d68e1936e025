/*
 * Serves two roles: a Reprint authentication listener for the PIN screen's fingerprint section,
 * and a per-ConsentType record of ConsentSource values. The constructor picks the role: the
 * FingerprintView one sets kind 0, the two map constructors set kind 1, and target holds the view
 * or the EnumMap to match. In kind 0, onStatusChanged hides the section, re-arms Reprint with a
 * new listener, or shows the error and shakes the full dots on the PinActivity. In kind 1,
 * onErrorCode and putResult fill the map and toString serialises it.
 */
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

import app.measurement.ConsentSource;
import app.measurement.ConsentType;

// Two roles selected by kind: 0 shows fingerprint status on the PIN screen,
// 1 keeps a ConsentSource per ConsentType value and prints them as a "1"-prefixed code
public final class FingerprintCallback implements AuthenticationListener {

    public final int kind;
    public final Object target;

    public FingerprintCallback(FingerprintView fingerprintView) {
        this.kind = 0;
        this.target = fingerprintView;
    }

    /**
     * Copies the given entries into a new EnumMap, so later changes to the caller's map do not
     * reach this one.
     */
    public FingerprintCallback(EnumMap<ConsentType, ConsentSource> map) {
        this.kind = 1;
        EnumMap<ConsentType, ConsentSource> resolved = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
        resolved.putAll(map);
        this.target = resolved;
    }

    public FingerprintCallback() {
        this.kind = 1;
        this.target = new EnumMap<ConsentType, ConsentSource>(ConsentType.class);
    }

    /**
     * Valid only on kind 1 instances, since target is cast to the EnumMap. A second put for the
     * same type replaces the first.
     */
    public void putResult(ConsentType type, ConsentSource source) {
        ((EnumMap<ConsentType, ConsentSource>) this.target).put(type, source);
    }

    @Override
    public String toString() {
        // Kind 0 has no custom text and falls through to Object's toString.
        switch (this.kind) {
            case 1: {
                StringBuilder sb = new StringBuilder();
                sb.append('1');
                // Enum declaration order fixes each position. For example, three ConsentType values with
                // one stored give "1", that source's symbol, then UNSET's symbol twice.
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = ((EnumMap<ConsentType, ConsentSource>) this.target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.symbol);
                }
                return sb.toString();
            }
        }
        return super.toString();
    }

    @Override
    public void onStatusChanged(AuthenticationFailureReason status, CharSequence message) {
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
            // When support is unavailable, nothing changes and no new listener is registered.
            case 5: {
                if (FingerprintSupport.isAvailable()) {
                    view.container.setVisibility(View.VISIBLE);
                    // listen for the next touch
                    Reprint.authenticate(new FingerprintCallback(view));
                }
                return;
            }
        }
        // On the error path it shows the message with the error tint, fills all four dots and then
        // shakes them. When the shake ends, ShakeAnimationListener clears the dots before calling
        // the PinClearListener.
        view.showMessage(message, R.color.fingerprint_error, R.color.fingerprint_error);
        PinActivity pinActivity = view.activity;
        pinActivity.dotsView.dotsRenderer.fillDots(4);
        PinDotsView pinDotsView = pinActivity.dotsView;
        PinClearListener callback = new PinClearListener(pinActivity);
        DotsRenderer dotsRenderer = pinDotsView.dotsRenderer;
        ShakeAnimationListener listener = new ShakeAnimationListener(pinDotsView, callback);
        Animation animation = AnimationUtils.loadAnimation(dotsRenderer.dotsContainer.getContext(), R.anim.shake);
        animation.setAnimationListener(listener);
        dotsRenderer.dotsContainer.startAnimation(animation);
    }

    // maps a numeric source code to its ConsentSource value and stores it for the type
    public void onErrorCode(ConsentType type, int code) {
        ConsentSource source;
        // Both -20 and 0 map to API, and any code not listed, such as 10, maps to UNSET. For
        // example, 30 stores INITIALIZATION for the given type.
        switch (code) {
            case -30: {
                source = ConsentSource.TCF;
                break;
            }
            case -20: {
                source = ConsentSource.API;
                break;
            }
            case -10: {
                source = ConsentSource.MANIFEST;
                break;
            }
            case 0: {
                source = ConsentSource.API;
                break;
            }
            case 30: {
                source = ConsentSource.INITIALIZATION;
                break;
            }
            default: {
                source = ConsentSource.UNSET;
                break;
            }
        }
        putResult(type, source);
    }
}
