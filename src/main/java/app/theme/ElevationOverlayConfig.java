/*
 * Resolves theme attributes for elevation overlays once from a context and keeps them, together
 * with the screen density, in immutable fields.
 */
package app.theme;

import com.google.android.material.color.MaterialColors;
import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.britetro.mobaravip.R;

public final class ElevationOverlayConfig {

    public final int elevationOverlayColor;
    public final int elevationAccentColor;

    public final int surfaceColor;

    public final boolean elevationEnabled;

    public final float density;
    /**
     * Math.round(5.1d) returns the long 5, which the cast makes the int 5.
     */
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1d);

    public ElevationOverlayConfig(Context context) {
        // If the theme does not define these attributes, the flag falls back to false and the
        // colours to 0.
        this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.elevationAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // The density factor lets dp values such as DEFAULT_ELEVATION_DP be converted to pixels.
        // For example, 5 dp at density 2.0 is 10 px.
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
