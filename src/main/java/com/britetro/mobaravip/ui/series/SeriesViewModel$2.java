/*
 * Captures ArrayList<SeriesCategory> as a runtime type, so Gson can parse a category JSON array
 * into SeriesCategory objects.
 */
package com.britetro.mobaravip.ui.series;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.SeriesCategory;

import java.util.ArrayList;

class SeriesViewModel$2 extends TypeToken<ArrayList<SeriesCategory>> {
    /** The captured type (TypeToken.getType). */
    public final java.lang.reflect.Type b = getType();

    public SeriesViewModel$2() {
    }
}
