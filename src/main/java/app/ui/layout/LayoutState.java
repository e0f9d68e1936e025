/*
 * Holds mutable layout settings: sizes, counts, flags, times and an adapter. Its two getters fill
 * a null orientation or edge effect with a default the first time they are read.
 */
package app.ui.layout;

import effect.EdgeEffectType;

public final class LayoutState {
    public int selectedIndex;
    public int selectedPosition;
    public int rowCount;
    public int columnCount;
    public int maxItems;
    public float scale;
    public LayoutAdapter adapter;
    public int itemCount;
    public long startTime;
    public long endTime;
    public int marginStart;
    public int marginEnd;
    public int radius;
    public int cellWidth;
    public int cellHeight;
    public int strokeWidth;
    public int textSize;
    public boolean showGrid;
    public boolean showLabels;
    public boolean showHeader;
    public boolean isEnabled;
    public int animationDuration;
    public Orientation orientation;
    public EdgeEffectType edgeEffect;

    public LayoutState(){
        // selectedIndex starts at 3 and selectedPosition at -1. Every other field takes the Java
        // default of 0, false or null.
        selectedIndex = 3;
        selectedPosition = -1;
    }

    public final EdgeEffectType getEdgeEffect(){
        // The default is stored in the field, so later direct reads of edgeEffect see NONE rather
        // than null.
        if(edgeEffect == null) edgeEffect = EdgeEffectType.NONE;
        return edgeEffect;
    }

    public final Orientation getOrientation(){
        if(orientation == null) orientation = Orientation.HORIZONTAL;
        return orientation;
    }
}
