/*
 * Binds a header row made of a title and a single action button. bindHeader must run first: it
 * stores the binding, derives the active and dimmed button colours and leaves everything hidden
 * and disabled. Each bindText then shows the title and shows the button, labelled with the
 * secondary text and coloured by its enabled state.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import app.listeners.SettingsClickListener2;
import app.util2.ThemeColors;

import net.dordaren.R;
import ui.binding.TitleButtonBinding;

public final class TextItemBinder extends BasePresenter<TitleButtonBinding, TextItemBinder.TextItemData> {
    public final ClickListener listener;
    /**
     * Button text colour while enabled: the theme accent at bind time.
     */
    public int activeColor;
    /**
     * Dimmed colour for a disabled button.
     */
    public int normalColor;

    public interface ClickListener {
        void onButtonClick();
    }

    public static final class TextItemData {
        public final String primary;
        public final String secondary;
        public final boolean enabled;

        public TextItemData(final String str, final String str2, final boolean enabled) {
            this.primary = str;
            this.secondary = str2;
            this.enabled = enabled;
        }
    }

    public TextItemBinder(final ClickListener listener) {
        this.listener = listener;
    }

    public final void bindHeader(final TitleButtonBinding binding) {
        this.binding = binding;

        // Colours are read once here, so a later theme change shows only after bindHeader runs
        // again.
        this.activeColor = this.getContext().getColor(ThemeColors.current().accentColorRes);

        final int newColor = this.getContext().getColor(ThemeColors.current().accentColorRes);
        final int oldColor = this.getContext().getColor(R.color.white);
        // Mixes accent and white half and half, so the disabled colour is a paler accent.
        this.normalColor = ColorUtils.blendARGB(newColor, oldColor, 0.5F);
        binding.title.setVisibility(View.INVISIBLE);
        binding.subTitle.setVisibility(View.GONE);
        binding.button.setVisibility(View.INVISIBLE);
        binding.button.setTextColor(this.activeColor);
        binding.button.setEnabled(false);
        // The click goes through SettingsClickListener2 with code 5 and this binder.
        this.binding.button.setOnClickListener(new SettingsClickListener2(5, this));
    }

    public final void bindText(final TextItemData textData) {
        this.setData(textData);
        this.binding.title.setText(textData.primary);
        this.binding.title.setVisibility(View.VISIBLE);
        // The subtitle is a local null here, so TextUtils.isEmpty is true and the subtitle view
        // ends up GONE on every bind.
        final String subtitle = null;
        if (!TextUtils.isEmpty(subtitle)) {
            this.binding.subTitle.setText(subtitle);
            this.binding.subTitle.setVisibility(View.VISIBLE);
        } else {
            this.binding.subTitle.setVisibility(View.GONE);
        }

        this.binding.button.setText(textData.secondary);
        this.binding.button.setVisibility(View.VISIBLE);
        this.binding.button.setEnabled(textData.enabled);
        // The enabled state sets both clickability and colour, so a disabled button shows
        // normalColor.
        this.binding.button.setTextColor(textData.enabled ? this.activeColor : this.normalColor);
    }
}
