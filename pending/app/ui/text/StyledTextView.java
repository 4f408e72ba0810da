/*
 * Applies a text appearance style and then, when a boolean theme attribute allows it, copies a
 * line height from that style onto the view; if the style has no line height, the current one is
 * kept.
 */
package app.ui.text;

import themeattrs.LoadCallback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import resources.CollectionUtils;
import styleables.TextStyleables;

public final class StyledTextView extends AppCompatTextView {

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // boolean theme attribute, taken as true when not set
        if (LoadCallback.resolveBoolean(context, 2130970111, true)) {
            // Reads the style's values for the attributes in TextStyleables.textAppearance;
            // indices 1 and 2 below refer into that array.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, TextStyleables.textAppearance);
            Context viewContext = getContext();
            int lineHeight = -1;
            // the first of the two indices that holds a dimension wins
            for (int index = 0; index < 2 && lineHeight < 0; index++) {
                lineHeight = CollectionUtils.getDimensionPixelSize(viewContext, attributes, new int[]{1, 2}[index], -1);
            }
            // Recycled only after all reads; a negative lineHeight means neither index held a
            // dimension, so the line height stays as super left it.
            attributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public StyledTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
