/*
 * Saves a photo draft, loads the most recent one asynchronously, and clears them.
 */
package app.photo2;

import app.callback.ResultListener;

import app.photo.PhotoState;

public interface DraftStore {

    void loadLatestDraft(ResultListener<PhotoState> listener);

    void saveDraft(PhotoState photoState);

    void clearDrafts();

}
