package app.core2;

import android.media.SoundPool;

import app.callback.ResultListener;
import app.di2.Pair2;
import app.model2.ToastSound;

/**
 * Plays a sound as soon as the pool has loaded it, and remembers its id so later plays need no
 * load. A failed load is dropped.
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final FeedbackModuleImpl owner;

    public SoundLoadListener(FeedbackModuleImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Pair2 pending = (Pair2) this.owner.pendingLoads.remove(sampleId);
        // Status 0 means the sample loaded.
        if (pending != null && status == 0) {
            this.owner.soundIds.put((ToastSound) pending.first, sampleId);
            ((ResultListener) pending.second).onResult(sampleId);
        }
    }
}
