/*
 * Plain holder of one icon name, which toString prints inside a fixed label.
 */
package app.icon;

public final class IconTag {

    public String iconName;

    @Override
    public final String toString() {
        return "DbIconTags{iconName='" + iconName + "'}";
    }

}
