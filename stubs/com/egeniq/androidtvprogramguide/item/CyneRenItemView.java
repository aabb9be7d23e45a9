package com.egeniq.androidtvprogramguide.item;

import android.content.Context;
import android.widget.TextView;

import schedule.Program;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): one programme in a row; it is marked activated while it is on air. */
public class CyneRenItemView extends TextView {
    public Program program;

    public CyneRenItemView(Context context) {
        super(context);
    }

    /** Redraws the item against the time now (ms). */
    public void b(long now) {
        setActivated(program != null && program.getStart() <= now && now < program.getEnd());
    }
}
