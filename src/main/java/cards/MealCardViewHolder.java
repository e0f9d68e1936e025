package cards;

import androidx.recyclerview.widget.RecyclerView;

import bindings.MealCardBinding;

/**
 * The hint row above the store items of the entry form ("here you can add more cards to your
 * form"). Tapping it opens the form editor, where the cards are managed.
 */
public final class MealCardViewHolder extends RecyclerView.ViewHolder {
    public final MealCardBinding binding;
    public final Listener listener;

    /** The hint's tap. */
    public interface Listener {
        void onEditFormClicked();
    }

    public MealCardViewHolder(MealCardBinding binding, Listener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        binding.root.setOnClickListener(view -> this.listener.onEditFormClicked());
    }

    /**
     * Shows the hint text. The hint reads the same for free and premium users, so isPremium
     * changes nothing here.
     */
    public final void bind(CharSequence text, boolean isPremium) {
        binding.text.setText(text);
    }
}
