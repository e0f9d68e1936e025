/*
 * Binds an emoji option card: the emoji, a label, and a tick icon styled as selected or not, plus
 * a click listener on the root. Selected options show a white tick on the app's current theme
 * color; unselected ones show a dark gray tick on a transparent background.
 */
package app.ui4;

import android.view.View;

import net.dordaren.R;
import app.html.EmojiText;
import app.model2.Emoji;
import app.util2.ThemeColors;
import ui.binding.EmojiCardBinding;

public final class TickOptionItem extends BasePresenter<EmojiCardBinding, TickOptionItem.TickOptionModel> {
    /**
     * Set at construction; the model does not carry it.
     */
    public final TickOptionListener listener;

    public TickOptionItem(TickOptionListener listener) {
        this.listener = listener;
    }

    public final void bind(TickOptionModel data) {
        setData(data);
        binding.emoji.setVisibility(View.VISIBLE);
        binding.name.setVisibility(View.VISIBLE);
        binding.icon.setVisibility(View.VISIBLE);

        // Reads go through data, so setData must stay above these lines.
        binding.emoji.setText(EmojiText.format(data.icon.toString()));
        binding.name.setText(data.label);

        // The selected look reads ThemeColors.current() at bind time, so a theme change shows only
        // after the card is bound again.
        if (data.selected) {
            binding.icon.setBackgroundColors(ThemeColors.current().colorRes, 0);
            binding.icon.setIconAndColor(R.drawable.ic_16_tick, getContext().getColor(R.color.white));
        } else {
            binding.icon.setBackgroundColors(R.color.transparent, R.color.dark_gray);
            binding.icon.setIconAndColor(R.drawable.ic_16_tick, getContext().getColor(R.color.dark_gray));
        }
        // A new ClickHandler2 with kind 0 and this item is set on each bind.
        binding.rootView.setOnClickListener(new ClickHandler2(0, this));
    }

    public interface TickOptionListener {
        void onEditClicked();
    }

    public static final class TickOptionModel {
        public final Emoji icon;
        public final String label;
        public final boolean selected;

        public TickOptionModel(Emoji icon, String label, boolean selected) {
            this.icon = icon;
            this.label = label;
            this.selected = selected;
        }
    }
}
