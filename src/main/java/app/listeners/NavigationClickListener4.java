/*
 * Handles clicks for three screens, chosen by kind: kind 0 opens a debug screen, kind 1 forwards a
 * photo tap, and any other kind loads weight statistics for the More fragment. The target is cast
 * to the type its kind expects.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.core2.WeightService;
import app.di2.Modules;
import app.journal.MoreFragment;
import app.stats.SwitchResultHandler;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.photos.PhotoView;

public final class NavigationClickListener4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                DebugActivity debugActivity = (DebugActivity) target;
                int i = DebugActivity.DEFAULT_CODE;
                debugActivity.getClass();
                debugActivity.startActivity(new Intent(debugActivity, DebugPlusRelatedActivity.class));
                return;
            }
            case 1: {
                PhotoView photoView = (PhotoView) target;
                PhotoView.PhotoClickListener photoClickListener = photoView.photoClickListener;
                // With no photo listener registered, the tap is silently ignored.
                if (photoClickListener != null) {
                    photoClickListener.onPhotoClick(photoView.photo);
                    return;
                }
                return;
            }
            default: {
                MoreFragment moreFragment = (MoreFragment) target;
                // The WeightService is looked up from Modules, and its result goes to a
                // SwitchResultHandler of kind 1 bound to the fragment.
                Modules.get(WeightService.class).loadWeightStats(new SwitchResultHandler(1, moreFragment));
                return;
            }
        }
    }
}
