package app.ui4;

import android.view.View;

import app.listeners.ActionClickListener;
import app.ui.ActionClickListener2;
import app.ui.NavigationClickListener;
import app.ui.OnboardingNavClickListener;
import ui.binding.RestorePurchasesBinding;

/**
 * The footer of the purchase screens: restore purchases (with a spinner while a restore runs),
 * continue with the free version, and the terms link.
 */
public final class ProgressButtonHolder {
    public final ProgressButtonListener listener;
    public RestorePurchasesBinding binding;

    public interface ProgressButtonListener {
        /** The terms link was tapped. */
        void onUpgradeClicked();

        /** The purchase text was tapped. */
        void onPurchaseClicked();

        void onRestoreClicked();

        /** Continue with the free version, which leaves the screen. */
        void onDismissed();
    }

    /**
     * restoreEnabled false means a restore runs: the spinner shows instead of the restore text.
     * Without showContinue the continue text stays hidden.
     */
    public static final class ProgressButtonModel {
        public final boolean restoreEnabled;
        public final boolean showContinue;
        public final String continueText;
        public final int continueTextColor;

        public ProgressButtonModel(boolean restoreEnabled, boolean showContinue, String continueText, int continueTextColor) {
            this.restoreEnabled = restoreEnabled;
            this.showContinue = showContinue;
            this.continueText = continueText;
            this.continueTextColor = continueTextColor;
        }
    }

    public ProgressButtonHolder(ProgressButtonListener listener) {
        this.listener = listener;
    }

    /** Takes the footer's views and wires each to its listener method; all start hidden. */
    public final void initViews(RestorePurchasesBinding binding) {
        this.binding = binding;
        binding.restoreLayout.setOnClickListener(new NavigationClickListener(9, this));
        binding.continueText.setOnClickListener(new ActionClickListener2(5, this));
        binding.termsText.setOnClickListener(new OnboardingNavClickListener(3, this));
        binding.debugText.setOnClickListener(new ActionClickListener(3, this));
        binding.restoreText.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.INVISIBLE);
        binding.continueText.setVisibility(View.GONE);
        binding.debugText.setVisibility(View.GONE);
    }

    public final void bindModel(ProgressButtonModel model) {
        RestorePurchasesBinding binding = this.binding;
        binding.restoreLayout.setEnabled(model.restoreEnabled);
        binding.restoreText.setVisibility(model.restoreEnabled ? View.VISIBLE : View.INVISIBLE);
        binding.progressBar.setVisibility(model.restoreEnabled ? View.INVISIBLE : View.VISIBLE);
        if (model.showContinue) {
            binding.continueText.setText(model.continueText);
            binding.continueText.setTextColor(model.continueTextColor);
            binding.continueText.setVisibility(View.VISIBLE);
        } else {
            binding.continueText.setVisibility(View.GONE);
        }
    }
}
