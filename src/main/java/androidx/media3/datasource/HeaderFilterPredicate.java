/*
 * A predicate whose kind, fixed at construction, picks the test: kind 0 checks a map entry, kind 1
 * checks a string, and any other kind passes a string to e_2.a.
 */
package androidx.media3.datasource;

import java.util.Map;

import q6.o_2;

public final class HeaderFilterPredicate implements o_2 {
    public final int kind;

    public HeaderFilterPredicate(int i) {
        this.kind = i;
    }

    @Override // q6.o_2
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must have the type that the chosen kind expects, or the cast throws
                // ClassCastException before any test runs.
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
            default:
                return e_2.a((String) obj);
        }
    }
}
