package app.ui3;

/**
 * An item that a ViewHolderPool keeps for reuse: a pooled view together with what it reports to.
 * The pool files each item under its runtime class.
 */
public interface RecycledItem {
}
