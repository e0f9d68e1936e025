/*
 * Builds the chip views for the related-tags list: each TagWithQuantityAndProbability becomes an
 * inflated row with a tinted tag icon, the tag name and its probability as a rounded percentage in
 * an outlined pill. A TagRowBinder holds each row's binding, click presenter and two backgrounds.
 * The row whose tag id equals the card holder's selectedTagId gets the gray highlight and the rest
 * a transparent ripple. Clicks go to a ClickActionListener over the binder.
 */
package statscards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import app.callbacks2.CallbackAdapter;
import app.callbacks2.DrawableFactory;
import app.listeners.ClickActionListener;
import app.ui.binding.UtilsHelper;
import app.ui4.EntryLoadTask;
import app.ui4.TagListAdapter;
import app.ui4.TagRowBinder;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagWithQuantityAndProbability;
import net.dordaren.data.entities.TaggedItem;

import ui.binding.IconTextBinding;

public final class TagProbabilityAdapter extends TagListAdapter<TagWithQuantityAndProbability> {

  /**
   * Read for selectedTagId each time a chip is built, so the highlight follows the holder's
   * current selection.
   */
  public final RelatedTagsCardHolder cardHolder;
  public final LayoutInflater inflater;
  /**
   * Color used for the icon tint, the percent text and the pill outline; the card passes its tag
   * group's color.
   */
  public final int color;
  
  public TagProbabilityAdapter(RelatedTagsCardHolder related, CallbackAdapter callbackAdapter, LayoutInflater layoutInflater, int v) {
    super(true, callbackAdapter);
    this.cardHolder = related;
    this.inflater = layoutInflater;
    this.color = v;
  }
  
  @Override
  public int getTagWidth() {
    // Converts the tag_button_probability_height dimension to pixels with the adapter's context.
    return DrawableUtils.getDimensionPixels(R.dimen.tag_button_probability_height, getContext());
  }
  
  @Override
  public View createTagView(TaggedItem item, FlowLayout viewGroup) {
    // The cast requires every item in the list to be a TagWithQuantityAndProbability.
    TagWithQuantityAndProbability tagQuantity = (TagWithQuantityAndProbability) item;
    // The click presenter is built per tag, holding this adapter and the row's data.
    EntryLoadTask tagClickHandler = new EntryLoadTask(this, tagQuantity);
    TagRowBinder rowBinat = new TagRowBinder();
    rowBinat.presenter = tagClickHandler;
    // Inflated with attachToRoot false; createTagView returns the root for the caller to add.
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.view_tag_with_probability, viewGroup, false);
    // A missing child view throws NullPointerException naming its resource ID.
    ImageView icon = (ImageView) UtilsHelper.findViewByIdRecursive(root, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
    } else {
      RelativeLayout relativeLayout = (RelativeLayout) UtilsHelper.findViewByIdRecursive(root, R.id.icon_root);
      if (relativeLayout == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon_root)));
      } else {
        TextView name = (TextView) UtilsHelper.findViewByIdRecursive(root, R.id.text_name);
        if (name == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_name)));
        } else {
          TextView probabilityText = (TextView) UtilsHelper.findViewByIdRecursive(root, R.id.text_probability);
          if (probabilityText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_probability)));
          } else {
            rowBinat.binding = new IconTextBinding(root, icon, name, probabilityText);
            ((IconTextBinding) rowBinat.binding).title.setVisibility(View.INVISIBLE);
            ((IconTextBinding) rowBinat.binding).icon.setVisibility(View.INVISIBLE);
            ((IconTextBinding) rowBinat.binding).subtitle.setVisibility(View.INVISIBLE);
            Context ctx = rowBinat.getContext();
            // Rounded light-gray rectangle kept as the selected-state background.
            GradientDrawable drawable5 = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);
            drawable5.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_small, ctx));
            drawable5.setColor(ctx.getColor(R.color.light_gray));
            rowBinat.background = drawable5;
            Context ctx2 = rowBinat.getContext();
            int colorDimens = ctx2.getResources().getDimensionPixelSize(R.dimen.corner_radius_small);
            // Transparent ripple with the small corner radius, used as the unselected background.
            rowBinat.ripple = ViewUtils.createRippleBackground(ctx2, ctx2.getColor(R.color.transparent), colorDimens, 0, 0);
            // Selection requires a nonzero stored id, so with selectedTagId 0 no chip is
            // highlighted, even one whose tag id is 0.
            boolean isSelected = 0L != cardHolder.selectedTagId && tagQuantity.tag.getId() == cardHolder.selectedTagId;
            rowBinat.setData(new TagRowBinder.ViewState());
            ((IconTextBinding) rowBinat.binding).icon.setVisibility(View.VISIBLE);
            ImageView icon_bind = ((IconTextBinding) rowBinat.binding).icon;
            Tag tag2 = tagQuantity.tag;
            Context ctx3 = rowBinat.getContext();
            Drawable tagIcon = tag2.getTagIconDrawableInt(ctx3, color);
            icon_bind.setImageDrawable(tagIcon);
            ((IconTextBinding) rowBinat.binding).title.setVisibility(View.VISIBLE);
            ((IconTextBinding) rowBinat.binding).title.setText(tagQuantity.tag.getName());
            ((IconTextBinding) rowBinat.binding).subtitle.setVisibility(View.VISIBLE);
            // Scaled by 100 and rounded to an int: 0.456 gives 45.6, rounded to 46, shown as
            // "46%".
            int probability = Math.round(tagQuantity.probability * 100.0F);
            ((IconTextBinding) rowBinat.binding).subtitle.setText(probability + "%");
            ((IconTextBinding) rowBinat.binding).subtitle.setTextColor(color);
            View subtitleView = ((IconTextBinding) rowBinat.binding).subtitle;
            Context ctx4 = rowBinat.getContext();
            // Outlined pill behind the percent text: transparent fill with a stroke in the adapter
            // color.
            GradientDrawable drawable = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, ctx4));
            drawable.setColor(ctx4.getColor(R.color.transparent));
            drawable.setStroke(ctx4.getResources().getDimensionPixelSize(R.dimen.stroke_width), color);
            subtitleView.setBackground(drawable);
            ((IconTextBinding) rowBinat.binding).root.setOnClickListener(new ClickActionListener(2, rowBinat));
            // The selected tag gets the highlighted background, all others the ripple
            if (isSelected && ((IconTextBinding) rowBinat.binding).root.getBackground() != rowBinat.background) {
              ((IconTextBinding) rowBinat.binding).root.setBackground(rowBinat.background);
            }
            // The identity checks skip setBackground when the root already holds the intended
            // drawable.
            if (!isSelected && ((IconTextBinding) rowBinat.binding).root.getBackground() != rowBinat.ripple) {
              ((IconTextBinding) rowBinat.binding).root.setBackground(rowBinat.ripple);
            }
            return root;
          }
        }
      }
    }
  }
}
