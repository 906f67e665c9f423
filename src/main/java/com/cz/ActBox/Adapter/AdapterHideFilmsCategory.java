/*
 * Ticks film categories by their category_name. The series adapter extends this one, since series
 * use the same model.
 */
package com.cz.ActBox.Adapter;

import android.content.Context;

import com.cz.ActBox.Model.MDFilmCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Film categories to hide.
 */
public class AdapterHideFilmsCategory extends AdapterHideCategory<MDFilmCategory> {

    public AdapterHideFilmsCategory(Context context, List<MDFilmCategory> list, ArrayList<String> hiddenList) {
        super(context, list, hiddenList);
    }

    @Override
    String getName(MDFilmCategory item) {
        return item.category_name;
    }

    /**
     * Fixes the listener's type to the film model, so callers need no type parameter.
     */
    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDFilmCategory> {
    }
}
