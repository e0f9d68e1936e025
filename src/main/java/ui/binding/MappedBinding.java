package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.CircleButton;

import function.SuspendFunction1;
import function.SuspendFunction2;

import mapping.Input;
import mapping.Mapper;

// Shared holder: either a root view with its preview image, or a pair of functions.
public final class MappedBinding implements ViewBinding, Mapper {
  /**
   * Holds a RelativeLayout root or a SuspendFunction2, depending on which constructor was used.
   */
  public final Object primary;

  public final Object image;

  /**
   * imageButton is not stored; only the root and the preview are kept.
   */
  public MappedBinding(RelativeLayout rootView, CircleButton imageButton,
      ImageView imagePreview) {
    this.primary = rootView;
    this.image = imagePreview;
  }

  public MappedBinding(SuspendFunction2 function2, SuspendFunction1 function1) {
    this.primary = function2;
    this.image = function1;
  }

  /**
   * Valid only after the function constructor; otherwise the cast throws.
   */
  @Override
  public Object map(Object value) {
    return ((SuspendFunction1) image).invoke(value);
  }

  @Override
  public Object mapWith(Input input, Object value) {
    return ((SuspendFunction2) primary).invoke(input, value);
  }

  /**
   * Valid only after the view constructor; otherwise the cast throws.
   */
  @Override
  public View getRoot() {
    return (RelativeLayout) primary;
  }
}
