package app.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.reminder.LimitToast;
import app.reminder.ReminderChange;
import app.reminder.ReminderSchedule;
import net.dordaren.R;
import net.dordaren.view.custom_views.ToastPolygonView;
import ui.binding.ToastCardBinding;

/**
 * The toast cards of the main screen: the goal toast the toast queue shows now (see
 * ReminderSettings.attachAdapter), drawn on its gradient with its picture, title and line.
 */
public final class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ToastHolder> {
    /** The toasts shown; the toast queue fills it. */
    public List<ReminderChange> items;
    /** Whether the cards take the dark theme's background; read once when the list is built. */
    public boolean darkMode;

    public static final class ToastHolder extends RecyclerView.ViewHolder {
        public final ToastCardBinding binding;

        public ToastHolder(ToastCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ToastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToastHolder(ToastCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ToastHolder holder, int position) {
        ReminderChange toast = items.get(position);
        ToastCardBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        binding.card.setCardBackgroundColor(context.getColor(darkMode ? R.color.dark_gray : R.color.white));
        ToastPolygonView background = binding.toast;
        background.startColor = toast.bottomColor;
        background.endColor = toast.topColor;
        // The polygon builds its gradient when its size changes; a recycled card keeps its size,
        // so the gradient is rebuilt here for the new colours.
        if (background.getWidth() > 0) {
            background.onSizeChanged(background.getWidth(), background.getHeight(), background.getWidth(), background.getHeight());
            background.invalidate();
        }
        binding.icon1.setImageDrawable(toast.image);
        binding.text1.setText(toast.title);
        binding.text2.setText(toast.subtitle);
        String value = valueText(toast);
        binding.text3.setText(value);
        binding.text3.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The value line: the amount reached against the limit for a limit toast, the streak's length
     * for a streak toast, none for a goal accomplished.
     */
    public static String valueText(ReminderChange toast) {
        if (toast instanceof LimitToast) {
            LimitToast limit = (LimitToast) toast;
            return Math.round(limit.currentValue) + " / " + Math.round(limit.limitValue);
        }
        if (toast instanceof ReminderSchedule) {
            return String.valueOf(((ReminderSchedule) toast).count);
        }
        return null;
    }
}
