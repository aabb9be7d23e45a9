/*
 * A text view that, whenever a text appearance is applied, also applies a line height taken from
 * that appearance style. setTextAppearance reads Material's text appearance attributes and passes
 * them to resolveDimensionPixelSize, which returns the first non-negative pixel size among the
 * given indexes. The line height is set only when that result is non-negative.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import com.google.android.material.resources.MaterialAttributes;

import com.britetro.mobaravip.R;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
    public static int resolveDimensionPixelSize(@NonNull Context context, @NonNull TypedArray typedArray, @StyleableRes int... attributes) {
        int value = -1;
        // Stops at the first index yielding 0 or more. A value held as a theme attribute reference
        // is resolved through the current theme. Example: if index 2 is unset it gives -1, so
        // index 4 is tried; if both are unset, -1 is returned.
        for (int i = 0; i < attributes.length && value < 0; i++) {
            int attribute = attributes[i];
            TypedValue tv = new TypedValue();
            if (typedArray.getValue(attribute, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[] {tv.data});
                value = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                value = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return value;
    }

    @Override
    public final void setTextAppearance(@NonNull Context context, @StyleRes int resId) {
        super.setTextAppearance(context, resId);
        // The theme boolean defaults to true when it is absent, so the line height is applied
        // unless a theme turns it off.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            // Indexes 2 and 4 are positions in Material's MaterialTextAppearance styleable, tried in that order.
            int lineHeight = resolveDimensionPixelSize(getContext(), ta, 2, 4);
            ta.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
