/*
 * A horizontal segmented selector with four fixed item slots and three dividers from
 * layout_selector. setObjects fills the first one to four slots with Named objects and hides the
 * rest. For each shown slot it sets the name as text, the object as tag and a click handler.
 * setSelectedObject stores the choice and calls updateItemBackgrounds, which gives the matching
 * item a rounded active background and hides the dividers on both sides of it. onMeasure sizes the
 * view from the text widths of the non-GONE items, so setObjects requests a new layout after
 * changing the texts.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.internal.ErrorLogger;

import app.ui.binding.UtilsHelper;

import graphics.DrawableLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ui.binding.SelectorViewBinding;

import app.ui4.ClickHandler3;

import net.dordaren.R;

import ui.attrs.AttributeIds;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import anonymization.Named;

@SuppressWarnings("rawtypes")
public class SelectorView extends LinearLayout
{
    /**
     * Slot order follows the index order of objects: object i goes into ITEM_IDS[i].
     */
    public static final int[] ITEM_IDS = new int[]{R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4};

    /**
     * DIVIDER_IDS[k] is treated as the divider between item k and item k+1, so the divider before
     * item i is DIVIDER_IDS[i - 1].
     */
    public static final int[] DIVIDER_IDS = new int[]{R.id.divider_1, R.id.divider_2, R.id.divider_3};

    /**
     * Holds an empty list after construction; setObjects replaces it only with lists of one to
     * four entries. It is a raw type, so reads need casts to Named.
     */
    public List objects;
    /**
     * Matched with equals against each item's tag; null leaves every item unhighlighted.
     */
    public Named selectedObject;
    public OnObjectSelectedListener selectionListener;

    public final SelectorViewBinding binding;

    /**
     * paint and textBounds are reused by every onMeasure pass instead of being allocated per
     * measurement.
     */
    public final Paint paint;
    public final Rect textBounds;

    public SelectorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        View.inflate(context, R.layout.layout_selector, this);

        // Every divider and item has to be present in the inflated layout
        for (int id : DIVIDER_IDS)
        {
            // A missing view fails here with a NullPointerException naming the resource, before
            // binding or updateItemBackgrounds can reach it.
            if (UtilsHelper.findViewByIdRecursive(this, id) == null)
            {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
            }
        }
        for (int id : ITEM_IDS)
        {
            if (UtilsHelper.findViewByIdRecursive(this, id) == null)
            {
                throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
            }
        }

        // Built only after all seven views are confirmed present.
        binding = new SelectorViewBinding(this);
        objects = Collections.emptyList();
        setOrientation(HORIZONTAL);

        int selectorBackground = context.getColor(R.color.selector_inactive_on_foreground);

        // The cast requires background_selector to be a GradientDrawable, or construction throws
        // ClassCastException; setColor below tints it with the chosen color.
        GradientDrawable background = (GradientDrawable) DrawableLoader.getDrawable(R.drawable.background_selector, context);
        if (attrs != null)
        {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIds13, 0, 0);
            try
            {
                // Index 0 of attrIds13 is the background color; when the attribute is absent, the
                // same default as above is used.
                selectorBackground = a.getColor(0, context.getColor(R.color.selector_inactive_on_foreground));
            }
            finally
            {
                // recycle runs in finally, so the TypedArray is returned even if reading the color
                // throws.
                a.recycle();
            }
        }

        background.setColor(selectorBackground);
        setBackground(background);

        paint = new Paint();
        textBounds = new Rect();
    }

    /**
     * Called from setSelectedObject; INVISIBLE or GONE items are skipped. Trace with objects A, B,
     * C and B selected: item 0 (A) gets the ripple. Item 1 (B) gets the active background and
     * divider 0 goes INVISIBLE. Item 2 (C) finds objects[1] equal to B and hides divider 1, so
     * both dividers around B disappear.
     */
    public final void updateItemBackgrounds()
    {
        Context context = getContext();
        int colorActive = context.getColor(R.color.selector_active_background);
        int colorTransparent = context.getColor(R.color.transparent);

        for (int i = 0; i < 4; i++)
        {
            TextView itemView = binding.root.findViewById(ITEM_IDS[i]);
            if (itemView.getVisibility() == VISIBLE)
            {
                Object object = itemView.getTag();
                // The tag is the object stored by setObjects, so selection is matched by equals
                // rather than by position.
                boolean isSelected = selectedObject != null && selectedObject.equals(object);

                if (isSelected)
                {
                    GradientDrawable selectedBackground = new GradientDrawable();
                    selectedBackground.setShape(GradientDrawable.RECTANGLE);
                    selectedBackground.setColor(colorActive);
                    selectedBackground.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_small));
                    itemView.setBackground(selectedBackground);

                    // Hide the divider before the selected item
                    if (i > 0 && i < 4)
                    {
                        View divider = binding.root.findViewById(DIVIDER_IDS[i - 1]);
                        if (divider.getVisibility() == VISIBLE)
                        {
                            divider.setVisibility(INVISIBLE);
                        }
                        else
                        {
                            divider.getVisibility();
                        }


                    }
                }
                else
                {
                    // The divider before this item stays hidden only when the previous item is the selected one
                    if (i > 0 && i < 4)
                    {
                        View divider = binding.root.findViewById(DIVIDER_IDS[i - 1]);
                        boolean isAdjacentToTheSelectedOne = false;

                        // objects is still empty if items are visible before setObjects has run;
                        // in that case this logs, and the divider counts as not adjacent.
                        if (i - 1 >= objects.size())
                        {
                            ErrorLogger.log("Position is out of range. Should not happen!");
                        }
                        else if (objects.get((i - 1)).equals(selectedObject))
                        {
                            isAdjacentToTheSelectedOne = true;
                        }
                        else
                        {
                            isAdjacentToTheSelectedOne = false;
                        }

                        // Only two changes happen. A visible divider next to the selection is
                        // hidden, and a hidden one (INVISIBLE or GONE) that is not next to it is
                        // shown. setObjects leaves dividers INVISIBLE, so this is where they first
                        // become visible.
                        if (divider.getVisibility() == VISIBLE && isAdjacentToTheSelectedOne)
                        {
                            divider.setVisibility(INVISIBLE);
                        }
                        else
                        {
                            if (divider.getVisibility() != VISIBLE && !isAdjacentToTheSelectedOne)
                            {
                                divider.setVisibility(VISIBLE);
                            }
                        }
                    }

                    // Non-selected items get a transparent ripple with the same small corner
                    // radius as the active background.
                    itemView.setBackground(ViewUtils.createRippleBackground(context, colorTransparent, context.getResources().getDimensionPixelSize(R.dimen.corner_radius_small), 0, 0));
                }
            }

        }
    }

    /**
     * Unchecked: the caller picks T, and a wrong choice fails with ClassCastException where
     * elements are used, not here.
     */
    public <T extends Named> List<T> getObjects()
    {
        return objects;
    }

    /**
     * Same unchecked cast; returns null when nothing is selected.
     */
    public <T extends Named> T getSelectedObject()
    {
        return (T) selectedObject;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The selector_height dimension is resolved against the spec: an EXACTLY spec wins,
        // AT_MOST caps it, and UNSPECIFIED takes it as is.
        int selectorHeight = DrawableUtils.getDimensionPixels(R.dimen.selector_height, getContext());
        int calculatedHeight = View.resolveSize(selectorHeight, heightMeasureSpec);

        int widthSum = 0;
        // Only items that are not GONE are measured, since a GONE item's text is whatever was last set.
        for (int i = 0; i < 4; i++)
        {
            TextView itemView = (TextView) binding.root.findViewById(ITEM_IDS[i]);
            if (itemView.getVisibility() == GONE)
            {
                continue;
            }
            paint.setTypeface(itemView.getTypeface());
            paint.setTextSize(itemView.getTextSize());
            String summaryText = itemView.getText().toString();
            paint.getTextBounds(summaryText, 0, summaryText.length(), textBounds);
            widthSum += textBounds.width();
        }

        // Example: visible texts 40, 60 and 50 px wide sum to 150, so 300 is requested. Under an
        // AT_MOST 250 spec resolveSize returns 250; under EXACTLY 400 it returns 400.
        float calculatedWidth = widthSum * 2.0F;
        // Both sizes are passed as EXACTLY, so LinearLayout lays the items out in exactly that
        // box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(View.resolveSize((int) calculatedWidth, widthMeasureSpec), View.MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
    }

    @SuppressWarnings("unchecked")
    public <T extends Named> void setObjects(List<T> objects)
    {
        // Empty lists and lists longer than four are logged and ignored, leaving the previous
        // items, list and selection untouched.
        if (objects.size() > 0 && objects.size() <= 4)
        {
            Context context = getContext();
            // The selection is kept and backgrounds are not recomputed here; they change only on
            // the next setSelectedObject.
            this.objects = objects;

            for (int i = 0; i < 3; i++)
            {
                View dividerView = binding.root.findViewById(DIVIDER_IDS[i]);
                // A divider is needed only between two present items. For three objects, dividers
                // 0 and 1 become INVISIBLE and divider 2 becomes GONE; for one object, all three
                // are GONE.
                dividerView.setVisibility(i < this.objects.size() - 1 ? INVISIBLE : GONE);
            }


            for (int i = 0; i < 4; i++)
            {
                // Slots past the end of the list get null and are hidden below.
                Named o = i < this.objects.size() ? (Named) this.objects.get(i) : null;
                TextView itemView = binding.root.findViewById(ITEM_IDS[i]);
                if (o != null)
                {
                    itemView.setVisibility(VISIBLE);
                    itemView.setText(o.getName(context));
                    itemView.setTag(o);
                    itemView.setOnClickListener(new ClickHandler3(1, this, o));
                }
                else
                {
                    itemView.setVisibility(GONE);
                }
            }

            // The texts changed, and onMeasure derives the width from them.
            requestLayout();
        }
        else
        {
            ErrorLogger.log("Wrong number of items. Should not happen!");
        }
    }

    @SafeVarargs
    public final <T extends Named> void setObjects(T... objects)
    {
        // Arrays.asList wraps the array, so a call with no arguments reaches the size check as an
        // empty list and is logged.
        setObjects(Arrays.asList(objects));
    }

    public <T extends Named> void setSelectedObject(T selectedObject)
    {
        // Any value is accepted, including null or an object that is not among the items; with no
        // matching tag, no item is highlighted.
        this.selectedObject = selectedObject;
        updateItemBackgrounds();
    }

    public <T extends Named> void setSelectionListener(OnObjectSelectedListener<T> selectionListener)
    {
        // Only stored here; T is not checked against the element type of objects.
        this.selectionListener = selectionListener;
    }

    public interface OnObjectSelectedListener<T extends Named>
    {
        void onObjectSelected(T object);
    }
}
