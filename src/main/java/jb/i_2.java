package jb;

import kotlin.text.StringsKt;

/** Stands for Kotlin's {@code kotlin.text.StringsKt}: {@code V} is isBlank. */
public final class i_2 {
    public static boolean V(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
