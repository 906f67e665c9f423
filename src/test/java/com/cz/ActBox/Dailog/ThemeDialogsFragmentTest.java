/*
 * Tests the theme dialog. Choosing a row saves that theme's URL as CURRENT_THEME and closes the
 * dialog, and a reopened dialog ticks only the saved theme.
 */
package com.cz.ActBox.Dailog;

import static com.cz.ActBox.Activity.MainActivityTest.startWithStub;
import static com.cz.ActBox.Dailog.HidePlaylistDialogsFragmentTest.click;
import static com.cz.ActBox.Dailog.HidePlaylistDialogsFragmentTest.list;
import static com.cz.ActBox.Dailog.HidePlaylistDialogsFragmentTest.ticked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cz.ActBox.Activity.MainActivity;
import com.cz.ActBox.R;
import com.cz.ActBox.Utlis.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeDialogsFragmentTest {

    @Test
    public void aChosenThemeIsSavedAndTickedOnReopen() {
        MainActivity activity = startWithStub();
        // Row 1 is the second theme in the provider's list, so its URL is the one expected below.
        click(list(activity, R.id.changeTheme, R.id.rv_list), 1);

        assertEquals("http://127.0.0.1:8089/theme_green.png", SharedPrefs.getString(activity, "CURRENT_THEME"));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("1", ticked(list(activity, R.id.changeTheme, R.id.rv_list)));
    }

    @Test
    public void withNoSavedThemeNoneIsTicked() {
        MainActivity activity = startWithStub();

        // A fresh test has no saved theme, so no row is ticked.
        assertEquals("", ticked(list(activity, R.id.changeTheme, R.id.rv_list)));
    }
}
