package app.ui3;

import app.ui4.TextScalePresenter;

/**
 * Taps on the day and meal-time header chips of the entry forms. Kinds 1 and 2 are the plain
 * form's day and meal-time headers (target: the FormAdapter); kinds 4 and 3 are the same headers
 * inside the AI header (target: its TextScalePresenter).
 */
public final class FormHeaderCallback implements FormAdapter.HeaderListener {
    public final int kind;
    public final Object target;

    public FormHeaderCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onHeaderClick() {
        switch (kind) {
            case 1:
                ((FormAdapter.Listener) ((FormAdapter) target).listener).onDateClicked();
                return;
            case 2:
                ((FormAdapter.Listener) ((FormAdapter) target).listener).onMealTimeClicked();
                return;
            case 3:
                ((TextScalePresenter) target).view.onMealTimeClicked();
                return;
            default:
                ((TextScalePresenter) target).view.onDateClicked();
        }
    }
}
