/*
 * Holds a MaterialCardView root with a PhotoView, three ImageViews, three LinearLayouts and three
 * TextViews. All are handed in through the constructor with no lookup or null check, and getRoot
 * returns the card.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.view.photos.PhotoView;

public final class PhotoCardBinding implements ViewBinding {
    public final MaterialCardView root;
    public final ImageView imageTop;
    public final ImageView imageMiddle;
    public final ImageView imageBottom;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final LinearLayout layoutThird;
    public final PhotoView photo;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    /**
     * Parameters are grouped by kind: the three images top to bottom, then the three layouts, then
     * the photo, then the three texts first to third. Within each group the arguments share a
     * type, so a swap compiles and shows up only at runtime.
     */
    public PhotoCardBinding(MaterialCardView root, ImageView imageTop, ImageView imageMiddle, ImageView imageBottom, LinearLayout layoutFirst, LinearLayout layoutSecond, LinearLayout layoutThird, PhotoView photo, TextView textFirst, TextView textSecond, TextView textThird) {
        this.root = root;
        this.imageTop = imageTop;
        this.imageMiddle = imageMiddle;
        this.imageBottom = imageBottom;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.photo = photo;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
