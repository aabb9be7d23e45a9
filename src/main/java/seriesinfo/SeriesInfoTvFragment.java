package seriesinfo;

import com.britetro.mobaravip.R;

import series.SeriesFragment;

/** The series-info screen on TV boxes. */
public class SeriesInfoTvFragment extends SeriesFragment {
    /**
     * Only the layout differs from the phone screen; SeriesFragment holds the behaviour.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_series_info_tv;
    }
}
