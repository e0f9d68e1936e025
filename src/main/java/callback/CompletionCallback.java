package callback;

/**
 * A step that runs once something the user was asked for is done, e.g. the onboarding finish
 * after the reminders sheet.
 */
public interface CompletionCallback {
    void onComplete();
}
