/*
 * Holds eight shared constant int arrays, A to H, each of one to sixteen values; no logic runs
 * here. The values in each array are listed in ascending order.
 */
package app.attrs;

public abstract class AttrIds {
    /**
     * final fixes each array reference only; the elements themselves stay writable through the
     * field.
     */
    public static final int[] attrsSetA = new int[]{2130903099, 2130903100, 2130903102, 2130903103};
    public static final int[] attrsSetB = new int[]{2130903095, 2130903096, 2130903104, 2130903236, 2130903254, 2130903255, 2130903283, 2130903291, 2130903360, 2130903387, 2130903398, 2130903412, 2130903532};
    public static final int[] attrsSetC = new int[]{2130903098};
    public static final int[] attrsSetD = new int[]{16843017, 16843264, 2130903275};
    public static final int[] attrsSetE = new int[]{16843191, 16843192, 16843193, 16843194, 2130903095, 2130903096, 2130903206, 2130903292, 2130903294, 2130903295, 2130903296, 2130903298, 2130903299, 2130903398, 2130903434, 2130903435};
    public static final int[] attrsSetF = new int[]{2130903101};
    public static final int[] attrsSetG = new int[]{16843039, 2130903236, 2130903358};
    public static final int[] attrsSetH = new int[]{16842804, 2130903237, 2130903238};
}
