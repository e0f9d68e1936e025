package callbacks;

/**
 * Told once a deletion has been stored.
 */
public interface DeleteListener {
    void onDeleted();
}
