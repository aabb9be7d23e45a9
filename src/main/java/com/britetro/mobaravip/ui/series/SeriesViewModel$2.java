package com.britetro.mobaravip.ui.series;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.SeriesCategory;

import java.util.ArrayList;

class SeriesViewModel$2 extends TypeToken<ArrayList<SeriesCategory>> {
    public SeriesViewModel$2() {
    }
}
