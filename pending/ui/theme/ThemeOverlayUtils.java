/*
 * Wraps a Context in a ThemeContextWrapper when a view's attributes name a theme overlay, then
 * applies any theme from the same attributes on top. The overlay is read using the given default
 * style attribute and default style resource. The original context is returned unchanged when
 * there is no overlay, or when it is already wrapped with that same overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.ThemeContextWrapper;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttributes = {android.R.attr.theme, 2130970152};
    public static final int[] styleAttributes = {2130969618};

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttributes, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean z = false;
        // Prevents nesting a second wrapper with the same overlay around a context that already
        // has it.
        if ((context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResId == resourceId) {
            z = true;
        }
        if (resourceId == 0 || z) {
            return context;
        }
        ThemeContextWrapper themeContextWrapper = new ThemeContextWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttributes);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // android:theme takes precedence. The other theme attribute is used only when
        // android:theme is unset.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // Applied with force true, so the view's theme overrides values the overlay set.
            themeContextWrapper.getTheme().applyStyle(resourceId2, true);
        }
        return themeContextWrapper;
    }
}
