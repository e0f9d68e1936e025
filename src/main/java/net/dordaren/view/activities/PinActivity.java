/*
 * Shows a four-digit PIN keypad that gates entry into the app and, when the stored lock state is
 * fingerprint, also runs fingerprint authentication. onCreate reads the stored PIN from settings
 * into correctPin and wires each keypad button to shared digit and delete listeners, which report
 * back through onDigitPressed and onDeletePressed. Those two callbacks grow and shrink enteredPin
 * and redraw the dots. On the fourth digit the two lists are compared, and the activity either
 * opens the target screen and finishes or shakes the dots. Fingerprint authentication starts in
 * onResume and its pending cancellation signal is cancelled in onPause.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.os.CancellationSignal;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.Modules;

import com.github.ajalt.reprint.core.Reprint;
import com.github.ajalt.reprint.core.ReprintInternal;
import security.FingerprintSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import layouts.PinBinding;

import net.dordaren.R;
import net.dordaren.data.entities.PinLockState;

import app.pinlock.DeleteClickListener;
import app.pinlock.DigitClickListener;
import app.pinlock.FingerprintCallback;
import app.pinlock.FingerprintView;
import app.pinlock.KeypadHolder;
import app.pinlock.PinDotsView;
import app.pinlock.PinKeyListener;
import app.pinlock.ShakeAnimationListener;

import app.core2.SyncSettingsView;

import app.listeners.PinClearListener;
import app.listeners.ThemedActivity;

public class PinActivity extends ThemedActivity implements PinKeyListener {

    /**
     * Key under which the follow-up intent is read from the launch extras and written back in
     * onSaveInstanceState, so the same target survives recreation.
     */
    private static final String EXTRA_INTENT_TO_NAVIGATE = "INTENT_TO_NAVIGATE";

    /**
     * Digits of the stored PIN, one Integer per character; compared with enteredPin using
     * List.equals, so both order and length must match.
     */
    public final ArrayList<Integer> correctPin = new ArrayList<>();
    /**
     * Digits typed so far; onDigitPressed caps it at four entries and onDeletePressed removes
     * entries from the end.
     */
    public final ArrayList<Integer> enteredPin = new ArrayList<>();

    public SyncSettingsView settings;
    public PinDotsView dotsView;

    // fingerprint
    public FingerprintView fingerprintHelper;

    /**
     * Screen opened after a correct PIN; when null, MainActivity is started instead.
     */
    public Intent intentToNavigate;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // getParcelable returns null when the key is absent, which leaves the MainActivity
        // fallback in effect.
        intentToNavigate = extras.getParcelable(EXTRA_INTENT_TO_NAVIGATE);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_pin, null, false);
        View pinKeyboard = ViewBindings.findChildViewById(view, R.id.pin_keyboard);
        if (pinKeyboard == null) {
            throw missingViewException(view, R.id.pin_keyboard);
        }

        // every key of the keyboard has to be present in the layout
        int[] requiredIds = {
                R.id.delete,
                R.id.no_0,
                R.id.no_1,
                R.id.no_2, R.id.no_2_text,
                R.id.no_3, R.id.no_3_text,
                R.id.no_4, R.id.no_4_text,
                R.id.no_5, R.id.no_5_text,
                R.id.no_6, R.id.no_6_text,
                R.id.no_7, R.id.no_7_text,
                R.id.no_8, R.id.no_8_text,
                R.id.no_9, R.id.no_9_text
        };
        // Each key is checked before binding, so a layout lacking any key fails here with its
        // resource name instead of later in onCreate, where findViewById results are used without
        // null checks.
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(pinKeyboard, id) == null) {
                throw missingViewException(pinKeyboard, id);
            }
        }
        return new PinBinding((LinearLayout) view);
    }

    private static NullPointerException missingViewException(View root, int id) {
        // The message carries the full resource name of the missing ID, so the failing view can be
        // identified from the exception alone.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = Modules.get(SyncSettingsView.class);
        String pinValue = settings.getPinCode();
        // Each character becomes a digit through Character.getNumericValue, so "1234" gives [1, 2,
        // 3, 4]. A null PIN is only logged, which leaves correctPin empty, and an empty list never
        // equals a four-digit entry.
        if (pinValue != null) {
            for (char c : pinValue.toCharArray()) {
                Integer no = Character.getNumericValue(c);
                correctPin.add(no);
            }
        } else {
            com.google.gson.internal.ErrorLogger.log("Pin should not be empty at this point. Suspicious!");
        }

        dotsView = new PinDotsView((ViewGroup) findViewById(R.id.dots_box));

        ViewGroup keyboard = (ViewGroup) findViewById(R.id.pin_keyboard);
        // The holder maps each key's view ID to its digit, and every DigitClickListener shares
        // this one holder. keyListener is assigned after the listeners are attached, but still
        // inside onCreate on the main thread, so before any click is delivered.
        KeypadHolder keypadHolder = new KeypadHolder();
        keypadHolder.keypadContainer = keyboard;
        keypadHolder.digitIds = new HashMap<>();
        keypadHolder.digitIds.put(R.id.no_0, 0);
        keypadHolder.digitIds.put(R.id.no_1, 1);
        keypadHolder.digitIds.put(R.id.no_2, 2);
        keypadHolder.digitIds.put(R.id.no_3, 3);
        keypadHolder.digitIds.put(R.id.no_4, 4);
        keypadHolder.digitIds.put(R.id.no_5, 5);
        keypadHolder.digitIds.put(R.id.no_6, 6);
        keypadHolder.digitIds.put(R.id.no_7, 7);
        keypadHolder.digitIds.put(R.id.no_8, 8);
        keypadHolder.digitIds.put(R.id.no_9, 9);
        for (Integer id : keypadHolder.digitIds.keySet()) {
            keypadHolder.keypadContainer.findViewById(id).setOnClickListener(new DigitClickListener(keypadHolder));
        }
        keypadHolder.keypadContainer.findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(keypadHolder));
        keypadHolder.keyListener = this;

        {
            PinLockState settingsPinLockState = settings.getPinLockState();
            // equals is called on the constant, so a null stored state counts as not fingerprint
            // instead of throwing.
            boolean pinTypeFingerprint = PinLockState.FINGERPRINT.equals(settingsPinLockState);

            ViewGroup fingerprintBox = (ViewGroup) findViewById(R.id.box_fingerprint);
            // For other lock states the box is hidden and fingerprintHelper stays null, which
            // makes onResume and onPause skip all fingerprint work.
            fingerprintBox.setVisibility(pinTypeFingerprint ? View.VISIBLE : View.GONE);

            if (pinTypeFingerprint) {
                fingerprintHelper = new FingerprintView(fingerprintBox, this);
            }
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_INTENT_TO_NAVIGATE, intentToNavigate);
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (fingerprintHelper != null) {
            if (FingerprintSupport.isAvailable()) {
                // stop the running fingerprint authentication
                CancellationSignal cancellationSignal = ReprintInternal.INSTANCE.cancellationSignal.getAndSet(null);
                if (cancellationSignal != null) {
                    try {
                        cancellationSignal.cancel();
                    } catch (NullPointerException e) {
                        // ignored
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Authentication is started again on every resume, because onPause cancels the previous
        // run. The container is made visible before it starts.
        if (fingerprintHelper != null && FingerprintSupport.isAvailable()) {
            fingerprintHelper.container.setVisibility(View.VISIBLE);
            Reprint.authenticate(new FingerprintCallback(fingerprintHelper));
        }

        com.google.gson.internal.SingleParamEventLogger.log("name", "PinActivity", "screen_visited");
    }

    @Override
    public final void onDigitPressed(int digit) {
        // While four digits are already held, further presses are ignored and the entry does not
        // grow.
        if (enteredPin.size() < 4) {
            enteredPin.add(digit);
            dotsView.dotsRenderer.fillDots(enteredPin.size());

            if (enteredPin.size() == 4) {
                // The comparison runs only when the fourth digit arrives. For example, a stored
                // "2580" matches the typed 2, 5, 8, 0, while 2, 5, 8, 1 starts the shake.
                if (correctPin.equals(enteredPin)) {
                    // everything is ok, let's log the user in
                    settings.lockNow();

                    if (intentToNavigate != null) {
                        startActivity(intentToNavigate);
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    // finish removes the PIN screen after the next screen is started, so Back does
                    // not return to it.
                    finish();
                } else {
                    // wrong PIN, shake the dots
                    ShakeAnimationListener shakeListener = new ShakeAnimationListener(dotsView, new PinClearListener(this));
                    View dots = dotsView.dotsRenderer.dotsContainer;
                    Animation shake = AnimationUtils.loadAnimation(dots.getContext(), R.anim.shake);
                    // The listener is attached before startAnimation, so it receives the
                    // animation's callbacks from the start.
                    shake.setAnimationListener(shakeListener);
                    dots.startAnimation(shake);
                }
            }
        }
    }

    @Override
    public final void onDeletePressed() {
        // Delete on an empty entry is a no-op. Otherwise the last digit is dropped and the dots
        // are redrawn for the new count, so three digits become two filled dots.
        if (enteredPin.size() > 0) {
            enteredPin.remove(enteredPin.size() - 1);
            dotsView.dotsRenderer.fillDots(enteredPin.size());
        }
    }

}
