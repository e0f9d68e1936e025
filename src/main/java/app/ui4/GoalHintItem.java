/*
 * Shows a goal hint card with a title tinted in the goal's theme color and three text rows, each
 * starting with an emoji. When the bound model equals EMPTY, the card is hidden instead and no
 * text is written.
 */
package app.ui4;

import net.dordaren.R;
import app.html.EmojiText;
import app.model2.Emoji;
import app.util2.ThemeColors;
import ui.binding.CardBinding;

public final class GoalHintItem extends BasePresenter<CardBinding, GoalHintItem.GoalHintModel> {

    public final void bind(GoalHintModel data) {
        setData(data);
        // GoalHintModel does not override equals, so this is an identity test. Only the EMPTY
        // instance itself hides the card; a new model with the same color and an empty hint is
        // still shown.
        if (!GoalHintModel.EMPTY.equals(data)) {
            show();
            binding.title.setTextColor(getContext().getColor(data.color.colorRes));
            // Only the first row depends on the model. The other two rows are fixed strings.
            binding.textRow1.setText(EmojiText.format(Emoji.BACKHAND_INDEX_POINTING_RIGHT + " " + data.hint));
            binding.textRow2.setText(EmojiText.format(
                    Emoji.CHECK_MARK_BUTTON + " " + getString(R.string.goal_is_measured_automatically_from_your_entries)));
            binding.textRow3.setText(EmojiText.format(
                    Emoji.TROPHY + " " + getString(R.string.make_sure_to_mark_your_goal_to_collect_successful_weeks)));
        } else {
            hide();
        }
    }

    /** Whether the bound model is the EMPTY one (or none is bound): then the card is hidden. */
    public final boolean isEmpty() {
        return data == null || GoalHintModel.EMPTY.equals(data);
    }

    public static final class GoalHintModel {
        /**
         * Sentinel instance. Callers must pass this very object for the card to hide.
         */
        public static final GoalHintModel EMPTY = new GoalHintModel(ThemeColors.CUSTOM_1, "");
        public final String hint;
        public final ThemeColors color;

        public GoalHintModel(ThemeColors color, String hint) {
            this.color = color;
            this.hint = hint;
        }
    }
}
