/*
 * Ticks live TV categories, matched against the hidden list by their category_name.
 */
package com.cz.ActBox.Adapter;

import android.content.Context;

import com.cz.ActBox.Model.MDLiveCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Live TV categories to hide.
 */
public class AdapterHideLiveTvCategory extends AdapterHideCategory<MDLiveCategory> {

    public AdapterHideLiveTvCategory(Context context, List<MDLiveCategory> list, ArrayList<String> hiddenList) {
        super(context, list, hiddenList);
    }

    @Override
    String getName(MDLiveCategory item) {
        return item.category_name;
    }

    /**
     * Fixes the listener's type to the live TV model, so callers need no type parameter.
     */
    public interface OnClickListener extends AdapterHideCategory.OnClickListener<MDLiveCategory> {
    }
}
