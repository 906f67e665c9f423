package com.cz.ActBox.Adapter;

import android.content.Context;

import com.cz.ActBox.Model.MDFilmCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Series categories to hide; they take the film model.
 */
public class AdapterHideSeriesCategory extends AdapterHideFilmsCategory {

    /**
     * Adds nothing to the film adapter except its own type.
     */
    public AdapterHideSeriesCategory(Context context, List<MDFilmCategory> list, ArrayList<String> hiddenList) {
        super(context, list, hiddenList);
    }
}
