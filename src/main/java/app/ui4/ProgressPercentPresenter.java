/*
 * Shows a progress percentage in a two-text row. A non-EMPTY state makes both texts visible and
 * writes the value with a percent sign, adding a check mark at 100 or more. The EMPTY state hides
 * the whole presenter.
 */
package app.ui4;

import android.view.View;

import app.html.EmojiText;
import app.model2.Emoji;
import ui.binding.TwoTextBinding;

public final class ProgressPercentPresenter extends BasePresenter<TwoTextBinding, ProgressPercentPresenter.ProgressState> {

    public static final class ProgressState {
        public static final ProgressState EMPTY = new ProgressState();
        public int value;

        public ProgressState(int i_) {
            this.value = i_;
        }

        public ProgressState() {
        }
    }

    public final void bind(ProgressState progressState) {
        setData(progressState);
        // ProgressState has no equals override, so only the EMPTY instance itself is treated as
        // empty. A new ProgressState() with value 0 is shown as "0%".
        if (!ProgressState.EMPTY.equals(progressState)) {
            show();
            ((TwoTextBinding) this.binding).secondText.setVisibility(View.VISIBLE);
            ((TwoTextBinding) this.binding).firstText.setVisibility(View.VISIBLE);
            int i_ = progressState.value;
            // For example, 100 or 130 gets "100%" or "130%" plus the check mark, while 42 gives
            // just "42%".
            if (i_ >= 100) {
                // Non-breaking space keeps the check mark on the same line as the percentage
                this.binding.secondText.setText(EmojiText.format(((Object) i_ + "%") + '\u00a0' + Emoji.CHECK_MARK_BUTTON));
                return;
            } else {
                this.binding.secondText.setText(EmojiText.format(((Object) i_ + "%")));
                return;
            }
        }
        hide();
    }
}
