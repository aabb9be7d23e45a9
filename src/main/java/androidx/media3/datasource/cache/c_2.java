/*
 * A comparator whose ordering is chosen by kind: Movie or Series titles ascending or descending
 * with case ignored, Movie added time or Series lastModified newest first, byte arrays by length
 * and then content, and Season id for every other kind. Null titles are read as the empty string.
 * They therefore sort first in the ascending title orders and last in the descending ones.
 */
package androidx.media3.datasource.cache;

import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.Season;
import com.britetro.mobaravip.data.model.Series;
import com.britetro.mobaravip.ui.series.SeriesViewModel;

import java.util.Comparator;

public final class c_2 implements Comparator {

    /**
     * Kinds 0 to 2, and any value outside 3 to 9, fall through to the default Season id
     * comparison.
     */
    public final int kind;

    public c_2(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int a;
        switch (this.kind) {
            case 3: {
                Movie movie = (Movie) obj;
                Movie movie2 = (Movie) obj2;
                String title = movie.getTitle() != null ? movie.getTitle() : "";
                // The arguments are swapped, which gives descending title order: "b" sorts before
                // "a", and "B" ties with "b".
                return (movie2.getTitle() != null ? movie2.getTitle() : "").compareToIgnoreCase(title);
            }
            case 4:
                // Reading obj2 first puts larger added values first. Long.compare avoids the
                // overflow that subtracting two longs could hit.
                return Long.compare(((Movie) obj2).added, ((Movie) obj).added);
            case 5: {
                Movie movie = (Movie) obj;
                Movie movie2 = (Movie) obj2;
                return (movie.getTitle() != null ? movie.getTitle() : "")
                        .compareToIgnoreCase(movie2.getTitle() != null ? movie2.getTitle() : "");
            }
            case 6: {
                // Newest first; a missing or malformed timestamp counts as 0.
                Series series = (Series) obj;
                Series series2 = (Series) obj2;
                String lastModified = series.lastModified;
                long secondTime = 0L;
                long firstTime;
                if (lastModified != null && !lastModified.isEmpty()) {
                    try {
                        firstTime = Long.parseLong(lastModified.trim());
                    } catch (NumberFormatException e) {
                        firstTime = 0L;
                    }
                } else {
                    firstTime = 0L;
                }
                String lastModified2 = series2.lastModified;
                if (lastModified2 != null && !lastModified2.isEmpty()) {
                    try {
                        secondTime = Long.parseLong(lastModified2.trim());
                    } catch (NumberFormatException e) {
                    }
                }
                // With lastModified " 200" and "100", trimming and parsing give 200 and 100, so
                // Long.compare(100, 200) is negative and the 200 series sorts first. A value such
                // as "abc" becomes 0 and sorts after both.
                return Long.compare(secondTime, firstTime);
            }
            case 7: {
                Series series = (Series) obj;
                Series series2 = (Series) obj2;
                return (series.getTitle() != null ? series.getTitle() : "")
                        .compareToIgnoreCase(series2.getTitle() != null ? series2.getTitle() : "");
            }
            case 8: {
                Series series = (Series) obj;
                Series series2 = (Series) obj2;
                String title = series.getTitle() != null ? series.getTitle() : "";
                return (series2.getTitle() != null ? series2.getTitle() : "").compareToIgnoreCase(title);
            }
            case 9:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Shorter arrays sort first whatever they contain. Arrays of equal length compare
                // byte by byte as signed values, so {1,2} against {1,5} gives 2-5 = -3, and a byte
                // 0xFF (-1) sorts before 0.
                if (bArr.length == bArr2.length) {
                    for (int i = 0; i < bArr.length; i++) {
                        if (bArr[i] != bArr2[i]) {
                            return bArr[i] - bArr2[i];
                        }
                    }
                    return 0;
                }
                return bArr.length - bArr2.length;
            default:
                // Season ids sort ascending, and Integer.compare avoids the overflow that
                // subtracting the ids could cause.
                return Integer.compare(((Season) obj).getId(), ((Season) obj2).getId());
        }
    }

    /**
     * The model argument is ignored; this constructor only fixes kind 6, the lastModified
     * ordering.
     */
    public c_2(SeriesViewModel model) {
        this.kind = 6;
    }
}
