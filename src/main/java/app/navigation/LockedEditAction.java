package app.navigation;

/**
 * The "edit" row of EntityActionsSheet when the entity is locked: instead of the editor, the
 * sheet's listener is told through onDismiss, which opens the purchase screen.
 */
public final class LockedEditAction implements ActionListSheet.ItemActionCallback {
    public final EntityActionsSheet sheet;

    public LockedEditAction(EntityActionsSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void perform() {
        sheet.actionListener.onDismiss();
    }
}
