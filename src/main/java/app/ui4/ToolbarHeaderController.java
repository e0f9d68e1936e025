/*
 * Configures a collapsing app bar once, in the constructor, and afterwards only updates the
 * header's title and subtitle. The constructor finds the header, back icon, toolbar layout and
 * header image inside the given AppBarLayout by id and configures each one. Last, it registers an
 * offset listener that receives this controller and the header view.
 */
package app.ui4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Collections;
import java.util.List;

import app.callback.ActionCallback;
import app.listeners.GoalSettingsCallbacks2;
import app.ui.SettingsClickListener;
import app.util2.DrawableUtils;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class ToolbarHeaderController {

    public final AppBarLayout appBar;
    public final ActionCallback callbacks;
    /**
     * Read once from an integer resource in the constructor.
     */
    public final long animationDuration;
    public final int headerMode;
    /**
     * Set to false in the constructor; no method here changes it.
     */
    public boolean collapsed;
    public List<View> startViews;
    /**
     * Defaults to an immutable empty list, so adding to it fails until the list is replaced.
     */
    public List<View> endViews = Collections.emptyList();

    public ToolbarHeaderController(final AppBarLayout appBar, final ActionCallback callbacks, final String title, final int triggerHeight, final int headerMode, final Drawable headerImage, final int primaryColorId, final List<View> startViews) {
        this.appBar = appBar;
        this.startViews = startViews;
        final Context context = appBar.getContext();
        this.callbacks = callbacks;
        final HeaderView header = appBar.findViewById(R.id.header_disappearing);
        final ImageView back = appBar.findViewById(R.id.icon_arrow_stable);
        final CollapsingToolbarLayout toolbarLayout = appBar.findViewById(R.id.collapsing_toolbar);
        header.setTitle(title);
        header.setBackClickListener(new GoalSettingsCallbacks2(this));
        // The header and every start view begin GONE. startViews must not be null, because the
        // constructor iterates over it.
        header.setVisibility(View.GONE);
        for (final View view : startViews)
            view.setVisibility(View.GONE);
        animationDuration = context.getResources().getInteger(R.integer.collapse_header_animation_duration);
        collapsed = false;
        // primaryColorId is passed as a resource id to tint the back arrow.
        back.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_back, primaryColorId, context));
        back.setOnClickListener(new SettingsClickListener(4, this));
        // triggerHeight is the height at which the toolbar layout shows its content scrim.
        toolbarLayout.setScrimVisibleHeightTrigger(triggerHeight);
        toolbarLayout.setContentScrimColor(context.getColor(R.color.foreground_element));
        this.headerMode = headerMode;
        final ImageView headerImageView = appBar.findViewById(R.id.image_header);
        headerImageView.setImageDrawable(headerImage);
        appBar.setBackgroundColor(context.getColor(R.color.foreground_element));
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this, header));
    }

    /**
     * Both setters find the header by id on each call instead of keeping a reference to it.
     */
    public final void setSubtitle(final String text) {
        final HeaderView header = appBar.findViewById(R.id.header_disappearing);
        header.setSubTitle(text);
    }

    public final void setTitle(final String text) {
        final HeaderView header = appBar.findViewById(R.id.header_disappearing);
        header.setTitle(text);
    }
}
