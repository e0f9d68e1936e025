package app.core2;

/**
 * A countable set of values that has a label and one selected position.
 */
public interface StatsValueSource {
    int getCount();

    String getLabel();

    void setSelectedIndex(int index);
}
