package app.anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the main screen's toast list: a toast card fades in when it is shown and
 * out when the next one replaces it.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
}
