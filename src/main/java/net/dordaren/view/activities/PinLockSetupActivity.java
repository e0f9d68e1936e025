/*
 * Settings screen where the user picks the off, PIN-only or fingerprint lock state from radio
 * rows, with a placeholder and a bottom button that reflect the active state. onCreate binds each
 * row and tags its view with its lock state. updateOptionsUi then walks the container's children
 * by those tags to check the active radio, reattach toggle listeners and show premium overlays. A
 * selection reaches onLockTypeSelected, which clears the PIN for OFF, switches directly between
 * the two lock states, or opens a PIN creation dialog through showPinCreationDialog. The activity
 * registers itself as a Refreshable with settings in onCreate and unregisters in onDestroy, and
 * onRefresh redraws the rows from the stored state.
 */
package net.dordaren.view.activities;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.analytics.ErrorReporter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import billing.PremiumService;

import ui.binding.ButtonPlaceholderBinding;
import ui.binding.RadioOptionBinding;

import app.di2.Modules;

import app.util2.DialogFactory;

import anonymization.Refreshable;

import security.FingerprintSupport;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.PinLockState;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

import app.pinlock.DeleteClickListener;
import app.pinlock.DialogHolder;
import app.pinlock.DigitClickListener;
import app.pinlock.KeypadHolder;
import app.pinlock.PinCancelListener;
import app.pinlock.PinDotsView;
import app.pinlock.PinInputController;

import app.core2.SyncSettingsView;

import app.listeners.DebugClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.FingerprintClickListener;
import app.listeners.GoalPinExportClickListener;
import app.listeners.PinLockToggleListener;
import app.listeners.PinLockToggleListener2;
import app.listeners.PinProtectedActivity;
import app.listeners.ToolbarCallback;

public class PinLockSetupActivity extends PinProtectedActivity implements Refreshable {

    public static final int DEFAULT_MODE = 0;

    public SyncSettingsView settings;
    /**
     * Supplies isSubscribed, which decides whether lock rows get a premium overlay and whether the
     * bottom button shows its plus tag.
     */
    public PremiumService lockCapability;
    /**
     * Controller of the PIN creation dialog, kept so onStop can dismiss that dialog; null until
     * showPinCreationDialog first opens one.
     */
    public PinInputController pinDialog;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_pin_lock_setup, null, false);

        // Every child view is checked before binding, so a layout lacking any of them fails here
        // with the missing resource name rather than later when the binding fields are used.
        RectangleButton bottomButton = (RectangleButton) ViewBindings.findChildViewById(view, R.id.bottom_button);
        if (bottomButton == null) {
            throw missingViewException(view, R.id.bottom_button);
        }
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (header == null) {
            throw missingViewException(view, R.id.header);
        }
        View fingerprintItem = ViewBindings.findChildViewById(view, R.id.item_fingerprint);
        if (fingerprintItem == null) {
            throw missingViewException(view, R.id.item_fingerprint);
        }
        RadioOptionBinding fingerprintBinding = RadioOptionBinding.bind(fingerprintItem);
        View offItem = ViewBindings.findChildViewById(view, R.id.item_off);
        if (offItem == null) {
            throw missingViewException(view, R.id.item_off);
        }
        RadioOptionBinding offBinding = RadioOptionBinding.bind(offItem);
        View pinLockItem = ViewBindings.findChildViewById(view, R.id.item_pin_lock);
        if (pinLockItem == null) {
            throw missingViewException(view, R.id.item_pin_lock);
        }
        RadioOptionBinding pinLockBinding = RadioOptionBinding.bind(pinLockItem);
        LinearLayout items = (LinearLayout) ViewBindings.findChildViewById(view, R.id.items);
        if (items == null) {
            throw missingViewException(view, R.id.items);
        }
        EmptyPlaceholderView emptyView = (EmptyPlaceholderView) ViewBindings.findChildViewById(view, R.id.layout_empty);
        if (emptyView == null) {
            throw missingViewException(view, R.id.layout_empty);
        }
        return new ButtonPlaceholderBinding((RelativeLayout) view, bottomButton, header, fingerprintBinding,
                offBinding, pinLockBinding, items, emptyView);
    }

    private static NullPointerException missingViewException(View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.settings = Modules.get(SyncSettingsView.class);
        // Paired with the unregister call in onDestroy.
        this.settings.register(this);
        this.lockCapability = Modules.get(PremiumService.class);


        ((ButtonPlaceholderBinding)binding).header.setBackClickListener(new ToolbarCallback(this, 3));

        // The fingerprint row is shown only when fingerprint support is available, while the
        // PIN-only and off rows are always shown. All rows are bound here, before the first
        // updateOptionsUi call in onResume, which relies on the tags set during binding.
        bindOptionItem(
                ((ButtonPlaceholderBinding)binding).optionOne, PinLockState.FINGERPRINT, FingerprintSupport.isAvailable());
        bindOptionItem(
                ((ButtonPlaceholderBinding)binding).optionThree, PinLockState.ONLY_PIN_LOCK, true);
        bindOptionItem(
                ((ButtonPlaceholderBinding)binding).optionTwo, PinLockState.OFF, true);
    }

    public final void bindOptionItem(RadioOptionBinding itemBinding, PinLockState pinLockState, boolean visible) {
        View itemView = itemBinding.root;

        if (visible) {
            // The subscription state is read once at bind time and captured by this checked-change
            // listener. updateOptionsUi later replaces that listener with a PinLockToggleListener
            // that carries the premium flag current at redraw time.
            boolean premiumEnabled = lockCapability.isSubscribed();

            itemView.setVisibility(View.VISIBLE);
            // The tag is how updateOptionsUi recognises option rows among the container's
            // children. Rows hidden in the else branch are not tagged here.
            itemView.setTag(pinLockState);

            itemBinding.description.setVisibility(View.GONE);
            itemBinding.title.setText(pinLockState.nameResId);
            itemBinding.checkable.setOnCheckedChangeListener(new PinLockToggleListener2(this, pinLockState, premiumEnabled));
            itemView.setOnClickListener(new DebugClickListener4(2, itemBinding));
            itemBinding.overlay.setOnClickListener(new DebugMenuClickListener2(4, this));
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Redraws from the stored state and the current subscription on every resume.
        updateOptionsUi(settings.getPinLockState(), lockCapability.isSubscribed());
    }

    @Override
    public final void onStop() {
        super.onStop();

        // pinDialog is checked first because it stays null until a PIN dialog has been opened, and
        // the inner dialog is checked because the holder may not have one.
        if (pinDialog != null && pinDialog.stepHolder.dialog != null) {
            pinDialog.stepHolder.dialog.dismiss();
        }
    }


    @Override
    public final void onDestroy() {
        // Undoes the register call from onCreate before the activity is torn down.
        this.settings.unregister(this);

        super.onDestroy();
    }

    @Override
    public final String getScreenName() {
        return "PinLockSetupActivity";
    }

    @Override
    public final void onRefresh() {
        updateOptionsUi(settings.getPinLockState(), lockCapability.isSubscribed());
    }

    /**
     * The radios are redrawn for the new state first. If the current state is ONLY_PIN_LOCK and
     * the new one is FINGERPRINT, FINGERPRINT is stored directly. If the current state is OFF and
     * the new one is FINGERPRINT, the radios are redrawn back to OFF and the PIN dialog opens, so
     * the radio stays on OFF while the dialog is up.
     */
    public final void onLockTypeSelected(PinLockState newLockState, boolean premiumEnabled) {
        updateOptionsUi(newLockState, premiumEnabled);

        PinLockState currentLockState = settings.getPinLockState();
        // Picking the state that is already active returns after the redraw above.
        if (currentLockState.equals(newLockState)) {
            // nothing to do :)
            return;
        }

        if (PinLockState.OFF.equals(newLockState)) {
            // a user has just disabled PIN lock
            settings.clearPinCode();
            applyLockType(newLockState);
            return;
        }

        // Switching between the two lock states keeps the existing PIN; coming from any other
        // state, a PIN has to be created first.
        if (PinLockState.ONLY_PIN_LOCK.equals(newLockState)) {
            if (PinLockState.FINGERPRINT.equals(currentLockState)) {
                // user has fingerprint enabled and try to migrate from fingerprint to pin
                // we do not need to re-enter the pin
                updateOptionsUi(newLockState, premiumEnabled);
                applyLockType(newLockState);
            } else {
                // user has PIN lock disabled - let's create a pin
                updateOptionsUi(currentLockState, premiumEnabled);
                showPinCreationDialog(newLockState, premiumEnabled);
            }
            return;
        }

        if (PinLockState.FINGERPRINT.equals(newLockState)) {
            if (PinLockState.ONLY_PIN_LOCK.equals(currentLockState)) {
                // user has pin enabled and tries to migrate from pin to fingerprint
                updateOptionsUi(newLockState, premiumEnabled);
                applyLockType(newLockState);
            } else {
                // user has PIN lock disabled - let's create a pin
                updateOptionsUi(currentLockState, premiumEnabled);
                showPinCreationDialog(newLockState, premiumEnabled);
            }
            return;
        }
    }

    public final void updateOptionsUi(PinLockState activePinLockState, boolean premiumEnabled) {
        // update radioButtons
        for (int i = 0; i < ((ButtonPlaceholderBinding)binding).container.getChildCount(); ++i) {
            // Only children tagged with a PinLockState are updated; untagged children, including
            // rows hidden at bind time, are skipped.
            View option = ((ButtonPlaceholderBinding)binding).container.getChildAt(i);

            if (!(option.getTag() instanceof PinLockState)) {
                continue;
            }
            PinLockState optionLockState = (PinLockState) option.getTag();

            CompoundButton radioButton = (CompoundButton) option.findViewById(R.id.checkable);
            // The listener is removed before setChecked, so the programmatic change does not reach
            // the old listener; a fresh listener is attached afterwards.
            radioButton.setOnCheckedChangeListener(null);
            // The row whose tag equals the active state is checked and all other tagged rows are
            // cleared.
            radioButton.setChecked(activePinLockState.equals(option.getTag()));
            radioButton.setOnCheckedChangeListener(new PinLockToggleListener(this, optionLockState, premiumEnabled));

            View overlay = option.findViewById(R.id.overlay);
            // Non-subscribers see the premium overlay on every lock row, but never on the OFF row.
            overlay.setVisibility(
                    premiumEnabled || PinLockState.OFF.equals(optionLockState) ? View.GONE : View.VISIBLE);
        }

        // update placeholder
        if (PinLockState.OFF.equals(activePinLockState)) {
            ((ButtonPlaceholderBinding)binding).placeholder.setTitle(R.string.pin_lock_not_active);
            ((ButtonPlaceholderBinding)binding).placeholder.setIcon(R.drawable.pic_placeholder_padlock_unlocked);
        } else {
            ((ButtonPlaceholderBinding)binding).placeholder.setTitle(R.string.pin_lock_active);
            ((ButtonPlaceholderBinding)binding).placeholder.setIcon(R.drawable.pic_placeholder_padlock_locked);
        }

        // update bottom button
        if (PinLockState.OFF.equals(activePinLockState)) {
            ((ButtonPlaceholderBinding)binding).button.setVisibility(View.VISIBLE);
            ((ButtonPlaceholderBinding)binding).button.setType(0);
            ((ButtonPlaceholderBinding)binding).button.setText(R.string.activate_pin_lock);
            ((ButtonPlaceholderBinding)binding).button.setOnClickListener(new FingerprintClickListener(this,premiumEnabled));
        } else {
            ((ButtonPlaceholderBinding)binding).button.setVisibility(View.GONE);
        }
        ((ButtonPlaceholderBinding)binding).button.setPlusTagVisible(!premiumEnabled);
        ((ButtonPlaceholderBinding)binding).button.setOnPremiumClickListener(new GoalPinExportClickListener(1,this));

    }

    public final void applyLockType(PinLockState pinLockState) {
        // Stores the state and then logs an analytics event: a plain disable event for OFF, and an
        // enable event with a type parameter for the other states.
        settings.setPinLockState(pinLockState);

        // log
        if (PinLockState.OFF.equals(pinLockState)) {
            ErrorReporter.logEvent("pin_lock_disabled");
        } else {
            Bundle logParams = new Bundle();
            // Locale.ROOT keeps the lowercase value independent of the device language, so
            // ONLY_PIN_LOCK is always sent as only_pin_lock.
            logParams.putString("type", pinLockState.name().toLowerCase(Locale.ROOT));
            ErrorReporter.logEvent(logParams,"pin_lock_enabled");
        }
    }

    public final void showPinCreationDialog(PinLockState newLockState, boolean premiumEnabled) {
        // Does nothing unless the stored state is OFF, so a PIN is only created when no lock is in
        // use.
        if (PinLockState.OFF.equals(settings.getPinLockState())) {
            PinInputController controller = new PinInputController();
            // The controller is stored before the dialog is built so that onStop can reach it; its
            // holder is filled once builder.show returns.
            pinDialog = controller;
            DialogHolder holder = new DialogHolder();
            controller.stepHolder = holder;

            dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
            builder.setCustomLayout(R.layout.create_pin_dialog, true);
            // The cancel listener receives the controller, so cancelling the dialog is handled
            // through it.
            builder.cancelListener = new PinCancelListener(controller);
            holder.dialog = builder.show();

            // The dots and the keypad are looked up inside the dialog's own root view, not in the
            // activity layout.
            controller.dotsView = new PinDotsView((ViewGroup) controller.stepHolder.dialog.rootView.findViewById(R.id.dots_box));

            ViewGroup keyboard = (ViewGroup) controller.stepHolder.dialog.rootView.findViewById(R.id.pin_keyboard);
            // The keypad wiring matches the PIN screen's, except that key presses are reported to
            // the controller instead of to this activity.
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
            keypadHolder.keyListener = controller;

            // first step: enter the new pin
            DialogHolder dialogHolder = controller.stepHolder;
            // The dialog opens on step one: the step-one label is shown, the step-two label is
            // hidden, and the dots are drawn for the controller's current entry.
            dialogHolder.dialog.rootView.findViewById(R.id.label_step_1).setVisibility(View.VISIBLE);
            dialogHolder.dialog.rootView.findViewById(R.id.label_step_2).setVisibility(View.GONE);
            controller.updateDots();

            // The chosen lock state is stored only once the PIN is confirmed (ConfirmPinTask).
            // Until then, the setting stays OFF.
            pinDialog.setupActivityRef = new PendingSelection(this, newLockState, premiumEnabled);
        }
    }

    /**
     * The lock state chosen while its PIN is being created, with the premium state the options
     * were shown with.
     */
    public static final class PendingSelection {
        /**
         * The setup screen that opened the PIN creation dialog.
         */
        public final PinLockSetupActivity activity;
        public final PinLockState lockState;
        /**
         * Holds the premiumEnabled value that showPinCreationDialog passes in.
         */
        public final boolean fromUser;

        public PendingSelection(PinLockSetupActivity activity, PinLockState lockState, boolean fromUser) {
            this.activity = activity;
            this.lockState = lockState;
            this.fromUser = fromUser;
        }
    }

}
