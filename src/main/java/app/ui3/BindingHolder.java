/*
 * Holds one NotificationsAdapter in a final field, set once at construction.
 */
package app.ui3;

public final class BindingHolder {
    public final NotificationsAdapter binding;

    public BindingHolder(NotificationsAdapter binding) { this.binding = binding; }
}
