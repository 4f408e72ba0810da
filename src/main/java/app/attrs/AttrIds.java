/*
 * Holds five fixed-size integer id arrays that a static initializer fills once, when the class is
 * first loaded, so callers always read fully populated arrays by index.
 */
package app.attrs;

/** Styleable attribute id arrays. */
public abstract class AttrIds {
    /**
     * Each array's values are set in ascending numeric order, and callers address entries by
     * position, so inserting or reordering an entry shifts the index of every later one.
     */
    public static final int[] primaryAttrs = new int[5];
    public static final int[] secondaryAttrs = new int[7];
    public static final int[] tertiaryAttrs = new int[10];
    public static final int[] quaternaryAttrs = new int[12];
    public static final int[] pairAttrs = new int[2];

    static {
        // Array lengths are declared separately above, so adding an id here also needs the
        // matching length raised, or the assignment throws ArrayIndexOutOfBoundsException.
        primaryAttrs[0] = 16843173;
        primaryAttrs[1] = 16843551;
        primaryAttrs[2] = 16844359;
        primaryAttrs[3] = 2130968675;
        primaryAttrs[4] = 2130969433;
        secondaryAttrs[0] = 2130969296;
        secondaryAttrs[1] = 2130969297;
        secondaryAttrs[2] = 2130969298;
        secondaryAttrs[3] = 2130969299;
        secondaryAttrs[4] = 2130969300;
        secondaryAttrs[5] = 2130969301;
        secondaryAttrs[6] = 2130969302;
        tertiaryAttrs[0] = 16844082;
        tertiaryAttrs[1] = 16844083;
        tertiaryAttrs[2] = 16844095;
        tertiaryAttrs[3] = 16844143;
        tertiaryAttrs[4] = 16844144;
        tertiaryAttrs[5] = 2130969293;
        tertiaryAttrs[6] = 2130969303;
        tertiaryAttrs[7] = 2130969304;
        tertiaryAttrs[8] = 2130969305;
        tertiaryAttrs[9] = 2130970279;
        quaternaryAttrs[0] = 16843165;
        quaternaryAttrs[1] = 16843166;
        quaternaryAttrs[2] = 16843169;
        quaternaryAttrs[3] = 16843170;
        quaternaryAttrs[4] = 16843171;
        quaternaryAttrs[5] = 16843172;
        quaternaryAttrs[6] = 16843265;
        quaternaryAttrs[7] = 16843275;
        quaternaryAttrs[8] = 16844048;
        quaternaryAttrs[9] = 16844049;
        quaternaryAttrs[10] = 16844050;
        quaternaryAttrs[11] = 16844051;
        // The first element repeats the value of primaryAttrs[0].
        pairAttrs[0] = 16843173;
        pairAttrs[1] = 16844052;
    }
}
