package cyneren;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import guidemodel.ProgramDay;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): the day chosen in the day dialog moves the guide to it. */
public final class DaySelectListener implements DialogInterface.OnClickListener {
    private final CyneRenFragment<?> fragment;
    private final View anchor;
    private final List<ProgramDay> days;

    public DaySelectListener(CyneRenFragment<?> fragment, View anchor, List<ProgramDay> days) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.days = days;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.selectedDay = which;
        if (anchor instanceof TextView) ((TextView) anchor).setText(days.get(which).label);
        fragment.showDay(days.get(which));
    }
}
