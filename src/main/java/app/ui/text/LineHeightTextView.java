/*
 * A text view that reads a line height from a text appearance when the appearance is applied and
 * the theme's line-height flag resolves to true (true by default), then applies it.
 * resolveDimensionPixelSize tries the given attribute indexes in order, follows theme attribute
 * references, and returns the first pixel size that is not negative.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import net.dordaren.R;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public static int resolveDimensionPixelSize(Context context, TypedArray attributes, int... attributeIndexes) {
    int result = -1;
    // The loop stops at the first index that gives a size of 0 or more. If every index gives -1,
    // nothing was found, and the caller leaves the line height unchanged.
    for (int i = 0; i < attributeIndexes.length && result < 0; i++) {
      int attributeIndex = attributeIndexes[i];
      TypedValue value = new TypedValue();
      // A value that refers to a theme attribute is resolved through the context's theme before
      // its size is read.
      if (attributes.getValue(attributeIndex, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray dimenPixelSizeResolver = context.getTheme().obtainStyledAttributes(new int[] {value.data});
        result = dimenPixelSizeResolver.getDimensionPixelSize(0, -1);
        dimenPixelSizeResolver.recycle();
      } else {
        result = attributes.getDimensionPixelSize(attributeIndex, -1);
      }
    }
    return result;
  }

  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
      // Indexes of the line height attributes within the styleable.
      int height = resolveDimensionPixelSize(getContext(), attributes, 2, 4);
      attributes.recycle();
      if (height >= 0) {
        setLineHeight(height);
      }
    }
  }
}
