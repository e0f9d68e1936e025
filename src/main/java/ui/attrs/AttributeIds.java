/*
 * Holds fourteen int arrays of fixed ids. final fixes each array reference but not its elements,
 * so writing into an array changes it for every reader.
 */
package ui.attrs;

public final class AttributeIds {
    public static final int[] attrIds1 = {2130969185, 2130969186, 2130969231, 2130969235, 2130969243};
    public static final int[] attrIds2 = {2130968709, 2130968710};
    public static final int[] attrIds3 = {16842960, 16842965, 16843840, 2130968836, 2130969231, 2130969232, 2130969819, 2130969871};
    public static final int[] attrIds4 = {2130968994, 2130969231, 2130969235, 2130969243, 2130970043};
    public static final int[] attrIds5 = {16843033, 2130969185, 2130969186};
    public static final int[] attrIds6 = {2130968836, 2130969204, 2130969875, 2130969876, 2130970043, 2130970046};
    public static final int[] attrIds7 = {16842904, 16843237, 2130968994, 2130969185, 2130969186, 2130969201, 2130969231, 2130969422, 2130970043};
    public static final int[] attrIds8 = {2130968836, 2130969202, 2130969205, 2130969275, 2130969819};
    public static final int[] attrIds9 = {2130969269};
    public static final int[] attrIds10 = {16842960, 16843087, 2130969231, 2130969240, 2130970107};
    /**
     * attrIds11 and attrIds12 hold the same single value but are separate arrays, so a write to
     * one does not affect the other.
     */
    public static final int[] attrIds11 = {2130969735};
    public static final int[] attrIds12 = {2130969735};
    public static final int[] attrIds13 = {2130968652};
    public static final int[] attrIds14 = {2130969203, 2130969883, 2130970043, 2130970108};
}
