package app.theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.bumptech.glide.d_2;
import com.britetro.mobaravip.R;

public final class ElevationOverlayConfig {

    public final int elevationOverlayColor;
    public final int elevationAccentColor;

    public final int surfaceColor;

    public final boolean elevationEnabled;

    public final float density;
    public static final int DEFAULT_ELEVATION_DP = (int) Math.round(5.1d);

    public ElevationOverlayConfig(Context context) {
        this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = d_2.l(R.attr.elevationOverlayColor, 0, context);
        this.elevationAccentColor = d_2.l(R.attr.elevationOverlayAccentColor, 0, context);
        this.surfaceColor = d_2.l(R.attr.colorSurface, 0, context);
        this.density = context.getResources().getDisplayMetrics().density;
    }

}
