/*
 * Click listener built from a PhotoView; its constructor keeps nothing and its onClick takes no
 * action.
 */
package app.photo;

import android.view.View;

import net.dordaren.view.photos.PhotoView;

public final class PhotoViewClickListener
    implements android.view.View.OnClickListener
{

    public PhotoViewClickListener(PhotoView photoview)
    {
    }

    @Override
    public final void onClick(View view)
    {
    }
}
