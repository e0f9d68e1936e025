package app.ui4;

import android.content.Context;
import android.view.View;

import app.goals2.GoalBadge;
import app.util2.ThemeColors;
import goal.GoalDescription;
import net.dordaren.data.entities.TextScaleWithValues;
import ui.binding.TagGroupCardBinding;

/**
 * The preview of a goal's card as the entry form will show it: the card of the goal's group, or
 * the scale card for a goal on a text scale, headed by the entity and titled with the goal, in
 * the goal's colour. Taps on the preview are the screen's (callbacks). The goal screens show it
 * for a goal (GoalState) and the goal creator for the goal being made (GoalPreview).
 */
public final class GoalCardPresenter extends BasePresenter<TagGroupCardBinding, Object> {
    /** The screen that answers taps on the preview; null where the preview takes no taps. */
    public final Object callbacks;

    public GoalCardPresenter(Object callbacks) {
        this.callbacks = callbacks;
    }

    /** A stored goal; expanded shows the preview's caption. EMPTY hides the card. */
    public static final class GoalState {
        public static final GoalState EMPTY = new GoalState(0);

        public GoalBadge goalData;
        public boolean expanded;

        /** The argument only tells this constructor apart; the state starts empty. */
        public GoalState(int unused) {
        }
    }

    /** A goal being created, described by its settings, in its colour. */
    public static final class GoalPreview {
        public GoalDescription goalDescription;
        public ThemeColors color;
        public boolean isArchived;

        /** The argument only tells this constructor apart; the preview starts empty. */
        public GoalPreview(int unused) {
        }
    }

    /** Starts hidden, without the cards' menus and plus tags, which the preview never offers. */
    public final void init() {
        binding.card.contextMenu.setVisibility(View.GONE);
        binding.card.tagLayoutPlus.setVisibility(View.GONE);
        binding.cardTextScale.contextMenuButton.setVisibility(View.GONE);
        binding.cardTextScale.layoutPlusTag.setVisibility(View.GONE);
        hide();
    }

    public final void bind(GoalState state) {
        setData(state);
        if (GoalState.EMPTY.equals(state) || state.goalData == null) {
            hide();
            return;
        }
        GoalBadge goal = state.goalData;
        Context context = getContext();
        boolean onTextScale = goal.getAssociatedGoalEntity() instanceof TextScaleWithValues;
        showCard(onTextScale, goal.getAssociatedEntityName(context), goal.getGoal().getName(context), goal.getColor(), false);
        binding.textPreview.setVisibility(state.expanded && !onTextScale ? View.VISIBLE : View.GONE);
        binding.textPreviewTextScale.setVisibility(state.expanded && onTextScale ? View.VISIBLE : View.GONE);
    }

    public final void bind(GoalPreview preview) {
        setData(preview);
        GoalDescription description = preview.goalDescription;
        Context context = getContext();
        boolean onTextScale = description.isTextScaleRelated();
        showCard(onTextScale, description.getAssociatedEntityName(context), description.getGoalName(context), preview.color, preview.isArchived);
        binding.textPreview.setVisibility(onTextScale ? View.GONE : View.VISIBLE);
        binding.textPreviewTextScale.setVisibility(onTextScale ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows one of the two cards. The entity heads it, the goal titles it and the highlight marks
     * it in the goal's colour; an archived goal is drawn without the highlight.
     */
    public final void showCard(boolean onTextScale, String header, String title, ThemeColors color, boolean archived) {
        show();
        int colorInt = getContext().getColor((color != null ? color : ThemeColors.current()).colorRes);
        binding.card.getRoot().setVisibility(onTextScale ? View.GONE : View.VISIBLE);
        binding.foreground.setVisibility(onTextScale ? View.GONE : View.VISIBLE);
        binding.cardTextScale.getRoot().setVisibility(onTextScale ? View.VISIBLE : View.GONE);
        binding.cardTextScaleTicks.setVisibility(onTextScale ? View.VISIBLE : View.GONE);
        binding.foregroundTextScale.setVisibility(onTextScale ? View.VISIBLE : View.GONE);
        binding.gradient.setBackgroundColor(colorInt);
        if (onTextScale) {
            binding.cardTextScale.header.setText(header);
            binding.cardTextScale.subTitle.setText(title);
            binding.cardTextScale.subTitle.setTextColor(colorInt);
            binding.cardTextScale.highlightOverlay.setVisibility(archived ? View.GONE : View.VISIBLE);
        } else {
            binding.card.header.setText(header);
            binding.card.title.setText(title);
            binding.card.title.setTextColor(colorInt);
            binding.card.highlightOverlay.setVisibility(archived ? View.GONE : View.VISIBLE);
        }
    }
}
