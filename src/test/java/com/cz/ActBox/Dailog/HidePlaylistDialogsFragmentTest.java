/*
 * Tests the hide dialogs. Ticking rows saves category names through TinyDB, and the ticks come
 * back after closing and reopening. A second click undoes the first, and series use their own key.
 * The helpers open a dialog's list, read which rows are ticked and click a row; the theme tests
 * reuse them.
 */
package com.cz.ActBox.Dailog;

import static com.cz.ActBox.Activity.MainActivityTest.idle;
import static com.cz.ActBox.Activity.MainActivityTest.open;
import static com.cz.ActBox.Activity.MainActivityTest.startWithStub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.ActBox.Activity.MainActivity;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.TinyDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HidePlaylistDialogsFragmentTest {

    static RecyclerView list(MainActivity activity, int button, int listId) {
        return ((androidx.fragment.app.Fragment) open(activity, button)).getView().findViewById(listId);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so these
        // helpers suit only lists short enough to fit in the view.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows whose tick shows, as "0 2". */
    static String ticked(RecyclerView list) {
        StringBuilder ticked = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (row(list, i).findViewById(R.id.tvSelected).getVisibility() == View.VISIBLE) {
                // Positions are joined by single spaces, so ticks at rows 0 and 2 give 0 2.
                ticked.append(ticked.length() == 0 ? "" : " ").append(i);
            }
        }
        return ticked.toString();
    }

    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    @Test
    public void hiddenFilmCategoriesAreSavedAndMarkedOnReopen() {
        MainActivity activity = startWithStub();
        RecyclerView films = list(activity, R.id.hideFilms, R.id.rvHideCategory);
        // Rows 0 and 2 of Action, Comedy and Drama are ticked, so the saved list is expected to be
        // Action and Drama.
        click(films, 0);
        click(films, 2);
        activity.findViewById(R.id.btnClose).performClick();
        idle();
        // Closing must empty the container, so the dialog opened below is a new instance that
        // reads the ticks back from preferences.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));

        films = list(activity, R.id.hideFilms, R.id.rvHideCategory);

        assertEquals("0 2", ticked(films));
        assertEquals("[Action, Drama]", new TinyDB(activity).getListString("filmsList").toString());
    }

    @Test
    public void aSecondClickUnmarksTheRowAndRemovesTheName() {
        MainActivity activity = startWithStub();
        RecyclerView live = list(activity, R.id.hideLive, R.id.rvHideCategory);
        click(live, 1);
        assertEquals("1", ticked(live));
        assertEquals("[Sports]", new TinyDB(activity).getListString("liveList").toString());

        // A second click on Sports is expected to untick it and to leave an empty saved list.
        click(live, 1);

        assertEquals("", ticked(live));
        assertEquals("[]", new TinyDB(activity).getListString("liveList").toString());
    }

    @Test
    public void seriesAreSavedUnderSeriesHideList() {
        MainActivity activity = startWithStub();
        click(list(activity, R.id.hideSeries, R.id.rvHideCategory), 2);

        // Series names are expected under seriesHideList, with seriesList left empty.
        assertEquals("[Sci-Fi]", new TinyDB(activity).getListString("seriesHideList").toString());
        assertEquals("[]", new TinyDB(activity).getListString("seriesList").toString());
    }
}
