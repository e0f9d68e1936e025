package app.core2;

import app.listeners.ContactSupportCallback;

/**
 * Receives select and remove events for a single list entry.
 */
public interface ItemActionHandler
{
    void onItemSelected(ContactSupportCallback entry);

    void onItemRemoved(ContactSupportCallback entry);
}
