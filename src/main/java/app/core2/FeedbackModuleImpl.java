/*
 * Gives feedback for each event as a sound, a 500 ms vibration, or both, with each checked
 * independently. The SoundPool is created on the first sound and then reused. A sound that already
 * has a cached id in soundIds plays at once. Otherwise it is loaded, and the player waits in
 * pendingLoads under the load id until the load-complete listener set on the pool sees that id.
 */
package app.core2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.HashMap;

import app.callback.ResultListener;
import app.di2.Modules;
import app.di2.Pair2;
import app.model2.ToastSound;

/**
 * Gives feedback for a ToastSound as a sound, a vibration or both, each switched by its own setting
 * in TogglePreferences.
 */
public class FeedbackModuleImpl implements EventListener {

    public final Context context;
    public SoundPool soundPool;
    /**
     * Maps a ToastSound to its SoundPool sound id. This code only reads it, to skip reloading a
     * sound that already has an id.
     */
    public final HashMap soundIds;
    /**
     * Maps the id returned by SoundPool.load to a pair of the sound and the player that should run
     * once that load completes.
     */
    public final HashMap pendingLoads;

    public FeedbackModuleImpl(Context context) {
        this.context = context;
        this.soundIds = new HashMap();
        this.pendingLoads = new HashMap();
    }

    @Override
    public final void onProgress(ToastSound sound) {
        TogglePreferences settings = Modules.get(TogglePreferences.class);
        if (settings.isSoundEnabled()) {
            ResultListener player = new ResultListener() {
                @Override
                public final void onResult(Object obj) {
                    Integer num = (Integer) obj;
                    // A null or non-positive id is logged, and nothing plays.
                    if (num != null && num.intValue() > 0) {
                        // Plays at full left and right volume, with priority 0, no looping (0) and
                        // normal rate 1.0.
                        FeedbackModuleImpl.this.soundPool.play(num, 1.0f, 1.0f, 0, 0, 1.0f);
                    } else {
                        com.google.gson.internal.ErrorLogger.log("Sound id is not zero. Should not happen!");
                    }
                }
            };
            if (this.soundPool == null) {
                // At most three sounds can play at the same time on this pool.
                this.soundPool = new SoundPool.Builder()
                        .setMaxStreams(3)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(13)
                                .setContentType(4)
                                .build())
                        .build();
                // The listener is registered only when the pool is created, so every load on this
                // pool reports its completion to it.
                this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            }
            Integer num = (Integer) this.soundIds.get(sound);
            if (num != null) {
                player.onResult(num);
            } else {
                // Not loaded yet: remember the load id so the sound plays once loading completes
                this.pendingLoads.put(Integer.valueOf(this.soundPool.load(this.context, sound.rawResId, 1)), new Pair2<>(sound, player));
            }
        }

        if (settings.isHapticFeedbackEnabled()) {
            // If the vibrator service is not available, the vibration is skipped without an error.
            Vibrator vibrator = (Vibrator) this.context.getSystemService("vibrator");
            if (vibrator != null) {
                vibrator.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }
}
