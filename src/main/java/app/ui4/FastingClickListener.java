package app.ui4;

import android.view.View;

import app.util2.ViewUtils;

/**
 * Switches the timer of the bound card. A positive timestamp means a fast is running, so a tap
 * switches the fasting timer; zero or negative switches the eating timer. The pulse plays first
 * either way.
 */
public final class FastingClickListener implements View.OnClickListener {
    public final FastingBinder host;
    public final FastingBinder.FastingState data;

    public FastingClickListener(final FastingBinder fastingBinder, final FastingBinder.FastingState state) {
        this.host = fastingBinder;
        this.data = state;
    }

    @Override
    public final void onClick(final View view) {
        final FastingBinder owner = this.host;
        final FastingBinder.FastingState state = this.data;
        ViewUtils.pulseScale(owner.binding.circleView, 1.1F);
        if (state.timestamp > 0L) {
            owner.fragment.fastingRepository.hideProgress();
        } else {
            owner.fragment.fastingRepository.startFasting();
        }
    }
}
