package app.core2;

import app.listeners.ContactSupportCallback;

/**
 * Receives select and remove events for a single list entry.
 */
public interface ItemActionHandler
{
    /** Stops telling the callback about the running support zip. */
    void removeListener(ContactSupportCallback entry);

    /** Tells the callback too when the running support zip is done. */
    void addListener(ContactSupportCallback entry);
}
