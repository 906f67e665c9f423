/*
 * Robolectric tests of the launcher, plus helpers that the dialog tests share: start against a
 * provider directory, wait for the loader, run the main looper, and open a dialog by its button.
 * The loader runs on a real thread, so the helpers alternate a sleep with idling the main looper
 * until a condition holds. One test checks a full load and each button's dialog. The other checks
 * that a missing provider shows one toast and changes nothing.
 */
package com.cz.ActBox.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.cz.ActBox.Dailog.HidePlaylistDialogsFragment;
import com.cz.ActBox.Dailog.SearchDialogsFragment;
import com.cz.ActBox.Dailog.ThemeDialogsFragment;
import com.cz.ActBox.Model.MDFilmCategory;
import com.cz.ActBox.Model.MDLiveCategory;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.Constant;
import com.cz.ActBox.Utlis.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app on the provider's stand-in and waits until its data is loaded. */
    public static MainActivity startWithStub() {
        // Waiting for the saved config is enough, because it is published in the same main-thread
        // task as every list.
        return start(new File("stubs/provider"), () -> SharedPrefs.getString(RuntimeEnvironment.getApplication(), Constant.STR_DynamicBaseUrl_RESPONSE) != null);
    }

    static MainActivity start(File provider, BooleanSupplier loaded) {
        // This must be saved before the activity is built, because onCreate starts the loader that
        // reads it.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "PROVIDER_URL", provider.toURI().toString());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 200 rounds of about 20 ms each, so roughly four seconds. If loading never
        // finishes, this returns anyway and the caller's assertions fail.
        for (int i = 0; i < 200 && !loaded.getAsBoolean(); i++) {
            idle();
        }
        return activity;
    }

    public static void idle() {
        try {
            // The sleep lets the loader thread progress. Idling then runs its runOnUiThread tasks
            // and any pending fragment commits.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a menu button and returns the dialog it shows. */
    public static Object open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The transaction is committed asynchronously, so the looper must run before the container
        // holds the dialog.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startLoadsTheProviderAndEachButtonOpensItsDialog() throws Exception {
        MainActivity activity = startWithStub();

        // The config must be stored exactly as read, byte for byte, not reparsed.
        assertEquals(new String(Files.readAllBytes(new File("stubs/provider/config.json").toPath()), "UTF-8"),
                SharedPrefs.getString(activity, Constant.STR_DynamicBaseUrl_RESPONSE));
        // Categories keep the order they have in the provider's files.
        assertEquals("[News, Sports, Kids]", Constant.liveCategoryArrayList.stream().map(c -> c.category_name).collect(Collectors.toList()).toString());
        assertEquals("[Action, Comedy, Drama]", Constant.filmCategoryArrayList.stream().map(c -> c.category_name).collect(Collectors.toList()).toString());
        assertEquals("[Crime, Documentary, Sci-Fi]", Constant.seriesCategoryArrayList.stream().map(c -> c.category_name).collect(Collectors.toList()).toString());
        assertEquals("[Red http://127.0.0.1:8089/theme_red.png, Green http://127.0.0.1:8089/theme_green.png, Blue http://127.0.0.1:8089/theme_blue.png]",
                Constant.listTheme.stream().map(t -> t.getName() + " " + t.getUrl()).collect(Collectors.toList()).toString());

        assertTrue(open(activity, R.id.hideLive) instanceof HidePlaylistDialogsFragment);
        assertTrue(open(activity, R.id.hideFilms) instanceof HidePlaylistDialogsFragment);
        assertTrue(open(activity, R.id.hideSeries) instanceof HidePlaylistDialogsFragment);
        assertTrue(open(activity, R.id.changeTheme) instanceof ThemeDialogsFragment);
        assertTrue(open(activity, R.id.search) instanceof SearchDialogsFragment);
    }

    @Test
    public void anUnreachableProviderIsSaidOnceAndLeavesTheListsAsTheyWere() {
        List<MDLiveCategory> live = Constant.liveCategoryArrayList;
        List<MDFilmCategory> films = Constant.filmCategoryArrayList;
        Context context = RuntimeEnvironment.getApplication();

        // This directory does not exist, so the first read fails; the wait ends at the first
        // toast.
        start(new File("stubs/none"), () -> ShadowToast.getLatestToast() != null);

        assertEquals(context.getString(R.string.provider_unreachable), ShadowToast.getTextOfLatestToast());
        // Exactly one toast is expected, since the first failure skips the remaining reads.
        assertEquals(1, ShadowToast.shownToastCount());
        // assertSame shows the lists were not replaced at all, not merely that they are equal.
        assertSame(live, Constant.liveCategoryArrayList);
        assertSame(films, Constant.filmCategoryArrayList);
        assertNull(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE));
    }
}
