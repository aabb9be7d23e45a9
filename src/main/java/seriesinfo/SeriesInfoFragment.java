/*
 * Gives SeriesFragment the phone layout; all behaviour comes from the base class.
 */
package seriesinfo;

import com.britetro.mobaravip.R;

import series.SeriesFragment;

/** The series-info screen on phones. */
public class SeriesInfoFragment extends SeriesFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_series_info_mobile;
    }
}
