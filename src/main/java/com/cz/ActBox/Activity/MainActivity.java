/*
 * Shows a background and a menu whose buttons each put one dialog fragment in the container view,
 * and loads the provider's config, themes and categories into preferences and Constant. A dialog
 * answers through DialogClickInteface. Both answers remove the dialog; onClickYes then redraws the
 * background after the theme dialog, or shows the search text. Loading runs on its own thread and
 * publishes all its results together on the main thread.
 */
package com.cz.ActBox.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.cz.ActBox.Dailog.HidePlaylistDialogsFragment;
import com.cz.ActBox.Dailog.SearchDialogsFragment;
import com.cz.ActBox.Dailog.ThemeDialogsFragment;
import com.cz.ActBox.Model.MDFilmCategory;
import com.cz.ActBox.Model.MDLiveCategory;
import com.cz.ActBox.Model.ThemeResponse;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.DialogClickInteface;
import com.cz.ActBox.Utlis.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Launcher: a menu over the background that opens each dialog over itself, and, at start, the
 * provider's config, themes and categories read from the PROVIDER_URL setting.
 */
public class MainActivity extends FragmentActivity implements DialogClickInteface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showBackground();

        findViewById(R.id.hideLive).setOnClickListener(v -> show(HidePlaylistDialogsFragment.newInstance("liveList", "")));
        findViewById(R.id.hideFilms).setOnClickListener(v -> show(HidePlaylistDialogsFragment.newInstance("filmsList", "")));
        findViewById(R.id.hideSeries).setOnClickListener(v -> show(HidePlaylistDialogsFragment.newInstance("seriesList", "")));
        findViewById(R.id.changeTheme).setOnClickListener(v -> show(ThemeDialogsFragment.newInstance("", "")));
        findViewById(R.id.search).setOnClickListener(v -> show(SearchDialogsFragment.newInstance("", "")));

        // Network and file reads may not run on the main thread, so the provider loads on a new
        // thread. Until it finishes, the menu works with Constant's lists as they were.
        new Thread(this::loadProvider).start();
    }

    private void show(Fragment dialog) {
        // replace() drops any dialog already in the container, so at most one is shown. commit()
        // takes effect later on the main looper, not before this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, dialog).commit();
    }

    private Fragment close() {
        // The removed dialog is returned so that onClickYes can tell which kind answered.
        Fragment dialog = getSupportFragmentManager().findFragmentById(R.id.container);
        getSupportFragmentManager().beginTransaction().remove(dialog).commit();
        return dialog;
    }

    private void showBackground() {
        // main_bg shows while the saved theme image loads, and again if it cannot be loaded.
        Glide.with(this).load(SharedPrefs.getString(this, "CURRENT_THEME", ""))
                .placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into((ImageView) findViewById(R.id.imgBg));
    }

    /**
     * Runs off the main thread. The lists change only once every file has been read, so an
     * unreachable provider leaves them as they were.
     */
    private void loadProvider() {
        String url = SharedPrefs.getString(this, "PROVIDER_URL", getString(R.string.provider_url));
        Gson gson = new Gson();
        // TypeToken keeps the list's element type, which a plain ArrayList.class would lose to
        // erasure. The same type serves both vod and series, since both parse into MDFilmCategory.
        Type filmType = new TypeToken<ArrayList<MDFilmCategory>>() {
        }.getType();
        try {
            // The five reads run in this order, and the first IOException skips the rest. Nothing
            // below is assigned unless all five succeed.
            String config = read(url + "/config.json");
            ThemeResponse themeResponse = gson.fromJson(read(url + "/themes.json"), ThemeResponse.class);
            ArrayList<MDLiveCategory> live = gson.fromJson(read(url + "/live_categories.json"), new TypeToken<ArrayList<MDLiveCategory>>() {
            }.getType());
            ArrayList<MDFilmCategory> films = gson.fromJson(read(url + "/vod_categories.json"), filmType);
            ArrayList<MDFilmCategory> series = gson.fromJson(read(url + "/series_categories.json"), filmType);
            // One main-thread task publishes everything, so main-thread code sees the config and
            // all four lists from the same load.
            runOnUiThread(() -> {
                SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_RESPONSE, config);
                Constant.listTheme = themeResponse.themes;
                Constant.liveCategoryArrayList = live;
                Constant.filmCategoryArrayList = films;
                Constant.seriesCategoryArrayList = series;
            });
        } catch (IOException e) {
            // This single toast is the only report of the failure; the lists and the saved config
            // keep their earlier values.
            runOnUiThread(() -> Toast.makeText(this, R.string.provider_unreachable, Toast.LENGTH_LONG).show());
        }
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // \\A matches only at the start of input, so the first token is the whole stream
            // decoded as UTF-8.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Override
    public void onClickYes(String text) {
        // The dialog is removed first in every case, and the answer is then read by which dialog
        // gave it.
        Fragment dialog = close();
        if (dialog instanceof ThemeDialogsFragment) {
            showBackground();
        } else if (text != null) {
            // Non-null text from any other dialog goes through the search_query format; for news,
            // the tests expect Search: news.
            Toast.makeText(this, getString(R.string.search_query, text), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClickNo() {
        close();
    }
}
