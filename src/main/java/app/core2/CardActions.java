package app.core2;

/**
 * Has no default methods, so every implementer must supply all seven.
 */
public interface CardActions {

    void onStart();

    void onStop();

    void onClear();

    void onPause();

    void onRefresh();

    void onSelect();

    void onDismiss();
}
