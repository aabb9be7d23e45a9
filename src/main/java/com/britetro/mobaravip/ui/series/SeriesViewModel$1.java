/*
 * Captures ArrayList<Series> as a runtime type, so Gson can parse a series JSON array into Series
 * objects.
 */
package com.britetro.mobaravip.ui.series;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.Series;

import java.util.ArrayList;

class SeriesViewModel$1 extends TypeToken<ArrayList<Series>> {
    /** The captured type (TypeToken.getType). */
    public final java.lang.reflect.Type b = getType();

    public SeriesViewModel$1() {
    }
}
