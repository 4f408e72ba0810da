/*
 * Holds three public static int arrays of nine, nine and seven values, many shared between them;
 * final fixes only the references, so callers can still overwrite elements.
 */
package theme;

public abstract class ThemeAttrs {
    public static final int[] lightAttrs = {
        2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 
        2130969134, 2130969137, 2130969820, 2130969879
    };
    
    public static final int[] darkAttrs = {
        2130969088, 2130969129, 2130969130, 2130969131, 2130969133, 
        2130969134, 2130969135, 2130969136, 2130970020
    };
    
    public static final int[] compactAttrs = {
        2130969129, 2130969130, 2130969131, 2130969133, 
        2130969134, 2130969135, 2130969136
    };
}
