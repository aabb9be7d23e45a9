package styleable;

/** Stands for Material's {@code R.styleable}: the text appearance attributes with the line heights. */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.MaterialTextAppearance;
}
