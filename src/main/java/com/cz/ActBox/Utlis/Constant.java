package com.cz.ActBox.Utlis;

import com.cz.ActBox.Model.MDFilmCategory;
import com.cz.ActBox.Model.MDLiveCategory;
import com.cz.ActBox.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys and the provider's lists, filled by MainActivity at start and read by the dialogs.
 */
public class Constant {
    /**
     * Preferences key under which the config text is saved exactly as read.
     */
    public static final String STR_DynamicBaseUrl_RESPONSE = "STR_DynamicBaseUrl_RESPONSE";

    /**
     * Each list starts empty and is replaced, not filled, once every provider file has been read.
     * Until then a dialog shows no rows.
     */
    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static List<ThemeResponse.Theme> listTheme = new ArrayList<>();
}
