package app.shape;

/**
 * Stands for Material's {@code com.google.android.material.shape.ShapePath}, with the values of
 * the corner being built beside it.
 */
public class ShapePath extends com.google.android.material.shape.ShapePath {
    public Object startValue;
    public Object endValue;
    public float fraction;

    public ShapePath() {
    }

    public ShapePath(int unused) {
    }
}
